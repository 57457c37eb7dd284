/*
 * Controls the payment step before a video chat. attachView shows the configured quantity and
 * current audience, then subscribes to two streams: connection state, cached in socketState, and
 * the billing manager's state, forwarded to TokenConsumer. Both subscriptions are kept in
 * subscriptions and disposed in detachView. When connected, submitPayment sets the audience and
 * either opens the video chat, if isDiscountEligible is true, or sets buyPending and hides the
 * payment panel. The next attachView clears buyPending and opens the video chat if the user has
 * become eligible.
 */
package app.chat.list;

import android.os.Bundle;

import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.db.Gender;
import app.feature.RxPresenter;
import app.feature.StringResources;
import app.mvp.feature.PaymentPresenter;
import app.mvp.feature.PaymentView;
import app.net.ConnectionManager;
import app.net.ConnectionState;
import app.purchase.PurchaseState;
import app.ui.SearchCriteria;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class VideoChatPresenter extends RxPresenter<PaymentView> implements PaymentPresenter {
	private final PopupManager announcementManager;
	private final ConnectionManager webSocketManager;
	/**
	 * Set when a submit found the user not eligible; the next attachView reads and resets it.
	 */
	private boolean buyPending;

	@Override
	public void showPayment() {
		getView().hidePayment();
	}

	@Override
	public void detachView() {
		super.detachView();
		// Disposes every subscription made in attachView, so repeated attach and detach cycles do
		// not stack subscribers.
		for(Disposable disposable : subscriptions) {
			disposable.dispose();
		}
		subscriptions.clear();
	}

	@Override
	public void submitPayment(Gender gender) {
		// socketState starts as CONNECTED, so a submit made before any state arrives is treated as
		// online.
		if(socketState == ConnectionState.CONNECTED) {
			coinManager.setAudience(gender);
			if(coinManager.isDiscountEligible()) {
				timber.log.Timber.d("Dismiss dialog");
				showVideoChat();
			} else {
				timber.log.Timber.d("Show buy dialog");
				buyPending = true;
				PaymentView v = getView();
				v.hidePayment();
			}

		} else {
			PaymentView v = getView();
			v.showErrorRes(StringResources.error_no_internet_v2);
		}
	}

	/**
	 * Sets the audience as a side effect, then returns the eligibility for that audience.
	 */
	@Override
	public boolean validatePayment(Gender gender) {
		coinManager.setAudience(gender);
		return coinManager.isDiscountEligible();
	}

	private void showVideoChat() {
		// Both arguments are null. The bundle is passed to the view's restoreState.
		Bundle extras = app.chat.VideoChatPresenter.enqueueArgs(null, null);
		PaymentView v = getView();
		v.restoreState(extras);
		timber.log.Timber.d("Show video chat screen");
	}

	private final BillingManager coinManager;
	/**
	 * Latest value from the connection stream, written on the single scheduler.
	 */
	private ConnectionState socketState;
	private List<Disposable> subscriptions;

	@Override
	public void attachView(PaymentView view) {
		super.attachView(view);
		PaymentView v = getView();
		PurchaseState conf = announcementManager.getConfig();
		int quantity = conf.getQuantity();
		Gender aud = coinManager.getAudience();
		v.showPaymentItem(quantity, aud);
		Observable<ConnectionState> states = webSocketManager.observeState();
		Disposable d;
		// router is not set in this class. The factory runs the members injector, whose
		// injectRouter receives a scheduler provider, before it returns the presenter.
		d = states.observeOn(router.singleScheduler()).subscribe(new Consumer<ConnectionState>() {
			@Override
			public void accept(ConnectionState state) {
				socketState = state;
			}
		});
		subscriptions.add(d);
		Flowable<SearchCriteria> tokens = coinManager.observeState();
		d = tokens.observeOn(router.singleScheduler()).subscribe(new TokenConsumer(this));
		subscriptions.add(d);
		// Resumes a deferred purchase. If the user is still not eligible, the flag is simply
		// cleared.
		if(buyPending) {
			buyPending = false;
			if(coinManager.isDiscountEligible()) showVideoChat();
		}
	}

	public VideoChatPresenter(BillingManager coinManager, PopupManager announcementManager, ConnectionManager webSocketManager) {
		super();
		this.coinManager = coinManager;
		this.announcementManager = announcementManager;
		this.webSocketManager = webSocketManager;
		// A connection is assumed until the state stream reports otherwise.
		socketState = ConnectionState.CONNECTED;
		subscriptions = new ArrayList<>();
	}
}
