/*
 * Error half of the region-list subscription in RegionPreferencesPresenter.attachView. It sends
 * each throwable to the presenter's handleError.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

class RegionErrorConsumer implements Consumer<Throwable> {

	final RegionPreferencesPresenter presenter;

	RegionErrorConsumer(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Throwable throwable) throws Exception {
		presenter.handleError(throwable);
	}
}
