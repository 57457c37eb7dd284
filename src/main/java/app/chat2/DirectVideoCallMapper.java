package app.chat2;

import com.zaltevia.entity.chat.TDirectVideo;

import app.chat.socket.ModelMapper;
import app.db.ChatMessage;
import app.db.UserProfile;
import app.dto.SessionInfo;

import f.b.e.g_2;
import f.b.h_2;

import l.b.b_2;

/**
 * Turns each call event into one SessionInfo and fills in the caller's occupation and nickname
 * from the stored chat, when that chat exists.
 */
class DirectVideoCallMapper implements g_2<TDirectVideo, b_2<SessionInfo>> {
    final DirectVideoCallController controller;

    DirectVideoCallMapper(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public b_2<SessionInfo> apply(TDirectVideo video) throws Exception {
        SessionInfo sessionInfo = ModelMapper.toDirectVideoModel(controller.userId, video);

        n.a.b_2.a("String user Id %s", controller.userId);

        n.a.b_2.a("on direct video call , is me the requester :" + sessionInfo.isTablet);

        // The profile values are copied into sessionInfo before the realm is closed, so the
        // emitted object holds no live reference to it.
        io.realm.K realm = controller.realmProvider.getRealmInstance();
        io.realm.Y query = realm.b(ChatMessage.class);
        query.a("id", video.chatId);
        ChatMessage message = (ChatMessage) query.c();

        // With no stored chat for video.chatId, locale and deviceModel keep whatever ModelMapper
        // set.
        if (message != null) {
            UserProfile profile = (UserProfile) message.getMembers().first();
            sessionInfo.locale = profile.getOccupation();
            sessionInfo.deviceModel = profile.getNickname();
        }
        realm.close();

        return h_2.b(sessionInfo);
    }
}
