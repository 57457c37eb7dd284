/*
 * Binds the subscription fragment's price labels, plan views and progress bar, and attaches
 * debounced listeners for the two plans and an optional close button. unbind reverses this: it
 * clears the fragment's fields, then detaches and drops every listener. It must run at most once
 * after construction.
 */
package com.zaltevia.melon.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
    private SubscriptionFragment target;
    private View weeklySubscriptionView;
    private View monthlySubscriptionView;
    private View closeButtonView;


    public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
        this.target = target;

        target.weeklySubscriptionPrice = Utils.findRequiredViewAsType(source, R.id.weekly_subscription_price, "field 'weeklySubscriptionPrice'", TextView.class);
        target.monthlySubscriptionPrice = Utils.findRequiredViewAsType(source, R.id.monthly_subscription_price, "field 'monthlySubscriptionPrice'", TextView.class);
        // The chained assignment stores the same view in the fragment field and in this binding,
        // so unbind can still detach the listener after the fragment's field is nulled.
        weeklySubscriptionView = target.weeklySubscriptionView = Utils.findRequiredView(source, R.id.weekly_subscription, "field 'weeklySubscriptionView' and method 'onWeeklySubscriptionClick'");
        weeklySubscriptionView.setOnClickListener(new SubscriptionWeeklyClickListener(this, target));

        monthlySubscriptionView = target.monthlySubscriptionView = Utils.findRequiredView(source, R.id.monthly_subscription, "field 'monthlySubscriptionView' and method 'onMonthlySubscriptionClick'");
        monthlySubscriptionView.setOnClickListener(new SubscriptionMonthlyClickListener(this, target));


        target.progressBar = Utils.findRequiredView(source, R.id.subs_progress_bar, "field 'progressBar'");
        // The close button is optional in the layout
        View view = source.findViewById(R.id.close_button);
        if (view != null) {
            closeButtonView = view;
            view.setOnClickListener(new SubscriptionCloseClickListener(this, target));
        }
    }

    @Override
    public void unbind() {
        // The fragment fields are nulled before the listeners are removed, and the close view is
        // touched only if it was bound.
        SubscriptionFragment target = this.target;


        target.weeklySubscriptionPrice = null;
        target.monthlySubscriptionPrice = null;
        target.weeklySubscriptionView = null;
        target.monthlySubscriptionView = null;
        target.progressBar = null;

        weeklySubscriptionView.setOnClickListener(null);
        weeklySubscriptionView = null;
        monthlySubscriptionView.setOnClickListener(null);
        monthlySubscriptionView = null;
        if (closeButtonView != null) {
            closeButtonView.setOnClickListener(null);
            closeButtonView = null;
        }
    }
}
