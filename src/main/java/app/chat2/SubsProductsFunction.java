/*
 * Maps each billing connection state to an observable of subscription products, and only a
 * CONNECTED state triggers a query. The billing query is asynchronous, so its callback is wrapped
 * in Observable.create, which emits one map and completes, or signals an error.
 */
package app.chat2;

import android.os.RemoteException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.zaltevia.entity.iab.IabProduct;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Once billing is connected, queries the subscription products named in the config and emits
 * them keyed by product id.
 */
class SubsProductsFunction implements Function<BillingManager.ConnectionState, ObservableSource<Map<String, IabProduct>>> {
    final BillingManager owner;

    SubsProductsFunction(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<Map<String, IabProduct>> apply(BillingManager.ConnectionState state) throws Exception {
        // Any state other than CONNECTED returns an empty observable, so nothing is queried or
        // emitted for it.
        if (state != BillingManager.ConnectionState.CONNECTED) {
            return Observable.empty();
        }
        ArrayList<String> ids = new ArrayList<>();
        // The owner appends the subscription ids into this list, which then becomes the SKU list
        // of the query.
        owner.addSubscriptionIds(ids);
        final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(ids)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // Observable.create runs this lambda once per subscriber, so each subscription sends its
        // own query.
        return Observable.create(emitter -> owner.billingClient.querySkuDetailsAsync(params, (result, list) -> {
            // Response code 0 is the billing library's OK. Any other code becomes a
            // RemoteException carrying that code.
            if (result.getResponseCode() == 0) {
                Map<String, IabProduct> products = new HashMap<>();
                for (IabProduct product : owner.buildProducts(list)) {
                    // If two products share a product id, the one built later replaces the earlier
                    // one in the map.
                    products.put(product.getProductId(), product);
                }
                emitter.onNext(products);
                emitter.onComplete();
            } else {
                emitter.onError(new RemoteException("Error :" + result.getResponseCode()));
            }
        }));
    }
}
