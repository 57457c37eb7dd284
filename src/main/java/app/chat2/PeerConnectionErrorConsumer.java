/*
 * Error callback holding a VideoChatManager; it only logs the throwable and changes no call state.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class PeerConnectionErrorConsumer implements Consumer<Throwable> {
    final VideoChatManager peer;

    PeerConnectionErrorConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
