/*
 * Shows a terms and privacy screen in front of another intent. Callers build its launch intent
 * with createIntent, which stores the target intent as a parcelable extra. The continue button
 * calls the presenter's showAlbum, and the AlbumView callback hideAlbum reads the stored intent
 * back, starts it with its parent stack when present, and finishes this screen. The activity
 * serves as its own view for the presenter, and termsText must be bound in onCreate before onStart
 * makes its links tappable.
 */
package com.zaltevia.melon.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.app.TaskStackBuilder;

import butterknife.ButterKnife;

import app.mvp.feature.AlbumPresenter;
import app.mvp.feature.AlbumView;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.melontechnologies.melon.R;

public final class AcceptPrivacyActivity extends BaseActivity<AlbumPresenter, AlbumView> implements AlbumView {
    /**
     * Extra key shared by Launcher.createIntent, which writes it, and hideAlbum, which reads it,
     * so both sides match as long as this field is not reassigned.
     */
    private static String targetIntentKey = "TARGET_INTENT";
    public static final Launcher launcher = new Launcher();
    public TextView termsText;

    @Override
    public void injectComponent(ActivityComponent component) {
        // A null component is skipped, which leaves the injected fields unset.
        if (component != null) {
            component.inject(this);
        }
    }

    public final void onContinueClicked() {
        presenter.showAlbum();
    }

    @Override
    public AlbumView getModel() {
        return this;
    }

    @Override
    public String getSessionId() {
        return "GDPR";
    }

    @Override
    public void hideAlbum() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        Intent targetIntent;
        // Extras are absent when the activity is started without createIntent; then there is no
        // target and the screen just finishes.
        if (extras != null) {
            targetIntent = (Intent) extras.getParcelable(targetIntentKey);
        } else {
            targetIntent = null;
        }
        // Continue to the intent that was waiting behind this screen
        if (targetIntent != null) {
            // Adding the intent with its parent stack places the target's declared parents beneath
            // it, so back navigation still works once this screen is gone.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addNextIntentWithParentStack(targetIntent);
            stackBuilder.startActivities();
        }
        // Runs in both branches, so with no target the user simply leaves this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_privacy);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // LinkMovementMethod makes link spans in the terms text respond to taps; it needs
        // termsText, which ButterKnife.bind set in onCreate.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Static shortcut that delegates to the single Launcher instance.
     */
    public static final Intent createIntent(Context context, Intent targetIntent) {
        return launcher.createIntent(context, targetIntent);
    }

    public static final class Launcher {
        /**
         * The private constructor means the static launcher field is the only instance.
         */
        private Launcher() {}

        public final String getTargetIntentKey() {
            return targetIntentKey;
        }

        public final Intent createIntent(Context context, Intent targetIntent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(getTargetIntentKey(), targetIntent);
            Intent intent = new Intent(context, AcceptPrivacyActivity.class);
            intent.putExtras(bundle);
            return intent;
        }
    }
}
