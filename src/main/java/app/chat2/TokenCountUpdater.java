/*
 * Copies the token count and the audience into BillingManager's state and publishes the state.
 * While hasMadePurchase() is false it records whether a purchase has been made: a count of 0
 * stores false, 2 stores true.
 */
package app.chat2;

import com.zaltevia.entity.TToken;

import io.reactivex.functions.Consumer;

class TokenCountUpdater implements Consumer<TToken> {

    final BillingManager store;

    TokenCountUpdater(BillingManager store) {
        this.store = store;
    }

    @Override
    public void accept(TToken token) throws Exception {
        store.state.minAge = token.tokenCount;
        store.state.gender = store.getAudience();
        if (!store.hasMadePurchase()) {
            store.preferences.edit()
                    .putBoolean("PREF_HAS_MADE_PURCHASE", store.state.minAge > 0)
                    .apply();
        }
        store.stateSubject.onNext(store.state);
    }
}
