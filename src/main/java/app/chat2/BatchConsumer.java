package app.chat2;

import com.zaltevia.entity.socket.TBatch;

import f.b.e.f_2;

class BatchConsumer implements f_2<TBatch> {

    final MessageHandler controller;

    BatchConsumer(MessageHandler controller) {
        this.controller = controller;
    }

    /**
     * Hands each batch to the message handler to persist.
     */
    @Override
    public void accept(TBatch batch) throws Exception {
        controller.persistBatch(batch);
    }
}
