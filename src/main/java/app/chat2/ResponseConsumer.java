/*
 * Stores the user id from the profile response on the controller.
 */
package app.chat2;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class ResponseConsumer implements Consumer<UserProfile> {
    final DirectVideoCallController controller;

    ResponseConsumer(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(UserProfile userProfile) throws Exception {
        controller.userId = userProfile.userId;
    }
}
