package app.chat2;

import com.google.gson.JsonElement;

import io.reactivex.flowables.GroupedFlowable;
import io.reactivex.functions.Consumer;

class EventMapConsumer implements Consumer<GroupedFlowable<String,JsonElement>> {

    final MessageHandler controller;

    EventMapConsumer(MessageHandler controller) {
        this.controller = controller;
    }

    /**
     * Forwards one type's group of batch updates to the message handler, which publishes it.
     */
    @Override
    public void accept(GroupedFlowable<String, JsonElement> events) throws Exception {
        controller.publishUpdates(events);
    }
}
