package app.chat2;

import app.purchase.PurchaseState;

import f.b.e.f_2;

class PendingActionHandler implements f_2<PurchaseState> {

  final BillingManager store;

  PendingActionHandler(BillingManager store) {
    this.store = store;
  }

  /**
   * With no user yet, the default status is stored and the incoming state is dropped. Otherwise
   * the incoming state is applied.
   */
  @Override public void accept(PurchaseState subscription) throws Exception {
    if (store.state.user == null) {
      store.state.user = store.userRepository.getDefaultStatus();
      return;
    }

    store.updateStatus(subscription);
  }
}
