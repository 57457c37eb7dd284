/*
 * Maps a billing connection state to a source of the discount product. CONNECTED starts one
 * asynchronous product query through the billing client, and any other state yields nothing.
 */
package app.chat2;

import android.os.RemoteException;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.zaltevia.entity.iab.IabProduct;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Collections;

/**
 * Once billing is connected, queries the discount product named by the config's order id and
 * emits it.
 */
class InAppProductsFunction implements Function<BillingManager.ConnectionState, ObservableSource<IabProduct>> {
    final BillingManager owner;

    InAppProductsFunction(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public ObservableSource<IabProduct> apply(BillingManager.ConnectionState state) throws Exception {
        if (state != BillingManager.ConnectionState.CONNECTED) {
            // An empty source completes at once, with no product and no error.
            return Observable.empty();
        }
        // The sku list holds just the order id, read from the config each time apply gets
        // CONNECTED.
        final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(owner.userRepository.getConfig().getOrderId()))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        return Observable.create(emitter -> owner.billingClient.querySkuDetailsAsync(params, (result, list) -> {
            // Zero is the billing library's OK code. In that case the product is emitted once and
            // the source completes.
            if (result.getResponseCode() == 0) {
                emitter.onNext(owner.mapDiscountProduct(list));
                emitter.onComplete();
            } else {
                emitter.onError(new RemoteException("Error :" + result.getResponseCode()));
            }
        }));
    }
}
