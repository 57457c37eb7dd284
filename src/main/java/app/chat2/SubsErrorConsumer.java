package app.chat2;

import app.analytics.AnalyticsScreen;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Records the failure in analytics, then hands the throwable to b_2.c.
 */
class SubsErrorConsumer implements f_2<Throwable> {
    final BillingManager owner;

    SubsErrorConsumer(BillingManager billingManager) {
        owner = billingManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        owner.configStore.logEvent(AnalyticsScreen.PURCHASE_TOKENS,"VALIDATE_SUBS_FAILED");
        b_2.c(throwable);
    }
}
