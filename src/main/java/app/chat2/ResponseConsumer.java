package app.chat2;

import app.ui.UserProfile;

import f.b.e.f_2;

class ResponseConsumer implements f_2<UserProfile> {
    final DirectVideoCallController controller;

    ResponseConsumer(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(UserProfile userProfile) throws Exception {
        // Keeps only the profile id for later use by the controller.
        controller.userId = userProfile.id;
    }
}
