/*
 * Binds the email screen's inputs, input layouts, toolbar and submit button after the superclass
 * binding. It wires focus listeners, text watchers and a submit click handler to the activity's
 * handler methods. Every lookup here is required, so a layout missing any of these ids throws
 * during binding. Each input view and its watcher are stored in fields, next to the submit view.
 */
package com.zaltevia.melon.home;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltevia.melon.BaseActivity_ViewBinding;
import com.melontechnologies.melon.R;

public final class EmailAssociationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmailAssociationActivity target;
    private View emailInputView;
    private TextWatcher emailInputTextWatcher;
    private View passwordInputView;
    private TextWatcher passwordInputTextWatcher;
    private View submitView;

    public EmailAssociationActivity_ViewBinding(final EmailAssociationActivity target,
        View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description names the field and both methods, so a missing-view error lists
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.email_input, "field 'emailView', method 'onEmailFocusChanged', and method 'onEmailTextChanged'");
        target.emailView = Utils.castView(view, R.id.email_input, "field 'emailView'", TextInputEditText.class);
        emailInputView = view;
        view.setOnFocusChangeListener(new EmailFocusListener(this, target));
        // The watcher instance is stored because removing a text watcher needs the same instance
        // that was added.
        emailInputTextWatcher = new EmailTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(emailInputTextWatcher);
        // Password input is bound like the email input: a required lookup, then a focus listener
        // and a stored text watcher.
        view = Utils.findRequiredView(source, R.id.auth_password_input, "field 'passwordView', method 'onPasswordFocusChanged', and method 'onPasswordTextChanged'");
        target.passwordView = Utils
            .castView(view, R.id.auth_password_input, "field 'passwordView'", TextInputEditText.class);
        passwordInputView = view;
        view.setOnFocusChangeListener(new PasswordFocusListener(this, target));
        passwordInputTextWatcher = new PasswordTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(passwordInputTextWatcher);
        target.emailLayout = Utils
            .findRequiredViewAsType(source, R.id.til_email, "field 'emailLayout'", TextInputLayout.class);
        target.passwordLayout = Utils
            .findRequiredViewAsType(source, R.id.til_password, "field 'passwordLayout'", TextInputLayout.class);
        // The toolbar id comes from the app's R, so
        // the layout must use that id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        // Only a click handler is attached here; the activity has no field for the submit view.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClicked'");
        submitView = view;
        view.setOnClickListener(new SubmitClickListener(this, target));
    }
}
