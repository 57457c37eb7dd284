/*
 * On each Firebase instance-token refresh, injects tokenStore and then calls its sendFcmToken.
 */
package com.zaltevia.melon.notifications;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.zaltevia.melon.MelonApplication;

import app.chat2.UserProfileManager;

public class FcmTokenService extends FirebaseInstanceIdService {

    UserProfileManager tokenStore;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        ((MelonApplication) getApplication()).getComponent().inject(this);
        timber.log.Timber.d("TokenId refreshed");
        // tokenStore is null until the inject call above, so that call must stay before this line.
        tokenStore.sendFcmToken();
    }
}
