/*
 * Reports a tapped contact's UserInfo to its card's manager, then logs the email and checkbox
 * state.
 */
package com.zaltevia.melon.profile.card;

import android.view.View;

import timber.log.Timber;

class ContactItemClickListener implements View.OnClickListener {
    final ContactCard card;
    final ContactCard.ViewHolder holder;

    ContactItemClickListener(ContactCard contactCard, ContactCard.ViewHolder holder) {
        this.card = contactCard;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // CompoundButton toggles itself before click listeners run, so the state logged below is
        // the one after this tap.
        this.card.getManager().onItemSelected(this.card.getData());
        Timber.d("On Item Click %s is checked %s", this.card.getData().email, this.holder.contactView.isChecked());
    }
}
