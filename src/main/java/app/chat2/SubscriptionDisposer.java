/*
 * Once the RTC client is ready, sets the owner's started flag and starts video capture.
 */
package app.chat2;

import app.webrtc.RtcClient;

import io.reactivex.functions.Consumer;

class SubscriptionDisposer implements Consumer<RtcClient> {
    final VideoChatManager owner;

    SubscriptionDisposer(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(RtcClient rtcClient) throws Exception {
        // The flag is set before capture starts.
        owner.started = true;
        rtcClient.startVideoCapture();
    }
}
