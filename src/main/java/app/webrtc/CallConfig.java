/*
 * Call settings that RtcClientImpl reads: ICE servers, capture size, the video flag and the frame
 * rate.
 */
package app.webrtc;

import android.graphics.Point;

import java.util.List;

import org.webrtc.PeerConnection;

public class CallConfig {

    public List<PeerConnection.IceServer> iceServers;

    public Point localSize;

    public boolean useVideo;

    public int frameRate = 25;

}
