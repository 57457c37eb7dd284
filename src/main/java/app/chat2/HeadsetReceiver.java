/*
 * Handles the headset plug broadcasts registered by AudioRouter and turns the speakerphone on when
 * the headset is removed.
 */
package app.chat2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

class HeadsetReceiver extends BroadcastReceiver {

    final AudioRouter audioRouter;

    HeadsetReceiver(AudioRouter audioRouter) {
        this.audioRouter = audioRouter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, which is handled like an unplugged headset.
        int state = intent.getIntExtra("state", 0);
        Timber.d("Headset state %d", state);
        audioRouter.setSpeakerphone(state == 0);
    }
}
