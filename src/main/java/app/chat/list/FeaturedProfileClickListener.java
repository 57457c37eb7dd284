/*
 * Handles a tap on a featured profile by position. It logs a FEATURED_PROFILE_TAPPED screen event
 * and sends a FeaturedUserEvent with the user id at that position in presenter.chatItems. It then
 * saves a TabPositionPresenter bundle for that position into the view.
 */
package app.chat.list;

import android.os.Bundle;

import app.ads.AdErrorCallback;
import app.analytics.AnalyticsScreen;
import app.analytics.event.FeaturedUserEvent;
import app.invite.ui.TabPositionPresenter;

class FeaturedProfileClickListener implements AdErrorCallback {

    final ChatListPresenter2 presenter;

    FeaturedProfileClickListener(ChatListPresenter2 holder) {
        this.presenter = holder;
    }

    @Override
    public void onErrorCode(int position) {
        presenter.chatCache.logEvent( AnalyticsScreen.CHAT_LIST,"FEATURED_PROFILE_TAPPED");

        // position must be a valid index into chatItems, or get throws before anything is saved to
        // the view.
        FeaturedUserEvent event = new FeaturedUserEvent("USER_TAPPED",presenter.chatItems.get(position).getUserId());
        presenter.chatCache.sendEvent(event);

        Bundle args = TabPositionPresenter.createPositionArgs(position);
        // A view must be attached here, since getView() is used directly.
        presenter.getView().saveState(args);

    }
}
