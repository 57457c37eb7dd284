/*
 * Success consumer for ChatBasePresenter.removeItem. It records the fetched chat's id for the
 * profile. If a view is still attached, it then hides the progress dialog, hands the view a bundle
 * built from the chat id and asks the presenter to open the chat room.
 */
package app.chat.list;

import com.zaltevia.entity.socket.TChat;

import app.chat.ChatPresenter;
import app.db.UserProfile;

import io.reactivex.functions.Consumer;

class ChatCreatedHandler implements Consumer<TChat> {

    final ChatBasePresenter<?> presenter;

    final UserProfile chatItem;

    ChatCreatedHandler(ChatBasePresenter holder, UserProfile chatItem) {
        this.presenter = holder;
        this.chatItem = chatItem;
    }

    @Override
    public void accept(TChat chat) throws Exception {
        // Stored before the view check, so a result that arrives after detach is still saved.
        presenter.storeChatId(chatItem, chat.chatId);

        if (presenter.getView() != null) {
            presenter.getView().hideDialog();
            presenter.getView().restoreState(ChatPresenter.createBundle(chat.chatId));
            presenter.openChatRoom(chatItem);
        }
    }
}
