package app.chat.list;

import android.os.Bundle;

import app.chat.ChatPresenter;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;

/**
 * Opens the chat screen for the selected search result of {@link UserSearchPresenter}.
 */
class ChatBundleListener implements DetailsCallback {

    final UserSearchPresenter presenter;

    ChatBundleListener(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDetails(ItemDetails details) {
        // The chat screen arguments are built from the avatar URL of the selected details.
        Bundle bundle = ChatPresenter.createBundle(details.avatarUrl);
        presenter.getView().restoreState(bundle);
    }
}
