package com.zaltevia.melon.home.card;

import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.utils.CircleTransform;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.db.MessageStatus;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;

import java.util.Calendar;
import java.util.Locale;

/**
 * Chat list row bound to one ItemDetails. Tapping the row passes that same data to the callback's
 * onDetails.
 */
public class ChatCard extends Card<ItemDetails, DetailsCallback, ChatCard.ViewHolder> {
  static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView avatar;
    public ImageView onlineIndicator;
    public TextView name;
    public TextView message;
    public TextView timestamp;
    public ImageView unreadIndicator;
    ImageView lastMessageStatus;

    public int primaryColor;

    public int secondaryColor;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public ChatCard(ItemDetails data, DetailsCallback manager) {
    super(data, manager, MessageType.CHAT);
  }

  @Override public ViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.card_chat, parent, false);

    return new ViewHolder(view);
  }

  @Override public void bindViewHolder(ViewHolder holder) {
    // Load the image in the view holder
    RequestOptions requestOptions = new RequestOptions()
        .transform(new CircleTransform(true));

    RequestManager mRequestManager =
        Glide.with(holder.itemView.getContext());
    // The placeholder resource is loaded by requestBuilder, and it is also the main image when no
    // name is set.
    Integer defaultImage = R.drawable.face_placeholder;
    RequestBuilder<Drawable> requestBuilder =
        mRequestManager.load(defaultImage);

    // A null name shows only the placeholder, forced to the small avatar size so it renders at a
    // fixed square.
    if (getData().name != null) {
      Glide.with(holder.itemView.getContext()).load(getData().name)
          .apply(requestOptions).thumbnail(requestBuilder).into(holder.avatar);
    } else {
      // getDimension returns float pixels and the cast truncates, so 40.75 becomes 40.
      int size = (int) holder.itemView.getContext().getResources()
          .getDimension(R.dimen.avatar_size_small);
      Glide.with(holder.itemView.getContext()).load(defaultImage)
          .apply(requestOptions.override(size, size))
          .thumbnail(requestBuilder).into(holder.avatar);
    }

    holder.message.setText(getData().phone);
    holder.onlineIndicator.setVisibility(getData().verified ? View.VISIBLE : View.GONE);

    TextView name = holder.name;
    // A null or empty email leaves the name untouched, so a recycled holder keeps the previous
    // row's text.
    if (getData().email != null && !getData().email.isEmpty()) {
      name.setText(getData().email);
    }

    // Any positive followers count marks the row unread and uses the primary timestamp colour.
    // Zero or a negative count uses the secondary colour.
    if (getData().followers > 0) {
      holder.unreadIndicator.setVisibility(View.VISIBLE);
      holder.timestamp.setTextColor(holder.primaryColor);
    } else {
      holder.unreadIndicator.setVisibility(View.GONE);
      holder.timestamp.setTextColor(holder.secondaryColor);
    }
    holder.unreadIndicator.setVisibility(getData().followers > 0
                                         ? View.VISIBLE
                                         : View.GONE);
    // Matches on the enum ordinal, so reordering MessageStatus constants changes which stored
    // value shows the status icon.
    holder.lastMessageStatus.setVisibility(getData().following == MessageStatus.SENDING_FAILED.ordinal()
                                           ? View.VISIBLE
                                           : View.GONE);
    // A null createdAt keeps the old timestamp text. Otherwise the time is shown relative to now
    // at one-second resolution, abbreviated, e.g. "5 min. ago".
    if (getData().createdAt != null) {
      CharSequence timeSpanString = DateUtils.getRelativeTimeSpanString(getData().createdAt.getTime(),
                                                                        Calendar.getInstance(Locale.US)
                                                                            .getTime()
                                                                            .getTime(), 1000L,
                                                                        DateUtils.FORMAT_ABBREV_ALL);
      holder.timestamp.setText(timeSpanString);
    }
    holder.itemView.setOnClickListener(v -> getManager().onDetails(getData()));
  }
}
