/*
 * Handles the cancel button of the token error dialog from CarouselFragment.showItemCount by
 * asking the fragment's presenter to load its items again.
 */
package com.zaltevia.melon.home;

import android.content.DialogInterface;

import app.mvp.feature.ItemPresenter;

class CancelClickListener implements DialogInterface.OnClickListener {
    final CarouselFragment carousel;

    CancelClickListener(CarouselFragment carouselFragment) {
        carousel = carouselFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((ItemPresenter) carousel.getPresenter()).loadItems();
    }
}
