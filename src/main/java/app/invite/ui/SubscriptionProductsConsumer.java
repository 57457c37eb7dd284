/*
 * Picks the two purchase options from the billing product map: the popup config's key selects the
 * weekly product and its value the monthly one, and both are then shown on the view.
 */
package app.invite.ui;

import com.zaltevia.entity.iab.IabProduct;

import app.catalog.NamedValue;

import io.reactivex.functions.Consumer;

import java.util.Map;

class SubscriptionProductsConsumer implements Consumer<Map<String, IabProduct>>{
	 final SubscriptionPopupPresenter presenter;
	 
	 SubscriptionProductsConsumer(SubscriptionPopupPresenter p){
		presenter = p; 
	 }
	
	 @Override
	 public void accept(Map<String, IabProduct> map) throws Exception {
     	NamedValue namedvalue = presenter.productRepository.getConfig().getView();
     	// Without a config entry the products stay unset and nothing is shown.
     	if(namedvalue != null) {
     		presenter.weeklyProduct = (IabProduct) map.get(namedvalue.key);
     		presenter.monthlyProduct = (IabProduct) map.get(namedvalue.value);
     		timber.log.Timber.d("SUBS: %s \n %s", presenter.weeklyProduct.getPrice(), presenter.monthlyProduct.getPrice());
     		presenter.getView().showPurchaseOptions(presenter.weeklyProduct, presenter.monthlyProduct);
     	}
     }
}
