/*
 * Finds the profile popup's photo and text views in the inflated layout, wires the close button,
 * and reads the corner radius. unbind clears the view fields and the close listener, and may run
 * only once.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

/**
 * Binds the profile popup's photo and text views, the close button and the corner radius.
 */
public class ProfilePopupFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, where null means the bindings have been cleared.
     */
    private ProfilePopupFragment target;

    private View closeView;

    public ProfilePopupFragment_ViewBinding(final ProfilePopupFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.photo = Utils.findRequiredViewAsType(source, R.id.profile_popup_photo, "field 'photo'", ImageView.class);
        target.aboutView = Utils.findRequiredViewAsType(source, R.id.metadata_status, "field 'aboutView'", TextView.class);
        target.likesCount = Utils.findRequiredViewAsType(source, R.id.profile_likes, "field 'likesCount'", TextView.class);
        target.ageView = Utils.findRequiredViewAsType(source, R.id.metadata_age, "field 'ageView'", TextView.class);
        target.genderView = Utils.findRequiredViewAsType(source, R.id.metadata_gender, "field 'genderView'", TextView.class);
        target.locationView = Utils.findRequiredViewAsType(source, R.id.metadata_location, "field 'locationView'", TextView.class);
        // The close button gets only a listener and no field, so closeView is kept here for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new ProfilePopupCloseListener(this, target));
        // The radius is read once, in pixels, from the dimension resource. It is a plain int, so
        // unbind leaves it in place.
        target.cornerRadius = source.getContext().getResources().getDimensionPixelSize(R.dimen.profile_radius);
    }

    @Override
    public void unbind() {
        ProfilePopupFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photo = null;
        target.aboutView = null;
        target.likesCount = null;
        target.ageView = null;
        target.genderView = null;
        target.locationView = null;

        // Removing the listener drops the close view's reference back to the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
