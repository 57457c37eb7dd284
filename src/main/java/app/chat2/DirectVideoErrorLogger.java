package app.chat2;

import n.a.b_2;

import f.b.e.f_2;

/**
 * Only reports the error; the controller's state is left as it was.
 */
class DirectVideoErrorLogger implements f_2<Throwable> {
    final DirectVideoCallController controller;

    DirectVideoErrorLogger(DirectVideoCallController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.c(throwable);
    }
}
