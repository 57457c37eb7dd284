package app.chat2;

import f.b.e.f_2;

import n.a.b_2;

/**
 * The error is reported first, then FacebookManager handles the failure.
 */
class LoginErrorConsumer implements f_2<Throwable> {
    final FacebookManager facebookManager;

    LoginErrorConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.b(throwable);
        facebookManager.onLoginFailure(throwable);
    }
}
