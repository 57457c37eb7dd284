/*
 * Connects the views of ForgotPasswordActivity to its fields and attaches listeners that call the
 * activity's handlers. Required views go through findRequiredView or findRequiredViewAsType, so a
 * layout without them makes construction fail. The login view is looked up with plain
 * findViewById, so it may be absent.
 */
package com.zaltevia.melon.home;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.zaltevia.melon.BaseActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgotPasswordActivity target;

  /**
   * These views carry the listeners set below. The binding keeps a reference to each of them.
   */
  private View emailInputView;
  private TextWatcher emailTextWatcher;
  private View submitView;
  private View loginView;
  private View resetAgainView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // All ids come from the app's R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.toolbar_screen_title,
        "field 'titleText'", TextView.class);
    View view;
    // One lookup serves both the submit field and its click listener. The description string names
    // both for the failure message.
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.submit_username,
        "field 'submit' and method 'onSubmitClicked'");
    target.submit = Utils.castView(view, com.melontechnologies.melon.R.id.submit_username, "field 'submit'",
        Button.class);
    submitView = view;
    view.setOnClickListener(new ForgotPasswordSubmitListener(this, target));
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.email_input,
        "field 'emailInput', method 'onTextChanged', and method 'onUsernameChanged'");
    target.emailInput = Utils.castView(view, com.melontechnologies.melon.R.id.email_input, "field 'emailInput'",
        EditText.class);
    emailInputView = view;
    // A single TextWatcher is attached to the email field. Its lookup description lists
    // onTextChanged and onUsernameChanged as the methods it serves.
    emailTextWatcher = new ForgotPasswordTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(emailTextWatcher);
    target.successContainer = Utils.findRequiredView(source,
        com.melontechnologies.melon.R.id.success_container, "field 'successContainer'");
    target.inputContainer = Utils.findRequiredView(source,
        com.melontechnologies.melon.R.id.input_container, "field 'inputContainer'");
    target.successText = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.success_text,
        "field 'successText'", TextView.class);
    // When the layout has no login view, no listener is attached. The activity null-checks
    // loginText before using it.
    view = source.findViewById(com.melontechnologies.melon.R.id.login);
    target.loginText = Utils.castView(view, com.melontechnologies.melon.R.id.login, "field 'loginText'",
        TextView.class);
    if (view != null) {
      loginView = view;
      loginView.setOnClickListener(new ForgotPasswordLoginListener(this, target));
    }
    // The reset-again view gets only a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.reset_again,
        "method 'onResetAgainClicked'");
    resetAgainView = view;
    view.setOnClickListener(new ForgotPasswordResetClickListener(this, target));
  }
}
