/*
 * Injects a ProfileActivity. BaseActivity_MembersInjector.injectCallManager fills the inherited
 * member from the Analytics provider, and then presenter gets a GalleryPresenter. A null activity
 * throws NullPointerException.
 */
package com.zaltevia.melon.profile;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.analytics.Analytics;
import app.ui.GalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
    private final Provider<Analytics> androidInjectorProvider;
    private final Provider<GalleryPresenter> viewModelProvider;

    public ProfileActivity_MembersInjector(Provider<Analytics> provider, Provider<GalleryPresenter> provider2) {
        this.androidInjectorProvider = provider;
        this.viewModelProvider = provider2;
    }

    public static MembersInjector<ProfileActivity> create(Provider<Analytics> provider, Provider<GalleryPresenter> provider2) {
        return new ProfileActivity_MembersInjector(provider, provider2);
    }

    /**
     * A fresh get on the GalleryPresenter provider runs for each activity injected, so whether
     * activities share a presenter depends on its binding's scope.
     */
    @Override
    public void injectMembers(ProfileActivity profileActivity) {
        if (profileActivity != null) {
            BaseActivity_MembersInjector.injectCallManager(profileActivity, this.androidInjectorProvider);
            profileActivity.presenter = this.viewModelProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
