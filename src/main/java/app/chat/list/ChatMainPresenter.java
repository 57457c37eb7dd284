/*
 * Presenter for the profile feed screen that tracks profile, billing and connection state and
 * decides which popup to show once products load. attachView starts streams for these three. It
 * then calls loadProducts, either right away on the io scheduler or after the email presence
 * stream emits a non-empty list. loadProducts takes the first product list and picks at most one
 * prompt in priority order, ending with checkDiscountIap. connectionState, kept by
 * onConnectionStateChanged, gates hideEditor, and detachView disposes the single list of
 * subscriptions.
 */
package app.chat.list;

import android.os.Bundle;

import com.zaltevia.entity.iab.IabProduct;

import app.chat.VideoChatPresenter;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.feature.ProfileFeedPresenter;
import app.mvp.feature.ProfileFeedView;
import app.net.ConnectionManager;
import app.net.ConnectionState;
import app.ui.SearchCriteria;
import app.ui.UserProfile;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ChatMainPresenter extends RxPresenter<ProfileFeedView> implements ProfileFeedPresenter {

    private final UserProfileManager premiumRepository;

    private final SchedulerProvider schedulers;

    private final BillingManager billing;

    private final ConnectionManager connectivity;

    private PopupManager limits;

    /**
     * Latest profile delivered by observeProfile.
     */
    private UserProfile userInfo;

    /**
     * Null until the first connection state arrives, so getProfileModel can return null and
     * hideEditor reports no internet until then.
     */
    private ConnectionState connectionState;

    private List<Disposable> subscriptions;

    public ChatMainPresenter(UserProfileManager premiumRepository, SchedulerProvider schedulers,
                             BillingManager billing, ConnectionManager connectivity,
                             PopupManager limits) {
        this.premiumRepository = premiumRepository;
        this.schedulers = schedulers;
        this.billing = billing;
        this.connectivity = connectivity;
        this.limits = limits;
    }

    /**
     * Shows the discount avatar only when the popup is due, nothing has been bought, and the
     * configured order id matches a product id ignoring case, e.g. "promo" matches "PROMO". The
     * popup is marked shown before the order id is checked, so a null order id still counts as a
     * showing.
     */
    private void checkDiscountIap(List<IabProduct> availableProducts){
        if (limits.shouldShowDiscountPopup()
                && !billing.hasMadePurchase()) {
            limits.markDiscountPopupShown();

            String offerId = limits.getConfig().getOrderId();
            boolean checkDiscountProduct = false;

            if (offerId == null) {
                return;
            }

            // Stops at the first match; an empty product list leaves the flag false.
            for (IabProduct product : availableProducts) {
                if (offerId.equalsIgnoreCase(product.getProductId())) {
                    checkDiscountProduct = true;
                    break;
                }
            }

            timber.log.Timber.d("Is discount iap available ?" + checkDiscountProduct);
            if (getView() != null && checkDiscountProduct) {
                getView().showAvatar();
            }
        }
    }

    private void showPurchaseScreen() {
        // Without a second prompt, the view gets VideoChatPresenter's enqueue bundle built from
        // two null arguments.
        if (limits.shouldShowSecondPrompt()) {
            getView().showBanner();
        } else {
            Bundle args = VideoChatPresenter.enqueueArgs(null, null);
            getView().restoreState(args);
        }
    }

    private void loadProducts() {
        // connect is called before products are requested.
        billing.connect();

        // Only the first emitted product list is handled; errors are only logged at debug level.
        subscriptions.add(billing.getProductsWithDefault()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .take(1L)
                .subscribe(list -> {
                    timber.log.Timber.d("Products available");
                    // Checked in this order, and only the first true branch runs; the discount
                    // check runs only when no other prompt applies.
                    if (premiumRepository.tryShowEmailPresence(limits.getConfig())) {
                        ((ProfileFeedView) getView()).showEmptyProfile();
                    } else if (limits.shouldShowGenderPreference()) {
                        ((ProfileFeedView) getView()).hideBanner();
                    } else if (limits.shouldShowLocationPrompt()
                            && billing.isRegionUnsubscribed()) {
                        ((ProfileFeedView) getView()).hideAvatar();
                    } else if (limits.shouldShowReviewPopup()) {
                        timber.log.Timber.d("Show Review popup");
                        ((ProfileFeedView) getView()).refreshProfile();
                    } else {
                        checkDiscountIap(list);
                    }
                }, timber.log.Timber::d));
    }

    private void setMenuPosition() {
        getView().showCount(-1);
    }

    @Override
    public void showProfileFeed() {
        getView().hideFollower();
    }

    @Override
    public ConnectionState getProfileModel() {
        return connectionState;
    }

    @Override
    public void hideProfileFeed() {
        getView().hideStats();
    }

    @Override
    public void showEditor() {
        showPurchaseScreen();
    }

    @Override
    public void hideEditor() {
        if (getView() != null) {
            // Only CONNECTED leads on; a null or any other state shows the no-internet error.
            if (connectionState == ConnectionState.CONNECTED) {
                showPurchaseScreen();
            } else {
                getView().showErrorRes(StringResources.error_no_internet_v2);
            }
        }
    }

    @Override
    public void refreshFeed() {
        if (getView() != null) {
            getView().showStats();
        }
    }

    @Override
    public void attachView(ProfileFeedView view) {
        super.attachView(view);

        subscriptions = new ArrayList<>();
        // The profile, billing and connection streams all go into subscriptions so detachView can
        // dispose them.
        subscriptions.add(premiumRepository.observeProfile()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe((Consumer<UserProfile>) uiUserProfile -> {
                    userInfo = uiUserProfile;
                    if (getView() != null)
                        getView().showFollower(uiUserProfile);
                }));

        // No subscribeOn here, so subscription happens on the calling thread; results still arrive
        // on the single scheduler.
        subscriptions.add(billing.observeState()
                .observeOn(schedulers.singleScheduler())
                .subscribe((Consumer<SearchCriteria>) billingInfo -> {
                    ((ProfileFeedView) getView()).showMedia(billingInfo);
                }));

        subscriptions.add(connectivity
                .observeState()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe((Consumer<ConnectionState>) connectionState -> {
                    onConnectionStateChanged(connectionState);
                }));

        // When email presence is already known, loadProducts runs on the io scheduler through a
        // one-item Single; otherwise it waits for the stream.
        if (premiumRepository.getEmailPresence() != null) {
            subscriptions.add(io.reactivex.Single.just(this)
                    .observeOn(schedulers.ioScheduler())
                    .subscribe(x -> loadProducts(), timber.log.Timber::e));
        } else {
            // take(1) comes before filter, so only the first emission counts: if that list is null
            // or empty, loadProducts is not called for this attachment.
            subscriptions.add(premiumRepository.getEmailPresenceStream()
                    .take(1L)
                    .filter(list -> list != null && list.size() > 0)
                    .subscribeOn(schedulers.computationScheduler())
                    .subscribe(list -> loadProducts(), timber.log.Timber::e));
        }

        setMenuPosition();
    }

    @Override
    public void detachView() {
        super.detachView();

        for (Disposable subscriber : subscriptions) {
            // Null entries and disposed ones are skipped; subscriptions is set in attachView, so
            // this must follow it.
            if (subscriber != null && !subscriber.isDisposed()) {
                subscriber.dispose();
            }
        }
    }

    private void onConnectionStateChanged(ConnectionState state) {
        // Stored before the view check so hideEditor sees the latest state even while detached.
        this.connectionState = state;

        if (getView() != null) {
            getView().showDialog(state);
        }
    }
}
