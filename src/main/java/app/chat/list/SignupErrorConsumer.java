/*
 * Error callback for LoginPresenter's login request; it passes each Throwable to handleError
 * through LoginPresenter.forwardError.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

final class SignupErrorConsumer<T> implements Consumer<Throwable> {

    final LoginPresenter presenter;

    @Override
    public final void accept(Throwable throwable) {
        LoginPresenter.forwardError(presenter,throwable);
    }

    SignupErrorConsumer(LoginPresenter loginPresenter) {
    presenter=loginPresenter;
    }
}
