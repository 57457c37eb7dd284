/*
 * Binds an outgoing text message after the base binding. A valid message with status
 * SENDING_FAILED shows the retry control and the error text color. Any other status hides the
 * control and uses the success color.
 */
package com.zaltevia.melon.chat.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.db.Attachment;
import app.db.MessageStatus;
import app.mvp.screen.ItemBundleProvider;

public class MyTextCard extends MessageCard {

    public MyTextCard(Attachment data, ItemBundleProvider manager) {
        super(data, manager, MessageType.MY_TEXT);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_my_chat, parent, false);
        return new MessageCard.ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(MessageCard.ViewHolder holder) {
        super.bindViewHolder(holder);
        // An invalid message keeps whatever retry visibility and text color the recycled holder
        // last had.
        if (getData().isValid()) {
            if (getData().getStatus() == MessageStatus.SENDING_FAILED) {
                holder.retryView.setVisibility(View.VISIBLE);
                holder.chatText.setTextColor(holder.errorTextColor);
            } else {
                holder.retryView.setVisibility(View.GONE);
                holder.chatText.setTextColor(holder.successTextColor);
            }
        }
        // The retry handler is attached even for invalid messages, so a tap still reaches the
        // manager.
        holder.retryView.setOnClickListener(new RetryMessageClickListener(this));
    }

}
