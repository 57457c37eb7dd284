package app.chat2;

import com.zaltevia.entity.socket.TSubscription;

import io.reactivex.functions.Function;

/**
 * Reduces a subscription update to whether the region is subscribed.
 */
class SubscriptionStatusFunction implements Function<TSubscription, Boolean> {
    final BillingManager owner;

    SubscriptionStatusFunction(BillingManager owner) {
        this.owner = owner;
    }

    @Override
    public Boolean apply(TSubscription subscription) throws Exception {
        return subscription.status;
    }
}
