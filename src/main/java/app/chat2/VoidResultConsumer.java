package app.chat2;

import f.b.e.f_2;

/**
 * Nothing happens on success; failures go to DirectVideoErrorLogger.
 */
class VoidResultConsumer implements f_2<Void> {
    final DirectVideoCallController controller;

    VoidResultConsumer(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Void video) throws Exception {

    }
}
