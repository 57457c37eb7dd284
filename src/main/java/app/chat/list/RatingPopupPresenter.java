/*
 * Handles the rating popup. Any rating, and also the never-show choice, disables the review popup
 * through the popup manager, and each logs one analytics event.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat2.PopupManager;
import app.feature.BasePresenter;
import app.mvp.feature.SliderPresenter;
import app.mvp.feature.SliderView;

import android.app.Application;

public class RatingPopupPresenter extends BasePresenter<SliderView> implements SliderPresenter {

    private final PopupManager popupManager;
    private final Application application;
    private final Analytics analytics;

    public RatingPopupPresenter(PopupManager popupManager, Application application, Analytics analytics) {
        this.popupManager = popupManager;
        this.application = application;
        this.analytics = analytics;
    }

    @Override
    public void setProgress(float progress) {
        // Disabled before the branch, so it happens whatever the rating is.
        popupManager.disableReviewPopup();
        // Only a rating above 4 counts as five: 5.0 shows the slider, while 4.0 or 4.5 hides it.
        if (progress > 4f) {
            analytics.logEvent(AnalyticsScreen.RATING_POPUP, "POPUP_RATED_FIVE");
            getView().showSlider();
        } else {
            analytics.logEvent(AnalyticsScreen.RATING_POPUP, "POPUP_RATED_LESS_THAN_FIVE");
            getView().hideSlider();
        }
    }

    @Override
    public void resetProgress() {
        analytics.logEvent(AnalyticsScreen.RATING_POPUP, "POPUP_NEVER_SHOW");
        popupManager.disableReviewPopup();
    }
}
