/*
 * Card for MessageType.CAROUSAL_USER items that shows one user in a ProfileView built in code
 * rather than inflated from a layout. createViewHolder makes the view and its holder.
 * bindViewHolder then pushes the ItemHolder's item into that view each time the card is bound.
 */
package com.zaltevia.melon.home.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.home.widgets.ProfileView;

import app.mvp.MessageType;
import app.mvp.feature.ItemHolder;
import app.ads.InterstitialCallback;

import timber.log.Timber;

public class CarousalUserCard extends Card<ItemHolder, InterstitialCallback, CarousalUserCard.CarousalUserViewHolder> {
  private int position = 0;

  static class CarousalUserViewHolder extends RecyclerView.ViewHolder {
    ProfileView profileView;

    public CarousalUserViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public CarousalUserCard(ItemHolder data, InterstitialCallback manager) {
    super(data, manager, MessageType.CAROUSAL_USER);
  }

  @Override public CarousalUserViewHolder createViewHolder(ViewGroup parent) {
    Timber.d("Create view holder");

    ProfileView expandedProfile = new ProfileView(parent.getContext());
    CarousalUserViewHolder carousalUserViewHolder = new CarousalUserViewHolder(expandedProfile);
    // The holder's root view is the ProfileView itself, so it is stored directly on profileView.
    carousalUserViewHolder.profileView = expandedProfile;
    return carousalUserViewHolder;
  }

  @Override public void bindViewHolder(CarousalUserViewHolder holder) {
    Timber.d("update view holder");

    // Each bind replaces the shown user with getData().item, so a holder reused from another card
    // shows this card's user.
    holder.profileView.setUser(getData().item);
  }

  public void setPosition(int position) {
    this.position = position;
  }
}
