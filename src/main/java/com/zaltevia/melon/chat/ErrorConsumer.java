/*
 * Makes a failed countdown end like a finished one: after logging through Timber, it calls the
 * same showConnectedControls method that CompletionAction runs.
 */
package com.zaltevia.melon.chat;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Logs a countdown error and shows the connected controls
 */
class ErrorConsumer implements Consumer<Throwable> {

    final ConnectedFragment fragment;

    ErrorConsumer(ConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);

        fragment.showConnectedControls();
    }
}
