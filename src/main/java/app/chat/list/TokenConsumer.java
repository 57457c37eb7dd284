package app.chat.list;

import f.b.e.f_2;

import app.mvp.feature.PaymentView;
import app.ui.SearchCriteria;

final class TokenConsumer<T> implements f_2<SearchCriteria> {
final VideoChatPresenter presenter;

@Override
public final void accept(SearchCriteria t) {
	PaymentView v = presenter.getView();
	if(v != null) {
		v.updateToken(t);
	}

}

TokenConsumer(VideoChatPresenter presenter) {
	super();
	this.presenter = presenter;
}
}
