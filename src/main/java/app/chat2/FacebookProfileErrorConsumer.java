package app.chat2;

import app.analytics.AnalyticsScreen;

import f.b.e.f_2;

import n.a.b_2;

/**
 * A failed profile fetch is logged and recorded, then the flow still continues to
 * showInviteOrProfile.
 */
class FacebookProfileErrorConsumer implements f_2<Throwable> {
    final FacebookManager facebookManager;

    FacebookProfileErrorConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.c(throwable);
        facebookManager.analytics.a(AnalyticsScreen.INITIAL_SCREEN, "FACEBOOK_PROFILE_FETCH_FAIL");
        facebookManager.showInviteOrProfile();
    }
}
