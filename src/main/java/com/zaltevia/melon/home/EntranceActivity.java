/*
 * Entry screen that shows an onboarding fragment over a looping background video and slides in an
 * auth fragment for login or account creation. On first creation it adds the onboarding fragment.
 * It opens login right away when the launching intent asks for it. After recreation it finds the
 * existing fragment by tag. The video starts or resumes in onStart and pauses in onStop, while a
 * background view covers it until frames render. A keyboard listener hides the logo while the
 * keyboard is up, and sessionId records the current scene for getSessionId and logging.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.utils.KeyboardVisibilityCallback;
import com.zaltevia.melon.utils.KeyboardVisibilityListener;
import com.melontechnologies.melon.R;

import app.mvp.feature.ProfileScreenPresenter;
import app.mvp.feature.ProfileScreenView;

import timber.log.Timber;

public class EntranceActivity
        extends BaseActivity<ProfileScreenPresenter, ProfileScreenView>
        implements ProfileScreenView, EntranceView, KeyboardVisibilityCallback {

    ViewGroup rootView;

    View onboardingLogo;

    VideoView videoView;

    View background;

    /**
     * Created on first launch or found by tag after recreation; stays null if no fragment with
     * that tag exists.
     */
    private OnboardingFragment onboardingFragment;

    private KeyboardVisibilityListener logoHelper;

    /**
     * Set to INITIAL_SCREEN in onCreate and replaced when login or account creation opens.
     */
    String sessionId;


    /**
     * Starts a fresh video when nothing is playing; otherwise it hides the cover and resumes. Both
     * branches use background, so the layout must supply it whenever it supplies the video view.
     */
    private void playOnboardingVideo() {
        Timber.d("playOnboardingVideo");
        if (videoView != null) {
            if (!videoView.isPlaying()) {
                Timber.d("playOnboardingVideo : create new video");
                // The video is addressed as a raw resource of this package, built from the package
                // name and the resource id.
                String uriPath = "android.resource://"
                        + getPackageName() + "/" + R.raw.onboarding_video;
                videoView.setVideoURI(Uri.parse(uriPath));
                // Looping and the info listener are set once the player is prepared. The cover is
                // hidden only when the first video frame renders, so no blank surface shows;
                // returning true marks that event as handled.
                videoView.setOnPreparedListener(mp -> {
                    mp.setOnInfoListener((mediaPlayer, what, extra) -> {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            background.setVisibility(View.GONE);
                            return true;
                        }
                        return false;
                    });
                    mp.setLooping(true);
                });
                videoView.start();
            } else {
                Timber.d("playOnboardingVideo : resume");
                background.setVisibility(View.GONE);
                videoView.resume();
            }
        }
    }

    /**
     * Builds extras for launching this activity; onCreate reads the flag and, when it is true,
     * opens login with the same bundle.
     */
    public static Bundle createArguments(boolean showAuthScene) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("EXTRA_SHOW_AUTH_SCENE", showAuthScene);
        return arguments;
    }

    @Override
    public void showLogin(Bundle args) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // The first pair animates the auth fragment in; the platform pair runs when the back stack
        // pops it.
        trans.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        // add, not replace, keeps the onboarding fragment underneath, and the back-stack entry
        // lets Back remove the auth fragment.
        trans.add(R.id.root_view, fragment);
        trans.addToBackStack(null);
        trans.commit();
        sessionId = "LOGIN_SCREEN";
        // The login event is logged only when callManager is set.
        if(callManager != null) {
            logEvent(sessionId);
        }
    }

    @Override
    public void onKeyboardStateChanged(int state) {
        if(onboardingLogo != null) {
            // state 1 means the keyboard is shown
            onboardingLogo.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the onboarding fragment, which must have been created or found in
        // onCreate.
        onboardingFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance);
        ButterKnife.bind(this);

        String onboardingTag = OnboardingFragment.class.getName();

        // The keyboard listener is attached only when the layout has the logo, and detached again
        // in onDestroy.
        if(onboardingLogo != null) {
            logoHelper = new KeyboardVisibilityListener(this);
            logoHelper.attach(this);
        }

        sessionId = "INITIAL_SCREEN";

        // A null saved state means first creation. After recreation the fragment manager restores
        // the fragment itself, so adding a new one would duplicate it.
        if(savedInstanceState == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            onboardingFragment = new OnboardingFragment();
            trans.replace(R.id.root_view, onboardingFragment, onboardingTag);
            trans.commit();

            // Login opens only when extras exist and carry the flag as true; a missing key reads
            // as false.
            if(getIntent().getExtras() != null && getIntent().getExtras().getBoolean("EXTRA_SHOW_AUTH_SCENE")) {
                showLogin(getIntent().getExtras());
            }
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(onboardingTag);
            if(fragment != null && fragment instanceof OnboardingFragment) {
                onboardingFragment = (OnboardingFragment) fragment;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(logoHelper != null) {
            logoHelper.detach();
        }
        if(videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d("onStart");
        if(videoView != null) {
            Timber.d("onStart : playOnboardingVideo");
            playOnboardingVideo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("onStop");
        if(videoView != null) {
            Timber.d("onStop : pause");
            // The cover is shown again before pausing, so the paused frame stays hidden until
            // onStart resumes playback.
            background.setVisibility(View.VISIBLE);
            videoView.pause();
        }
    }

    @Override
    public void showCreateAccount(Bundle args) {
        // Same fragment transaction as showLogin, with its own session id.
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        trans.add(R.id.root_view, fragment);
        trans.addToBackStack(null);
        trans.commit();
        sessionId = "CREATE_ACCOUNT";
        logEvent(sessionId);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public ProfileScreenView getModel() {
        return this;
    }
}
