/*
 * Stream filter that keeps ICE candidate data only when it is non-null and has an sdpMid.
 */
package app.chat2;

import io.reactivex.functions.Predicate;

class ValidEventFilter implements Predicate<VideoChatManager.IceCandidateData> {
    final VideoChatManager owner;

    ValidEventFilter(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean test(VideoChatManager.IceCandidateData iceCandidateData) throws Exception {
        return iceCandidateData != null && iceCandidateData.sdpMid != null;
    }
}
