/*
 * Finds the onboarding views in an inflated layout, stores four of them in the fragment's fields,
 * and gives all six a click listener that calls back into the fragment. unbind undoes this. The
 * constructor has to run after the layout is inflated, which OnboardingFragment.onCreateView does
 * through ButterKnife.bind. unbind may run at most once.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

/**
 * Binds the onboarding choices. The Facebook icon and the Facebook button both start the Facebook
 * sign-up; the terms and privacy links are click targets only.
 */
public class OnboardingFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, and then null, which marks the bindings as cleared.
     */
    private OnboardingFragment target;

    /**
     * These keep each clickable view so that unbind can remove its listener. That includes terms
     * and privacy, which have no field in the fragment.
     */
    private View facebookIconView;
    private View facebookSignupView;
    private View signupView;
    private View loginView;
    private View termsView;
    private View privacyView;

    public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description text
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.onboarding_facebook_icon, "field 'facebookIcon' and method 'onFacebookSignupClicked'");
        target.facebookIcon = view;
        facebookIconView = view;
        // The icon and the button get separate listener instances, but both lead to the Facebook
        // sign-up handler.
        view.setOnClickListener(new OnboardingFacebookSignupTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.onboarding_facebook_signup, "field 'facebookSignup' and method 'onFacebookSignupClicked'");
        target.facebookSignup = view;
        facebookSignupView = view;
        view.setOnClickListener(new OnboardingFacebookSignupListener(this, target));
        view = Utils.findRequiredView(source, R.id.onboarding_signup, "field 'signup' and method 'onSignupClicked'");
        target.signup = view;
        signupView = view;
        view.setOnClickListener(new OnboardingSignupListener(this, target));
        view = Utils.findRequiredView(source, R.id.onboarding_login, "field 'login' and method 'onLoginClicked'");
        target.login = view;
        loginView = view;
        view.setOnClickListener(new OnboardingLoginListener(this, target));
        // Terms and privacy are only click targets, so nothing is stored on the fragment for them.
        view = Utils.findRequiredView(source, R.id.onboarding_terms, "method 'onTermsOfServiceClick'");
        termsView = view;
        view.setOnClickListener(new OnboardingTermsListener(this, target));
        view = Utils.findRequiredView(source, R.id.onboarding_privacy, "method 'onPrivacyClick'");
        privacyView = view;
        view.setOnClickListener(new PrivacyClickListener(this, target));
    }

    @Override
    public void unbind() {
        OnboardingFragment target = this.target;
        // A second unbind throws rather than silently running on views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the views, so the view hierarchy
        // can be released.
        target.facebookIcon = null;
        target.facebookSignup = null;
        target.signup = null;
        target.login = null;

        // Removing each listener before the view reference is dropped breaks the link from the
        // view back to the fragment.
        facebookIconView.setOnClickListener(null);
        facebookIconView = null;
        facebookSignupView.setOnClickListener(null);
        facebookSignupView = null;
        signupView.setOnClickListener(null);
        signupView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
