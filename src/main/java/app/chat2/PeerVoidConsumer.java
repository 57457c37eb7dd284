/*
 * Success callback for a Void result; it ignores the value and leaves VideoChatManager unchanged.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

class PeerVoidConsumer implements Consumer<Void> {
    final VideoChatManager peer;

    PeerVoidConsumer(VideoChatManager peer) {
        this.peer = peer;
    }
    @Override
    public void accept(Void aVoid) throws Exception {
    }
}
