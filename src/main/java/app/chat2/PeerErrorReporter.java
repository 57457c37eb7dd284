/*
 * Logs the received throwable through Timber and does nothing else; no VideoChatManager state is
 * changed.
 */
package app.chat2;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

class PeerErrorReporter implements Consumer<Throwable> {
    final VideoChatManager peer;

    PeerErrorReporter(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
