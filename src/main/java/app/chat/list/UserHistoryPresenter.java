/*
 * Keeps the past-matches carousel in step with the history realm while a view is attached.
 * attachView opens the realm and starts an asynchronous query. The listener then pushes each
 * loaded or changed result set into showHistory, and detachView removes the listener and closes
 * the realm, so attach and detach must alternate. The three list actions and openChatRoom only
 * record analytics events.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.analytics.event.ChatListEvent;
import app.chat.socket.ApiService;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.db.UserProfile;
import app.di.SchedulerProvider;
import app.mvp.feature.ProfileEditPresenter;
import app.mvp.feature.ProfileEditView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * Carousel of past matches. The users come from the history realm, where an ended chat leaves its
 * member stamped with the time it was last seen; the newest come first. A chat with one of them
 * is a paid rematch (ChatBasePresenter).
 */
public class UserHistoryPresenter extends ChatBasePresenter<ProfileEditView> implements ProfileEditPresenter {

    private final HistoryRealmManager realmManager;
    private Realm realm;
    private RealmResults<UserProfile> history;
    /**
     * Kept in a field so that detachView removes the same instance that attachView added.
     */
    private final RealmChangeListener<RealmResults<UserProfile>> historyListener = new HistoryListener(this);

    public UserHistoryPresenter(ApiService api, SchedulerProvider schedulers,
                                BillingManager billingManager, PopupManager popupManager,
                                ChatRepository chatRepository, HistoryRealmManager realmManager,
                                Analytics analytics) {
        super(api, schedulers, billingManager, popupManager, chatRepository, analytics);
        this.realmManager = realmManager;
    }

    @Override
    public void attachView(ProfileEditView view) {
        super.attachView(view);
        // A new realm handle on each attach. A second attach without a detach replaces realm and
        // history, and detachView closes only the latest.
        realm = realmManager.getRealm();
        // Realm loads async results in the background. They start empty and unloaded, and the
        // listener fires once loading ends and again on each later change.
        history = realm.where(UserProfile.class).findAllSortedAsync("updateTime", io.realm.Sort.DESCENDING);
        history.addChangeListener(historyListener);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The listener is removed before the realm closes, because the results belong to that
        // realm.
        history.removeChangeListener(historyListener);
        realm.close();
    }

    /**
     * An empty history shows the empty state; otherwise the users are shown with the dialog
     * callbacks.
     */
    final void showHistory(RealmResults<UserProfile> users) {
        if (getView() == null) {
            return;
        }
        if (users.isEmpty()) {
            getView().hideItems();
        } else {
            // The live results go straight to the view, together with viewCallbacks inherited from
            // ChatBasePresenter.
            getView().showItems(users, viewCallbacks);
        }
    }

    @Override
    public void loadItems() {
        // Records an event only; nothing is loaded.
        analytics.trackEvent(AnalyticsScreen.CHAT_LIST, "INSUFFICIENT_BALANCE_CANCEL_TAPPED");
    }

    @Override
    public void clearItems() {
        analytics.trackEvent(AnalyticsScreen.CHAT_LIST, "SUFFICIENT_BALANCE_CANCEL_TAPPED");
    }

    @Override
    public void refreshItems() {
        analytics.trackEvent(AnalyticsScreen.CHAT_LIST, "INSUFFICIENT_BALANCE_BUY_TOKENS_TAPPED");
    }

    @Override
    protected void openChatRoom(UserProfile user) {
        analytics.trackEvent(AnalyticsScreen.CHAT_LIST, "HISTORY_CHAT_SUCCESSFUL");
        // Two records per rematch: a screen event and an event carrying the user id.
        analytics.sendEvent(new ChatListEvent("HISTORY_CHAT_SUCCESSFUL", user.getUserId()));
    }

    static final class HistoryListener implements RealmChangeListener<RealmResults<UserProfile>> {

        final UserHistoryPresenter presenter;

        HistoryListener(UserHistoryPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onChange(RealmResults<UserProfile> users) {
            presenter.showHistory(users);
        }
    }
}
