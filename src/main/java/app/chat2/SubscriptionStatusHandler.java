/*
 * Applies a region subscription status update to BillingManager. It stores the flag in memory and
 * in preferences. If subscribed, it reapplies the current status. If not subscribed and the
 * current status is an archived announcement, it switches to the current announcement.
 */
package app.chat2;

import com.zaltevia.entity.socket.TSubscription;

import io.reactivex.functions.Consumer;

class SubscriptionStatusHandler implements Consumer<TSubscription> {

  final BillingManager store;

  SubscriptionStatusHandler(BillingManager store) {
    this.store = store;
  }

  @Override public void accept(TSubscription subscription) throws Exception {
    store.regionSubscribed = subscription.status;
    store.preferences.edit().putBoolean("IS_REGION_SUBSCRIBED", store.regionSubscribed).apply();
    if (subscription.status && store.currentStatus != null) {
      store.updateStatus(store.currentStatus);
    } else if (!subscription.status && store.userRepository.containsAnnouncement(store.getCurrentStatus())) {
      store.updateStatus(store.userRepository.getCurrentAnnouncement());
    }
  }
}
