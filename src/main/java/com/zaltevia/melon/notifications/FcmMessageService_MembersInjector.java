/*
 * Fills FcmMessageService's package-visible dependency fields from seven Providers. It is the
 * Dagger MembersInjector used when the service injects itself through the application component.
 * Each provider is read once per injection, so whether a field gets a shared instance depends on
 * that binding's scope.
 */
package com.zaltevia.melon.notifications;

import com.google.gson.Gson;

import app.chat2.AppForegroundMonitor;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.chat.socket.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmMessageService_MembersInjector implements MembersInjector<FcmMessageService> {
    /**
     * Provider field names differ from the service fields they fill. For example,
     * profileStoreProvider fills sessionStore, tokenStoreProvider fills tokenHelper and
     * firebaseProvider fills profileStore.
     */
    private final Provider<AppForegroundMonitor> settingsProvider;
    private final Provider<HistoryRealmManager> chatStoreProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ChatRepository> userStoreProvider;
    private final Provider<AppPreferences> profileStoreProvider;
    private final Provider<UserProfileManager> tokenStoreProvider;
    private final Provider<PopupManager> firebaseProvider;

    /**
     * The arguments provider to provider7 are assigned by position, and their distinct types stop
     * a swapped order from compiling.
     */
    public FcmMessageService_MembersInjector(Provider<AppForegroundMonitor> provider, Provider<HistoryRealmManager> provider2, Provider<Gson> provider3, Provider<ChatRepository> provider4, Provider<AppPreferences> provider5, Provider<UserProfileManager> provider6, Provider<PopupManager> provider7) {
        this.settingsProvider = provider;
        this.chatStoreProvider = provider2;
        this.gsonProvider = provider3;
        this.userStoreProvider = provider4;
        this.profileStoreProvider = provider5;
        this.tokenStoreProvider = provider6;
        this.firebaseProvider = provider7;
    }

    public static MembersInjector<FcmMessageService> create(Provider<AppForegroundMonitor> provider, Provider<HistoryRealmManager> provider2, Provider<Gson> provider3, Provider<ChatRepository> provider4, Provider<AppPreferences> provider5, Provider<UserProfileManager> provider6, Provider<PopupManager> provider7) {
        return new FcmMessageService_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * A null target throws NullPointerException; otherwise all seven fields are set and the method
     * returns.
     */
    @Override
    public void injectMembers(FcmMessageService fcmMessageService) {
        if (fcmMessageService != null) {
            fcmMessageService.settings = this.settingsProvider.get();
            fcmMessageService.chatStore = this.chatStoreProvider.get();
            fcmMessageService.gson = this.gsonProvider.get();
            fcmMessageService.userStore = this.userStoreProvider.get();
            fcmMessageService.sessionStore = this.profileStoreProvider.get();
            fcmMessageService.tokenHelper = this.tokenStoreProvider.get();
            fcmMessageService.profileStore = this.firebaseProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
