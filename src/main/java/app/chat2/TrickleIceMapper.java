package app.chat2;

import com.zaltevia.entity.chat.TTrickleIce;

import f.b.e.g_2;
import f.b.h_2;

import l.b.b_2;

class TrickleIceMapper implements g_2<TTrickleIce, b_2<VideoChatManager.IceCandidateData>> {
    final VideoChatManager owner;

    TrickleIceMapper(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public b_2<VideoChatManager.IceCandidateData> apply(TTrickleIce tTrickleIce) throws Exception {
        return h_2.b(owner.gson.a(tTrickleIce.iceCandidate, VideoChatManager.IceCandidateData.class));
    }
}
