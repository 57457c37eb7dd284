/*
 * Handles a chat emitted for HistoryChatPresenter. It passes the presenter's current chat and the
 * new chat id to deliverMessage. If a view is attached, it then closes the dialog, restores search
 * from a bundle built from that id, and reports the history as loaded.
 */
package app.chat.list;

import app.chat.ChatPresenter;
import com.zaltevia.entity.socket.TChat;
import io.reactivex.functions.Consumer;

class ChatConsumer implements Consumer<TChat> {

    final HistoryChatPresenter presenter;

    ChatConsumer(HistoryChatPresenter historyChatPresenter) {
        presenter=historyChatPresenter;
    }

    @Override
    public void accept(TChat chat) throws Exception {
        HistoryChatPresenter.deliverMessage(presenter, presenter.chat, chat.chatId);
        // deliverMessage runs even when no view is attached; only the view updates are skipped.
        if (presenter.getView() != null) {
            presenter.getView().hideDialog();
            presenter.getView().restoreSearch(ChatPresenter.createBundle(chat.chatId));
            presenter.onHistoryLoaded();
        }
    }
}
