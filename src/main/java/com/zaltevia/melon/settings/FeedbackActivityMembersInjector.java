/*
 * Fills a feedback screen's injected fields from two providers. The analytics provider is handed
 * to the base activity's injector, and the presenter field gets whatever the presenter provider
 * returns. Run injectMembers after the activity is built and before it uses its presenter.
 */
package com.zaltevia.melon.settings;

import app.analytics.Analytics;
import app.purchase.PurchasePresenter;
import com.zaltevia.melon.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<Analytics> apiProvider;
    private final Provider<PurchasePresenter> presenterProvider;

    public FeedbackActivityMembersInjector(Provider<Analytics> apiProvider,
                                           Provider<PurchasePresenter> presenterProvider) {
        this.apiProvider = apiProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FeedbackActivity> create(Provider<Analytics> apiProvider,
                                                           Provider<PurchasePresenter> presenterProvider) {
        return new FeedbackActivityMembersInjector(apiProvider, presenterProvider);
    }

    @Override
    public void injectMembers(FeedbackActivity instance) {
        // A null activity fails at once with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectCallManager(instance, apiProvider);
        instance.presenter = presenterProvider.get();
    }
}
