/*
 * Dagger members injector that fills a SettingsActivity from two providers: the Analytics provider
 * goes to the base activity's injectCallManager, and the MediaPresenter provider supplies the
 * presenter field.
 */
package com.zaltevia.melon.profile;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.ui.MediaPresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<Analytics> apiProvider;

    private final Provider<MediaPresenter> settingsRepositoryProvider;

    public SettingsActivityMembersInjector(Provider<Analytics> apiProvider, Provider<MediaPresenter> settingsRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    public static MembersInjector<SettingsActivity> create(Provider<Analytics> apiProvider, Provider<MediaPresenter> settingsRepositoryProvider) {
        return new SettingsActivityMembersInjector(apiProvider, settingsRepositoryProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // A null instance is rejected with NullPointerException before either provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectCallManager(instance, this.apiProvider);
            // get() runs on each injection, so each activity receives whatever instance the
            // provider hands out.
            instance.presenter = this.settingsRepositoryProvider.get();
        }
    }
}
