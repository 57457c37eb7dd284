/*
 * The store screen's content is a single fragment in root_view, chosen by the presenter. On every
 * start the intent extras go to the presenter, which responds with setTitleResId to show the
 * featured-users list or showSaved to show the coins fragment. The coins fragment reports back
 * through the host interface, and a dismiss request finishes the activity.
 */
package com.zaltevia.melon.profile;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.zaltevia.melon.home.FeaturedUsersFragment;
import com.melontechnologies.melon.R;

import app.ui.SettingsPresenter;
import app.ui.SettingsView;

public class StoreActivity extends BaseActivity<SettingsPresenter, SettingsView>
        implements SettingsView, CoinsFragment.CoinsFragmentHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on each start, not only the first, so the presenter may call back again after
        // the screen returns to the foreground.
        getPresenter().onArgumentsReceived(getIntent().getExtras());
    }

    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public String getSessionId() {
        return "FEATURED_USERS";
    }

    @Override
    public SettingsView getModel() {
        return this;
    }

    @Override
    public void setTitleResId(int titleResId) {
        String tag = FeaturedUsersFragment.class.getName();
        // Only add the fragment if it is not shown yet
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_view, FeaturedUsersFragment.newInstance(titleResId), tag);
            transaction.commit();
        }
    }

    @Override
    public void showSaved() {
        String tag = CoinsFragment.class.getName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.root_view, new CoinsFragment(), tag);
            transaction.commit();
        }
    }

    @Override
    public void onDismissRequested() {
        finish();
    }

    @Override
    public void onCoinsShown() {

    }

    @Override
    public void onCoinsHidden() {

    }
}
