/*
 * RxJava error consumer that logs each Throwable it receives through Timber and does nothing else.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ErrorListener implements Consumer<Throwable> {
	final FacebookManager facebookManager;

	ErrorListener(FacebookManager facebookManager) {
		this.facebookManager = facebookManager;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		Timber.e(throwable);
	}
}
