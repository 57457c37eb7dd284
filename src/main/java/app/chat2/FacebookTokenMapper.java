/*
 * Step of the Facebook login chain that runs once a login result arrives. It saves the
 * invite-friends options on FacebookManager, records two analytics events, pushes SHOW_LOADER to
 * the state subject and passes the access token string downstream.
 */
package app.chat2;

import com.belvorix.android.facebook.model.LoginOptions;

import app.analytics.AnalyticsScreen;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import timber.log.Timber;

class FacebookTokenMapper implements Function<LoginOptions, SingleSource<String>> {
    final FacebookManager facebookManager;

    FacebookTokenMapper(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public SingleSource<String> apply(LoginOptions loginOptions) throws Exception {
        Timber.i("Facebook token received");
        facebookManager.friendsListOptions = loginOptions.getFriendsOptions().getInviteFriendsOptions();
        facebookManager.analytics.trackEvent(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_TOKEN_RECIEVED");
        facebookManager.analytics.trackEvent(AnalyticsScreen.FACEBOOK, "FROM_LOGIN_CLICK_TO_TOKEN");
        facebookManager.stateSubject.onNext(FacebookManager.FacebookState.SHOW_LOADER);

        // The token string is the only value passed on; the rest of the login result is either
        // kept on FacebookManager or dropped.
        return Single.just(loginOptions.getLoginResult().getAccessToken().getToken());
    }
}
