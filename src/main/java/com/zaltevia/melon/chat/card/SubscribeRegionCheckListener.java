/*
 * Copies a checkbox state into the sending flag of the card's data, which must be a
 * ConversationState or the cast throws.
 */
package com.zaltevia.melon.chat.card;

import android.widget.CompoundButton;

import app.mvp.screen.state.ConversationState;

class SubscribeRegionCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final SubscribeRegionCard card;

    SubscribeRegionCheckListener(SubscribeRegionCard card) {
        this.card = card;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((ConversationState) card.getData()).sending = isChecked;
        // менеджер уведомляется только при нажатии пользователем, а не при программной установке
        if (button.isPressed()) {
            // The flag is stored even for programmatic changes, so the state always matches the
            // box; only the notification is limited.
            card.getManager().onStateRestored(card.getData());
        }
    }
}
