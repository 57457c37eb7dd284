/*
 * Handles the result of a Facebook invite send for FriendInvitePresenter. With finishOnSuccess
 * set, completion hides the dialog and finishes the invite flow while an error only hides the
 * dialog; without it, both outcomes do nothing.
 */
package app.invite.ui;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class InviteSendObserver implements CompletableObserver {
	final FriendInvitePresenter presenter;
	final boolean finishOnSuccess;
	
	InviteSendObserver(FriendInvitePresenter friendinvitepresenter, boolean flag) {
		presenter = friendinvitepresenter;
		finishOnSuccess = flag;
	}
	
	@Override
	public void onComplete() {
		// Skipped when the view is detached, since both calls need a view.
		if (presenter.getView() != null && finishOnSuccess) {
			presenter.getView().hideDialog();
			presenter.finishInvite();
		}
	}
	
	@Override
	public void onError(Throwable throwable) {
		// On failure only hideDialog runs, and finishInvite is not called.
		if (presenter.getView() != null && finishOnSuccess)
			presenter.getView().hideDialog();
	}
	
	@Override
	public void onSubscribe(Disposable b) {
	}
}
