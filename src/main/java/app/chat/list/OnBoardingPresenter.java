/*
 * Presents sign-up menu options and drives Facebook login through FacebookManager. attachView sets
 * the menu state from the PopupManager config, then subscribes to the manager's state stream;
 * SignupResultConsumer passes each state to handleFacebookState on the main-thread scheduler.
 * showOptions starts the login with the view's activity. onActivityResult forwards the result to
 * the manager's callback manager on the io scheduler, reporting success to Analytics and failure
 * to FacebookManager.onError. detachView disposes the state subscription.
 */
package app.chat.list;

import android.annotation.SuppressLint;
import android.content.Intent;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat2.FacebookManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.mvp.feature.MenuPresenter;
import app.mvp.feature.MenuView;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

public class OnBoardingPresenter extends BasePresenter<MenuView> implements MenuPresenter {

    /**
     * Package-visible so FacebookErrorConsumer can push errors into the manager's flow.
     */
    final FacebookManager facebookManager;
    /**
     * Package-visible so FacebookSuccessConsumer can record events.
     */
    final Analytics analytics;
    private Disposable loginSubscription;
    private final PopupManager preferences;
    private final SchedulerProvider schedulerProvider;

    public OnBoardingPresenter(SchedulerProvider schedulerProvider,
                               Analytics analytics,
                               FacebookManager facebookManager,
                               PopupManager preferences) {
        this.schedulerProvider = schedulerProvider;
        this.analytics = analytics;
        this.facebookManager = facebookManager;
        this.preferences = preferences;
        Timber.d("On boarding Presenter Created :"+OnBoardingPresenter.this);
    }

    /**
     * Runs for each state delivered by the subscription made in attachView. The home, invite,
     * profile and error states call facebookManager.complete(); the two loader states only toggle
     * the menu and leave the flow open.
     */
    void handleFacebookState(FacebookManager.FacebookState state) {
        switch (state) {
            case SHOW_HOME:
                getView().showMenuItems();
                facebookManager.complete();
                break;
            case SHOW_INVITE:
                // Restores the view from the bundle the manager holds for the login result.
                getView().restoreState(facebookManager.getResultBundle());
                facebookManager.complete();
                break;
            case SHOW_PROFILE:
                getView().hideMenuItems();
                facebookManager.complete();
                break;
            case SHOW_LOADER:
                getView().setMenuEnabled(true);
                break;
            case HIDE_LOADER:
                getView().setMenuEnabled(false);
                break;
            case SHOW_ERROR:
                // Error handling reuses showMenu, which checks for a view itself.
                showMenu();
                facebookManager.complete();
                break;
        }
    }

    private void showSignupOptions() {
        Timber.d("Signup options from announcements");
        // Both flags come from the PopupManager config: isReady feeds the Facebook option and
        // isRestoring feeds the email option, in the order setMenuState takes them.
        boolean facebookEnabled = preferences.getConfig().isReady();
        boolean emailEnabled = preferences.getConfig().isRestoring();

        getView().setMenuState(facebookEnabled, emailEnabled);
    }

    @Override
    public void showMenu() {
        if(getView()!=null) {
            // Saves arguments built with false; hideMenu hands the view arguments built with true
            // instead.
            getView().saveState(LoginPresenter2.createArguments(false));
        }
    }

    @Override
    public void hideMenu() {
        getView().onResumeState(LoginPresenter2.createArguments(true));
    }

    @Override
    public void showOptions() {
        Timber.d("Facebook Signup clicked");
        facebookManager.login(getView().getActivity());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("on activity result callback :"+facebookManager.getLoginManager());
        // With no callback manager the result cannot be forwarded. The request code is recorded
        // with the event, and an error is pushed into the manager's flow instead, so its state
        // stream can still end the login.
        if (facebookManager.getLoginManager() == null) {
            analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN,"FACEBOOK_CALLBACK_NULL", requestCode);
            facebookManager.onError(new RuntimeException("Null callback"));
        } else {
            // The subscription is not stored, so detachView does not cancel it; SuppressLint
            // silences the lint warning about the ignored result.
            Flowable.just(facebookManager.getLoginManager())
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .flatMap(new FacebookActivityResultMapper(this,requestCode,resultCode,data))
                    .subscribe(new FacebookSuccessConsumer(this),new FacebookErrorConsumer(this));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        if(loginSubscription!=null && !loginSubscription.isDisposed()){
            loginSubscription.dispose();
        }
    }

    @Override
    public void attachView(MenuView view) {
        super.attachView(view);
        // Menu state is set synchronously, before the state subscription exists.
        showSignupOptions();
        loginSubscription=facebookManager.getStateStream()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.singleScheduler())
                .subscribe(new SignupResultConsumer(this),new ErrorLogConsumer(this));
    }
}
