/*
 * Success callback for the Facebook login request; it forwards the server's LoginResponse
 * unchanged to FacebookManager.onLoginResponse, which handles everything after that.
 */
package app.chat2;

import com.zaltevia.entity.LoginResponse;

import io.reactivex.functions.Consumer;

class LoginResponseConsumer implements Consumer<LoginResponse> {
    final FacebookManager facebookManager;

    LoginResponseConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public void accept(LoginResponse loginResponse) throws Exception {
        facebookManager.onLoginResponse(loginResponse);
    }
}
