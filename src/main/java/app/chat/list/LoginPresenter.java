package app.chat.list;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.Dialog2;
import app.mvp.feature.ProductPresenter;
import app.mvp.feature.ProductView;
import f.b.Completable;

public final class LoginPresenter extends RxPresenter<ProductView> implements ProductPresenter {
    private final ApiService melonApi;

    @Override
    public void loadProduct(String email, String password) {
        Dialog2 dialog = new Dialog2(Dialog2.Kind.PROGRESS, StringResources.sending);
        this.getView().showDialog(dialog);
        Completable request = this.melonApi.login(email, password);
        // router is read again before the second scheduler call.
        SchedulerProvider schedulerProvider = this.router;
        request = request.b(schedulerProvider.ioScheduler());
        schedulerProvider = this.router;
        Completable observed = request.a(schedulerProvider.singleScheduler());
        LogoutAction onComplete = new LogoutAction(this);
        SignupErrorConsumer onError = new SignupErrorConsumer(this);
        observed.subscribe(onComplete, onError);
    }

    /**
     * Static bridge used by SignupErrorConsumer to call handleError.
     */
    public static final void forwardError(LoginPresenter presenter,Throwable throwable) {
        presenter.handleError(throwable);
    }

    public LoginPresenter(ApiService melonApi) {
        this.melonApi = melonApi;
    }
}
