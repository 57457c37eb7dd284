package app.chat.list;

import android.os.Bundle;

import com.zaltevia.entity.LoginResponse;

import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.mvp.feature.ChatPresenter;
import app.mvp.feature.ChatScreenView;
import app.net.ConnectionManager;

/**
 * E-mail login and account creation for the auth screen. The arguments built by createArguments
 * pick the mode: true is login (api/v1/login), false is account creation (api/v1/create). A
 * successful answer stores the session, connects the socket and sends the view on: existing
 * accounts with a birth date go home, new or incomplete accounts go to profile editing.
 */
public class LoginPresenter2 extends BasePresenter<ChatScreenView> implements ChatPresenter {

    private static final String EXTRA_LOGIN_MODE = "EXTRA_LOGIN_MODE";

    private final ApiService api;
    private final SchedulerProvider schedulers;
    private final AppPreferences preferences;
    private final UserProfileManager profileManager;
    private final ConnectionManager connectionManager;

    public LoginPresenter2(ApiService api, SchedulerProvider schedulers, AppPreferences preferences,
                           UserProfileManager profileManager, ConnectionManager connectionManager) {
        this.api = api;
        this.schedulers = schedulers;
        this.preferences = preferences;
        this.profileManager = profileManager;
        this.connectionManager = connectionManager;
    }

    /**
     * The key must match the one isChatEnabled reads.
     */
    public static Bundle createArguments(boolean loginMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_LOGIN_MODE, loginMode);
        return bundle;
    }

    /**
     * True for login mode. Missing arguments mean account creation.
     */
    @Override
    public boolean isChatEnabled(Bundle arguments) {
        return arguments != null && arguments.getBoolean(EXTRA_LOGIN_MODE, false);
    }

    /**
     * The link under the login form: forgot password.
     */
    @Override
    public void showChat() {
        if (getView() != null) {
            getView().showKeyboard();
        }
    }

    /**
     * The link under the account creation form: switch to the login form.
     */
    @Override
    public void restoreState(Bundle arguments) {
        if (getView() != null) {
            getView().restoreState(createArguments(true));
        }
    }

    /**
     * Login with a username or e-mail and a password.
     */
    @Override
    public void sendText(String username, String password) {
        api.login(username, password)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(this::onLoginResponse, this::onLoginFailure);
    }

    /**
     * Account creation with an e-mail and a password.
     */
    @Override
    public void receiveText(String email, String password) {
        api.register(email, password)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(this::onLoginResponse, this::onLoginFailure);
    }

    final void onLoginResponse(LoginResponse response) {
        preferences.saveSession(response.loginToken);
        if (response.melonChat != null) {
            profileManager.setChatId(response.melonChat.chatId);
        }
        profileManager.sendFcmToken();
        connectionManager.connect();
        if (getView() == null) {
            return;
        }
        if (!response.newAccount && response.profile != null && response.profile.birthdate != null) {
            getView().hideChatScreen();
        } else {
            getView().hideKeyboard();
        }
    }

    /**
     * The error is shown as a dialog and the form is enabled again.
     */
    final void onLoginFailure(Throwable throwable) {
        if (getView() != null) {
            handleError(throwable);
            getView().showChatScreen();
        }
    }
}
