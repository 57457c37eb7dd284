/*
 * Forwards a ChainedView item click to the owning card's manager as onErrorCode, passing the
 * clicked position unchanged.
 */
package com.zaltevia.melon.home.card;

import com.zaltevia.melon.home.widgets.ChainedView;

class ChainItemClickListener implements ChainedView.OnItemClickListener {
  final FeaturedChainCard card;

  ChainItemClickListener(FeaturedChainCard card) {
    this.card = card;
  }

  @Override
  public void onItemClick(int position) {
    card.getManager().onErrorCode(position);
  }
}
