/*
 * Contract for a WebRTC call client. In RtcClientImpl the order is init, then connect, then
 * createLocalStream. The caller then either uses createOffer followed by setAnswer, or uses
 * replyToOffer.
 */
package app.webrtc;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;

public interface RtcClient {

    void init(final Context context, final SignalingChannel signalingChannel,
              boolean hwAcc);

    void setAnswer(final String answer);

    void connect(final CallConfig callConfig);

    void replyToOffer(final String sdp);

    void onIceCandidate(final IceCandidate candidate);

    void stopVideoCapture();

    void dispose();

    void disconnect();

    void createOffer();

    void startVideoCapture();

    void setListener(final MediaStreamListener streamListener);

    MediaStream createLocalStream(EglBase.Context context);
}
