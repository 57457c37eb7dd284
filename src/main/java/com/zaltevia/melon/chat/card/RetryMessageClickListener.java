/*
 * On click, passes the card's message to the manager's addItem, with no check of its status or
 * validity.
 */
package com.zaltevia.melon.chat.card;

import android.view.View;

class RetryMessageClickListener implements View.OnClickListener {

    final MyTextCard card;

    RetryMessageClickListener(MyTextCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.getManager().addItem(card.getData());
    }
}
