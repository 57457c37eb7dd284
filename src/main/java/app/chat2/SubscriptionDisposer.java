package app.chat2;

import app.webrtc.RtcClient;

import f.b.e.f_2;

class SubscriptionDisposer implements f_2<RtcClient> {
    final VideoChatManager owner;

    SubscriptionDisposer(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(RtcClient rtcClient) throws Exception {
        // The flag is set before capture starts, so it stays true even if startVideoCapture
        // throws.
        owner.started = true;
        rtcClient.startVideoCapture();
    }
}
