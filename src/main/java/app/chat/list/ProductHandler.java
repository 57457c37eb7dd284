package app.chat.list;

import com.zaltevia.entity.iab.IabProduct;

import f.b.e.f_2;

class ProductHandler implements f_2<IabProduct> {

    final DiscountPresenter presenter;

    ProductHandler(DiscountPresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(IabProduct iabProduct) throws Exception {
        // Stored even when no view is attached. Only showing the product needs one.
        presenter.pendingProduct = iabProduct;
        if(presenter.getView()!=null){
            presenter.getView().showProduct(iabProduct);
        }
    }
}
