/*
 * Connects the auth layout to AuthFragment. The constructor finds each required view by id and
 * stores it in the fragment's fields. It then attaches listeners that forward editor actions,
 * focus changes, text edits and clicks to the fragment's handler methods. The views and watchers
 * are also kept here because unbind needs those same instances to detach them. unbind clears the
 * fragment's fields and every listener, and only one call per binding is allowed. The close button
 * is looked up without the required check and skipped when absent.
 */
package com.zaltevia.melon.home;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melontechnologies.melon.R;

public class AuthFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that state to reject a second call.
     */
    private AuthFragment target;

    private View usernameInputView;
    /**
     * Kept because removeTextChangedListener needs the same object that was added.
     */
    private TextWatcher usernameWatcher;
    private View passwordInputView;
    private TextWatcher passwordWatcher;
    private View loginView;
    private View forgotPasswordView;
    private View closeView;

    public AuthFragment_ViewBinding(AuthFragment authFragment, View view) {
        target = authFragment;
        authFragment.usernameLayout = Utils.findRequiredViewAsType(view, R.id.auth_username_layout, "field 'usernameLayout'", TextInputLayout.class);
        authFragment.passwordLayout = Utils.findRequiredViewAsType(view, R.id.auth_password_layout, "field 'passwordLayout'", TextInputLayout.class);

        // One lookup serves the field and all three listeners. The description names each of them
        // in the exception thrown when the view is missing.
        View usernameView = Utils.findRequiredView(view, R.id.auth_username_input, "field 'usernameInput', method 'onActionGoClicked', method 'onUsernameFocusChanged', and method 'onUsernameChanged'");
        // castView checks that the view has the expected type and names the field in the error
        // when it does not.
        authFragment.usernameInput = Utils.castView(usernameView, R.id.auth_username_input, "field 'usernameInput'", TextInputEditText.class);
        usernameInputView = usernameView;
        ((TextView) usernameInputView).setOnEditorActionListener(new AuthFragmentEditorActionListener(this, authFragment));
        usernameInputView.setOnFocusChangeListener(new AuthFragmentUsernameFocusListener(this, authFragment));
        usernameWatcher = new AuthFragmentUsernameWatcher(this, authFragment);
        ((TextView) usernameInputView).addTextChangedListener(usernameWatcher);

        View passwordView = Utils.findRequiredView(view, R.id.auth_password_input, "field 'passwordInput', method 'onActionGoClicked', method 'onPasswordFocusChanged', and method 'onPasswordChanged'");
        authFragment.passwordInput = Utils.castView(passwordView, R.id.auth_password_input, "field 'passwordInput'", TextInputEditText.class);
        passwordInputView = passwordView;
        ((TextView) passwordInputView).setOnEditorActionListener(new AuthFragmentSecondEditorActionListener(this, authFragment));
        passwordInputView.setOnFocusChangeListener(new AuthFragmentPasswordFocusListener(this, authFragment));
        passwordWatcher = new AuthFragmentPasswordWatcher(this, authFragment);
        ((TextView) passwordInputView).addTextChangedListener(passwordWatcher);

        loginView = Utils.findRequiredView(view, R.id.auth_login, "field 'loginButton' and method 'onLoginClick'");
        authFragment.loginButton = Utils.castView(loginView, R.id.auth_login, "field 'loginButton'", Button.class);
        loginView.setOnClickListener(new AuthFragmentLoginClickListener(this, authFragment));

        forgotPasswordView = Utils.findRequiredView(view, R.id.auth_forgot_password, "field 'forgotPassword' and method 'onForgotPasswordClicked'");
        authFragment.forgotPassword = Utils.castView(forgotPasswordView, R.id.auth_forgot_password, "field 'forgotPassword'", TextView.class);
        forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(this, authFragment));

        authFragment.promptText = Utils.findRequiredViewAsType(view, R.id.auth_prompt_text, "field 'promptText'", TextView.class);
        authFragment.emailInstruction = Utils.findRequiredViewAsType(view, R.id.auth_email_instruction, "field 'emailInstruction'", TextView.class);
        authFragment.passwordInstruction = Utils.findRequiredViewAsType(view, R.id.auth_password_instruction, "field 'passwordInstruction'", TextView.class);

        // findViewById returns null when the layout has no close button. That case is allowed,
        // hence the null checks here and in unbind.
        closeView = view.findViewById(R.id.close_button);
        if (closeView != null) {
            closeView.setOnClickListener(new CloseClickListener2(this, authFragment));
        }
    }

    @Override
    public void unbind() {
        AuthFragment authFragment = target;
        if (authFragment == null) {
            // A second unbind fails immediately instead of touching views that are already nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Fragment fields are nulled so the fragment keeps no references to views after unbinding.
        authFragment.usernameLayout = null;
        authFragment.passwordLayout = null;
        authFragment.usernameInput = null;
        authFragment.passwordInput = null;
        authFragment.loginButton = null;
        authFragment.forgotPassword = null;
        authFragment.promptText = null;
        authFragment.emailInstruction = null;
        authFragment.passwordInstruction = null;

        ((TextView) usernameInputView).setOnEditorActionListener(null);
        usernameInputView.setOnFocusChangeListener(null);
        ((TextView) usernameInputView).removeTextChangedListener(usernameWatcher);
        usernameWatcher = null;
        usernameInputView = null;
        ((TextView) passwordInputView).setOnEditorActionListener(null);
        passwordInputView.setOnFocusChangeListener(null);
        ((TextView) passwordInputView).removeTextChangedListener(passwordWatcher);
        passwordWatcher = null;
        passwordInputView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        if (closeView != null) {
            closeView.setOnClickListener(null);
            closeView = null;
        }
    }
}
