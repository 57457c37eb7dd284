/*
 * Butter Knife binding for the region row. It finds the radio button and the icon by the
 * card_geo_filter ids, and resolves two background colors, white and the media tray color, which
 * SubscribeRegionCard alternates between rows.
 */
package com.zaltevia.melon.chat.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class SubscribeRegionCard$ViewHolder_ViewBinding implements Unbinder {
  private SubscribeRegionCard.ViewHolder viewHolder;

  public SubscribeRegionCard$ViewHolder_ViewBinding(SubscribeRegionCard.ViewHolder viewHolder,
      View view) {
    this.viewHolder = viewHolder;
    // A missing or mistyped view makes findRequiredViewAsType throw and name the field.
    viewHolder.prefCheckBox = Utils.findRequiredViewAsType(view, R.id.geo_location_radio_button, "field 'prefCheckBox'", RadioButton.class);
    viewHolder.enabledIcon = Utils.findRequiredViewAsType(view, R.id.enabled_icon, "field 'enabledIcon'", ImageView.class);
    Context context = view.getContext();
    viewHolder.whiteColor = ContextCompat.getColor(context, R.color.white);
    viewHolder.whiteSecondary = ContextCompat.getColor(context, R.color.media_tray_bg);
  }

  public void unbind() {
    SubscribeRegionCard.ViewHolder holder = this.viewHolder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // unbind nulls the holder reference first, so a second call throws; the two colors stay set.
      this.viewHolder = null;
      holder.prefCheckBox = null;
      holder.enabledIcon = null;
    }
  }
}
