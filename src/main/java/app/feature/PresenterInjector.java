/*
 * Sets the scheduler source and the call controller on an RxPresenter, reading each provider once
 * at injection time.
 */
package app.feature;

import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.mvp.BaseView;

import javax.inject.Provider;

public final class PresenterInjector {
    public static <T extends BaseView> void injectRouter(RxPresenter<T> instance, Provider<SchedulerProvider> router) {
        instance.router = router.get();
    }

    /**
     * Must run before attachView, because attachView only subscribes when interactor is set.
     */
    public static <T extends BaseView> void injectInteractor(RxPresenter<T> instance, Provider<DirectVideoCallController> interactor) {
        instance.interactor = interactor.get();
    }
}
