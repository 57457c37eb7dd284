/*
 * Error consumer for the peer event stream that only logs the throwable; the owner is never read.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class PeerErrorLogger implements Consumer<Throwable> {
    final VideoChatManager owner;

    PeerErrorLogger(VideoChatManager owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
