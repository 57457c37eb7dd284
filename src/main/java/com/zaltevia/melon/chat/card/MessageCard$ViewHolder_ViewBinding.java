/*
 * Butter Knife binding for text message holders: the text view is required, the retry icon is
 * optional, and two text colors are resolved from resources when the binding is created.
 */
package com.zaltevia.melon.chat.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melontechnologies.melon.R;

public class MessageCard$ViewHolder_ViewBinding implements Unbinder {
  private MessageCard.ViewHolder viewHolder;

  public MessageCard$ViewHolder_ViewBinding(MessageCard.ViewHolder viewHolder, View view) {
    this.viewHolder = viewHolder;
    viewHolder.chatText = Utils.findRequiredViewAsType(view, R.id.chatText, "field 'chatText'", TextView.class);
    // findOptionalViewAsType leaves retryView null when the layout has no chat_retry view, so
    // layouts without a retry icon still bind.
    viewHolder.retryView = Utils.findOptionalViewAsType(view, R.id.chat_retry, "field 'retryView'", ImageView.class);
    Context context = view.getContext();
    viewHolder.successTextColor = ContextCompat.getColor(context, R.color.chat_my_text);
    viewHolder.errorTextColor = ContextCompat.getColor(context, R.color.chat_my_text_error);
  }

  public void unbind() {
    MessageCard.ViewHolder holder = this.viewHolder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Only the views are nulled; the resolved colors stay on the holder.
      this.viewHolder = null;
      holder.chatText = null;
      holder.retryView = null;
    }
  }
}
