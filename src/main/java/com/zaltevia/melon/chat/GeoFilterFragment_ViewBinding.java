/*
 * Binds GeoFilterFragment's views: the constructor sets the fragment's recyclerView, wires both
 * the okay container and the okay button to onOkayClick, and wires the close button to
 * onCloseClicked when the layout has one. unbind reverses all of this once, clearing the fragment
 * field and every listener it set.
 */
package com.zaltevia.melon.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class GeoFilterFragment_ViewBinding implements Unbinder {
  private GeoFilterFragment target;

  private View okayContainerView;

  private View okayButtonView;

  private View closeButtonView;

  public GeoFilterFragment_ViewBinding(final GeoFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw if the id is missing from source, unlike
    // the plain findViewById used below for the close button.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.geo_filter_okay_container, "method 'onOkayClick'");
    okayContainerView = view;
    view.setOnClickListener(new GeoFilterOkayContainerClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.geo_filter_okay_button, "method 'onOkayClick'");
    okayButtonView = view;
    view.setOnClickListener(new GeoFilterOkayButtonClickListener(this,target));
    // The close button is optional in the layout
    view = source.findViewById(R.id.close_button);
    if (view != null) {
      closeButtonView = view;
      view.setOnClickListener(new GeoFilterCloseClickListener(this,target));
    }
  }

  @Override
  public void unbind() {
    GeoFilterFragment target = this.target;
    // target is nulled first, so a second unbind throws here rather than touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    okayContainerView.setOnClickListener(null);
    okayContainerView = null;
    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
    // The null check mirrors the optional lookup in the constructor; layouts without a close
    // button never stored one.
    if (closeButtonView != null) {
      closeButtonView.setOnClickListener(null);
      closeButtonView = null;
    }
  }
}
