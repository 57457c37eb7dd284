/*
 * Click handler that passes the card's IabProduct to its manager's onPurchase, reading both from
 * the card at tap time.
 */
package com.zaltevia.melon.profile.card;

import android.view.View;

class BuyTokenClickListener implements View.OnClickListener {
    final TokenCard card;

    BuyTokenClickListener(TokenCard tokenCard) {
        this.card = tokenCard;
    }

    @Override
    public void onClick(View view) {
        this.card.getManager().onPurchase(this.card.getData());
    }
}
