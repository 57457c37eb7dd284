/*
 * Forwards each created temporary chat to the static UserSearchPresenter.handleSentChat, together
 * with the presenter given at construction. It does no work of its own.
 */
package app.chat.list;

import com.zaltevia.entity.socket.TTempChat;

import io.reactivex.functions.Consumer;

/**
 * Hands a created temporary chat to {@link UserSearchPresenter}.
 */
class TempChatConsumer implements Consumer<TTempChat> {

    final UserSearchPresenter presenter;

    TempChatConsumer(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TTempChat chat) throws Exception {
        UserSearchPresenter.handleSentChat(presenter, chat);
    }
}
