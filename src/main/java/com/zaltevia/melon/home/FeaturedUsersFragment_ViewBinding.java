/*
 * Adds the dismiss view to the carousel binding and gives it a click listener built from this
 * binding and the target. findRequiredView makes construction fail when the layout has no
 * R.id.dismiss.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class FeaturedUsersFragment_ViewBinding extends CarouselFragment_ViewBinding {
    private View dismissView;
    private FeaturedUsersFragment target;

    public FeaturedUsersFragment_ViewBinding(FeaturedUsersFragment target, View source) {
        super(target, source);
        this.target = target;
        dismissView = Utils.findRequiredView(source, R.id.dismiss, "method 'onDismissClicked'");
        dismissView.setOnClickListener(new FeaturedUsersDismissListener(this, target));
    }
}
