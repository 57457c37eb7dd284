package app.chat.list;

import android.os.Bundle;

import app.chat.VideoChatScreen;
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

import f.b.b.b_2;
import f.b.e.f_2;
import f.b.h_2;
import f.b.m_2;

import java.util.ArrayList;
import java.util.List;

public final class VideoChatPresenter extends RxPresenter<PaymentView> implements PaymentPresenter {
	private final PopupManager announcementManager;
	private final ConnectionManager webSocketManager;
	private boolean buyPending;

	@Override
	public void showPayment() {
		getView().hidePayment();
	}

	@Override
	public void detachView() {
		super.detachView();
		for(b_2 disposable : subscriptions) {
			disposable.dispose();
		}
	}

	@Override
	public void submitPayment(Gender gender) {
		if(socketState == ConnectionState.CONNECTED) {
			coinManager.setAudience(gender);
			if(coinManager.isDiscountEligible()) {
				n.a.b_2.a("Dismiss dialog");
				showVideoChat();
			} else {
				n.a.b_2.a("Show buy dialog");
				buyPending = true;
				PaymentView v = getView();
				v.hidePayment();
			}

		} else {
			PaymentView v = getView();
			v.showErrorRes(StringResources.error_no_internet_v2);
		}
	}

	@Override
	public boolean validatePayment(Gender gender) {
		coinManager.setAudience(gender);
		return coinManager.isDiscountEligible();
	}

	private void showVideoChat() {
		Bundle extras = VideoChatScreen.createExtras(null, null);
		PaymentView v = getView();
		v.restoreState(extras);
		n.a.b_2.a("Show video chat screen");
	}

	private final BillingManager coinManager;
	private ConnectionState socketState;
	private List<b_2> subscriptions;

	@Override
	public void attachView(PaymentView view) {
		super.attachView(view);
		PaymentView v = getView();
		PurchaseState conf = announcementManager.getAnnouncement();
		int quantity = conf.getQuantity();
		Gender aud = coinManager.getGenderFilter();
		v.showPaymentItem(quantity, aud);
		m_2<ConnectionState> states = webSocketManager.getNetworkState();
		b_2 d;
		d = states.a(schedulerProvider.singleScheduler()).a(new f_2<ConnectionState>() {
			@Override
			public void accept(ConnectionState state) {
				socketState = state;
			}
		});
		subscriptions.add(d);
		h_2<SearchCriteria> tokens = coinManager.getTokenObservable();
		d = tokens.a(schedulerProvider.singleScheduler()).a(new TokenConsumer(this));
		subscriptions.add(d);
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
		socketState = ConnectionState.CONNECTED;
		subscriptions = new ArrayList<>();
	}
}
