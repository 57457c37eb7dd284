/*
 * A bottom sheet offering gallery or camera as a photo source. The caller registers a Listener,
 * and a choice dismisses the sheet before telling it. setupDialog inflates and binds the options,
 * then hooks a callback so that hiding the sheet also dismisses it.
 */
package com.zaltevia.melon.profile;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melontechnologies.melon.R;

public class UpdatePhotoDialog extends BottomSheetDialogFragment {
    private Listener listener;
    FrameLayout useGallery;
    FrameLayout useCamera;

    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new UpdatePhotoSheetCallback(this);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    void onGallerySelected() {
        // Dismiss comes first. With no listener set, the choice only closes the sheet.
        dismiss();
        if (listener != null)
            listener.onGalleryChosen();
    }

    void onCameraSelected() {
        dismiss();
        if (listener != null)
            listener.onCameraChosen();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getActivity(), R.layout.chat_features_layout, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // Dismiss the dialog when the sheet gets hidden
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        // The content's parent is read after setContentView, because only then is the content
        // attached to the container whose params hold the behavior.
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // Only a BottomSheetBehavior accepts the callback; any other or missing behavior leaves
        // hide-to-dismiss unwired.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
        }
    }

    public interface Listener {
        void onGalleryChosen();

        void onCameraChosen();
    }
}
