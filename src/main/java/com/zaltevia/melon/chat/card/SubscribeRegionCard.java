/*
 * Region subscription row that uses the same layout and message type as GeoFilterCard and adds
 * alternating row colors. bindViewHolder shades the radio button by position, labels it with the
 * draft name, and enables the button and icon according to muted. It then attaches a
 * SubscribeRegionCheckListener and applies sending as the checked state.
 */
package com.zaltevia.melon.chat.card;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.card.Card;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;

public class SubscribeRegionCard extends
    Card<ConversationState, ConversationStateListener, SubscribeRegionCard.ViewHolder> {

    public SubscribeRegionCard(ConversationState data, ConversationStateListener manager) {
        super(data, manager, MessageType.GEO_FILTER);
    }

    @Override public ViewHolder createViewHolder(ViewGroup parent) {
        final View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.card_geo_filter, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RestrictedApi") @Override public void bindViewHolder(final ViewHolder holder) {

        // getAdapterPosition returns NO_POSITION (-1) while the adapter has pending changes. In
        // Java -1 % 2 is -1, so such a row gets whiteColor.
        final int adapterPosition = holder.getAdapterPosition();

        // Position 0 gets whiteSecondary, 1 gets whiteColor, 2 gets whiteSecondary, and so on.
        int rowBackground = (adapterPosition % 2 == 0) ? holder.whiteSecondary : holder.whiteColor;

        holder.prefCheckBox.setBackgroundColor(rowBackground);

        holder.prefCheckBox.setText(getData().draft.name);
        holder.prefCheckBox.setEnabled(getData().muted);
        holder.enabledIcon.setEnabled(getData().muted);

        holder.prefCheckBox.setOnCheckedChangeListener(new SubscribeRegionCheckListener(this));

        // setChecked runs after the listener is attached, so that listener also sees this
        // programmatic change.
        holder.prefCheckBox.setChecked(getData().sending);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton prefCheckBox;
        ImageView enabledIcon;

        int whiteColor;
        int whiteSecondary;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
