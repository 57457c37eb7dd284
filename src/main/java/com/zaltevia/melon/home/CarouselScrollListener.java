/*
 * Tracks which card sits at the centre of the CarouselFragment carousel and writes that state back
 * into the fragment's fields. While the list scrolls, it fires the near-end hook once per list.
 * When scrolling stops, it stores the clamped centre position and reports it to the fragment.
 */
package com.zaltevia.melon.home;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltevia.melon.utils.CenterZoomController;

class CarouselScrollListener extends RecyclerView.OnScrollListener {
    final CarouselFragment fragment;
    final CenterZoomController pagerHelper;

    CarouselScrollListener(CarouselFragment carouselFragment, CenterZoomController helper) {
        fragment = carouselFragment;
        pagerHelper = helper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int centerPosition = pagerHelper.findCenterPosition();
        if (fragment.adapter.getItemCount() > 0 && fragment.mode == 2) {
            // Close to the end of the list: switch mode once and notify the fragment
            if (fragment.profiles.size() - centerPosition <= 5) {
                fragment.mode = 1;
                fragment.onCarouselSettled();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (fragment.adapter.getItemCount() > 0) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int centerPosition = pagerHelper.findCenterPosition();
                // A negative position means no centred card was found, so nothing is stored.
                if (centerPosition >= 0) {
                    // Clamped so currentIndex stays a valid adapter index; for example, position
                    // 10 with 10 items becomes 9.
                    if (centerPosition >= recyclerView.getAdapter().getItemCount()) {
                        centerPosition = recyclerView.getAdapter().getItemCount() - 1;
                    }
                    fragment.currentIndex = centerPosition;
                    fragment.onCurrentPageChanged(centerPosition);
                }
            }
        }
    }

}
