/*
 * Injects the single UserProfileManager field of FcmTokenService from a Provider, and throws
 * NullPointerException for a null target.
 */
package com.zaltevia.melon.notifications;

import app.chat2.UserProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmTokenService_MembersInjector implements MembersInjector<FcmTokenService> {
    private final Provider<UserProfileManager> tokenStoreProvider;

    public FcmTokenService_MembersInjector(Provider<UserProfileManager> provider) {
        this.tokenStoreProvider = provider;
    }

    public static MembersInjector<FcmTokenService> create(Provider<UserProfileManager> provider) {
        return new FcmTokenService_MembersInjector(provider);
    }

    /**
     * The provider is asked again on every call, so whether services share one manager depends on
     * how UserProfileManager is scoped in the component.
     */
    @Override
    public void injectMembers(FcmTokenService fcmTokenService) {
        if (fcmTokenService != null) {
            fcmTokenService.tokenStore = this.tokenStoreProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
