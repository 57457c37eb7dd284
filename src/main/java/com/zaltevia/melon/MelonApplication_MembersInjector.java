/*
 * Assigns thirteen dependencies to MelonApplication's package-private fields: the activity and
 * fragment component builders, the connection, chat, message, socket, history and profile
 * managers, preferences, and the billing, popup, ad and crash reporting objects. create is a
 * static factory with the same parameter order as the constructor, builder providers first.
 * injectMembers throws NullPointerException for a null target before touching any provider, then
 * calls each provider once and assigns the results in a fixed order. It has to run before
 * MelonApplication.initComponents, which calls methods on several of these fields.
 */
package com.zaltevia.melon;

import app.chat2.AdManager;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.ChatSocketManager;
import app.chat2.HistoryRealmManager;
import app.chat2.MessageHandler;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.chat.socket.AppPreferences;
import app.net.ConnectionManager;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.utils.CrashReportingTree;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MelonApplication_MembersInjector implements MembersInjector<MelonApplication> {

    /**
     * Supplies apiModule, a ConnectionManager.
     */
    private final Provider<ConnectionManager> apiModuleProvider;

    /**
     * Supplies chatRepository, whose socket handlers initComponents registers.
     */
    private final Provider<ChatRepository> chatRepositoryProvider;

    /**
     * Supplies messageHandler, which initComponents asks for a batch.
     */
    private final Provider<MessageHandler> messageHandlerProvider;

    /**
     * Supplies chatSocketManager, whose handlers initComponents registers.
     */
    private final Provider<ChatSocketManager> chatSocketManagerProvider;

    /**
     * Supplies historyRealmManager, whose realms are set up right after Realm.init.
     */
    private final Provider<HistoryRealmManager> historyRealmManagerProvider;

    /**
     * Supplies userProfileManager, which checkStorage uses to decide whether to send the token.
     */
    private final Provider<UserProfileManager> userProfileManagerProvider;

    private final Provider<AppPreferences> preferencesProvider;

    /**
     * Supplies billingManager, which initComponents subscribes to updates.
     */
    private final Provider<BillingManager> billingManagerProvider;

    /**
     * Supplies popupManager, whose onAppLaunch initComponents calls.
     */
    private final Provider<PopupManager> popupManagerProvider;

    /**
     * Supplies adManager, which initComponents initialises last.
     */
    private final Provider<AdManager> adManagerProvider;

    /**
     * Supplies the tree that onCreate plants into Timber right after injection.
     */
    private final Provider<CrashReportingTree> crashReportingTreeProvider;

    /**
     * Supplies the builder BaseActivity.onCreate uses when its ViewModel holds no component.
     */
    private final Provider<ActivityComponent.ActivityComponentBuilder> activityComponentBuilderProvider;

    /**
     * Supplies the builder BaseFragment.onCreate uses when its ViewModel holds no component.
     */
    private final Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider;

    /**
     * Each parameter has a distinct Provider type, so an argument passed in the wrong position
     * fails to compile.
     */
    public MelonApplication_MembersInjector(
            Provider<ActivityComponent.ActivityComponentBuilder> activityComponentBuilderProvider,
            Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider,
            Provider<ConnectionManager> apiModuleProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<MessageHandler> messageHandlerProvider,
            Provider<ChatSocketManager> chatSocketManagerProvider,
            Provider<HistoryRealmManager> historyRealmManagerProvider,
            Provider<UserProfileManager> userProfileManagerProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<PopupManager> popupManagerProvider,
            Provider<AdManager> adManagerProvider,
            Provider<CrashReportingTree> crashReportingTreeProvider) {

        this.activityComponentBuilderProvider = activityComponentBuilderProvider;

        this.fragmentComponentBuilderProvider = fragmentComponentBuilderProvider;

        this.apiModuleProvider = apiModuleProvider;

        this.chatRepositoryProvider = chatRepositoryProvider;

        this.messageHandlerProvider = messageHandlerProvider;

        this.chatSocketManagerProvider = chatSocketManagerProvider;

        this.historyRealmManagerProvider = historyRealmManagerProvider;

        this.userProfileManagerProvider = userProfileManagerProvider;

        this.preferencesProvider = preferencesProvider;

        this.billingManagerProvider = billingManagerProvider;

        this.popupManagerProvider = popupManagerProvider;

        this.adManagerProvider = adManagerProvider;

        this.crashReportingTreeProvider = crashReportingTreeProvider;
    }

    /**
     * Forwards its arguments unchanged, in the same order, to the constructor.
     */
    public static MembersInjector<MelonApplication> create(
            Provider<ActivityComponent.ActivityComponentBuilder> activityComponentBuilderProvider,
            Provider<FragmentComponent.FragmentComponentBuilder> fragmentComponentBuilderProvider,
            Provider<ConnectionManager> apiModuleProvider,
            Provider<ChatRepository> chatRepositoryProvider,
            Provider<MessageHandler> messageHandlerProvider,
            Provider<ChatSocketManager> chatSocketManagerProvider,
            Provider<HistoryRealmManager> historyRealmManagerProvider,
            Provider<UserProfileManager> userProfileManagerProvider,
            Provider<AppPreferences> preferencesProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<PopupManager> popupManagerProvider,
            Provider<AdManager> adManagerProvider,
            Provider<CrashReportingTree> crashReportingTreeProvider) {
        return new MelonApplication_MembersInjector(
                activityComponentBuilderProvider,
                fragmentComponentBuilderProvider,
                apiModuleProvider,
                chatRepositoryProvider,
                messageHandlerProvider,
                chatSocketManagerProvider,
                historyRealmManagerProvider,
                userProfileManagerProvider,
                preferencesProvider,
                billingManagerProvider,
                popupManagerProvider,
                adManagerProvider,
                crashReportingTreeProvider);
    }

    @Override
    public void injectMembers(MelonApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The component builders are assigned first, before the managers.
        instance.activityComponentBuilder = activityComponentBuilderProvider.get();
        instance.fragmentComponentBuilder = fragmentComponentBuilderProvider.get();
        instance.apiModule = apiModuleProvider.get();
        instance.chatRepository = chatRepositoryProvider.get();
        instance.messageHandler = messageHandlerProvider.get();
        instance.chatSocketManager = chatSocketManagerProvider.get();
        instance.historyRealmManager = historyRealmManagerProvider.get();
        instance.userProfileManager = userProfileManagerProvider.get();
        instance.preferences = preferencesProvider.get();
        instance.billingManager = billingManagerProvider.get();
        instance.popupManager = popupManagerProvider.get();
        instance.adManager = adManagerProvider.get();
        // get runs on every injection, so a second injectMembers call can replace each field with
        // a new object unless the provider is scoped.
        instance.crashReportingTree = crashReportingTreeProvider.get();
    }
}
