/*
 * After a successful reset, closes the progress dialog and passes the response's email to
 * showLoginError on ForgotPasswordPresenter's view. It does nothing when no view is attached.
 */
package app.chat.list;

import com.zaltevia.entity.TForgotPasswordResponse;

import io.reactivex.functions.Consumer;

/**
 * Updates the view of {@link ForgotPasswordPresenter} once the password reset went through.
 */
class ForgotPasswordSuccessConsumer implements Consumer<TForgotPasswordResponse> {

    final ForgotPasswordPresenter presenter;

    ForgotPasswordSuccessConsumer(ForgotPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TForgotPasswordResponse response) throws Exception {
        if (presenter.getView() != null) {
            presenter.getView().hideDialog();
            presenter.getView().showLoginError(response.email);
        }
    }
}
