/*
 * Error handler for the profile stream in DeepLinkPresenter.checkUserLogin. It logs the throwable
 * and falls back to the presenter's one-second retry timer.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ErrorConsumer implements Consumer<Throwable> {

	final DeepLinkPresenter presenter;

	ErrorConsumer(DeepLinkPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Throwable throwable) throws Exception {
		Timber.e(throwable);
		presenter.scheduleRetry();
	}
}
