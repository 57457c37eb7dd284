package com.zaltevia.melon.chat.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.d.a.g_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.melontechnologies.melon.R;

import com.zaltevia.melon.utils.GenderPrefHelper;

import app.mvp.MessageType;
import app.db.Attachment;
import app.mvp.screen.ItemBundleProvider;

import h.a.a.a.b_2;
import h.a.a.a.d_2;

public class FriendImageCard extends ImageCard {

    public FriendImageCard(Attachment data, ItemBundleProvider manager) {
        super(data, manager, MessageType.FRIEND_IMAGE);
    }

    /**
     * The request starts on the full image URL, and each status picks its own options. DOWNLOADING
     * and DOWNLOADED then switch the request to the thumbnail URL. A status not listed here loads
     * the full image with default options.
     */
    private void loadImage(ImageViewHolder holder) {
        Context context = holder.itemView.getContext();
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).
                load(GenderPrefHelper.getImageUrl(getData().getBody()));
        d_2 roundedCorners = new d_2(holder.cornerRadius, 0);
        g_2 crop = new g_2();
        b_2 transformation = new b_2();
        switch (getData().getStatus()) {
            case RECEIVED:
                // The download button shows only for RECEIVED, and the progress indicator only for
                // DOWNLOADING.
                holder.downloadImage.setVisibility(View.VISIBLE);
                holder.imageProgress.setVisibility(View.GONE);

                options.diskCacheStrategy(DiskCacheStrategy.a).a(crop, transformation, roundedCorners)
                        .b(2131165428);

                requestBuilder.apply(options);

                break;
            case DOWNLOADING:
                holder.downloadImage.setVisibility(View.GONE);
                holder.imageProgress.setVisibility(View.VISIBLE);

                options.diskCacheStrategy(DiskCacheStrategy.a).a(crop, transformation, roundedCorners)
                        .a(holder.chatImage.getDrawable());

                requestBuilder.apply(options);
                // The clone is taken before the next load() call, so it keeps the full image URL
                // while this builder moves on to the thumbnail URL.
                RequestBuilder<Drawable> thumbnailBuilder = requestBuilder.clone();

                thumbnailBuilder.apply(options);
                // Only this state attaches ImageLoadListener, so the manager hears about failure
                // or success only while a download is in progress.
                requestBuilder.load(GenderPrefHelper.getThumbnailUrl(getData().getBody()))
                        .b(createImageListener())
                        .a(thumbnailBuilder);

                break;
            case DOWNLOADED:
                holder.downloadImage.setVisibility(View.GONE);
                holder.imageProgress.setVisibility(View.GONE);

                options.diskCacheStrategy(DiskCacheStrategy.a).a(crop, roundedCorners);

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
    public void bindView(ImageViewHolder holder) {
        super.bindView(holder);
        // Images load only for ready data with a conversation. Only PICTURE attachments get a
        // loaded image and a download tap handler, and a tap asks the manager to update the item.
        if (getData().isReady() && getData().getConversation() != null) {
            switch (getData().getType()) {
                case PICTURE:
                    if (getData().getConversation() != null) {
                        loadImage(holder);
                    }
                    holder.downloadImage.setOnClickListener(view -> ((ItemBundleProvider) getManager()).updateItem(getData()));
                    break;
            }
        }
    }
}
