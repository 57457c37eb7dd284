/*
 * Binds SubscribeRegionFragment.recyclerView to region_list, throwing if that view is missing or
 * not a RecyclerView. unbind is empty, so the field keeps its view reference after unbinding.
 */
package com.zaltevia.melon.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class SubscribeRegionFragment_ViewBinding implements Unbinder {
  private SubscribeRegionFragment target;

  public SubscribeRegionFragment_ViewBinding(SubscribeRegionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.region_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
