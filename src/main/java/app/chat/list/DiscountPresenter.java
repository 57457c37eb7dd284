/*
 * Drives a purchase view for a discount offer through BillingManager. attachView subscribes to the
 * billing connection stream on the io scheduler and hands its results to ProductHandler and
 * ProductErrorHandler on the main-thread scheduler; detachView disposes that subscription.
 * startPurchase launches the billing flow for pendingProduct, which is package-visible so those
 * handlers can reach it. A RemoteException from the flow goes to handleError.
 */
package app.chat.list;

import android.content.Intent;
import android.os.RemoteException;

import com.zaltevia.entity.iab.IabProduct;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat2.BillingManager;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.mvp.feature.PurchasePresenter;
import app.mvp.feature.PurchaseView;
import io.reactivex.disposables.Disposable;

public class DiscountPresenter extends BasePresenter<PurchaseView> implements PurchasePresenter {

    private Analytics analytics;
    private Disposable disposable;
    private SchedulerProvider schedulerProvider;
    private BillingManager billing;

    /**
     * Product that startPurchase buys; while it is null, startPurchase only records the analytics
     * event.
     */
    IabProduct pendingProduct;

    public DiscountPresenter(BillingManager billing,
                             Analytics analytics,
                             SchedulerProvider schedulerProvider
    ) {
        this.billing = billing;
        this.analytics = analytics;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a detach with no earlier attach, and the isDisposed check avoids
        // disposing twice.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void handlePurchaseIntent(Intent data) {
        if (getView() != null)
            getView().showPurchaseDialog();
    }

    @Override
    public void closeOffer() {
        analytics.trackEvent(AnalyticsScreen.DISCOUNT_POPUP, "POPUP_CLOSED");
        getView().showPurchaseDialog();
    }

    @Override
    public void startPurchase() {
        analytics.trackEvent(AnalyticsScreen.DISCOUNT_POPUP, "POPUP_CLOSED");
        if (pendingProduct != null) {
            try {
                // Needs an attached view, because the activity for the billing flow comes from
                // getView().
                billing.launchPurchaseFlow(pendingProduct,getView().getActivity());
            } catch (RemoteException e) {
                handleError(e);
            }
        }
    }

    @Override
    public void attachView(PurchaseView view) {
        super.attachView(view);
        // Each attach overwrites disposable with a new subscription, so detachView must run
        // between two attaches or the earlier subscription is never disposed.
        disposable = billing.observeConnection()
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.singleScheduler())
                .subscribe(new ProductHandler(this),new ProductErrorHandler(this));
    }
}
