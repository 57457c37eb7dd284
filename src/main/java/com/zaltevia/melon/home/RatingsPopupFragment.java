package com.zaltevia.melon.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.settings.FeedbackActivity;
import com.melontechnologies.melon.R;

import app.mvp.feature.SliderPresenter;
import app.mvp.feature.SliderView;

/**
 * Rate-the-app popup. Submitting a rating or choosing never-show turns the review popup off; a
 * five-star rating leads to the store page, a lower one to the feedback screen.
 */
public class RatingsPopupFragment extends BaseFragment<SliderPresenter, SliderView> implements SliderView {
    RatingBar ratingBar;

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public SliderView getModel() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ratings_popup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    void onSubmitClick() {
        getPresenter().setProgress(ratingBar.getRating());
    }

    void onNeverShowClicked() {
        getPresenter().resetProgress();
        dismiss();
    }

    void onCloseClick() {
        dismiss();
    }

    /**
     * Rated five: the store page, when some app can open it.
     */
    @Override
    public void showSlider() {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
        if (getContext().getPackageManager().queryIntentActivities(storeIntent, 0).size() > 0) {
            startActivity(storeIntent);
        }
        dismiss();
    }

    /**
     * Rated below five: the feedback screen.
     */
    @Override
    public void hideSlider() {
        startActivity(new Intent(getContext(), FeedbackActivity.class));
        dismiss();
    }
}
