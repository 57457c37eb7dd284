/*
 * Fragment that plays a looping Lottie animation with a circular profile image over it, and logs
 * how long it stayed started. onCreateView binds the views and, for the PANDA flavor, picks a
 * background by day of year. onStart records the start time, chooses the animation asset and plays
 * it, registering a global layout listener for the MELON flavor. onStop cancels the animation and
 * logs the elapsed time.
 */
package com.zaltevia.melon.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.AppFlavor;
import com.zaltevia.melon.BaseFragment;
import com.zaltevia.melon.dagger.FragmentComponent;
import com.zaltevia.melon.utils.CircleTransform;
import com.melontechnologies.melon.R;

import app.analytics.AnalyticsScreen;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import app.mvp.ChatItem.Category;
import app.mvp.screen.ShareTargetView;

import java.util.Calendar;
import java.util.Locale;

public class WaitingFragment extends BaseFragment implements ShareTargetView {

  ImageView waitingImageView;

  LottieAnimationView waitingAnimationView;

  ImageView backgroundView;

  SchedulerProvider userSession;
  PopupManager remoteConfig;

  /**
   * The height the animation artwork is designed for; layoutWaitingImage divides the measured
   * height by it to get the scale factor.
   */
  private final int animationDesignHeight = 1127;
  private final int animationDesignWidth = 868;
  private final int imageBottomMarginDp = 50;
  private final int imageBaseSizeDp = 140;

  private int animationWidth;
  private int animationHeight;

  int avatarSize;

  private long startTimeMillis;

  public WaitingFragment() {

  }

  private void updateBackground() {
    final Category category = AppFlavor.MELON_FLAVOR;
    if (category == Category.PANDA) {
      final Calendar calendar = Calendar.getInstance(Locale.US);
      final int dayNumber = calendar.get(Calendar.DAY_OF_YEAR);
      // The background alternates by day-of-year parity: day 45 gives background 1 and day 46
      // gives background 2. Days 365 and 1 are both odd, so the same image shows two days in a row
      // across a new year.
      if (dayNumber % 2 == 0) {
        backgroundView.setImageResource(R.drawable.match_background_2);
      } else {
        backgroundView.setImageResource(R.drawable.match_background_1);
      }
    }
  }

  /**
   * Reads the animation view's measured size, so it only gives useful results after that view has
   * been laid out.
   */
  final void layoutWaitingImage() {
    animationWidth = waitingAnimationView.getWidth();
    animationHeight = waitingAnimationView.getHeight();

    //scale image depending on animation size
    final float scale = (float) animationHeight / (float) animationDesignHeight;

    //apply scale to image
    final int size = (int) (imageBaseSizeDp * scale);

    //adjust layout params
    final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) waitingImageView.getLayoutParams();
    // With a measured height of 2254 the scale is 2.0, giving a 280 px image and a 100 px bottom
    // margin; a height of zero gives a size of 0.
    layoutParams.bottomMargin = (int) (imageBottomMarginDp * scale);
    layoutParams.width = size;
    layoutParams.height = size;
    waitingImageView.requestLayout();
  }

  @Override
  public void showTarget(String profileUrl) {
    final RequestOptions options = new RequestOptions().transform(new CircleTransform()).override(avatarSize, avatarSize).placeholder(R.drawable.default_avatar);
    // A null or empty URL loads the bundled default avatar instead of asking Glide for an empty
    // address; both branches share options that fix the size to avatarSize pixels.
    if (profileUrl == null || profileUrl.isEmpty()) {
      Glide.with(this)
          .load(R.drawable.default_avatar)
          .apply(options)
          .into(waitingImageView);
    } else {
      Glide.with(this)
          .load(profileUrl)
          .apply(options)
          .into(waitingImageView);
    }
  }

  @Override
  public ShareTargetView getModel() {
    return this;
  }

  @Override
  protected void injectComponent(FragmentComponent component) {
    component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_waiting, container, false);
    ButterKnife.bind(this, view);

    updateBackground();

    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Measured from onStart, so onStop reports the time spent started rather than the time since
    // creation.
    startTimeMillis = System.currentTimeMillis();
    waitingAnimationView.loop(true);
    //to choose which asset to show depending on the flavor

    final boolean minify = AppFlavor.MELON_FLAVOR == Category.MELON;

    final String fileName;
    // The low asset is used only on the MELON flavor with a verified config; in that case the
    // profile image is hidden and the animation is centered inside its view.
    if (remoteConfig.getConfig().isVerified() && minify) {
      waitingImageView.setVisibility(View.GONE);
      waitingAnimationView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
      fileName = "match_low.json";
    } else {
      fileName = "match.json";
    }

    waitingAnimationView.setAnimation(fileName);
    if (AppFlavor.MELON_FLAVOR == Category.MELON) {
      waitingAnimationView.getViewTreeObserver().addOnGlobalLayoutListener(new WaitingAnimationLayoutListener(this));
    }
    waitingAnimationView.playAnimation();
  }

  @Override
  public void onStop() {
    super.onStop();
    waitingAnimationView.cancelAnimation();
    // Elapsed wall-clock milliseconds since onStart, logged as a value under the video call
    // screen.
    final long waitingTime = System.currentTimeMillis() - startTimeMillis;
    analytics.logValue(AnalyticsScreen.VIDEO_CALL, "WAITING_TIME_IN_MS", waitingTime);
  }
}
