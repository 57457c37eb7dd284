/*
 * Butter Knife view binding for the video chat screen. Its constructor finds every view the
 * activity needs in the inflated layout and casts each one to its expected type. It also wires
 * click listeners on the gender preference, location preference, coins count, notification and
 * dismiss views to the matching activity methods. Finally, it reads the primary color and the
 * local video size from resources into the activity. The base binding runs first, and the
 * clickable views are kept in private fields alongside the target.
 */
package com.zaltevia.melon.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zaltevia.melon.BaseActivity_ViewBinding;

import org.webrtc.SurfaceViewRenderer;

public class VideoChatActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound; each listener created below receives both this binding and this
   * activity.
   */
  private VideoChatActivity target;

  private View genderPrefView;

  private View locationPrefView;

  private View coinsCountView;

  private View notificationView;

  private View chatDismissView;

  public VideoChatActivity_ViewBinding(final VideoChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.optionsLayout = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.video_menu_options_layout, "field 'optionsLayout'", LinearLayout.class);
    target.localVideoView = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.local_video, "field 'localVideoView'", SurfaceViewRenderer.class);
    target.remoteVideoView = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.remote_video, "field 'remoteVideoView'", SurfaceViewRenderer.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // Each clickable view is found once as a plain View, then cast for its field and given a
    // listener, so a single lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.gender_preference_text, "field 'genderpref' and method 'onGenderPrefClicked'");
    target.genderpref = Utils.castView(view, com.melontechnologies.melon.R.id.gender_preference_text, "field 'genderpref'", TextView.class);
    genderPrefView = view;
    view.setOnClickListener(new GenderPrefClickListener(this, target));
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.location_preference_text, "field 'locationPref' and method 'onLocationPrefClicked'");
    target.locationPref = Utils.castView(view, com.melontechnologies.melon.R.id.location_preference_text, "field 'locationPref'", TextView.class);
    locationPrefView = view;
    view.setOnClickListener(new LocationPrefClickListener(this, target));
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.coins_count_text, "field 'coinsCount' and method 'onCoinsCountClicked'");
    target.coinsCount = Utils.castView(view, com.melontechnologies.melon.R.id.coins_count_text, "field 'coinsCount'", TextView.class);
    coinsCountView = view;
    view.setOnClickListener(new CoinsCountClickListener(this, target));
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.chat_notification_layout, "field 'notificationLayout' and method 'onChatNotificationClick'");
    // Assigned without a cast; the notification listeners only change this view's visibility.
    target.notificationLayout = view;
    notificationView = view;
    view.setOnClickListener(new ChatNotificationClickListener(this, target));
    target.notificationTitle = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.chat_name, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.chat_message, "field 'notificationMessage'", TextView.class);
    target.notificationImage = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.chat_avatar, "field 'notificationImage'", ImageView.class);
    // Used only as a click target: no activity field holds the dismiss view.
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.chat_dismiss, "method 'onChatDismissClicked'");
    chatDismissView = view;
    view.setOnClickListener(new ChatDismissClickListener(this, target));

    // Resource values are read from the layout's context after all views have been bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.primaryColor = ContextCompat.getColor(context, com.melontechnologies.melon.R.color.colorPrimary);
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density,
    // rounding the value and keeping any nonzero size at least one pixel.
    target.localVideoWidth = res.getDimensionPixelSize(com.melontechnologies.melon.R.dimen.local_video_width);
    target.localVideoHeight = res.getDimensionPixelSize(com.melontechnologies.melon.R.dimen.local_video_height);
  }
}
