package app.chat2;

import android.os.RemoteException;

import com.android.billingclient.api.f_2;
import com.android.billingclient.api.m_2;
import com.zaltevia.entity.iab.IabProduct;

import f.b.n_2;
import f.b.o;

import java.util.List;

import n.a.b_2;

/**
 * Each subscription runs one product query. It either emits the converted list and completes, or
 * fails with a RemoteException carrying the result code.
 */
class BillingProductsSubscriber implements o<List<IabProduct>> {

  final InAppProductsLoader owner;
  final m_2.a_2 productQuery;

  BillingProductsSubscriber(InAppProductsLoader owner, m_2.a_2 productQuery) {
    this.owner = owner;
    this.productQuery = productQuery;
  }

  @Override public void a(n_2<List<IabProduct>> emitter) throws Exception {
    owner.handler.billingClient.a(productQuery.a(), (result, list) -> {
      int code = result.a();
      b_2.a("Result code :%d", code);
      // 0 is the billing success code
      if (result.a() == 0) {
        emitter.onNext(owner.handler.toIabProducts(list));
        emitter.onComplete();
      } else {
        // E.g. code 3 produces "Error :3".
        emitter.onError(new RemoteException("Error :" + code));
      }
    });
  }
}
