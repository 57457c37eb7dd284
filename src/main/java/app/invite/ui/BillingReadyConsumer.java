/*
 * Reacts to billing's subscription stream: a true value makes the popup's view show its loading2
 * state, and false is ignored.
 */
package app.invite.ui;

import io.reactivex.functions.Consumer;

class BillingReadyConsumer implements Consumer<Boolean> {
	
	final SubscriptionPopupPresenter presenter;
	
	BillingReadyConsumer(SubscriptionPopupPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void accept(Boolean boolean1) throws Exception {
		if(boolean1.booleanValue()) {
			presenter.getView().showLoading2();
		}else {
			return;
		}
	}
}
