/*
 * Card for a conversation-state row: a radio button labelled with the draft's name and an icon
 * that mirrors the sending flag. bindViewHolder pushes the state into the views, wires a row tap
 * to onStateChanged and check changes to update sending, and sets the checked state last. muted
 * decides whether the button and icon are enabled and whether the button is clickable.
 */
package com.zaltevia.melon.chat.card;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.widgets.CheckableImageView;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;

public class GeoFilterCard extends
    Card<ConversationState, ConversationStateListener, GeoFilterCard.ViewHolder> {

    public GeoFilterCard(ConversationState data, ConversationStateListener manager) {
        super(data, manager, MessageType.GEO_FILTER);
    }

    @Override public ViewHolder createViewHolder(ViewGroup parent) {
        final View view =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.card_geo_filter, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RestrictedApi") @Override public void bindViewHolder(final ViewHolder holder) {

        holder.prefCheckBox.setText(getData().draft.name);
        holder.prefCheckBox.setEnabled(getData().muted);
        holder.enabledIcon.setEnabled(getData().muted);
        holder.prefCheckBox.setClickable(getData().muted);
        holder.enabledIcon.setChecked(getData().sending);

        // A tap on the row reports the current state to the manager without changing it.
        holder.itemView.setOnClickListener(v -> {
            getManager().onStateChanged(getData());
        });

        // Every check change writes sending and the icon, but only changes made while the button
        // is pressed reach onStateRestored; programmatic setChecked calls, such as the one below,
        // are not reported.
        holder.prefCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getData().sending = isChecked;
            holder.enabledIcon.setChecked(isChecked);

            // this call indicates that the update came from user
            if (buttonView.isPressed()) {
                getManager().onStateRestored(getData());
            }
        });

        // This runs after the listener is attached, so it also rewrites sending and the icon with
        // the same value; isPressed is false here, so the manager hears nothing.
        holder.prefCheckBox.setChecked(getData().sending);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton prefCheckBox;
        CheckableImageView enabledIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
