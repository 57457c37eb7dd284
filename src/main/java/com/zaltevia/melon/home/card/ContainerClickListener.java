/*
 * Sends a click on the chain container to the card's manager as onErrorCode(0), whichever view was
 * clicked.
 */
package com.zaltevia.melon.home.card;

import android.view.View;

class ContainerClickListener implements View.OnClickListener {
  final FeaturedChainCard card;

  ContainerClickListener(FeaturedChainCard card) {
    this.card = card;
  }

  @Override
  public void onClick(View v) {
    card.getManager().onErrorCode(0);
  }
}
