package com.zaltevia.melon.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

/**
 * Binds DirectCallFragment's avatar, name and end button.
 */
public class DirectCallFragment_ViewBinding implements Unbinder {
  private DirectCallFragment target;

  private View endCallButtonView;

  public DirectCallFragment_ViewBinding(final DirectCallFragment target, View source) {
    this.target = target;

    View view;
    target.userImage = Utils.findRequiredViewAsType(source, R.id.profile_user_image, "field 'userImage'", ImageView.class);
    target.callerName = Utils.findRequiredViewAsType(source, R.id.caller_name, "field 'callerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_call_button, "method 'onEndClick'");
    endCallButtonView = view;
    view.setOnClickListener(new DirectCallEndClickListener(this, target));
    // Read in pixels from the large avatar dimen.
    target.avatarSize = source.getContext().getResources().getDimensionPixelSize(R.dimen.avatar_size_large);
  }

  @Override
  public void unbind() {
    DirectCallFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.callerName = null;

    endCallButtonView.setOnClickListener(null);
    endCallButtonView = null;
  }
}
