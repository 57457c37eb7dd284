/*
 * Fills the dependency fields of an EditProfileActivity from six providers, first through the
 * shared base-activity injection and then field by field. Each provider is stored at construction,
 * and the provider-to-field pairing is fixed in injectMembers rather than by the provider names.
 */
package com.zaltevia.melon.profile;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.ui.ChatPresenter;
import app.analytics.Analytics;
import app.chat2.PermissionManager;
import app.di.SchedulerProvider;
import app.chat2.PopupManager;
import app.mvp.ChatItem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
    /**
     * configProvider supplies Analytics and is used twice: handed whole to the base injector and
     * read again for the analytics field.
     */
    private final Provider<Analytics> configProvider;

    private final Provider<ChatPresenter> preferencesProvider;

    private final Provider<PermissionManager> userProvider;

    private final Provider<SchedulerProvider> sessionProvider;

    private final Provider<PopupManager> profileProvider;

    private final Provider<ChatItem> apiProvider;

    public EditProfileActivity_MembersInjector(Provider<Analytics> configProvider, Provider<ChatPresenter> preferencesProvider, Provider<PermissionManager> userProvider, Provider<SchedulerProvider> sessionProvider, Provider<PopupManager> profileProvider, Provider<ChatItem> apiProvider) {
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.userProvider = userProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.apiProvider = apiProvider;
    }

    /**
     * Static factory that delegates to the constructor with the same argument order; each call
     * returns a new injector.
     */
    public static MembersInjector<EditProfileActivity> create(Provider<Analytics> configProvider, Provider<ChatPresenter> preferencesProvider, Provider<PermissionManager> userProvider, Provider<SchedulerProvider> sessionProvider, Provider<PopupManager> profileProvider, Provider<ChatItem> apiProvider) {
        return new EditProfileActivity_MembersInjector(configProvider, preferencesProvider, userProvider, sessionProvider, profileProvider, apiProvider);
    }

    @Override
    public void injectMembers(EditProfileActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injection runs first and receives the provider itself rather than a value, so
        // it decides when get() is called.
        BaseActivity_MembersInjector.injectCallManager(instance, configProvider);
        // Each assignment calls get() once, so the provider's own scoping decides whether repeated
        // injections see the same object.
        instance.presenter = preferencesProvider.get();
        instance.permissions = userProvider.get();
        instance.settings = sessionProvider.get();
        instance.session = profileProvider.get();
        // Same provider as the base injection above, read a second time for the analytics field.
        instance.analytics = configProvider.get();
        instance.brand = apiProvider.get();
    }
}
