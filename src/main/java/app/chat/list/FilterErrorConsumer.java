/*
 * Forwards each error from a ChatListPresenter stream to that presenter's handleError, so the
 * presenter decides how to report it.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

class FilterErrorConsumer implements Consumer<Throwable> {

	final ChatListPresenter presenter;

	FilterErrorConsumer(ChatListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Throwable throwable) throws Exception {
		presenter.handleError(throwable);
	}
}
