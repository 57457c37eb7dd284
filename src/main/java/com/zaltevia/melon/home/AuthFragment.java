/*
 * Runs one form for both signing in and creating an account, switching on loginMode, which onStart
 * reads from the presenter's isChatEnabled using the fragment arguments. onLoginClick validates
 * the input locally and shows field errors. Only when both fields pass does it hand them to the
 * presenter and disable the button, which showChatScreen or the next onStart re-enables. The other
 * presenter callbacks navigate: hideChatScreen goes to MainActivity, through the privacy screen
 * when required; hideKeyboard opens profile editing; showKeyboard opens the forgot-password
 * screen; restoreState passes a bundle to the hosting EntranceView activity.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.profile.EditProfileActivity;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.analytics.AnalyticsScreen;
import app.chat2.PopupManager;
import app.mvp.BaseView;
import app.mvp.feature.ChatPresenter;
import app.mvp.feature.ChatScreenView;

public class AuthFragment extends BaseFragment implements ChatScreenView {
    TextInputLayout usernameLayout;
    TextInputLayout passwordLayout;
    TextInputEditText usernameInput;
    TextInputEditText passwordInput;
    Button loginButton;
    TextView forgotPassword;
    TextView promptText;
    TextView emailInstruction;
    TextView passwordInstruction;
    @Inject
    PopupManager loginConfig;
    /**
     * True for sign-in and false for account creation; it is set in onStart, so it is false before
     * the first onStart.
     */
    private boolean loginMode;

    @Override
    public void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void hideChatScreen() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task and drops
        // the entrance screens from back history.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (loginConfig.needsPrivacyAcceptance()) {
            // The main intent is wrapped, so AcceptPrivacyActivity appears first and starts
            // MainActivity once the user continues.
            startActivity(AcceptPrivacyActivity.createIntent(getContext(), intent));
        } else {
            startActivity(intent);
        }
        // The hosting activity is finished in both branches.
        getActivity().finish();
    }

    @Override
    public BaseView getModel() {
        return getPresenterView();
    }

    @Override
    public void showKeyboard() {
        startActivity(new Intent(getContext(), ForgotPasswordActivity.class));
    }

    @Override
    public void hideKeyboard() {
        Intent intent = new Intent(getContext(), EditProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Optional
    public void onCloseClicked() {
        // Both inputs are emptied before the activity goes back.
        GenderPrefHelper.clearField(usernameInput);
        GenderPrefHelper.clearField(passwordInput);
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * In login mode the link calls the presenter's showChat. In create-account mode it calls
     * restoreState with the fragment arguments; that mode shows the link only in the Honey and
     * Panda flavors, where it is labelled as login.
     */
    void onForgotPasswordClicked() {
        if (loginMode) {
            ((ChatPresenter) getPresenter()).showChat();
        } else {
            ((ChatPresenter) getPresenter()).restoreState(getArguments());
        }
    }

    void onLoginClick() {
        usernameInput.clearFocus();
        passwordInput.clearFocus();

        CharSequence username = usernameInput.getText();
        CharSequence password = passwordInput.getText().toString();
        // The password is checked in both modes, and its error is set before the mode-specific
        // username check, so one tap can flag both fields.
        boolean isValidPassword = GenderPrefHelper.isValidPassword(password);
        if (!isValidPassword) {
            passwordLayout.setError(getString(R.string.instruction_password));
        }
        if (loginMode) {
            analytics.logScreenEvent(AnalyticsScreen.LOGIN_SCREEN, "LOGIN_BUTTON_TAPPED");
            // A valid username or a valid email both pass. For example, an address that fails
            // isValidUsername but passes isValidEmail is still accepted.
            boolean isValidUsername = GenderPrefHelper.isValidUsername(username, getContext());
            if (isValidUsername || GenderPrefHelper.isValidEmail(username)) {
                isValidUsername = true;
            }
            if (!isValidUsername) {
                usernameLayout.setError(getString(R.string.error_invalid_username_email));
            }
            if (isValidUsername && isValidPassword) {
                ((ChatPresenter) getPresenter()).sendText(username.toString(), password.toString());
                // Disabled so a second tap cannot submit again until showChatScreen or onStart
                // turns the button back on.
                loginButton.setEnabled(false);
            }
        } else {
            analytics.logScreenEvent(AnalyticsScreen.CREATE_ACCOUNT, "CREATE_ACCOUNT_TAPPED");
            // Account creation accepts only an email address, not a username.
            boolean isValidEmail = GenderPrefHelper.isValidEmail(username);
            if (!isValidEmail) {
                usernameLayout.setError(getString(R.string.error_invalid_email));
            }
            if (isValidEmail && isValidPassword) {
                ((ChatPresenter) getPresenter()).receiveText(username.toString(), password.toString());
                loginButton.setEnabled(false);
            }
        }
    }

    void onPasswordChanged(Editable editable) {
        // Any edit clears the password error that onLoginClick set.
        passwordLayout.setError(null);
    }

    /**
     * Only gaining focus clears the error; losing focus leaves it.
     */
    public void onPasswordFocusChanged(boolean z) {
        if (z) {
            passwordLayout.setError(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-enabled on every start, so a button left disabled by an earlier submit is usable
        // again after returning.
        loginButton.setEnabled(true);
        // The mode is recomputed from the arguments on each start, and updateModeViews then
        // refreshes the labels to match.
        loginMode = ((ChatPresenter) getPresenter()).isChatEnabled(getArguments());
        updateModeViews();
        usernameInput.requestFocus();
    }

    void onUsernameChanged(Editable editable) {
        usernameLayout.setError(null);
    }

    public void onUsernameFocusChanged(boolean z) {
        if (z) {
            usernameLayout.setError(null);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        ((EntranceView) getActivity()).showLogin(bundle);
    }

    @Override
    public void showChatScreen() {
        loginButton.setEnabled(true);
    }

    /**
     * Sets the button, prompt, hint and instruction text for the current mode. In the Honey and
     * Panda flavors it hides both instructions and underlines the link. There the link reads
     * forgot-password in login mode; in create mode it reads login, under an
     * already-have-an-account prompt. Other flavors show the link only in login mode.
     */
    private void updateModeViews() {
        if (loginMode) {
            loginButton.setText(getString(R.string.auth_login));
            promptText.setText(getString(R.string.auth_login));
            usernameLayout.setHint(getString(R.string.username_email));
            emailInstruction.setText(getString(R.string.instruction_username));
        } else {
            loginButton.setText(getString(R.string.create_account));
            promptText.setText(getString(R.string.create_account));
            emailInstruction.setText(getString(R.string.instruction_email));
            usernameLayout.setHint(getString(R.string.email));
        }
        if (isHoneyFlavor() || isPandaFlavor()) {
            emailInstruction.setVisibility(View.GONE);
            passwordInstruction.setVisibility(View.GONE);
            forgotPassword.setPaintFlags(forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            if (loginMode) {
                promptText.setVisibility(View.GONE);
                forgotPassword.setText(R.string.forgot_password);
            } else {
                promptText.setVisibility(View.VISIBLE);
                promptText.setText(R.string.already_have_an_account);
                forgotPassword.setText(R.string.auth_login);
            }
        } else {
            forgotPassword.setVisibility(loginMode ? View.VISIBLE : View.GONE);
        }
    }

    boolean onActionGoClicked(TextView textView, int i, KeyEvent keyEvent) {
        // Only the GO IME action submits; returning false leaves other actions to default
        // handling.
        if (i != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        onLoginClick();
        return true;
    }

    /**
     * Returns this fragment as the presenter's view; getModel relies on it.
     */
    public ChatScreenView getPresenterView() {
        return this;
    }
}
