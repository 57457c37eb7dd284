/*
 * Shows one user's chat entry and starts a rematch with that user. restoreState must run first: it
 * reads the user id, friend flag and position from the bundle, opens one of two Realm instances,
 * and resolves chat from Realm or else from the featured users at that position. submitSearch
 * sends a rematch for chat's user id, with ChatConsumer and HistoryErrorConsumer handling the
 * result. showSearch compares the popup config's limit with the billing state. detachView closes
 * the Realm opened in restoreState.
 */
package app.chat.list;

import android.os.Bundle;

import com.zaltevia.entity.socket.TChat;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.analytics.event.ChatListEvent;
import app.chat.socket.ApiService;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.FeaturedUsersManager;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.db.UserProfile;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.feature.StringResources;
import app.mvp.DialogModel;
import app.mvp.feature.SearchPresenter;
import app.mvp.feature.SearchView;

import io.reactivex.Flowable;

import io.realm.Realm;
import io.realm.RealmQuery;

public class HistoryChatPresenter extends BasePresenter<SearchView> implements SearchPresenter {

    private String userId;
    private boolean isFriend;
    private Realm realm;
    private HistoryRealmManager realmProvider;
    private FeaturedUsersManager featuredUsers;
    private PopupManager popupManager;
    private BillingManager billingManager;
    private ApiService api;
    private SchedulerProvider schedulers;
    private Analytics analytics;
    /**
     * Index into the featured users list, taken from the bundle's POSITION key.
     */
    private int position;
    private ChatRepository chatRepository;

    /**
     * Package-visible. loadChatByUserId sets it, possibly to null, and createChatObservable and
     * onHistoryLoaded read its user id.
     */
    UserProfile chat;

    public HistoryChatPresenter(HistoryRealmManager realmProvider, FeaturedUsersManager featuredUsers,
                                PopupManager popupManager, BillingManager billingManager, ApiService api,
                                SchedulerProvider schedulers, Analytics analytics, ChatRepository chatRepository) {
        this.realmProvider = realmProvider;
        this.featuredUsers = featuredUsers;
        this.popupManager = popupManager;
        this.billingManager = billingManager;
        this.api = api;
        this.schedulers = schedulers;
        this.analytics = analytics;
        this.chatRepository = chatRepository;
    }

    // Lets the chat request callbacks send a message through this presenter.
    static void deliverMessage(HistoryChatPresenter presenter, UserProfile user, String text) {
        presenter.sendMessage(user, text);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Closes the Realm opened by restoreState, so restoreState must have run before a detach.
        realm.close();
    }

    @Override
    public boolean isSearchable(Bundle bundle) {
        // Bundles from newArguments carry false here, and Bundle.getBoolean also returns false
        // when the key is absent.
        return bundle.getBoolean("SHOW_CONNECT");
    }

    @Override
    public void showSearch() {
        // Example: with a limit of 5 and minAge 2, the view shows 3 still needed; with minAge 5 or
        // more, it gets setSearchIndex(5).
        int count = popupManager.getConfig().getLimit();
        int balance = billingManager.getState().minAge;

        if (balance < count) {
            getView().showSearchCount(count - balance);
        } else {
            getView().setSearchIndex(count);
        }
    }

    @Override
    public void hideSearch() {
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "INSUFFICIENT_BALANCE_CANCEL_TAPPED");
    }

    @Override
    public void cancelSearch() {
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "SUFFICIENT_BALANCE_CANCEL_TAPPED");
    }

    @Override
    public void clearSearch() {
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "INSUFFICIENT_BALANCE_BUY_TOKENS_TAPPED");
    }

    @Override
    public void submitSearch() {
        analytics.logEvent(AnalyticsScreen.FEATURED_USERS, "SUFFICIENT_BALANCE_CHAT_TAPPED");

        DialogModel dialog = new DialogModel(DialogModel.Kind.PROGRESS, StringResources.loading);
        getView().showDialog(dialog);

        // The rematch runs on the io scheduler, and its result or error comes back on the single
        // scheduler.
        createChatObservable()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.singleScheduler())
                .subscribe(new ChatConsumer(this), new HistoryErrorConsumer(this));
    }

    private void loadChatByUserId(String id) {
        // Takes the first UserProfile whose userId equals id in the Realm chosen by restoreState.
        RealmQuery<UserProfile> query = realm.where(UserProfile.class);
        query.equalTo("userId", id);
        chat = query.findFirst();

        if (chat != null) {
            getView().showSearchResult(chat);
        } else {
            // Fallback when Realm has no match: the featured user at the saved position.
            // showSearchEmpty is used only if that is null too.
            chat = featuredUsers.getUser(position);
            if (chat != null) {
                getView().showSearchResult(chat);
            } else {
                getView().showSearchEmpty();
            }
        }
    }

    private Flowable<TChat> createChatObservable() {
        return api.rematch(chat.getUserId());
    }

    /**
     * Private, so callers outside this class reach it through the static deliverMessage.
     */
    private void sendMessage(UserProfile user, String s) {
        chatRepository.createConversation(user, s);
    }

    /**
     * Expects chat to be resolved, because the event carries its user id.
     */
    final void onHistoryLoaded() {
        analytics.logEvent(AnalyticsScreen.CHAT_LIST, "HISTORY_CHAT_SUCCESSFUL");
        analytics.sendEvent(new ChatListEvent("HISTORY_CHAT_SUCCESSFUL", chat.getUserId()));
    }

    public static Bundle newArguments(String userId, boolean isFriend) {
        Bundle args = new Bundle();
        args.putString("USER_ID", userId);
        args.putBoolean("IS_FRIEND", isFriend);
        args.putBoolean("SHOW_CONNECT", false);

        return args;
    }

    @Override
    public void restoreState(Bundle bundle) {
        userId = bundle.getString("USER_ID");
        isFriend = bundle.getBoolean("IS_FRIEND");
        // Defaults to -1 when the bundle has no POSITION key, which is the case for newArguments
        // bundles.
        position = bundle.getInt("POSITION", -1);

        // Friends read from getRealmInstance and others from getRealm. The Realm has to be set
        // before loadChatByUserId queries it.
        realm = isFriend ? realmProvider.getRealmInstance() : realmProvider.getRealm();
        loadChatByUserId(userId);
    }
}
