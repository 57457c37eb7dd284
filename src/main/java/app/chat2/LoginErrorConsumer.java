/*
 * Error callback for the Facebook login chain; it logs the throwable, then passes it to
 * FacebookManager.onLoginFailure.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class LoginErrorConsumer implements Consumer<Throwable> {
    final FacebookManager facebookManager;

    LoginErrorConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
        facebookManager.onLoginFailure(throwable);
    }
}
