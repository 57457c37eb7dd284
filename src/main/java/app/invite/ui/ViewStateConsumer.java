/*
 * Shows the minAge value of each SearchCriteria as an error code on CoinsPresenter's view, which
 * must be attached.
 */
package app.invite.ui;

import app.ui.SearchCriteria;

import io.reactivex.functions.Consumer;

class ViewStateConsumer implements Consumer<SearchCriteria> {
	
	final CoinsPresenter presenter;
	ViewStateConsumer(CoinsPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void accept(SearchCriteria searchcriteria) throws Exception {
		presenter.getView().showErrorCode(searchcriteria.minAge);
	}
}
