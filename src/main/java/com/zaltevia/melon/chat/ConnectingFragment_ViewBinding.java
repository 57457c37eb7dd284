package com.zaltevia.melon.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevia.melon.home.widgets.ProfileView;
import com.melontechnologies.melon.R;

/**
 * Binds ConnectingFragment's profile and metadata views plus the skip and report clicks.
 */
public class ConnectingFragment_ViewBinding implements Unbinder {
  private ConnectingFragment target;

  private View skipButtonView;

  private View reportButtonView;

  public ConnectingFragment_ViewBinding(final ConnectingFragment target, View source) {
    this.target = target;

    View view;
    target.profileView = Utils.findRequiredViewAsType(source, R.id.connecting_profile, "field 'profileView'", ProfileView.class);
    target.aboutView = Utils.findOptionalViewAsType(source, R.id.metadata_status, "field 'aboutView'", TextView.class);
    target.ageView = Utils.findOptionalViewAsType(source, R.id.metadata_age, "field 'ageView'", TextView.class);
    target.locationView = Utils.findOptionalViewAsType(source, R.id.metadata_location, "field 'locationView'", TextView.class);
    target.genderView = Utils.findOptionalViewAsType(source, R.id.metadata_gender, "field 'genderView'", TextView.class);
    // Skip and report are bound for clicks only. The fragment keeps no field for either.
    view = Utils.findRequiredView(source, R.id.skip_button, "method 'onSkipClick'");
    skipButtonView = view;
    view.setOnClickListener(new ConnectingSkipClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.report_button, "method 'onReportClick'");
    reportButtonView = view;
    view.setOnClickListener(new ConnectingReportClickListener(this, target));
  }

  @Override
  public void unbind() {
    ConnectingFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileView = null;
    target.aboutView = null;
    target.ageView = null;
    target.locationView = null;
    target.genderView = null;

    // Listeners are dropped so the views no longer call back into the fragment.
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    reportButtonView.setOnClickListener(null);
    reportButtonView = null;
  }
}
