/*
 * Receives the in-app product list for CoinsPresenter, shows it in the store view with the
 * presenter's listener, then disposes the presenter's sceneSubscription.
 */
package app.invite.ui;

import com.zaltevia.entity.iab.IabProduct;

import app.ui.StoreView;

import io.reactivex.functions.Consumer;

import java.util.List;

class ProductsAvailableConsumer implements Consumer<List<IabProduct>> {
	final CoinsPresenter presenter;
	
	ProductsAvailableConsumer(CoinsPresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void accept(List<IabProduct> list) throws Exception {
		timber.log.Timber.d("Products available");
        if(presenter.getView() != null)
		((StoreView)presenter.getView()).showProducts(list, presenter.listener);
        // The dispose runs whether or not a view was attached.
        presenter.sceneSubscription.dispose();
	}
}
