/*
 * Connects the store screen to the billing manager. attachView subscribes to billing state, calls
 * connect, then subscribes to the available products. Both streams work on the io scheduler and
 * deliver on the single scheduler to small consumer classes. detachView disposes both and checks
 * neither field for null, so it assumes attachView ran first. Product taps come in through the
 * public listener, which uses this presenter's router, analytics and productId.
 */
package app.invite.ui;

import android.util.Log;

import app.analytics.Analytics;
import app.chat2.BillingManager;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.ui.PurchaseListener;
import app.ui.StorePresenter;
import app.ui.StoreView;

import io.reactivex.disposables.Disposable;

public class CoinsPresenter extends BasePresenter<StoreView>
        implements StorePresenter {

    final BillingManager router;
    private final SchedulerProvider schedulers;

    public PurchaseListener listener = new ProductListener(this);
    Analytics analytics;
    /**
     * Id of the last tapped product, written by ProductListener before it launches the purchase
     * flow.
     */
    String productId;
    Disposable coinsSubscription;
    Disposable sceneSubscription;

    public CoinsPresenter(BillingManager router, SchedulerProvider schedulers, Analytics analytics) {
        this.router = router;
        this.schedulers = schedulers;
        this.analytics = analytics;
    }

    private void subscribeCoins() {
        coinsSubscription = router.observeState()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                        new ViewStateConsumer(this),
                        new ErrorLoggingConsumer(this)
                );
    }

     @Override
    public void detachView() {
        super.detachView();
        Log.v("LifeCycle", "CoinsFragment: onSceneRemoved");
        // Both subscriptions are assigned only in attachView, so a detach without an earlier
        // attach dereferences null here.
        if(!coinsSubscription.isDisposed())
            coinsSubscription.dispose();
        if(!sceneSubscription.isDisposed())
            sceneSubscription.dispose();
    }

    @Override
    public void attachView(StoreView view) {
         super.attachView(view);
        subscribeCoins();
        router.connect();
        Log.v("LifeCycle", "CoinsFragment: onSceneAdded");
        sceneSubscription = router.getAvailableProducts()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(
                        new ProductsAvailableConsumer(this),
                        new ProductsErrorConsumer(this)
                );
    }
}
