/*
 * Implements a password-reset screen on top of the login presenter and view contract. onCreate
 * binds the views, sets up the toolbar and disables submit. onUsernameChanged turns submit on only
 * for input that passes the email or username check. onSubmitClicked checks the input again and
 * passes it to the presenter's validateLogin. The presenter answers through showLoginError, which
 * reveals the success panel, or clearLoginError, which returns to an empty input form.
 * restoreState hands control to EntranceActivity and closes this screen.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.feature.LoginPresenter;
import app.mvp.feature.LoginView;

public class ForgotPasswordActivity extends BaseActivity<LoginPresenter, LoginView>
    implements LoginView {

  Toolbar toolbar;
  TextView loginText;
  TextView titleText;
  Button submit;
  EditText emailInput;
  View successContainer;
  View inputContainer;
  TextView successText;

  private void setupToolbar() {
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    // The action bar title is turned off above, so the screen title is shown through this bound
    // TextView instead.
    titleText.setText(getString(R.string.forgot_password_title));
  }

  @Override public void injectComponent(ActivityComponent component) {
    component.inject(this);
  }

  /**
   * The entrance arguments are merged into the caller's own bundle, which is then attached to the
   * intent.
   */
  @Override public void restoreState(Bundle userSession) {
    userSession.putAll(EntranceActivity.createArguments(true));
    Intent i = new Intent(this, EntranceActivity.class);
    // With CLEAR_TOP, any activities above an existing EntranceActivity in the task are removed.
    // finish() then also drops this screen.
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    i.putExtras(userSession);
    startActivity(i);
    finish();
  }

  /**
   * Shows the success panel rather than an error. It swaps the two containers and colors the first
   * occurrence of message inside the formatted text. For example, an 11-character message found at
   * index 20 gets a span from 20 to 31.
   */
  @Override public void showLoginError(String message) {
    successContainer.setVisibility(View.VISIBLE);
    inputContainer.setVisibility(View.GONE);
    // BufferType.SPANNABLE makes getText return a Spannable, which the cast below relies on.
    successText.setText(getString(R.string.check_your_email_v2, message),
        TextView.BufferType.SPANNABLE);
    ForegroundColorSpan mEmailTextColorSpan =
        new ForegroundColorSpan(getResources().getColor(R.color.forgot_password_email_color));
    Spannable spannable = (Spannable) successText.getText();
    if (spannable != null) {
      final int startCharacterIndex = successText.getText().toString().indexOf(message);
      spannable.setSpan(mEmailTextColorSpan, startCharacterIndex,
          startCharacterIndex + message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      successText.setText(spannable);
    }
  }

  @Override public void clearLoginError() {
    inputContainer.setVisibility(View.VISIBLE);
    successContainer.setVisibility(View.GONE);
    emailInput.setText("");
  }

  @Override public LoginView getModel() {
    return this;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_forgot_password);
    ButterKnife.bind(this);

    // Set up the toolbar
    setupToolbar();
    // Submit stays disabled until onUsernameChanged sees input that is a valid email or a valid
    // username.
    submit.setEnabled(false);
  }

  @Optional void onLoginClicked() {
    getPresenter().showLogin();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        return navigateUp();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onPause() {
    super.onPause();
    // Hides the keyboard whenever the screen leaves the foreground.
    GenderPrefHelper.hideKeyboard(emailInput);
  }

  void onResetAgainClicked() {
    getPresenter().hideLogin();
  }

  @Override protected void onStart() {
    super.onStart();
    // loginText is optional in the binding, so it can be null. It is made visible only on the
    // honey flavor.
    if (isHoneyFlavor() && loginText != null) loginText.setVisibility(View.VISIBLE);
  }

  void onSubmitClicked() {
    String usernameOrEmail = emailInput.getText().toString();
    // The check from onUsernameChanged is repeated here. Failing input gets a field error and
    // never reaches the presenter.
    boolean success = GenderPrefHelper.isValidEmail(usernameOrEmail)
        || GenderPrefHelper.isValidUsername(usernameOrEmail, this);
    if (!success) {
      emailInput.setError(getString(R.string.error_invalid_username_email));
    } else {
      GenderPrefHelper.hideKeyboard(emailInput);
      getPresenter().validateLogin(usernameOrEmail);
    }
  }

  /**
   * Any edit removes the field error that onSubmitClicked set.
   */
  void onTextChanged() {
    emailInput.setError(null);
  }

  public void onUsernameChanged(CharSequence s) {
    boolean enable = GenderPrefHelper.isValidEmail(s) || GenderPrefHelper.isValidUsername(s, this);
    submit.setEnabled(enable);
  }

  /**
   * The toolbar's home button acts exactly like back. It always returns true, which marks the menu
   * event as handled.
   */
  @Override protected boolean navigateUp() {
    onBackPressed();
    return true;
  }

  @Override public String getSessionId() {
    return "FORGOT_PASSWORD";
  }
}
