/*
 * Parses the JSON ICE candidate string from a trickle-ICE message into IceCandidateData and emits
 * it as a single-item Flowable for flatMap.
 */
package app.chat2;

import com.zaltevia.entity.chat.TTrickleIce;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

class TrickleIceMapper implements Function<TTrickleIce, Publisher<VideoChatManager.IceCandidateData>> {
    final VideoChatManager owner;

    TrickleIceMapper(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public Publisher<VideoChatManager.IceCandidateData> apply(TTrickleIce tTrickleIce) throws Exception {
        return Flowable.just(owner.gson.fromJson(tTrickleIce.iceCandidate, VideoChatManager.IceCandidateData.class));
    }
}
