/*
 * Shows one native ad inside the card list and picks one of three ad sources from the count field
 * of its AdContainer. The adapter first calls createViewHolder, which builds either the mopubAd
 * view (count 3) or the card_ad layout. It then calls bindViewHolder, which fills that holder from
 * the facebookAd (count 1), the flurryNativeAd (count 2) or the mopubAd (count 3). Any other count
 * gets the card_ad layout and no binding.
 */
package com.zaltevia.melon.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.ads.NativeAd;
import com.flurry.android.ads.FlurryAdNative;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.ads.AdContainer;
import app.ads.NativeAdCallback;

import timber.log.Timber;

public class AdCard extends Card<AdContainer, NativeAdCallback, AdCard.ViewHolder> {

    public AdCard(AdContainer content, NativeAdCallback manager) {
        super(content, manager, MessageType.AD);
    }

    /**
     * Registers the whole card view for interaction before filling in the title, social context
     * and call-to-action text; the icon is fetched and set through the SDK's static image helper.
     */
    private void bindFacebookAd(ViewHolder holder) {
        getData().facebookAd.registerViewForInteraction(holder.itemView);
        holder.adTitle.setText(getData().facebookAd.getAdTitle());
        holder.adSource.setText(getData().facebookAd.getAdSocialContext());
        holder.callToAction.setText(getData().facebookAd.getAdCallToAction());
        NativeAd.downloadAndDisplayImage(getData().facebookAd.getAdIcon(), holder.adIcon);
    }

    private void bindFlurryAd(ViewHolder holder)
    {
        FlurryAdNative flurryAd = getData().flurryNativeAd;
        flurryAd.setTrackingView(holder.itemView); //let Flurry know which view to track for clicks during render

        // Each asset is applied only when it is present, so a missing headline, source or call to
        // action leaves whatever text the holder already shows.
        if(flurryAd.getAsset("headline") != null)
            flurryAd.getAsset("headline").loadAssetIntoView(holder.adTitle);

        if(flurryAd.getAsset("source") != null)
            holder.adSource.setText(holder.itemView.getContext().getString(R.string.ad_source, flurryAd.getAsset("source").getValue()));

        if(flurryAd.getAsset("callToAction") != null)
            flurryAd.getAsset("callToAction").loadAssetIntoView(holder.callToAction);

        if(flurryAd.getAsset("secHqBrandingLogo") != null)
            flurryAd.getAsset("secHqBrandingLogo").loadAssetIntoView(holder.adStardustImage);

        if(flurryAd.getAsset("secThumbnailImage") != null)
            flurryAd.getAsset("secThumbnailImage").loadAssetIntoView(holder.adIcon);
        else
            holder.adIcon.setImageDrawable(null);
    }

    private void bindAdView(ViewHolder holder)
    {
        //this is a MoPub ad view, just render the adview
        getData().mopubAd.renderAdView(holder.itemView);
        getData().mopubAd.prepare(holder.itemView);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View itemView;
        //create here the MoPub AdView if needed
        if (getData().count == 3) {
            itemView = getData().mopubAd.createAdView(parent.getContext(), parent);
            getData().mopubAd.prepare(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ad, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder) {
        if (getData().count == 1) {
            bindFacebookAd(holder);
        } else if (getData().count == 2) {
            bindFlurryAd(holder);
        } else if (getData().count == 3) {
            bindAdView(holder);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView adIcon;

        TextView adSource;

        TextView adTitle;

        ImageView adStardustImage;

        Button callToAction;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Timber.d("NATIVE AD: registered for interaction");
        }
    }
}
