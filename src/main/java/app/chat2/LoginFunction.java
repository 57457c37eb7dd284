package app.chat2;

import com.zaltevia.entity.LoginResponse;

import f.b.e.g_2;
import f.b.w;

/**
 * Stamps lastStepTime when the token arrives, then starts the Facebook login request.
 */
class LoginFunction implements g_2<String, w<LoginResponse>> {
    final FacebookManager facebookManager;

    LoginFunction(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public w<LoginResponse> apply(String token) throws Exception {
        facebookManager.lastStepTime = System.currentTimeMillis();
        return facebookManager.chatRepository.loginWithFacebook(token);
    }
}
