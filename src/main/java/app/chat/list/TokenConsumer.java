/*
 * Forwards each SearchCriteria from the billing manager's stream, subscribed in
 * VideoChatPresenter.attachView, to the view's showPaymentResult. Values are skipped while no view
 * is attached.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

import app.mvp.feature.PaymentView;
import app.ui.SearchCriteria;

final class TokenConsumer<T> implements Consumer<SearchCriteria> {
final VideoChatPresenter presenter;

@Override
public final void accept(SearchCriteria t) {
	PaymentView v = presenter.getView();
	if(v != null) {
		v.showPaymentResult(t);
	}

}

TokenConsumer(VideoChatPresenter presenter) {
	super();
	this.presenter = presenter;
}
}
