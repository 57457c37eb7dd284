// Stand-in for WebRTC (org.webrtc, google-webrtc; not served by any registry): data channel type;
// the project only names it in a callback it leaves empty.
package org.webrtc;

public class DataChannel {
    DataChannel() {
    }
}
