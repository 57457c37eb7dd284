/*
 * The settings screen forwards each menu click to its media presenter and reacts to the
 * presenter's callbacks by opening links, screens or a share sheet. The view binding fills the
 * toolbar, title, logout and version fields and wires the click methods, so ButterKnife.bind must
 * run after setContentView and before setupToolbar reads those fields. Each presenter callback
 * maps to one action: the terms link, the feedback screen, the privacy link, logout to a fresh
 * entrance task, email association, or share text.
 */
package com.zaltevia.melon.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.home.EmailAssociationActivity;
import com.zaltevia.melon.home.EntranceActivity;
import com.zaltevia.melon.settings.FeedbackActivity;
import com.melontechnologies.melon.R;

import app.ui.MediaPresenter;
import app.ui.MediaView;

public class SettingsActivity extends BaseActivity<MediaPresenter, MediaView>
        implements MediaView {

    Toolbar toolbar;

    TextView titleText;

    TextView logout;

    TextView versionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        // Binding needs the content view in place. If it moved above setContentView, the required
        // lookups would have no views to find and would throw.
        ButterKnife.bind(this);

        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is checked before use, so setup still reaches the title and version text when it
        // yields null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        titleText.setText(getString(R.string.settings));

        // Builds the version label from the app name plus a fixed build suffix.
        versionInfo.setText(getString(com.melontechnologies.melon.R.string.app_name) + " V.2.1.0 (139) ");
    }

    /**
     * Click handlers only forward to the presenter; the presenter's matching view callback below
     * decides which screen opens.
     */
    void onInviteFriendsClicked() {
        getPresenter().onPauseClicked();
    }

    /**
     * Logout asks for confirmation in a dialog whose positive and negative buttons each get a
     * listener holding this activity. This method itself only builds and shows the dialog.
     */
    void onLogoutClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.are_you_sure_logout);
        builder.setPositiveButton(R.string.yes, new LogoutConfirmListener(this));
        builder.setNegativeButton(R.string.no, new DismissClickListener(this));
        builder.create().show();
    }

    void onUpdateEmailClicked() {
        getPresenter().onStopClicked();
    }

    void onPolicyClicked() {
        getPresenter().onPrevClicked();
    }

    void onSendFeedbackClicked() {
        getPresenter().onNextClicked();
    }

    void onTermsClicked() {
        getPresenter().onVolumeChanged();
    }

    @Override
    public String getSessionId() {
        return "SETTINGS_SCREEN";
    }

    @Override
    public MediaView getModel() {
        return this;
    }

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * The terms link opens through a chooser only when some installed app can handle the view
     * intent. Otherwise a warning is shown instead of starting an intent that would fail.
     */
    @Override
    public void showPlaying() {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(getString(R.string.link_melon_terms_of_service)));
        if (isIntentResolvable(browserIntent)) {
            startActivity(Intent.createChooser(browserIntent, getString(R.string.open_with)));
        } else {
            showWarning(getString(R.string.could_not_open_link));
        }
    }

    @Override
    public void showPaused() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public void showBuffering() {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(getString(R.string.link_melon_privacy_policy)));
        if (isIntentResolvable(browserIntent)) {
            startActivity(Intent.createChooser(browserIntent, getString(R.string.open_with)));
        } else {
            showWarning(getString(R.string.could_not_open_link));
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK discards every activity in the current task before the entrance
     * screen starts, so back cannot return here; finish also ends this instance.
     */
    @Override
    public void showStopped() {
        // Start the entrance screen on a fresh task
        Intent i = new Intent(this, EntranceActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void showEmailAssociation() {
        startActivity(new Intent(this, EmailAssociationActivity.class));
    }

    /**
     * A plain-text send intent carries the share text and is guarded by the same resolvability
     * check as the link intents.
     */
    @Override
    public void showError() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        sharingIntent.setType("text/plain");
        if (isIntentResolvable(sharingIntent)) {
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.open_with)));
        } else {
            showWarning(getString(R.string.could_not_open_link));
        }
    }
}
