/*
 * Fills a BaseFragment's analytics and presenter fields from two providers. injectMembers checks
 * the target first and throws NullPointerException on null, then sets both fields. The static
 * injectAnalytics and injectPresenter each set one field on its own. Every assignment calls the
 * provider's get, so whether instances are new or shared depends on how the providers are scoped.
 */
package com.zaltevia.melon;

import app.analytics.Analytics;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BasePresenter<E>, E extends BaseView>
        implements MembersInjector<BaseFragment<T, E>> {

    private final Provider<Analytics> analyticsProvider;

    private final Provider<T> presenterProvider;

    public BaseFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<T> presenterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseFragment<T, E> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analytics = analyticsProvider.get();
        // presenter has to be set before the fragment's onStart, which calls attachView on it.
        instance.presenter = presenterProvider.get();
    }

    public static <T extends BasePresenter<E>, E extends BaseView> void injectPresenter(BaseFragment<T, E> baseFragment, Provider<T> tProvider) {
        baseFragment.presenter = tProvider.get();
    }

    public static <T extends BasePresenter<E>, E extends BaseView> void injectAnalytics(BaseFragment<T, E> baseFragment, Provider<Analytics> analyticsProvider) {
        baseFragment.analytics = analyticsProvider.get();
    }
}
