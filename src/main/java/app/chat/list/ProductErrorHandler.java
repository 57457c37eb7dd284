/*
 * Error consumer that passes each throwable to its DiscountPresenter's handleError.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

class ProductErrorHandler implements Consumer<Throwable> {

    final DiscountPresenter presenter;

    ProductErrorHandler(DiscountPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleError(throwable);
    }
}
