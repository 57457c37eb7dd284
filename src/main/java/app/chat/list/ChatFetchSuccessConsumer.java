package app.chat.list;

import java.util.List;

import app.db.UserProfile;

import io.reactivex.functions.Consumer;

/**
 * Keeps the featured users for FeaturedProfileClickListener, then shows them in the feed with the
 * featured click listener.
 */
class ChatFetchSuccessConsumer implements Consumer<List<UserProfile>> {

    final ChatListPresenter2 presenter;

    ChatFetchSuccessConsumer(ChatListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<UserProfile> userProfiles) throws Exception {
        presenter.chatItems = userProfiles;
        if (presenter.getView() != null) {
            presenter.getView().showItems(userProfiles, presenter.featuredClickListener);
        }
    }
}
