/*
 * Injects a FacebookInviteActivity. BaseActivity_MembersInjector.injectCallManager first fills the
 * inherited member from the Analytics provider, and then presenter gets a SearchPresenter. A null
 * activity throws NullPointerException instead of being skipped.
 */
package com.zaltevia.melon.profile;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.analytics.Analytics;
import app.ui.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookInviteActivity_MembersInjector implements MembersInjector<FacebookInviteActivity> {
    /**
     * Holds the Analytics provider, which is passed whole to injectCallManager rather than read
     * here.
     */
    private final Provider<Analytics> androidInjectorProvider;
    private final Provider<SearchPresenter> presenterProvider;

    public FacebookInviteActivity_MembersInjector(Provider<Analytics> provider, Provider<SearchPresenter> provider2) {
        this.androidInjectorProvider = provider;
        this.presenterProvider = provider2;
    }

    public static MembersInjector<FacebookInviteActivity> create(Provider<Analytics> provider, Provider<SearchPresenter> provider2) {
        return new FacebookInviteActivity_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(FacebookInviteActivity facebookInviteActivity) {
        // Base-class members are injected before this class's own presenter field, and each
        // provider is read once per call.
        if (facebookInviteActivity != null) {
            BaseActivity_MembersInjector.injectCallManager(facebookInviteActivity, this.androidInjectorProvider);
            facebookInviteActivity.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
