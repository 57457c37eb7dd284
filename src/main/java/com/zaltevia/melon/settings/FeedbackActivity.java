/*
 * Runs a feedback form with email, name and message fields. The views are bound in onCreate. After
 * that, watchers and click listeners from the binding call back into this class. Edits clear error
 * marks and, while the toolbar send button is visible, toggle whether that button is enabled. A
 * send click checks the email, then the message, and hands both to the presenter. The presenter
 * answers through showResult, which prefills the email and name, and through hideLoading, which
 * closes the screen.
 */
package com.zaltevia.melon.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.purchase.PurchasePresenter;
import app.purchase.PurchaseView;

public class FeedbackActivity extends BaseActivity<PurchasePresenter, PurchaseView>
        implements PurchaseView {

    EditText feedbackInput;

    Button sendFeedback;

    TextView sendFeedbackToolbar;

    EditText emailInput;
    EditText nameInput;
    Toolbar toolbar;
    TextView titleText;

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public PurchaseView getModel() {
        return this;
    }

    @Override
    public void hideLoading() {
        // When the presenter signals that loading is over, the feedback screen closes.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come after setContentView because the lookups search the inflated layout;
        // setupToolbar needs toolbar and titleText to be set here.
        ButterKnife.bind(this);
        setupToolbar();
    }

    void onEmailFeedbackTextChanged() {
        // Only re-checks while the toolbar send button is shown; otherwise that button keeps its
        // current enabled state.
        if (sendFeedbackToolbar.getVisibility() == View.VISIBLE) {
            updateSendButtonState();
        }
    }

    void onEmailTextChanged() {
        emailInput.setError(null);
        feedbackInput.setError(null);
    }

    void onSendFeedbackClicked() {
        CharSequence email = emailInput.getText();
        CharSequence feedback = feedbackInput.getText();
        // Email is checked first, so when both fields are empty only the email error shows; an
        // empty message gives a toast instead of a field error.
        if (email == null || email.length() <= 0 || !GenderPrefHelper.isValidEmail(email)) {
            emailInput.setError(getString(R.string.error_invalid_email));
            return;
        } else if (feedback == null || feedback.length() <= 0) {
            Toast.makeText(this, getString(R.string.error_empty_feedback), Toast.LENGTH_SHORT).show();
            return;
        }
        // The presenter receives the message first and the email second.
        getPresenter().onPurchaseResult(feedback.toString(), email.toString());
    }


    @Override
    public void showResult(String email, String name) {
        // A null or empty value leaves the field's current text in place.
        if (email != null && !email.isEmpty()) {
            emailInput.setText(email);
        }
        if (name != null && !name.isEmpty()) {
            nameInput.setText(name);
        }
    }

    @Override
    public String getSessionId() {
        return "FEEDBACK_SCREEN";
    }

    private void updateSendButtonState() {
        // Enable button if inputs are not empty, disable otherwise
        boolean inputEmpty = TextUtils.isEmpty(emailInput.getText().toString().trim())
                || TextUtils.isEmpty(feedbackInput.getText().toString().trim());
        sendFeedbackToolbar.setEnabled(!inputEmpty);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titleText.setText(getString(R.string.send_feedback_v2));
    }
}
