/*
 * Presenter for the chat list screen. attachView opens a Realm instance and runs an async query of
 * ChatMessage rows, newest first, whose changes ChatListUpdater turns into rows. It also starts
 * three Rx subscriptions (featured users, ads and connection state) that run on the io scheduler
 * and deliver on the single scheduler. detachView undoes this: it removes the Realm listener,
 * disposes the ad, closes Realm and disposes each subscription. The helper listeners hold a
 * back-reference and read package-private fields such as application, chatCache, chatItems and
 * itemClickListener.
 */
package app.chat.list;

import android.app.Application;

import app.analytics.Analytics;
import app.chat2.AdManager;
import app.chat2.FeaturedUsersManager;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.db.Attachment;
import app.db.ChatMessage;
import app.db.UserProfile;
import app.ads.AdErrorCallback;
import app.ads.NativeAdCallback;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.feature.StringResources;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.FeedView;
import app.mvp.feature.ProfileEditScreenPresenter;
import app.net.ConnectionManager;
import app.net.ConnectionState;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ChatListPresenter2 extends BasePresenter<FeedView> implements ProfileEditScreenPresenter {

    /**
     * dependencies
     */
    private final HistoryRealmManager chatSession;
    final Application application;
    private final ConnectionManager authRepository;
    private final SchedulerProvider settings;
    private final FeaturedUsersManager billing;
    private final PopupManager limits;
    final Analytics chatCache;
    private final AdManager connectivity;
    private final UserProfileManager lifecycle;

    /*
   Models
   */
    io.realm.RealmResults<ChatMessage> chatResults;
    /**
     * Read by list position in FeaturedProfileClickListener.
     */
    List<UserProfile> chatItems;
    ConnectionState chatFilter;

    /**
     * Realm listeners
     */
    io.realm.Realm realm;
    /**
     * Kept in a field so detachView removes the same instance that subscribeChatList registered.
     */
    private io.realm.RealmChangeListener<io.realm.RealmResults<ChatMessage>> chatResultsListener = new ChatListUpdater(this);
    /**
     * Recreated on each attachView and walked by detachView, so detachView must follow attachView.
     */
    List<Disposable> subscriptions;
    /**
     * Passed with every non-empty row list to showGroups by ChatListUpdater.
     */
    DetailsCallback itemClickListener = new ChatItemClickListener(this);
    AdErrorCallback featuredClickListener = new FeaturedProfileClickListener(this);
    NativeAdCallback eventCallbacks = new ChatEventCallbacks(this);

    public ChatListPresenter2(HistoryRealmManager chatSession, Application application,
                              ConnectionManager authRepository, SchedulerProvider settings,
                              FeaturedUsersManager billing, PopupManager limits,
                              Analytics chatCache, AdManager connectivity,
                              UserProfileManager lifecycle) {
        this.chatSession = chatSession;
        this.application = application;
        this.authRepository = authRepository;
        this.settings = settings;
        this.billing = billing;
        this.limits = limits;
        this.chatCache = chatCache;
        this.connectivity = connectivity;
        this.lifecycle = lifecycle;
    }

    private void observeOnlineStatus() {
        // Needs an attached view for its view binder; the ad stream subscription below is added to
        // subscriptions so detachView disposes it.
        connectivity.loadAd(getView().getViewBinder());

        subscriptions.add(connectivity
                .observeAd()
                .subscribeOn(settings.ioScheduler())
                .observeOn(settings.singleScheduler())
                .subscribe(new ProfileResultConsumer(this), new ProfileErrorConsumer(this)));

    }

    private void subscribeChatList() {
        // Async query: the listener fires once the results load and after each later change,
        // sorted by lastMessageTime newest first; realm must already be set.
        chatResults = realm.where(ChatMessage.class)
                .findAllSortedAsync("lastMessageTime", io.realm.Sort.DESCENDING);
        chatResults.addChangeListener(chatResultsListener);
    }

    private void fetchChats() {
        timber.log.Timber.d("fetching started ");
        // refresh is called before subscribing to observeUsers, whose results go to
        // ChatFetchSuccessConsumer.
        billing.refresh();
        subscriptions.add(billing.observeUsers()
                .subscribeOn(settings.ioScheduler()).observeOn(settings.singleScheduler())
                .subscribe(new ChatFetchSuccessConsumer(this),
                        new ChatErrorConsumer2(this)));
    }

    @Override
    public void detachView() {
        super.detachView();

        // Done before realm.close(), while the Realm behind these results is still open.
        chatResults.removeChangeListener(chatResultsListener);
        connectivity.disposeAd();
        realm.close();

        for (Disposable sub : subscriptions) {
            // Subscriptions that are already disposed are skipped.
            if (!sub.isDisposed()) {
                sub.dispose();
            }
        }
    }


    @Override
    public void attachView(FeedView view) {
        super.attachView(view);
        // Must exist before the calls below, since fetchChats and observeOnlineStatus add to it.
        subscriptions = new ArrayList<>();
        // Taken before subscribeChatList, which queries this instance.
        realm = chatSession.getRealmInstance();
        subscribeChatList();
        fetchChats();
        observeOnlineStatus();

        // ProfileSettingsConsumer gets each connection state; no error consumer is given.
        subscriptions.add((authRepository.observeState()
                .subscribeOn(settings.ioScheduler())
                .observeOn(settings.singleScheduler())
                .subscribe(new ProfileSettingsConsumer(this))));
    }

    /**
     * Returns the preview text for a chat row, or null when the message has no owner or its type
     * matches no case. phoneNiumber must be non-null because equals is called on it;
     * ChatListUpdater passes the first member's user id. Only PICTURE depends on the id
     * comparison: AUDIO, VIDEO, YOUTUBE and CHAT give the same result in both branches.
     */
    final String getLastMessageText(String phoneNiumber, ChatMessage chatMessage) {
        Attachment messageOwner = chatMessage.getOwner();
        if(messageOwner == null){
            return null;
        }
        // When the ids match, a photo message names the first member's screen name. Otherwise the
        // you_sent_photo text is used.
        if(phoneNiumber.equals(messageOwner.getRemoteId())){
            switch (messageOwner.getType()) {
                case AUDIO:
                    return application.getString(StringResources.message_sent_audio);
                case CHAT:
                    return messageOwner.getPreference().getValue();
                case VIDEO:
                    return application.getString(StringResources.message_sent_video);
                case PICTURE:
                    // Needs at least one member; get(0) on an empty member list throws.
                    return application.getString(StringResources.user_sent_photo,chatMessage.getMembers().get(0).getScreenName());
                case YOUTUBE:
                    return application.getString(StringResources.message_sent_youtube);
            }
        }else {
            switch (messageOwner.getType()) {
                case AUDIO:
                    return application.getString(StringResources.message_sent_audio);
                case PICTURE:
                    return application.getString(StringResources.you_sent_photo);
                case VIDEO:
                    return application.getString(StringResources.message_sent_video);
                case CHAT:
                    return messageOwner.getPreference().getValue();
                case YOUTUBE:
                    return  application.getString(StringResources.message_sent_youtube);
            }
        }

        return null;
    }
}
