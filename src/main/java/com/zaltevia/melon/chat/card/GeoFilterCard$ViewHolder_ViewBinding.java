/*
 * Butter Knife binding that looks up the geo filter row's radio button and checkable icon in the
 * item view and stores them on the holder, then clears them again on unbind.
 */
package com.zaltevia.melon.chat.card;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltevia.melon.widgets.CheckableImageView;
import com.melontechnologies.melon.R;

public class GeoFilterCard$ViewHolder_ViewBinding implements Unbinder {
  private GeoFilterCard.ViewHolder viewHolder;

  public GeoFilterCard$ViewHolder_ViewBinding(GeoFilterCard.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    // findRequiredViewAsType throws if an id is missing or holds a view of another type, and names
    // the field in the error message.
    viewHolder.prefCheckBox = Utils.findRequiredViewAsType(view, R.id.geo_location_radio_button, "field 'prefCheckBox'", RadioButton.class);
    viewHolder.enabledIcon = Utils.findRequiredViewAsType(view, R.id.enabled_icon, "field 'enabledIcon'", CheckableImageView.class);
  }

  public void unbind() {
    GeoFilterCard.ViewHolder holder = this.viewHolder;
    // Since the first unbind nulls viewHolder, a second call throws instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.viewHolder = null;
      holder.prefCheckBox = null;
      holder.enabledIcon = null;
    }
  }
}
