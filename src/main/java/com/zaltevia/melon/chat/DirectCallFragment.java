package com.zaltevia.melon.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.utils.CircleTransform;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.db.UserProfile;
import app.mvp.screen.SettingsPresenter;
import app.mvp.screen.SettingsView;
import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;

/**
 * Outgoing direct call screen showing the caller's avatar and name, with an end button.
 */
public class DirectCallFragment extends BaseFragment implements SettingsView {

    ImageView userImage;
    TextView callerName;

    Analytics eventLogger;

    int avatarSize;

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override public BaseView getModel() {
        return this.asDirectCallView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_direct_call, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The activity is told first, then the end is logged.
     */
    public void onEndClick() {
        ((ChatCallbacks) getActivity()).onEndCallRequested();

        eventLogger.logEvent(AnalyticsScreen.DIRECT_VIDEO_CALL, "CALLER_END_CALL");
    }

    @Override
    public void onStart() {
        super.onStart();
        ((SettingsPresenter) getPresenter()).restoreState(getArguments());
    }

    @Override public void showSetting(UserProfile setting) {
        // Base request: the avatar placeholder drawn through CircleTransform.
        RequestBuilder<Drawable> thumbnail = Glide.with(this).load(R.drawable.avatar_placeholder)
            .apply(new RequestOptions().transform(new CircleTransform(true)));

        if (setting.getCountry() != null && !setting.getCountry().isEmpty()) {
            // Cloned before load changes the model, so the copy keeps the fixed resource and is
            // handed to the request for the country value.
            RequestBuilder<Drawable> thumbnailCopy = thumbnail.clone();
            thumbnail.load(setting.getCountry()).error(thumbnailCopy).into(userImage);
        } else {
            // Without a country value, only the fixed resource is shown.
            thumbnail.into(userImage);
        }

        callerName.setText(setting.getScreenName());
    }

    public SettingsView asDirectCallView() {
        return this;
    }
}
