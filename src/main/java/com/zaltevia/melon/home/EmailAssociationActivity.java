/*
 * Screen where the user enters an email and password to attach to their profile. Errors are shown
 * on the input layouts. An error is cleared as soon as its field gains focus or its text changes.
 * Submit checks both fields and passes them to the ProductPresenter only when both are valid. The
 * presenter reports success through showProductDetails, which closes the screen. The view fields
 * and profileManager are not set in this class, and onStart uses them, so they must be assigned
 * before it runs.
 */
package com.zaltevia.melon.home;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.chat2.UserProfileManager;
import app.mvp.feature.ProductPresenter;
import app.mvp.feature.ProductView;
import app.ui.FilterState;

public final class EmailAssociationActivity extends BaseActivity<ProductPresenter, ProductView> implements ProductView {
    public TextInputEditText emailView;
    public TextInputEditText passwordView;
    public TextInputLayout emailLayout;
    public TextInputLayout passwordLayout;
    public Toolbar toolbar;
    public UserProfileManager profileManager;

    @Override public void injectComponent(ActivityComponent component) {
        component.inject(EmailAssociationActivity.this);
    }

    @Override public EmailAssociationActivity getModel() {
        return EmailAssociationActivity.this;
    }

    @Override public String getSessionId() {
        return "EMAIL_ASSOCIATION";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_association);
        ButterKnife.bind(EmailAssociationActivity.this);
    }

    /**
     * The focus and text handlers only clear an error; a new error appears only on the next
     * submit.
     */
    public final void onEmailFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            emailLayout.setError(null);
        }
    }

    public final void onEmailTextChanged() {
        emailLayout.setError(null);
    }

    public final void onPasswordFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            passwordLayout.setError(null);
        }
    }

    public final void onPasswordTextChanged() {
        passwordLayout.setError(null);
    }

    @Override protected void onStart() {
        super.onStart();
        // getEmailPresence is read again before each use, and each result is null-checked on its
        // own. A present value is made visible, and its non-null text fills the email field.
        FilterState emailPresence = profileManager.getEmailPresence();
        if (emailPresence != null) {
            emailPresence.setVisible(true);
        }

        FilterState currentPresence = profileManager.getEmailPresence();
        if ((currentPresence != null ? currentPresence.getText() : null) != null) {
            FilterState latestPresence = profileManager.getEmailPresence();
            emailView.setText(latestPresence != null ? latestPresence.getText() : null);
        }

        toolbar.setNavigationOnClickListener(new EmailAssociationClickListener(EmailAssociationActivity.this));
    }

    public final void onSubmitClicked() {
        // Focus is cleared before any error is set, so the focus-loss callbacks, which clear
        // nothing, run first. The new errors then stay until the user refocuses or edits.
        emailView.clearFocus();
        passwordView.clearFocus();
        // String.valueOf turns a null Editable into the text "null" instead of throwing, so
        // validation always gets a string.
        String email = String.valueOf(emailView.getText());
        String password = String.valueOf(passwordView.getText());
        // Both checks run even when the first one fails, so both errors can show at once.
        boolean isValid = true;
        if (!GenderPrefHelper.isValidEmail((CharSequence) email)) {
            emailLayout.setError(getString(R.string.error_invalid_email));
            isValid = false;
        }

        if (!GenderPrefHelper.isValidPassword((CharSequence) password)) {
            passwordLayout.setError(getString(R.string.error_invalid_password));
            isValid = false;
        }

        if (isValid) {
            getPresenter().loadProduct(email, password);
        }
    }

    /**
     * Completion callback from the presenter; closing the activity returns the user to the
     * previous screen.
     */
    @Override public void showProductDetails() {
        finish();
    }
}
