/*
 * Success callback for DirectVideoCallController.sendVideoCallRequest; it ignores the result, so
 * only errors produce output, through DirectVideoErrorLogger.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

class VoidResultConsumer implements Consumer<Void> {
    final DirectVideoCallController controller;

    VoidResultConsumer(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Void video) throws Exception {

    }
}
