package app.chat2;

import com.belvorix.android.facebook.model.LoginOptions;

import app.analytics.AnalyticsScreen;

import f.b.e.g_2;
import f.b.s;
import f.b.w;

import n.a.b_2;

/**
 * Stores the invite options, logs two analytics events and shows the loader. Then it passes on the
 * token taken from the login result.
 */
class FacebookTokenMapper implements g_2<LoginOptions, w<String>> {
    final FacebookManager facebookManager;

    FacebookTokenMapper(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public w<String> apply(LoginOptions loginOptions) throws Exception {
        b_2.c("Facebook token received");
        facebookManager.friendsListOptions = loginOptions.getFriendsOptions().getInviteFriendsOptions();
        facebookManager.analytics.a(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_TOKEN_RECIEVED");
        facebookManager.analytics.a(AnalyticsScreen.FACEBOOK, "FROM_LOGIN_CLICK_TO_TOKEN");
        // The loader is shown before the token moves on, so it is visible during login.
        facebookManager.stateSubject.onNext(FacebookManager.FacebookState.SHOW_LOADER);

        return s.a(loginOptions.getLoginResult().a().h());
    }
}
