/*
 * Renders an outgoing picture attachment and its send state. bindViewHolder runs the base binding,
 * then acts only on a valid attachment with a conversation. It loads the picture for PICTURE
 * attachments, hides the download and blur overlays, and shows or hides the progress and resend
 * controls based on the status. loadImage prefers a local file named by the conversation title and
 * otherwise uses the image URL derived from the body.
 */
package com.zaltevia.melon.chat.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melontechnologies.melon.R;

import com.zaltevia.melon.utils.GenderPrefHelper;

import app.util.FileHelper;
import app.mvp.MessageType;
import app.db.Attachment;
import app.mvp.screen.ItemBundleProvider;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import timber.log.Timber;

public class MyImageCard extends ImageCard {

    public MyImageCard(Attachment data, ItemBundleProvider manager) {
        super(data, manager, MessageType.MY_IMAGE);
    }

    private void loadImage(ImageViewHolder holder) {

        // Needs a non-null conversation, which bindViewHolder checks before calling.
        String rcUrl = getData().getConversation().getTitle();

        String url;
        // Example: if the title names an existing file, that file is loaded even when the body is
        // set. If no such file exists and the body is null, url stays null and Glide gets no
        // model.
        if (rcUrl != null && FileHelper.fileExists(rcUrl)) {
            Timber.d("Loading from file %s", rcUrl);
            url = rcUrl;
        } else {
            if (getData().getBody() != null) {
                url = GenderPrefHelper.getImageUrl(getData().getBody());
                Timber.d("Loading from url %s", url);
            } else url = null;
        }

        Context context = holder.itemView.getContext();
        // Unlike incoming images there is no blur here, only a center crop and rounded corners.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).transforms(new CenterCrop(), new RoundedCornersTransformation(holder.cornerRadius, 0))
                .placeholder(R.drawable.chat_image_placeholder);

        Glide.with(context).load(url).apply(options).into(holder.chatImage);
    }

    @Override
    public ImageViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_my_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ImageViewHolder holder) {
        super.bindViewHolder(holder);
        if (getData().isValid() && getData().getConversation() != null) {
            switch (getData().getType()) {
                case PICTURE:
                    loadImage(holder);
                    break;
            }
            // The body also serves as the shared-element transition name of the image view.
            ViewCompat.setTransitionName(holder.chatImage, getData().getBody());
            holder.downloadImage.setVisibility(View.GONE);
            holder.blur.setVisibility(View.GONE);
            Timber.d("Image status :" + getData().getStatus() + " id :" + getData().getTempId());
            Timber.d("Image status file path :" + getData().getConversation().getTitle());

            // Other statuses leave progress and resend visibility as the recycled view last had
            // them.
            switch (getData().getStatus()) {
                case SENDING:
                    holder.imageProgress.setVisibility(View.VISIBLE);
                    holder.resendImage.setVisibility(View.GONE);
                    break;
                case SENDING_FAILED:
                    holder.resendImage.setVisibility(View.VISIBLE);
                    holder.imageProgress.setVisibility(View.GONE);
                    break;
                case SENT:
                case RECEIVED:
                    holder.imageProgress.setVisibility(View.GONE);
                    holder.resendImage.setVisibility(View.GONE);
                    break;
            }

            // A new listener is attached on each bind, so the click always refers to this card.
            holder.resendImage.setOnClickListener(new ResendImageClickListener(this));
        }
    }
}
