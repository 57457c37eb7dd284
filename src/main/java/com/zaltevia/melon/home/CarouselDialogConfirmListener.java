/*
 * Dialog button handler that asks the fragment's presenter, cast to ItemPresenter, to remove the
 * profile the fragment currently reports as shown.
 */
package com.zaltevia.melon.home;

import android.content.DialogInterface;

import app.mvp.feature.ItemPresenter;

class CarouselDialogConfirmListener implements DialogInterface.OnClickListener {
    final CarouselFragment fragment;

    CarouselDialogConfirmListener(CarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ItemPresenter) fragment.getPresenter()).removeItem(fragment.getCurrentProfile());
    }
}
