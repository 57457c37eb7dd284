package com.zaltevia.melon.home;

import android.content.DialogInterface;

import app.core.mvp.feature.CarouselPresenter;

/**
 * Dialog button handler that clears every carousel item in the presenter, not just the current
 * one.
 */
class CarouselDialogCancelListener implements DialogInterface.OnClickListener {
    final CarouselFragment fragment;

    CarouselDialogCancelListener(CarouselFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((CarouselPresenter) fragment.getPresenter()).clearItems();
    }
}
