package app.chat2;

import com.zaltevia.entity.LoginResponse;

import f.b.e.f_2;

/**
 * Hands the login result to FacebookManager.
 */
class LoginResponseConsumer implements f_2<LoginResponse> {
    final FacebookManager facebookManager;

    LoginResponseConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public void accept(LoginResponse loginResponse) throws Exception {
        facebookManager.onLoginResponse(loginResponse);
    }
}
