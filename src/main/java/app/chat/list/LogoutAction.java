/*
 * Completion callback for LoginPresenter's login request. If a view is still attached, it hides
 * the progress dialog and shows product details; otherwise it does nothing.
 */
package app.chat.list;

import io.reactivex.functions.Action;

final class LogoutAction implements Action {

    final LoginPresenter presenter;

    @Override
    public final void run() {
        if(presenter.getView()!=null) {
            presenter.getView().hideDialog();
            presenter.getView().showProductDetails();
        }
    }

    LogoutAction(LoginPresenter loginPresenter) {
presenter=loginPresenter;
    }
}
