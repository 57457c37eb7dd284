/*
 * Dialog button handler that casts the fragment's presenter to ItemPresenter and tells it to clear
 * its items whichever button it is attached to.
 */
package com.zaltevia.melon.home;

import android.content.DialogInterface;

import app.mvp.feature.ItemPresenter;

class CarouselDialogCancelListener implements DialogInterface.OnClickListener {
    final CarouselFragment fragment;

    CarouselDialogCancelListener(CarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ItemPresenter) fragment.getPresenter()).clearItems();
    }
}
