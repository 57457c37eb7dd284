/*
 * Turns a Facebook access token into a server login request through
 * chatRepository.loginWithFacebook. It records the current time in lastStepTime just before the
 * request is built.
 */
package app.chat2;

import com.zaltevia.entity.LoginResponse;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

class LoginFunction implements Function<String, SingleSource<LoginResponse>> {
    final FacebookManager facebookManager;

    LoginFunction(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public SingleSource<LoginResponse> apply(String token) throws Exception {
        facebookManager.lastStepTime = System.currentTimeMillis();
        return facebookManager.chatRepository.loginWithFacebook(token);
    }
}
