/*
 * Runs a subscription purchase popup: attachView connects billing and subscribes to the product
 * map and subscription streams, SubscriptionProductsConsumer fills in the weekly and monthly
 * products, and the buy and restore buttons launch purchase flows for them. detachView disconnects
 * billing and disposes every stream it tracked. attachView must run before detachView, because the
 * subscriptions list is created only in attachView.
 */
package app.invite.ui;

import android.os.RemoteException;

import com.zaltevia.entity.iab.IabProduct;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.ui.ProductPresenter;
import app.ui.ProductView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

public class SubscriptionPopupPresenter extends BasePresenter<ProductView> implements ProductPresenter {



    /**
     * Package-private so SubscriptionProductsConsumer can read the popup config that picks the
     * product ids.
     */
    PopupManager productRepository;
    /**
     * Null until the product map arrives; set by SubscriptionProductsConsumer.
     */
    IabProduct weeklyProduct;
    IabProduct monthlyProduct;
    private ArrayList<Disposable> subscriptions;
    private final BillingManager billing;
    private final SchedulerProvider preferences;
    private final Analytics analytics;

    public SubscriptionPopupPresenter(BillingManager bm, SchedulerProvider preferences, PopupManager repository, Analytics analytics) {
        billing = bm;
        this.preferences = preferences;
        productRepository = repository;
        this.analytics = analytics;
    }

    @Override
    public void onBuyClicked() {
        try {
            // The analytics event below is logged only when launching does not throw; a
            // RemoteException goes to handleError instead.
            billing.launchPurchaseFlow(weeklyProduct, getView().getActivity3());
            analytics.trackEvent(AnalyticsScreen.GEO_FILTERS, "GEO_SUBSCRIPTION_POPUP_WEEKLY");
        } catch (RemoteException remoteexception) {
            handleError(remoteexception);
        }

    }

    @Override
    public void onRestoreClicked() {
        try {
            // Restore launches the monthly product, mirroring buy with the weekly one.
            billing.launchPurchaseFlow(monthlyProduct, getView().getActivity3());
            analytics.trackEvent(AnalyticsScreen.GEO_FILTERS, "GEO_SUBSCRIPTION_POPUP_MONTHLY");
        } catch (RemoteException remoteexception) {
            handleError(remoteexception);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        analytics.trackEvent(AnalyticsScreen.GEO_FILTERS, "GEO_SUBSCRIPTION_POPUP_CLOSED");
        billing.disconnect();
        Disposable b;
        for (Iterator<Disposable> iterator = subscriptions.iterator(); iterator.hasNext(); ) {
            b = iterator.next();
            if (!b.isDisposed())
                b.dispose();
        }
    }

    @Override
    public void attachView(ProductView productview) {
        super.attachView(productview);
        analytics.trackEvent(AnalyticsScreen.GEO_FILTERS, "GEO_SUBSCRIPTION_POPUP");
        // A fresh list per attach, so disposables from an earlier attach are not disposed again
        // later.
        subscriptions = new ArrayList<>();
        billing.connect();
        subscriptions.add(billing.observeProductMap().subscribeOn(preferences.ioScheduler()).observeOn(preferences.singleScheduler()).subscribe(new SubscriptionProductsConsumer(this), new SubscriptionErrorConsumer(this)));
        subscriptions.add(billing.observeSubscriptions().observeOn(preferences.singleScheduler()).subscribe(new BillingReadyConsumer(this)));
    }


}
