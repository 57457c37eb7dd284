/*
 * Called by DirectVideoCallController.observeVideoCall for every call event. It maps the event
 * through ModelMapper with the controller's current userId, enriches the result from the local
 * Realm database, and emits it as a one-item Flowable.
 */
package app.chat2;

import com.zaltevia.entity.chat.TDirectVideo;

import app.chat.socket.ModelMapper;
import app.db.ChatMessage;
import app.db.UserProfile;
import app.dto.SessionInfo;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import org.reactivestreams.Publisher;

/**
 * Turns each call event into one SessionInfo and fills in the caller's screen name and user id
 * from the stored chat, when that chat exists.
 */
class DirectVideoCallMapper implements Function<TDirectVideo, Publisher<SessionInfo>> {
    /**
     * Back reference used to read userId and realmProvider at the moment each event is mapped.
     */
    final DirectVideoCallController controller;

    DirectVideoCallMapper(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public Publisher<SessionInfo> apply(TDirectVideo video) throws Exception {
        SessionInfo sessionInfo = ModelMapper.toDirectVideoModel(controller.userId, video);

        timber.log.Timber.d("String user Id %s", controller.userId);

        timber.log.Timber.d("on direct video call , is me the requester :" + sessionInfo.isTablet);

        // A Realm instance is opened for each event and closed before returning, after the profile
        // strings have been copied out.
        io.realm.Realm realm = controller.realmProvider.getRealmInstance();
        io.realm.RealmQuery query = realm.where(ChatMessage.class);
        query.equalTo("id", video.chatId);
        ChatMessage message = (ChatMessage) query.findFirst();

        if (message != null) {
            // Takes the first member of the stored chat; its screen name goes into locale and its
            // user id into deviceModel.
            UserProfile profile = (UserProfile) message.getMembers().first();
            sessionInfo.locale = profile.getScreenName();
            sessionInfo.deviceModel = profile.getUserId();
        }
        realm.close();

        // Flowable.just makes the flatMap emit exactly one SessionInfo per event.
        return Flowable.just(sessionInfo);
    }
}
