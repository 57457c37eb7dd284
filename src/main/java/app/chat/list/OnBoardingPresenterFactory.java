/*
 * Dagger Factory for OnBoardingPresenter. Each get builds a new presenter from the
 * SchedulerProvider, Analytics, FacebookManager and PopupManager providers. It runs the presenter
 * through MembersInjectors.injectMembers with the given injector and returns the result.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.chat2.FacebookManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;
import javax.inject.Provider;

public final class OnBoardingPresenterFactory implements Factory<OnBoardingPresenter> {
    private final MembersInjector<OnBoardingPresenter> membersInjector;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<Analytics> analytics;

    private final Provider<FacebookManager> facebookManager;

    private final Provider<PopupManager> popupManager;

    /**
     * The parameter order matches the OnBoardingPresenter constructor (schedulers, analytics,
     * Facebook manager, popup manager) and differs from the order NoticeFactory uses for its own
     * dependencies.
     */
    public OnBoardingPresenterFactory(MembersInjector<OnBoardingPresenter> membersInjector,
                                      Provider<SchedulerProvider> schedulerProvider,
                                      Provider<Analytics> analytics,
                                      Provider<FacebookManager> facebookManager,
                                      Provider<PopupManager> popupManager) {
        this.membersInjector = membersInjector;
        this.schedulerProvider = schedulerProvider;
        this.analytics = analytics;
        this.facebookManager = facebookManager;
        this.popupManager = popupManager;
    }

    @Override
    public OnBoardingPresenter get() {
        // Providers are read on every get. Presenters share a FacebookManager, and with it the
        // state stream and callback manager they use, only if that provider returns the same
        // instance.
        return MembersInjectors.injectMembers(membersInjector, new OnBoardingPresenter(
                schedulerProvider.get(),
                analytics.get(),
                facebookManager.get(),
                popupManager.get()));
    }

    /**
     * Static constructor form; returns a new factory for each call.
     */
    public static Factory<OnBoardingPresenter> create(MembersInjector<OnBoardingPresenter> membersInjector,
                                                      Provider<SchedulerProvider> schedulerProvider,
                                                      Provider<Analytics> analytics,
                                                      Provider<FacebookManager> facebookManager,
                                                      Provider<PopupManager> popupManager) {
        return new OnBoardingPresenterFactory(membersInjector,
                schedulerProvider, analytics, facebookManager, popupManager);
    }
}
