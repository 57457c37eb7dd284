/*
 * Renders an incoming picture attachment in a chat list and picks how to load it from the
 * attachment's status. bindViewHolder runs the base binding. For a valid PICTURE attachment with a
 * conversation, it then calls loadImage and wires the download control to the manager's
 * updateItem. loadImage builds one Glide request, changes its URL and options per status, and
 * always ends by loading into chatImage. While the picture is downloading, an ImageLoadListener
 * reports the outcome back to the manager as select or deselect.
 */
package com.zaltevia.melon.chat.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.melontechnologies.melon.R;

import com.zaltevia.melon.utils.GenderPrefHelper;

import app.mvp.MessageType;
import app.db.Attachment;
import app.mvp.screen.ItemBundleProvider;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FriendImageCard extends ImageCard {

    public FriendImageCard(Attachment data, ItemBundleProvider manager) {
        super(data, manager, MessageType.FRIEND_IMAGE);
    }

    private void loadImage(ImageViewHolder holder) {
        Context context = holder.itemView.getContext();
        // One mutable options object is shared by the main request and the fallback request, and
        // each status case sets it up before apply.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).
                load(GenderPrefHelper.getImageUrl(getData().getBody()));
        RoundedCornersTransformation roundedCorners = new RoundedCornersTransformation(holder.cornerRadius, 0);
        CenterCrop crop = new CenterCrop();
        BlurTransformation transformation = new BlurTransformation();
        // Any status other than the three below leaves the overlay visibility untouched. It also
        // loads the full image URL with no transforms or placeholder.
        switch (getData().getStatus()) {
            // Not yet downloaded: the full image is shown blurred behind the download button, with
            // the stock placeholder until it arrives.
            case RECEIVED:
                holder.downloadImage.setVisibility(View.VISIBLE);
                holder.imageProgress.setVisibility(View.GONE);

                options.diskCacheStrategy(DiskCacheStrategy.ALL).transforms(crop, transformation, roundedCorners)
                        .placeholder(R.drawable.chat_image_placeholder);

                requestBuilder.apply(options);

                break;
            case DOWNLOADING:
                holder.downloadImage.setVisibility(View.GONE);
                holder.imageProgress.setVisibility(View.VISIBLE);

                // The drawable already in chatImage is kept as the placeholder, so the picture
                // does not flash back to the stock placeholder while the load runs.
                options.diskCacheStrategy(DiskCacheStrategy.ALL).transforms(crop, transformation, roundedCorners)
                        .placeholder(holder.chatImage.getDrawable());

                requestBuilder.apply(options);
                // The clone still points at the full image URL, so it becomes the fallback. The
                // main request is switched to the thumbnail URL, and if that fails the blurred
                // full image is loaded instead.
                RequestBuilder<Drawable> thumbnailBuilder = requestBuilder.clone();

                thumbnailBuilder.apply(options);
                requestBuilder.load(GenderPrefHelper.getThumbnailUrl(getData().getBody()))
                        .addListener(createImageListener())
                        .error(thumbnailBuilder);

                break;
            // Downloaded: the thumbnail URL is shown sharp, with no blur and no placeholder.
            case DOWNLOADED:
                holder.downloadImage.setVisibility(View.GONE);
                holder.imageProgress.setVisibility(View.GONE);

                options.diskCacheStrategy(DiskCacheStrategy.ALL).transforms(crop, roundedCorners);

                requestBuilder.load(GenderPrefHelper.getThumbnailUrl(getData().getBody()))
                        .apply(options);

                break;
        }
        requestBuilder.into(holder.chatImage);
    }

    private RequestListener<Drawable> createImageListener() {
        return new ImageLoadListener(this);
    }

    @Override
    public ImageViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_friend_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ImageViewHolder holder) {
        super.bindViewHolder(holder);
        // An invalid attachment, or one without a conversation, gets only the base binding:
        // nothing is loaded and no download handler is set.
        if (getData().isValid() && getData().getConversation() != null) {
            switch (getData().getType()) {
                case PICTURE:
                    if (getData().getConversation() != null) {
                        loadImage(holder);
                    }
                    // A tap on the download control passes the attachment to the manager's
                    // updateItem. The cast assumes the manager is an ItemBundleProvider.
                    holder.downloadImage.setOnClickListener(view -> ((ItemBundleProvider) getManager()).updateItem(getData()));
                    break;
            }
        }
    }
}
