/*
 * Wraps the billing client's asynchronous product-details query as an RxJava source. Each
 * subscription builds the query and sends it, then either emits the products built by the owner's
 * handler and completes, or fails with a RemoteException that carries the response code.
 */
package app.chat2;

import android.os.RemoteException;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.zaltevia.entity.iab.IabProduct;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import timber.log.Timber;

class BillingProductsSubscriber implements ObservableOnSubscribe<List<IabProduct>> {

  final InAppProductsLoader owner;
  final SkuDetailsParams.Builder productQuery;

  BillingProductsSubscriber(InAppProductsLoader owner, SkuDetailsParams.Builder productQuery) {
    this.owner = owner;
    this.productQuery = productQuery;
  }

  @Override public void subscribe(ObservableEmitter<List<IabProduct>> emitter) throws Exception {
    owner.handler.billingClient.querySkuDetailsAsync(productQuery.build(), (result, list) -> {
      int code = result.getResponseCode();
      Timber.d("Result code :%d", code);
      // 0 is the billing success code
      if (result.getResponseCode() == 0) {
        emitter.onNext(owner.handler.buildProducts(list));
        emitter.onComplete();
      } else {
        // The message holds the numeric code, so code 3 gives "Error :3".
        emitter.onError(new RemoteException("Error :" + code));
      }
    });
  }
}
