/*
 * Error callback for DirectVideoCallController.sendVideoCallRequest; it only logs the throwable
 * and leaves the controller's state unchanged.
 */
package app.chat2;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

class DirectVideoErrorLogger implements Consumer<Throwable> {
    final DirectVideoCallController controller;

    DirectVideoErrorLogger(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
