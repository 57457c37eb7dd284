/*
 * Rx consumer that passes each emitted list of Friend objects to
 * FriendInvitePresenter.onFriendsLoaded, on whichever thread the stream delivers it.
 */
package app.invite.ui;

import com.belvorix.android.facebook.model.Friend;

import io.reactivex.functions.Consumer;

class FriendsListConsumer implements Consumer<java.util.List<Friend>> {
    final FriendInvitePresenter presenter;
    FriendsListConsumer(FriendInvitePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(java.util.List<Friend> friends) throws Exception {
        presenter.onFriendsLoaded(friends);
    }
}
