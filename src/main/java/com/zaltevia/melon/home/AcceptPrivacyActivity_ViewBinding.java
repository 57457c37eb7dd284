/*
 * Wires the accept-privacy layout to its activity. It finds the terms text view and the continue
 * button by id, stores the text view in termsText, and routes continue taps through
 * AcceptPrivacyContinueClickListener to the activity.
 */
package com.zaltevia.melon.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

public final class AcceptPrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AcceptPrivacyActivity target;

    private View continueButton;

    public AcceptPrivacyActivity_ViewBinding(AcceptPrivacyActivity acceptPrivacyActivity, View view) {
        super(acceptPrivacyActivity, view);
        this.target = acceptPrivacyActivity;
        acceptPrivacyActivity.termsText = Utils.findRequiredViewAsType(view, R.id.terms_privacy, "field 'termsText'", TextView.class);
        // findRequiredView throws with this description when the layout has no such view.
        continueButton = Utils.findRequiredView(view, R.id.btn_continue, "method 'onContinueClicked'");
        continueButton.setOnClickListener(new AcceptPrivacyContinueClickListener(this, acceptPrivacyActivity));
    }
}
