/*
 * Signs in by email and password through ApiService.forcedEmailLogin. loadProduct shows a progress
 * dialog, runs the request on the io scheduler and delivers the outcome on the main-thread
 * scheduler. Completion goes to LogoutAction, which hides the dialog and shows product details.
 * Failure goes to SignupErrorConsumer, which reaches handleError through forwardError.
 */
package app.chat.list;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.mvp.feature.ProductPresenter;
import app.mvp.feature.ProductView;
import io.reactivex.Completable;

public final class LoginPresenter extends RxPresenter<ProductView> implements ProductPresenter {
    private final ApiService melonApi;

    @Override
    public void loadProduct(String email, String password) {
        DialogModel dialog = new DialogModel(DialogModel.Kind.PROGRESS, StringResources.sending);
        // getView() is used without a check, so loadProduct must only be called while a view is
        // attached.
        this.getView().showDialog(dialog);
        Completable request = this.melonApi.forcedEmailLogin(email, password);
        // Schedulers come from the inherited router field, which must be set before loadProduct
        // runs.
        SchedulerProvider schedulerProvider = this.router;
        request = request.subscribeOn(schedulerProvider.ioScheduler());
        schedulerProvider = this.router;
        Completable observed = request.observeOn(schedulerProvider.singleScheduler());
        LogoutAction onComplete = new LogoutAction(this);
        SignupErrorConsumer onError = new SignupErrorConsumer(this);
        // The returned Disposable is not kept, so a detach does not cancel the request;
        // LogoutAction checks for a view itself before touching it.
        observed.subscribe(onComplete, onError);
    }

    /**
     * Static bridge that lets SignupErrorConsumer reach handleError.
     */
    public static final void forwardError(LoginPresenter presenter,Throwable throwable) {
        presenter.handleError(throwable);
    }

    public LoginPresenter(ApiService melonApi) {
        this.melonApi = melonApi;
    }
}
