/*
 * Turns each tick value into seconds left and formats it with the skip_after_SECONDS string on the
 * fragment.
 */
package com.zaltevia.melon.chat;

import com.melontechnologies.melon.R;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Updates the skip tooltip with the remaining seconds on each countdown tick
 */
class CountdownObserver implements Consumer<Long> {

    final ConnectedFragment fragment;
    final int totalSeconds;

    CountdownObserver(ConnectedFragment fragment, int totalSeconds) {
        this.fragment = fragment;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void accept(Long interval) throws Exception {
        Timber.d("Time interval for %d", interval);
        // Seconds left are totalSeconds minus the tick, so a total of 10 and a tick of 3 show 7;
        // ticks past the total give negative numbers.
        String time = String.valueOf(totalSeconds - interval);

        fragment.skipTooltip.setText(fragment.getString(R.string.skip_after_SECONDS, time));
    }

}
