/*
 * Keeps ChatRepository.currentUserId in step with each emitted profile; MessageSendMapper later
 * copies this id onto each new local message.
 */
package app.chat2;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class MessengerStateConsumer implements Consumer<UserProfile> {
    final ChatRepository messenger;

    MessengerStateConsumer(ChatRepository messenger) {
        this.messenger = messenger;
    }
    @Override
    public void accept(UserProfile userProfile) throws Exception {
        messenger.currentUserId = userProfile.userId;
    }
}
