/*
 * ButterKnife Unbinder for ChatCard.ViewHolder. The constructor looks up each chat row view by id
 * in the source view and stores it in the holder. It also reads two text colours from the source
 * view's context. unbind clears the view references and can succeed only once per binding.
 */
package com.zaltevia.melon.home.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class ChatCard$ViewHolder_ViewBinding implements Unbinder {
  private ChatCard.ViewHolder target;

  public ChatCard$ViewHolder_ViewBinding(ChatCard.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in the error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'name'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.chat_message, "field 'message'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.chat_timestamp, "field 'timestamp'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.chat_avatar, "field 'avatar'", ImageView.class);
    target.unreadIndicator = Utils.findRequiredViewAsType(source, R.id.new_message_indicator, "field 'unreadIndicator'", ImageView.class);
    target.onlineIndicator = Utils.findRequiredViewAsType(source, R.id.chat_online_indicator, "field 'onlineIndicator'", ImageView.class);
    target.lastMessageStatus = Utils.findRequiredViewAsType(source, R.id.last_message_status, "field 'lastMessageStatus'", ImageView.class);
    Context context = source.getContext();
    // Colours are resolved only once, at bind time, through ContextCompat using the source view's
    // context.
    target.primaryColor = ContextCompat.getColor(context, R.color.text_primary);
    target.secondaryColor = ContextCompat.getColor(context, R.color.text_secondary);
  }

  @Override
  public void unbind() {
    ChatCard.ViewHolder target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; primaryColor and secondaryColor are plain ints and keep
    // their values.
    target.name = null;
    target.message = null;
    target.timestamp = null;
    target.avatar = null;
    target.unreadIndicator = null;
    target.onlineIndicator = null;
    target.lastMessageStatus = null;
  }
}
