/*
 * Recycler card for one in-app product: the buy button shows the price and the value text the
 * description, and tapping the button hands the IabProduct to the PurchaseListener through
 * BuyTokenClickListener.
 */
package com.zaltevia.melon.profile.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.entity.iab.IabProduct;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.ui.PurchaseListener;
import com.zaltevia.melon.card.Card;

public class TokenCard extends Card<IabProduct, PurchaseListener, TokenCard.ViewHolder> {

    public TokenCard(IabProduct iabProduct, PurchaseListener manager) {
        super(iabProduct, manager, MessageType.TOKEN);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_token, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        holder.buyButton.setText(getData().getPrice());
        holder.tokenValue.setText(getData().getDescription());
        // A fresh listener is set on each bind, so a recycled holder buys the product of the card
        // bound last.
        holder.buyButton.setOnClickListener(new BuyTokenClickListener(this));
    }

    /**
     * Package-private holder whose three fields are assigned by TokenCard$ViewHolder_ViewBinding
     * when ButterKnife.bind runs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tokenImage;
        TextView tokenValue;
        TextView buyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
