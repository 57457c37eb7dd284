package com.zaltevia.melon.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.profile.EditProfileActivity;
import com.zaltevia.melon.profile.FacebookInviteActivity;
import com.melontechnologies.melon.R;

import app.chat2.PopupManager;
import app.mvp.DialogModel;
import app.mvp.feature.MenuPresenter;
import app.mvp.feature.MenuView;

/**
 * First screen of EntranceActivity: Facebook sign-up, log in, create account, and the terms and
 * privacy links. Log in and create account open AuthFragment through the host's EntranceView; a
 * finished Facebook sign-in leaves for the home, invite or profile screen.
 */
public class OnboardingFragment extends BaseFragment<MenuPresenter, MenuView> implements MenuView {
    View facebookIcon;
    View facebookSignup;
    View signup;
    View login;
    PopupManager userSession;

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public MenuView getModel() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * EntranceActivity forwards its results here, so the Facebook sign-in gets its callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    void onFacebookSignupClicked() {
        getPresenter().showOptions();
    }

    void onLoginClicked() {
        getPresenter().hideMenu();
    }

    void onSignupClicked() {
        getPresenter().showMenu();
    }

    void onTermsOfServiceClick() {
        openLink(getString(R.string.link_melon_terms_of_service));
    }

    void onPrivacyClick() {
        openLink(getString(R.string.link_melon_privacy_policy));
    }

    /**
     * Opens the link in a browser, or shows a warning when no installed app can open it.
     */
    private void openLink(String link) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (getActivity().getPackageManager().queryIntentActivities(browserIntent, 0).size() > 0) {
            startActivity(Intent.createChooser(browserIntent, getString(R.string.open_with)));
        } else {
            showWarning(getString(R.string.could_not_open_link));
        }
    }

    /**
     * Create account: the bundle becomes the auth fragment's arguments.
     */
    @Override
    public void saveState(Bundle args) {
        ((EntranceView) getActivity()).showCreateAccount(args);
    }

    /**
     * Log in: the bundle becomes the auth fragment's arguments.
     */
    @Override
    public void onResumeState(Bundle args) {
        ((EntranceView) getActivity()).showLogin(args);
    }

    /**
     * Signed in with Facebook and the invite screen is due: it gets the bundle as its extras.
     */
    @Override
    public void restoreState(Bundle args) {
        Intent intent = new Intent(getContext(), FacebookInviteActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(args);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Signed in to an existing account: the home screen, behind the consent screen when consent
     * is still needed.
     */
    @Override
    public void showMenuItems() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (userSession.needsPrivacyAcceptance()) {
            startActivity(AcceptPrivacyActivity.createIntent(getContext(), intent));
        } else {
            startActivity(intent);
        }
        getActivity().finish();
    }

    /**
     * Signed in to a new account, or one without a birth date: the profile has to be filled in.
     */
    @Override
    public void hideMenuItems() {
        Intent intent = new Intent(getContext(), EditProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Shows only the sign-up ways the announcements config enables.
     */
    @Override
    public void setMenuState(boolean facebookEnabled, boolean emailEnabled) {
        int facebookVisibility = facebookEnabled ? View.VISIBLE : View.GONE;
        facebookIcon.setVisibility(facebookVisibility);
        facebookSignup.setVisibility(facebookVisibility);
        int emailVisibility = emailEnabled ? View.VISIBLE : View.GONE;
        signup.setVisibility(emailVisibility);
        login.setVisibility(emailVisibility);
    }

    /**
     * True while the Facebook sign-in runs: a progress dialog is up and the choices are disabled.
     */
    @Override
    public void setMenuEnabled(boolean loading) {
        if (loading) {
            DialogModel dialog = new DialogModel(DialogModel.Kind.PROGRESS, R.string.loading);
            dialog.cancelable = false;
            showDialog(dialog);
        } else {
            hideDialog();
        }
        facebookIcon.setEnabled(!loading);
        facebookSignup.setEnabled(!loading);
        signup.setEnabled(!loading);
        login.setEnabled(!loading);
    }
}
