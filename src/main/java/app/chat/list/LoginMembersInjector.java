/*
 * Dagger MembersInjector for LoginPresenter. After construction, it hands the instance to
 * PresenterInjector.injectInteractor with a DirectVideoCallController provider, then to
 * injectRouter with a SchedulerProvider provider, in that order. LoginPresenterFactory passes each
 * presenter it builds through an injector like this one.
 */
package app.chat.list;

import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.feature.PresenterInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginMembersInjector implements MembersInjector<LoginPresenter> {
    private final Provider<DirectVideoCallController> controllerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    public LoginMembersInjector(Provider<DirectVideoCallController> controllerProvider,
                                Provider<SchedulerProvider> schedulerProvider) {
        this.controllerProvider = controllerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void injectMembers(LoginPresenter instance) {
        // A null instance fails at once with NullPointerException instead of being handed on to
        // PresenterInjector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PresenterInjector.injectInteractor(instance, controllerProvider);
        PresenterInjector.injectRouter(instance, schedulerProvider);
    }

    /**
     * Static constructor form used when wiring the injection graph; each call returns a new
     * injector holding the two providers.
     */
    public static MembersInjector<LoginPresenter> create(Provider<DirectVideoCallController> controllerProvider,
                                                         Provider<SchedulerProvider> schedulerProvider) {
        return new LoginMembersInjector(controllerProvider, schedulerProvider);
    }
}
