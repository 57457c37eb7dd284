/*
 * Forwards a tap on a card to the owning ChainedView's item listener with the position taken from
 * the card's tag, and does nothing while no listener is set.
 */
package com.zaltevia.melon.home.widgets;

import android.view.View;

class ChainedViewClickListener implements View.OnClickListener {

    final ChainedView chainedView;

    ChainedViewClickListener(ChainedView chainedView) {
        this.chainedView = chainedView;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the card's position
        int tag = (int) v.getTag();
        if(chainedView.onItemClickListener != null)
            chainedView.onItemClickListener.onItemClick(tag);
    }
}
