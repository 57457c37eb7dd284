package app.invite.ui;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Handles the result of sending invites. It acts only while a view is attached and finishOnSuccess
 * was set.
 */
class InviteSendObserver implements CompletableObserver {
	final FriendInvitePresenter presenter;
	final boolean finishOnSuccess;
	
	InviteSendObserver(FriendInvitePresenter friendinvitepresenter, boolean flag) {
		presenter = friendinvitepresenter;
		finishOnSuccess = flag;
	}
	
	@Override
	public void onComplete() {
		if (presenter.getView() != null && finishOnSuccess) {
			presenter.getView().showLoading();
			presenter.finishInvite();
		}
	}
	
	@Override
	public void onError(Throwable throwable) {
		// On failure only showLoading runs, and finishInvite is not called.
		if (presenter.getView() != null && finishOnSuccess)
			presenter.getView().showLoading();
	}
	
	@Override
	public void onSubscribe(Disposable b) {
	}
}
