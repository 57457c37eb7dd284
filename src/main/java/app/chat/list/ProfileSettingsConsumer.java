/*
 * Stores each ConnectionState it receives in the presenter's chatFilter field, each value
 * overwriting the last.
 */
package app.chat.list;

import app.net.ConnectionState;

import io.reactivex.functions.Consumer;

/**
 * Keeps the latest socket state on the presenter.
 */
class ProfileSettingsConsumer implements Consumer<ConnectionState> {

    final ChatListPresenter2 presenter;

    ProfileSettingsConsumer(ChatListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(ConnectionState connectionState) throws Exception {
        // Written even when no view is attached.
        presenter.chatFilter = connectionState;
    }
}
