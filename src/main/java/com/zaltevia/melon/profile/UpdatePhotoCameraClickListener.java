/*
 * Routes a debounced tap on the photo sheet's camera option to onCameraSelected, which dismisses
 * the dialog before notifying its listener; the creating binding is kept too.
 */
package com.zaltevia.melon.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdatePhotoCameraClickListener extends DebouncingOnClickListener {
    final UpdatePhotoDialog_ViewBinding binding;
    final UpdatePhotoDialog dialog;

    UpdatePhotoCameraClickListener(UpdatePhotoDialog_ViewBinding binding, UpdatePhotoDialog target) {
        this.binding = binding;
        dialog = target;
    }

    @Override
    public void doClick(View p0) {
        dialog.onCameraSelected();
    }
}
