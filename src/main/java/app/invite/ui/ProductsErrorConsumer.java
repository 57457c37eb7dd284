/*
 * Forwards any product-load error to CoinsPresenter.handleError, leaving all error handling to the
 * presenter.
 */
package app.invite.ui;

import io.reactivex.functions.Consumer;

class ProductsErrorConsumer implements Consumer<Throwable> {
	final CoinsPresenter presenter;
	
	ProductsErrorConsumer(CoinsPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void accept(Throwable throwable) throws Exception {
		presenter.handleError(throwable);
	}
}
