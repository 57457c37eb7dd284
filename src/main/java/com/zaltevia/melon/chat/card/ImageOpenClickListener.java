/*
 * Opens the photo preview for the card's holder on click, but only while the card's attachment is
 * still valid; otherwise the click does nothing.
 */
package com.zaltevia.melon.chat.card;

import android.view.View;

class ImageOpenClickListener implements View.OnClickListener {

    final ImageCard card;
    final ImageCard.ImageViewHolder holder;

    ImageOpenClickListener(ImageCard card, ImageCard.ImageViewHolder holder) {
        this.card = card;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (card.getData().isValid()) {
            card.openPhotoPreview(holder);
        }
    }
}
