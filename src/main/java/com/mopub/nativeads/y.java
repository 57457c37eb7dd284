package com.mopub.nativeads;

class y implements MoPubNativeAdLoadedListener {
    final MoPubRecyclerAdapter a;

    y(final MoPubRecyclerAdapter adapter) {
        this.a = adapter;
    }

    /**
     * Handle when an ad is loaded.
     *
     * @param position The position associated with the ad.
     */
    @Override
    public void onAdLoaded(final int position) {
        // Loaded positions go to a(int) and removed ones to b(int); swapping them would mix up the
        // two events.
        a.a(position);
    }

    /**
     * Handle when an ad is removed.
     *
     * @param position The position associated with the ad.
     */
    @Override
    public void onAdRemoved(final int position) {
        a.b(position);
    }

}
