/*
 * Friend message card tagged FRIEND_TEXT. Each createViewHolder call inflates a fresh
 * card_friend_chat row with the parent's layout params but does not attach it, and leaves adding
 * the row to the RecyclerView.
 */
package com.zaltevia.melon.chat.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.db.Attachment;
import app.mvp.screen.ItemBundleProvider;

/**
 * Friend message card. It inflates card_friend_chat but reuses MessageCard's holder, binding and
 * bindViewHolder.
 */
public class OtherChatCard extends MessageCard {

  public OtherChatCard(Attachment data, ItemBundleProvider manager) {
    super(data, manager, MessageType.FRIEND_TEXT);
  }

  @Override public MessageCard.ViewHolder createViewHolder(ViewGroup parent) {
    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_friend_chat,
        parent, false);
    return new MessageCard.ViewHolder(view);
  }
}
