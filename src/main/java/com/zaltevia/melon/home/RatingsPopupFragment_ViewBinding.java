/*
 * Finds the rating bar and the three buttons in the inflated layout and gives each button a
 * listener that calls the matching fragment method. unbind reverses this and may run at most once.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

/**
 * Binds the rating bar and the close, submit and never-show buttons; all are required.
 */
public class RatingsPopupFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, where null means the bindings have been cleared.
     */
    private RatingsPopupFragment target;

    private View closeView;
    private View submitView;
    private View neverShowView;

    public RatingsPopupFragment_ViewBinding(final RatingsPopupFragment target, View source) {
        this.target = target;

        View view;
        // This throws if the id is missing or the view is not a RatingBar.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratings_bar, "field 'ratingBar'", RatingBar.class);
        // The buttons have no fragment fields, so the views are kept here so that unbind can
        // detach their listeners.
        view = Utils.findRequiredView(source, R.id.ratings_close, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new RatingsCloseListener(this, target));
        view = Utils.findRequiredView(source, R.id.ratings_submit, "method 'onSubmitClick'");
        submitView = view;
        view.setOnClickListener(new RatingsSubmitListener(this, target));
        view = Utils.findRequiredView(source, R.id.ratings_never_show, "method 'onNeverShowClicked'");
        neverShowView = view;
        view.setOnClickListener(new RatingsNeverShowListener(this, target));
    }

    @Override
    public void unbind() {
        RatingsPopupFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingBar = null;

        // Detaching the listeners drops the views' references to the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        neverShowView.setOnClickListener(null);
        neverShowView = null;
    }
}
