/*
 * Relays the outcome of a Glide image load to the card's manager: a failure selects the card's
 * attachment and a successful load deselects it.
 */
package com.zaltevia.melon.chat.card;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {

    final FriendImageCard card;

    ImageLoadListener(FriendImageCard card) {
        this.card = card;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        card.getManager().selectItem(card.getData());
        // Returning false in both callbacks lets Glide carry on with its own handling, such as
        // setting the resource or running the error request.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        card.getManager().deselectItem(card.getData());
        return false;
    }
}
