/*
 * Logs any throwable it receives through Timber at error level and does nothing else with the
 * presenter.
 */
package app.invite.ui;

import io.reactivex.functions.Consumer;

class ErrorLoggingConsumer implements Consumer<Throwable> {
	final CoinsPresenter presenter;
	
	ErrorLoggingConsumer(CoinsPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void accept(Throwable throwable) throws Exception {
		timber.log.Timber.e(throwable);
	}
	
}
