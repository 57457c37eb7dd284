/*
 * Fills BaseActivity's callManager from an Analytics provider, either through injectMembers or
 * through the static injectCallManager. injectMembers throws NullPointerException for a null
 * activity before it touches the provider. Each call asks the provider again, so whether
 * activities share one tracker depends on how the provider is scoped.
 */
package com.zaltevia.melon;

import app.analytics.Analytics;
import app.mvp.BasePresenter;
import app.mvp.BaseView;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BasePresenter<E>, E extends BaseView> implements MembersInjector<BaseActivity<T, E>> {

    private final Provider<Analytics> callManagerProvider;

    public BaseActivity_MembersInjector(Provider<Analytics> callManagerProvider) {
        this.callManagerProvider = callManagerProvider;
    }

    @Override
    public void injectMembers(BaseActivity<T, E> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.callManager = callManagerProvider.get();
    }

    public static <T extends BasePresenter<E>, E extends BaseView> void injectCallManager(BaseActivity<T, E> baseActivity, Provider<Analytics> provider) {
        baseActivity.callManager = provider.get();
    }
}
