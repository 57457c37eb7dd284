package app.chat2;

import d.c.c.w;

import f.b.d.a_2;
import f.b.e.f_2;

class EventMapConsumer implements f_2<a_2<String,w>> {

    final MessageHandler controller;

    EventMapConsumer(MessageHandler controller) {
        this.controller = controller;
    }

    /**
     * Forwards the whole event map to the message handler for sending.
     */
    @Override
    public void accept(a_2<String, w> events) throws Exception {
        controller.sendAnalyticsEvents(events);
    }
}
