/*
 * Runs the password reset screen. validateLogin shows a progress dialog and calls resetPassword on
 * the API using the io scheduler. ForgotPasswordSuccessConsumer and ForgotPasswordErrorConsumer
 * handle the outcome on the single scheduler. showLogin restores the view with login arguments
 * built from true, and hideLogin clears the shown error.
 */
package app.chat.list;

import android.os.Bundle;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.mvp.feature.LoginPresenter;
import app.mvp.feature.LoginView;

public class ForgotPasswordPresenter extends BasePresenter<LoginView> implements LoginPresenter {

    private ApiService authRepository;
    private SchedulerProvider schedulers;

    public ForgotPasswordPresenter(ApiService authRepository, SchedulerProvider schedulers) {
        this.authRepository = authRepository;
        this.schedulers = schedulers;
    }

    @Override
    public void showLogin() {
        Bundle bundle = LoginPresenter2.createArguments(true);

        if (getView() != null) {
            getView().restoreState(bundle);
        }
    }

    @Override
    public void validateLogin(String email) {
        DialogModel dialog = new DialogModel(DialogModel.Kind.PROGRESS, StringResources.loading);
        if (getView() != null) {
            getView().showDialog(dialog);
        }

        // The request starts even when no view is attached; only showing the dialog checks for a
        // view. The returned Disposable is not kept.
        authRepository.resetPassword(email)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(new ForgotPasswordSuccessConsumer(this), new ForgotPasswordErrorConsumer(this));
    }

    @Override
    public void hideLogin() {
        if (getView() != null) {
            getView().clearLoginError();
        }
    }
}
