/*
 * Adapts MessageHandler.persistBatch to an RxJava Consumer, handing each received TBatch to it in
 * turn.
 */
package app.chat2;

import com.zaltevia.entity.socket.TBatch;

import io.reactivex.functions.Consumer;

class BatchConsumer implements Consumer<TBatch> {

    final MessageHandler controller;

    BatchConsumer(MessageHandler controller) {
        this.controller = controller;
    }

    @Override
    public void accept(TBatch batch) throws Exception {
        controller.persistBatch(batch);
    }
}
