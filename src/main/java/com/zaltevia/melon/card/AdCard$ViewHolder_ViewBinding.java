/*
 * Wires the five view fields of an AdCard.ViewHolder to child views of the given view, and later
 * releases them. The constructor looks up each id and casts the view. ButterKnife's
 * findRequiredViewAsType throws if an id is absent or the view has another type, so the layout
 * must hold all five. unbind() may run only once, because it nulls the holder reference before it
 * nulls the fields.
 */
package com.zaltevia.melon.card;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class AdCard$ViewHolder_ViewBinding implements Unbinder {
    private AdCard.ViewHolder holder;

    public AdCard$ViewHolder_ViewBinding(AdCard.ViewHolder holder, View view) {
        this.holder = holder;
        holder.adIcon = Utils.findRequiredViewAsType(view, R.id.ad_icon_image, "field 'adIcon'", ImageView.class);
        holder.adSource = Utils.findRequiredViewAsType(view, R.id.ad_source, "field 'adSource'", TextView.class);
        holder.adTitle = Utils.findRequiredViewAsType(view, R.id.ad_title, "field 'adTitle'", TextView.class);
        holder.adStardustImage = Utils.findRequiredViewAsType(view, R.id.ad_sponsored_image, "field 'adStardustImage'", ImageView.class);
        holder.callToAction = Utils.findRequiredViewAsType(view, R.id.ad_call_to_action, "field 'callToAction'", Button.class);
    }

    @Override
    public void unbind() {
        AdCard.ViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        target.adIcon = null;
        target.adSource = null;
        target.adTitle = null;
        target.adStardustImage = null;
        target.callToAction = null;
    }
}
