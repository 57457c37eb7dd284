/*
 * Hands any product-map stream error to SubscriptionPopupPresenter.handleError so the presenter
 * decides how to report it.
 */
package app.invite.ui;

import io.reactivex.functions.Consumer;

class SubscriptionErrorConsumer implements Consumer<Throwable>{
	final SubscriptionPopupPresenter presenter;
	SubscriptionErrorConsumer(SubscriptionPopupPresenter p){
		presenter = p;
	}
	@Override
	public void accept( Throwable throwable) throws Exception {
		presenter.handleError(throwable);
	}
}
