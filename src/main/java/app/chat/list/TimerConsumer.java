/*
 * Runs when DeepLinkPresenter's one-second retry timer ticks. It shows the intent error if a view
 * is attached; the tick value itself is not read.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

class TimerConsumer implements Consumer<Long> {
	final DeepLinkPresenter presenter;

	TimerConsumer(DeepLinkPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Long aLong) throws Exception {
		if(presenter.getView() != null) presenter.getView().showIntentError();
	}
}
