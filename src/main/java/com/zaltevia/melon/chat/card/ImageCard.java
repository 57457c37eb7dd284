/*
 * Base card for image attachments that opens a full-screen photo preview when the image is tapped.
 * bindViewHolder does nothing for an invalid attachment, and attaches the tap handler only when
 * the attachment belongs to a conversation; subclasses supply the layout. openPhotoPreview hides
 * the download icon, asks the manager for a bundle built from the formatted file name, the path
 * and the conversation title, and then starts PhotoPreviewActivity.
 */
package com.zaltevia.melon.chat.card;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.chat.PhotoPreviewActivity;
import com.zaltevia.melon.utils.GenderPrefHelper;

import app.mvp.MessageType;
import app.db.Attachment;
import app.mvp.screen.ItemBundleProvider;

public abstract class ImageCard extends
    Card<Attachment, ItemBundleProvider, ImageCard.ImageViewHolder> {

  public ImageCard(Attachment data,
      ItemBundleProvider manager, MessageType type) {
    super(data, manager, type);
  }

  final void openPhotoPreview(ImageViewHolder holder) {
    holder.downloadImage.setVisibility(View.GONE);
    Attachment attachment = getData();
    String attachmentDescription = GenderPrefHelper.formatFileName(getData().getBody());

    final String path = attachment.getBody();
    final String convoSubject =
        (attachment.getConversation() != null) ? attachment.getConversation().getTitle() : null;
    final Bundle bundle = getManager().createBundle(attachmentDescription, path, convoSubject);
    final Intent intent = new Intent(holder.itemView.getContext(), PhotoPreviewActivity.class);
    intent.putExtras(bundle);

    // On Lollipop and later, the chat image becomes a shared element keyed by the attachment path.
    // The cast requires the item view's context to be a BaseActivity; any other context throws
    // ClassCastException.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      final ActivityOptionsCompat options;
      options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseActivity) holder.itemView.getContext(),
          holder.chatImage, path);
      holder.itemView.getContext().startActivity(intent, options.toBundle());
    } else {
      holder.itemView.getContext().startActivity(intent);
    }
  }

  @Override public void bindViewHolder(ImageViewHolder holder) {
    if (!getData().isValid()) {
      return;
    }

    if (getData().getConversation() != null) {
      // Each bind creates a new ImageOpenClickListener for this card and holder, which replaces
      // any listener set on the image before.
      holder.chatImage.setOnClickListener(new ImageOpenClickListener(this, holder));
    }
  }

  public static class ImageViewHolder extends RecyclerView.ViewHolder {

    ImageView chatImage;
    ImageView resendImage;
    ImageView downloadImage;
    ProgressBar imageProgress;
    View blur;

    int cornerRadius;

    public ImageViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
