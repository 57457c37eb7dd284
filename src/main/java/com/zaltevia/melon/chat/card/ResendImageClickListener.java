/*
 * On click, asks the card's manager to remove the card's attachment through removeItem; nothing
 * else is done here.
 */
package com.zaltevia.melon.chat.card;

import android.view.View;

class ResendImageClickListener implements View.OnClickListener {

    final MyImageCard card;

    ResendImageClickListener(MyImageCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.getManager().removeItem(card.getData());
    }
}
