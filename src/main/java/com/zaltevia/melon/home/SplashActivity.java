/*
 * Shows the launch artwork and lets the IntentPresenter decide the next screen. finishIntent opens
 * profile editing and showIntentError opens the entrance screen. hideIntentError opens the main
 * screen, routed first through privacy acceptance when the PopupManager requires it.
 */
package com.zaltevia.melon.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.profile.EditProfileActivity;
import com.melontechnologies.melon.R;

import app.mvp.feature.IntentPresenter;
import app.mvp.feature.IntentView;
import app.chat2.PopupManager;

/**
 * Launch screen. The presenter handles the incoming intent and calls back finishIntent,
 * showIntentError or hideIntentError. Each callback finishes this activity, so Back never
 * returns to the splash.
 */
public class SplashActivity extends BaseActivity<IntentPresenter,IntentView> implements IntentView {
    ImageView splashImage;
    PopupManager userSession;

    @Override public void finishIntent() {
        Intent intent1 = new Intent(this, EditProfileActivity.class);
        startActivity(intent1);
        finish();
    }
    @Override public void injectComponent(ActivityComponent component) {component.inject(this);}
    @Override public String getSessionId() {return "SPLASH_SCREEN";}
    @Override public IntentView getModel() {return this;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving the splash bitmap's
        // memory at the cost of alpha.
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565);
        // Only the PANDA flavor shows a light-blue placeholder while the image decodes; other
        // flavors load with no placeholder.
        if(isPandaFlavor()){
            Glide.with(this).asBitmap()
                .apply(options.placeholder(R.color.light_blue))
                .load(R.drawable.intro_transition)
                .into(splashImage);
        }else {
            Glide.with(this).asBitmap()
                .apply(options)
                .load(R.drawable.intro_transition)
                .into(splashImage);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // The intent is handled on every start, not just on creation, so the presenter sees it
        // again if the activity restarts before finishing.
        getPresenter().handleIntent(intent);
    }

    @Override public void showIntentError() {
        Intent intent = new Intent(this, EntranceActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideIntentError() {
        Intent nextIntent = new Intent(this, MainActivity.class);
        // When acceptance is needed, the MainActivity intent is passed into the privacy screen's
        // intent instead of being started directly.
        if(userSession.needsPrivacyAcceptance()){
            Intent privacyIntent = AcceptPrivacyActivity.createIntent(this, nextIntent);
            startActivity(privacyIntent);
        }else{
            startActivity(nextIntent);
        }
        finish();
    }

}
