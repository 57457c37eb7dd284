/*
 * Recycler card that shows one contact as a checkbox labelled with the email and ticked when
 * verified, beside a circular avatar. createViewHolder inflates the layout, and bindViewHolder
 * copies the UserInfo into the holder, attaches a listener that reports the contact to the
 * ItemSelectionListener, and loads the avatar with Glide.
 */
package com.zaltevia.melon.profile.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.ui.ItemSelectionListener;
import app.ui.UserInfo;
import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.utils.CircleTransform;
import timber.log.Timber;

public class ContactCard extends Card<UserInfo, ItemSelectionListener, ContactCard.ViewHolder> {

    public ContactCard(UserInfo userInfo, ItemSelectionListener manager) {
        super(userInfo, manager, MessageType.CONTACT_INFO);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false so the recycler, not the inflater, adds the view to parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.contactView.setText(getData().email);
        holder.contactView.setChecked(getData().verified);
        Timber.d("update %s", getData().email);
        // A new listener replaces the previous one on every bind, so a recycled holder reports the
        // card it was last bound to.
        holder.contactView.setOnClickListener(new ContactItemClickListener(this, holder));
        // The placeholder shows while loading; override uses avatarSize for both width and height
        // before the circle crop.
        RequestOptions options = new RequestOptions().transform(
                new CircleTransform()).placeholder(R.drawable.avatar_placeholder).override(holder.avatarSize);

        // Without an avatar URL a bundled drawable is shown instead
        if (getData().avatarUrl == null || getData().avatarUrl.isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.contact_avatar)
                    .apply(options)
                    .into(holder.imageView);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(getData().avatarUrl)
                    .apply(options)
                    .into(holder.imageView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox contactView;
        ImageView imageView;
        int avatarSize;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills these fields through ContactCard$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
