/*
 * Binds the photo sheet's gallery and camera FrameLayouts and gives each a debounced listener that
 * calls the matching selection method. Both ids are required. unbind clears the dialog's fields,
 * then removes both listeners and drops the stored views, so it must run at most once.
 */
package com.zaltevia.melon.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class UpdatePhotoDialog_ViewBinding implements Unbinder {
    private UpdatePhotoDialog target;

    private View galleryView;

    private View cameraView;


    public UpdatePhotoDialog_ViewBinding(final UpdatePhotoDialog target, View source) {
        this.target = target;

        View view;
        // Each view is found once, cast to FrameLayout for the field, and kept uncast in this
        // binding for unbinding.
        view = Utils.findRequiredView(source, R.id.extras_gallery, "field 'useGallery' and method 'onGallerySelected'");
        target.useGallery = Utils.castView(view, R.id.extras_gallery, "field 'useGallery'", FrameLayout.class);
        galleryView = view;
        view.setOnClickListener(new UpdatePhotoGalleryClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.extras_camera, "field 'useCamera' and method 'onCameraSelected'");
        target.useCamera = Utils.castView(view, R.id.extras_camera, "field 'useCamera'", FrameLayout.class);
        cameraView = view;
        view.setOnClickListener(new UpdatePhotoCameraClickListener(this, target));
    }

    @Override
    public void unbind() {
        UpdatePhotoDialog target = this.target;


        target.useGallery = null;
        target.useCamera = null;


        galleryView.setOnClickListener(null);
        galleryView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
