/*
 * Chat row for video text chat that fades with its list position, shows the data's phone field in
 * white, and loads a circular avatar with Glide. The name field serves as the image source; when
 * it is null, the bundled blank portrait is loaded at the small avatar size. The blank portrait is
 * also the error image in both cases.
 */
package com.zaltevia.melon.chat.card;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.utils.CircleTransform;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;

public class VideoTextChatCard extends
    Card<ItemDetails, DetailsCallback, VideoTextChatCard.ViewHolder> {

  public VideoTextChatCard(ItemDetails data, DetailsCallback manager) {
    super(data, manager, MessageType.VIDEO_TEXT_CHAT);
  }

  @Override public ViewHolder createViewHolder(ViewGroup parent) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.card_video_text_chat, parent, false);
    return new ViewHolder(view);
  }

  @Override public void bindViewHolder(ViewHolder holder) {

    // Each step down the list loses one sixth of opacity: position 0 gives 1.0, 3 gives 0.5 and 6
    // gives 0. Position 7 would give about -0.17, which the clamp turns into 0.
    float alpha = (float) (1.0 - holder.getAdapterPosition() * (1.0 / 6.0f));
    if (alpha < 0.f) alpha = 0.f;
    holder.itemView.setAlpha(alpha);

    holder.message.setText(getData().phone);
    holder.message.setTextColor(Color.WHITE);

    // The circle transform applies to the avatar and to each error fallback, so the blank portrait
    // is drawn round as well.
    RequestOptions options = new RequestOptions().transform(new Transformation[]{new CircleTransform(true)});

    // blankImage is only a request builder; Glide loads it only if the main request fails.
    RequestBuilder<Drawable> blankImage = Glide.with(holder.itemView.getContext())
        .load(R.drawable.com_facebook_profile_picture_blank_portrait);

    // Use default avatar image if user does not have one.
    // Specify the avatar image dimensions as defaults.
    if (getData().name != null) {
      Glide.with(holder.itemView.getContext()).load(getData().name).apply(options).error(blankImage.apply(options))
          .into(holder.profileImage);
    } else {
      Resources res = holder.itemView.getContext().getResources();
      // getDimension returns a float in pixels and the cast truncates it, so 40.7 becomes 40.
      int size = (int) res.getDimension(R.dimen.avatar_size_small);
      Glide.with(holder.itemView.getContext()).load(R.drawable.com_facebook_profile_picture_blank_portrait)
          .apply(options.override(size, size))
          .error(blankImage.apply(options.override(size, size)))
          .into(holder.profileImage);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView message;
    ImageView profileImage;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
