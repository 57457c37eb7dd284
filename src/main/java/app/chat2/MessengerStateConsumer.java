package app.chat2;

import app.ui.UserProfile;

import f.b.e.f_2;

/**
 * Records the signed-in user's id. MessageSendMapper later reads it as the remote id of outgoing
 * rows.
 */
class MessengerStateConsumer implements f_2<UserProfile> {
    final ChatRepository messenger;

    MessengerStateConsumer(ChatRepository messenger) {
        this.messenger = messenger;
    }
    @Override
    public void accept(UserProfile userProfile) throws Exception {
        messenger.currentUserId = userProfile.userId;
    }
}
