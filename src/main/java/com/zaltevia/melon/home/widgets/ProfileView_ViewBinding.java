/*
 * Connects ProfileView to its inflated layout: four child views are found by id and three
 * dimensions are read as pixel sizes from the view's resources. unbind nulls the views but keeps
 * the dimensions, and a second call throws IllegalStateException.
 */
package com.zaltevia.melon.home.widgets;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class ProfileView_ViewBinding implements Unbinder {
    private ProfileView target;

    public ProfileView_ViewBinding(ProfileView target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or not of the stated type, and the quoted string
        // names the field in that message.
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
        target.screenName = Utils.findRequiredViewAsType(source, R.id.profile_screen_name, "field 'screenName'", TextView.class);
        target.likesCount = Utils.findRequiredViewAsType(source, R.id.profile_likes, "field 'likesCount'", TextView.class);
        target.matchTime = Utils.findRequiredViewAsType(source, R.id.profile_match_time, "field 'matchTime'", TextView.class);
        // Resources come from the source view's context; ProfileView binds with itself as source,
        // so this is the card's own context.
        Resources resources = source.getContext().getResources();
        target.imageWidth = resources.getDimensionPixelSize(R.dimen.profile_width);
        target.imageHeight = resources.getDimensionPixelSize(R.dimen.profile_height);
        target.cornerRadius = resources.getDimensionPixelSize(R.dimen.profile_radius);
    }

    public void unbind() {
        ProfileView target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind take the exception branch.
            this.target = null;
            target.profileImage = null;
            target.screenName = null;
            target.likesCount = null;
            target.matchTime = null;
        }
    }
}
