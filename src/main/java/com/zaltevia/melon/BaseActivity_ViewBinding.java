/*
 * Binds BaseActivity.rootView to the view with id R.id.root_view under the given owner, and unbind
 * sets it back to null. A second unbind throws IllegalStateException, because the first one drops
 * the activity reference.
 */
package com.zaltevia.melon;

import android.view.View;

import butterknife.Unbinder;

import com.melontechnologies.melon.R;

public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity activity;

    public BaseActivity_ViewBinding(BaseActivity activity, View owner) {

        this.activity = activity;
        activity.rootView = owner.findViewById(R.id.root_view);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.rootView = null;
    }
}
