/*
 * Dagger Factory for ChatMainPresenter. Each get pulls a UserProfileManager, SchedulerProvider,
 * BillingManager, ConnectionManager and PopupManager from their providers and passes them to a new
 * presenter in that order. The presenter is then run through MembersInjectors.injectMembers with
 * the given injector and returned. Each get builds a new presenter; whether presenters share a
 * dependency depends only on what its provider returns.
 */
package app.chat.list;

import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;
import javax.inject.Provider;

public final class NoticeFactory implements Factory<ChatMainPresenter> {

    private final MembersInjector<ChatMainPresenter> membersInjector;

    private final Provider<UserProfileManager> userProfileManager;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<BillingManager> billingManager;

    private final Provider<ConnectionManager> connectionManager;

    private final Provider<PopupManager> popupManager;

    /**
     * The provider order must match the ChatMainPresenter constructor parameters, because get
     * passes the values by position; swapping two providers of the same type would not be caught
     * by the compiler.
     */
    public NoticeFactory(
            MembersInjector<ChatMainPresenter> membersInjector, Provider<UserProfileManager> userProfileManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BillingManager> billingManager, Provider<ConnectionManager> connectionManager,
            Provider<PopupManager> popupManager) {
        this.membersInjector = membersInjector;
        this.userProfileManager = userProfileManager;
        this.schedulerProvider = schedulerProvider;
        this.billingManager = billingManager;
        this.connectionManager = connectionManager;
        this.popupManager = popupManager;
    }

    @Override
    public ChatMainPresenter get() {
        // Providers are queried when get runs, not when the factory is built. A provider that
        // yields new instances therefore gives each presenter its own dependency.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ChatMainPresenter(
                        userProfileManager.get(),
                        schedulerProvider.get(),
                        billingManager.get(),
                        connectionManager.get(),
                        popupManager.get()));
    }

    /**
     * Static constructor form; it takes the same arguments in the same order as the constructor
     * and returns a new factory for each call.
     */
    public static Factory<ChatMainPresenter> create(
            MembersInjector<ChatMainPresenter> membersInjector,
            Provider<UserProfileManager> userProfileManager,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<BillingManager> billingManager,
            Provider<ConnectionManager> connectionManager,
            Provider<PopupManager> popupManager) {
        return new NoticeFactory(
                membersInjector,
                userProfileManager,
                schedulerProvider,
                billingManager,
                connectionManager,
                popupManager);
    }
}
