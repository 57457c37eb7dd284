package app.chat.list;

import f.b.e.f_2;

class ProductErrorHandler implements f_2<Throwable> {

    final DiscountPresenter presenter;

    ProductErrorHandler(DiscountPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Product load failures go to the presenter's handleError.
        presenter.handleError(throwable);
    }
}
