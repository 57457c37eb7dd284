package app.webrtc;

import org.webrtc.MediaStream;

/**
 * Called only for streams with at most one audio track and one video track.
 */
public interface MediaStreamListener {

    void onStreamAdded(MediaStream mediaStream);

}
