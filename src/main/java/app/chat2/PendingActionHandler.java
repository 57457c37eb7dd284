/*
 * Handles purchase state updates for BillingManager. While its state has no item, an update only
 * loads the current announcement into it and is not forwarded; later updates go to
 * onSubscriptionUpdate.
 */
package app.chat2;

import app.purchase.PurchaseState;

import io.reactivex.functions.Consumer;

class PendingActionHandler implements Consumer<PurchaseState> {

  final BillingManager store;

  PendingActionHandler(BillingManager store) {
    this.store = store;
  }

  @Override public void accept(PurchaseState subscription) throws Exception {
    if (store.state.item == null) {
      store.state.item = store.userRepository.getCurrentAnnouncement();
      return;
    }

    store.onSubscriptionUpdate(subscription);
  }
}
