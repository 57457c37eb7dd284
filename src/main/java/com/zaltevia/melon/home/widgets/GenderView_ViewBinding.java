/*
 * Binds GenderView's two child views by id from the inflated layout and clears them on unbind.
 * findRequiredViewAsType throws, naming the field, if an id is missing or of another type; a
 * second unbind throws IllegalStateException because target is already null.
 */
package com.zaltevia.melon.home.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public final class GenderView_ViewBinding implements Unbinder {
    private GenderView target;

    public GenderView_ViewBinding(GenderView target, View source) {
        this.target = target;
        target.genderImage = Utils.findRequiredViewAsType(source, R.id.genderImage, "field 'genderImage'", ImageView.class);
        target.genderName = Utils.findRequiredViewAsType(source, R.id.genderName, "field 'genderName'", TextView.class);
    }

    public void unbind() {
        GenderView target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.genderImage = null;
            target.genderName = null;
        }
    }
}
