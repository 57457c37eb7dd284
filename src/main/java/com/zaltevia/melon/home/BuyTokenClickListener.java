/*
 * Handles the positive button of the token error dialog from CarouselFragment.showItemCount. It
 * opens StoreActivity, then asks the fragment's presenter to refresh its items.
 */
package com.zaltevia.melon.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.zaltevia.melon.profile.StoreActivity;

import app.mvp.feature.ItemPresenter;

class BuyTokenClickListener implements DialogInterface.OnClickListener {
    final CarouselFragment carousel;

    BuyTokenClickListener(CarouselFragment carouselFragment) {
        carousel = carouselFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        carousel.startActivity(new Intent(carousel.getContext(), StoreActivity.class));
        ((ItemPresenter) carousel.getPresenter()).refreshItems();
    }
}
