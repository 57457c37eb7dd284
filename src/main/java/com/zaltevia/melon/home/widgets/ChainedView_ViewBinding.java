/*
 * Fills ChainedView's userSize, minSpacing and cornerRadius as pixel sizes from dimension
 * resources when ButterKnife binds it. The View constructor just passes on the view's context, and
 * unbind has nothing to clear, since no views are held.
 */
package com.zaltevia.melon.home.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.melontechnologies.melon.R;

public class ChainedView_ViewBinding implements Unbinder {

    @Deprecated
    public ChainedView_ViewBinding(ChainedView target, View source) {
        this(target, source.getContext());
    }

    public ChainedView_ViewBinding(ChainedView target, Context context) {
        Resources res = context.getResources();
        target.userSize = res.getDimensionPixelSize(R.dimen.featured_user_width);
        target.minSpacing = res.getDimensionPixelSize(R.dimen.spacing_normal);
        target.cornerRadius = res.getDimensionPixelSize(R.dimen.featured_user_card_radius);
    }

    @Override
    public void unbind() {

    }
}
