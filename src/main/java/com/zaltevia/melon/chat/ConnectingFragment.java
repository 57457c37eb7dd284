package com.zaltevia.melon.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaltevia.melon.AppFlavor;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.home.widgets.ProfileView;
import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

import app.mvp.ChatItem;
import app.mvp.BaseView;
import app.db.UserProfile;
import app.mvp.screen.ProfilePresenter;
import app.analytics.AnalyticsScreen;

/**
 * Waiting screen shown while a call connects. It fills in the peer profile and logs how long the
 * wait lasted.
 */
public class ConnectingFragment extends BaseFragment implements app.mvp.screen.ProfileView {

    ProfileView profileView;

    TextView aboutView;
    TextView ageView;
    TextView locationView;
    TextView genderView;

    private long startTime;

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public BaseView getModel() {
        return this.asConnectingView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connecting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onSkipClick() {
        ((ChatCallbacks) getActivity()).onSkipRequested();
    }

    public void onReportClick() {
        ((ChatCallbacks) getActivity()).onNextRequested();
    }

    /**
     * The extra metadata is filled only for the MELON flavor. PANDA hides the connect view inside
     * the profile. Any other flavor only sets the profile.
     */
    @Override public void showProfile(UserProfile item) {
        profileView.setUser(item);

        if (AppFlavor.MELON_FLAVOR == ChatItem.Category.MELON) {
            aboutView.setText(item.getDisplayName());
            GenderPrefHelper.bindAge(ageView, item.getBirthday());
            locationView.setText(item.getEmail());

            // The gender row is hidden when there is no gender value, so no empty row is left.
            if(item.getGenderValue() != null) {
                GenderPrefHelper.setGenderText(genderView, item.getGenderValue());
                genderView.setVisibility(View.VISIBLE);
            } else {
                genderView.setVisibility(View.GONE);
            }
        } else if (AppFlavor.MELON_FLAVOR == ChatItem.Category.PANDA) {
            profileView.findViewById(R.id.connect).setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((ProfilePresenter) getPresenter()).restoreState(getArguments());
        // Marks the start of the wait, read in onStop.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Logged on every stop, so each start and stop pair logs its own waiting time.
        long endTime = System.currentTimeMillis();
        analytics.logEvent(AnalyticsScreen.VIDEO_CALL, "WAITING_TIME_IN_MS", endTime - startTime);
    }

    public app.mvp.screen.ProfileView asConnectingView() {
        return this;
    }
}
