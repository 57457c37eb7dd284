/*
 * Card of MessageType.CHAIN_CARD that shows a list of UserProfile entries in a ChainedView
 * inflated from card_feature_chain. Binding passes the analytics object and the user list to the
 * ChainedView. It then sends item clicks with their position, and container clicks as position 0,
 * to the AdErrorCallback manager's onErrorCode.
 */
package com.zaltevia.melon.home.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zaltevia.melon.card.Card;
import com.zaltevia.melon.home.widgets.ChainedView;
import com.melontechnologies.melon.R;

import app.mvp.MessageType;
import app.db.UserProfile;
import app.ads.AdErrorCallback;
import app.analytics.Analytics;

import java.util.List;

import timber.log.Timber;

public class FeaturedChainCard extends Card<List<UserProfile>, AdErrorCallback, FeaturedChainCard.ViewHolder> {
  private final Analytics analyticsManager;

  static class ViewHolder extends RecyclerView.ViewHolder {

    ChainedView chainedView;
    View container;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public FeaturedChainCard(List<UserProfile> data,
                           AdErrorCallback manager,
                           Analytics analyticsManager) {
    super(data, manager, MessageType.CHAIN_CARD);
    this.analyticsManager = analyticsManager;
  }

  @Override public ViewHolder createViewHolder(ViewGroup parent) {
    Timber.d("Create view holder");

    // Inflating with attachToRoot set to false uses the parent's layout params but leaves adding
    // the view to RecyclerView.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.card_feature_chain, parent, false);

    return new ViewHolder(view);
  }

  @Override public void bindViewHolder(ViewHolder holder) {
    Timber.d("update view holder");

    holder.chainedView.setAnalyticsManager(analyticsManager);
    holder.chainedView.setUsers(getData());
    // Both listeners are set again on every bind and replace those of any card bound earlier to
    // this holder, so clicks reach the manager of the card bound last.
    holder.chainedView.setOnItemClickListener(position -> getManager().onErrorCode(position));
    holder.container.setOnClickListener(v -> getManager().onErrorCode(0));
  }
}
