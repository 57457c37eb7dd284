/*
 * The ids list given at construction is reused for every CONNECTED state. The query itself is left
 * to BillingProductsSubscriber, which gets this loader and the unbuilt query builder.
 */
package app.chat2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import com.zaltevia.entity.iab.IabProduct;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Once billing is connected, queries the in-app products with these ids and emits them as one
 * list. Other connection states fetch nothing.
 */
class InAppProductsLoader implements Function<BillingManager.ConnectionState, ObservableSource<List<IabProduct>>> {
    final BillingManager handler;
    /**
     * Stored as given and passed to setSkusList on each CONNECTED state.
     */
    final ArrayList<String> ids;

    InAppProductsLoader(BillingManager handler, ArrayList<String> ids) {
        this.handler = handler;
        this.ids = ids;
    }

    @Override
    public ObservableSource<List<IabProduct>> apply(BillingManager.ConnectionState state) throws Exception {
        // Any state but CONNECTED returns an empty source, which completes without a list.
        if (state != BillingManager.ConnectionState.CONNECTED) {
            return Observable.empty();
        }
        SkuDetailsParams.Builder productQuery = SkuDetailsParams.newBuilder()
                .setSkusList(ids)
                .setType(BillingClient.SkuType.INAPP);
        return Observable.create(new BillingProductsSubscriber(this, productQuery));
    }
}
