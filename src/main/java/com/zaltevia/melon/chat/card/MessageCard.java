/*
 * Base card for attachment messages that shows one line of text chosen by the attachment type: the
 * preference value for chat and YouTube, and a fixed string for audio, video and picture. Invalid
 * attachments are skipped, and subclasses choose the layout.
 */
package com.zaltevia.melon.chat.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.card.Card;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.db.Attachment;
import app.mvp.screen.ItemBundleProvider;

public abstract class MessageCard extends
    Card<Attachment, ItemBundleProvider, MessageCard.ViewHolder> {

  public MessageCard(Attachment data, ItemBundleProvider manager, MessageType type) {
    super(data, manager, type);
  }

  @Override public void bindViewHolder(ViewHolder holder) {
    if (!getData().isValid()) {
      return;
    }

    // Any type not listed here leaves chatText as it was.
    switch (getData().getType()) {
      case CHAT:
        // CHAT and YOUTUBE read getPreference().getValue(), so both of them need a preference on
        // the attachment.
        holder.chatText.setText(getData().getPreference().getValue());
        break;
      case AUDIO:
        holder.chatText.setText(R.string.audio_message);
        break;
      case VIDEO:
        holder.chatText.setText(R.string.video_message);
        break;
      case YOUTUBE:
        holder.chatText.setText(getData().getPreference().getValue());
        break;
      case PICTURE:
        holder.chatText.setText(R.string.picture_message);
        break;
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public TextView chatText;
    public ImageView retryView;

    /**
     * Filled by the view binding from color resources; bindViewHolder here does not apply them.
     */
    public int successTextColor;
    public int errorTextColor;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
