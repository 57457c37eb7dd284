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
     * Forwards the whole event map to the message handler for sending.
     */
    @Override
    public void accept(GroupedFlowable<String, JsonElement> events) throws Exception {
        controller.sendAnalyticsEvents(events);
    }
}
