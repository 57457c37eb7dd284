/*
 * Shows each SearchCriteria from the billing state stream on the presenter's view; it needs an
 * attached view since getView is not null-checked.
 */
package app.invite.ui;

import app.ui.SearchCriteria;

import io.reactivex.functions.Consumer;

class StatusUpdateConsumer implements Consumer<SearchCriteria> {
	final RequestStatusPresenter presenter;
	
	StatusUpdateConsumer(RequestStatusPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void accept(SearchCriteria searchcriteria) throws Exception {
		presenter.getView().showSearchCriteria(searchcriteria);
		return;
	}
}
