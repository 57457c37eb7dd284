/*
 * Dismisses its dialog when the bottom sheet reaches STATE_HIDDEN, for example after a downward
 * swipe. Other states and slide progress are ignored.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class UpdatePhotoSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    final UpdatePhotoDialog dialog;

    UpdatePhotoSheetCallback(UpdatePhotoDialog d) {
        dialog = d;
    }

    @Override
    public void onStateChanged(View view, int state) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }
}
