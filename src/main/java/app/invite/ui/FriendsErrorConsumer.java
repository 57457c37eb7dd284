/*
 * Rx error consumer that forwards every throwable it receives to
 * FriendInvitePresenter.handleError.
 */
package app.invite.ui;

import io.reactivex.functions.Consumer;

class FriendsErrorConsumer implements Consumer<Throwable> {
    final FriendInvitePresenter presenter;
    FriendsErrorConsumer(FriendInvitePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleError(throwable);
    }
}
