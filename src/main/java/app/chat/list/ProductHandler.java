/*
 * Product consumer for DiscountPresenter: it keeps the received IabProduct in pendingProduct and
 * shows it when a view is attached.
 */
package app.chat.list;

import com.zaltevia.entity.iab.IabProduct;

import io.reactivex.functions.Consumer;

class ProductHandler implements Consumer<IabProduct> {

    final DiscountPresenter presenter;

    ProductHandler(DiscountPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(IabProduct iabProduct) throws Exception {
        // Saved before the view check so the product stays available after a detach.
        presenter.pendingProduct = iabProduct;
        if(presenter.getView()!=null){
            presenter.getView().showProduct(iabProduct);
        }
    }
}
