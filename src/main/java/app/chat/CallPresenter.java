/*
 * Drives a call screen in one of two modes chosen by restoreState from its Bundle. Direct mode
 * watches the stored chat with the given id and always sends over HTTP. The other mode watches the
 * stored profile with the given user id, and sends over HTTP only when some stored chat already
 * contains that user, otherwise over the socket. attachView opens four Rx subscriptions whose
 * helper classes write currentUser and currentChatState back here or push items to the view.
 * restoreState must run before showSplash, hideSplash and detachView, which use the Realm and
 * results it creates, and attachView before detachView, which disposes its list.
 */
package app.chat;

import android.os.Bundle;

import com.zaltevia.entity.socket.TMessage;

import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat.list.HistoryChatPresenter;
import app.chat.socket.ApiService;
import app.chat2.ChatRepository;
import app.chat2.ChatSocketManager;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.db.ChatMessage;
import app.db.UserProfile;
import app.di.SchedulerProvider;
import app.feature.BasePresenter;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;
import app.mvp.screen.SplashPresenter;
import app.mvp.screen.SplashView;

import io.reactivex.disposables.Disposable;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class CallPresenter extends BasePresenter<SplashView> implements SplashPresenter {
  String userId;
  private String chatId;
  /**
   * Chat id for outgoing messages, also matched by ChatMatchPredicate; set in restoreState or by
   * hasChatUser.
   */
  String chatIdForSend;
  /**
   * Written by CallChatListener or CallProfileListener once their query yields a row;
   * toChatMessage reads its phone.
   */
  UserProfile currentUser;
  /**
   * Latest value stored by StateConsumer; showUsername reads its photoUrl.
   */
  app.ui.UserProfile currentChatState;
  private boolean isDirectCall;
  private RealmResults<UserProfile> userResults;
  private Realm realm;
  private RealmChangeListener<RealmResults<UserProfile>> userChangeListener = new CallProfileListener(this);
  private RealmChangeListener<RealmResults<ChatMessage>> chatChangeListener = new CallChatListener(this);

  private int sentCount;
  private List<Disposable> subscriptions;
  private RealmResults<ChatMessage> chatResults;
  /**
   * True in direct mode; otherwise true only when hasChatUser found a stored chat with the user.
   */
  private boolean useHttp;

  private final HistoryRealmManager realmManager;
  private final ApiService apiService;
  private final SchedulerProvider schedulerProvider;
  private final ChatSocketManager socketManager;
  private final Analytics analytics;
  private final UserProfileManager userManager;
  private final ChatRepository chatRepository;
  private final PopupManager popupManager;
  DetailsCallback messageListener = new NoOpListener(this);

  public CallPresenter(HistoryRealmManager realmManager, ApiService apiService,
      SchedulerProvider schedulerProvider, ChatSocketManager socketManager, Analytics analytics,
      UserProfileManager userManager, ChatRepository chatRepository,
      PopupManager popupManager) {
    this.realmManager = realmManager;
    this.apiService = apiService;
    this.schedulerProvider = schedulerProvider;
    this.socketManager = socketManager;
    this.analytics = analytics;
    this.userManager = userManager;
    this.chatRepository = chatRepository;
    this.popupManager = popupManager;
  }

  @Override public void showSplash() {
    analytics.trackEvent(AnalyticsScreen.PROFILE_POPUP,
        !isDirectCall ? "PROFILE_SHOWN_ENQUEUE" : "PROFILE_SHOWN_DIRECT_CALL");
    // Direct mode takes the user id from the first chat's first member, so chatResults must be
    // non-empty by this point.
    Bundle state = HistoryChatPresenter.newArguments(
        !isDirectCall ? userId : ((UserProfile) chatResults.get(0).getMembers().get(0)).getUserId(),
        isDirectCall);
    getView().restoreState(state);
  }

  @Override public boolean isReady() {
    return !isDirectCall;
  }

  @Override public void hideSplash() {
    if (!isDirectCall) {
      // first(null) gives null instead of failing when the async query has no row, so a missing or
      // already active profile leads to no write and no request.
      UserProfile userProfile = (UserProfile) ((OrderedRealmCollection) userResults).first(null);
      if (userProfile == null || userProfile.isActive()) {
        return;
      }
      realm.beginTransaction();
      userProfile.setActive(true);
      realm.commitTransaction();
    } else {
      // No emptiness check here, so the chat query must already hold a row with at least one
      // member.
      if (((UserProfile) chatResults.first().getMembers().first()).isActive()) {
        return;
      }
      realm.beginTransaction();
      ((UserProfile) chatResults.first().getMembers().first()).setActive(true);
      realm.commitTransaction();
    }
    // Reached only after a profile was just marked active; the request runs on the io scheduler
    // and its outcome goes to LikeSuccessHandler or LikeErrorHandler on the single scheduler.
    apiService.likeUser(userId)
        .subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(schedulerProvider.singleScheduler())
        .subscribe(new LikeSuccessHandler(this), new LikeErrorHandler(this));
  }

  @Override public void showUsername(String message) {
    TMessage tMessage = new TMessage();
    // Uses chatIdForSend rather than chatId because hasChatUser may have swapped in a stored
    // chat's id.
    tMessage.chatId = chatIdForSend;
    tMessage.message = message;
    if (useHttp) {
      timber.log.Timber.d("Sending message via http and saving");
      chatRepository.sendMessage(message, chatIdForSend);
    } else {
      timber.log.Timber.d("Sending message via socket");
      socketManager.sendTextMessage(tMessage);
    }
    // The sent text is shown to the view at once, labelled with currentChatState's photoUrl, so
    // StateConsumer must have delivered a value first.
    ItemDetails e = new ItemDetails();
    e.phone = message;
    e.name = currentChatState.photoUrl;
    getView().showDetails(e, messageListener);
    sentCount++;
    analytics.trackEvent(AnalyticsScreen.VIDEO_SCREEN,
        isDirectCall ? "MESSAGE_SENT_1_1" : "MESSAGE_SENT");
  }

  @Override public boolean isLoggedIn() {
    return popupManager.getConfig().isPending();
  }

  @Override public void showRetry() {
    analytics.trackEvent(AnalyticsScreen.VIDEO_SCREEN,
        isDirectCall ? "MESSAGE_TAPPED_1_1" : "MESSAGE_TAPPED");
  }

  @Override public boolean isEmpty() {
    return isDirectCall;
  }

  @Override public void detachView() {
    super.detachView();
    // Only the query created for the current mode exists; the other results field is still null.
    if (isDirectCall) {
      this.chatResults.removeChangeListener(chatChangeListener);
    } else {
      this.userResults.removeChangeListener(userChangeListener);
    }
    // The Realm closes after its listener is removed; the final event reports sentCount, e.g. 3
    // after three showUsername calls since attachView.
    this.realm.close();
    for (Disposable disposable : subscriptions) {
      disposable.dispose();
    }
    analytics.trackEvent(AnalyticsScreen.VIDEO_SCREEN,
        isDirectCall ? "NUM_MESSAGES_SENT_1_1" : "NUM_MESSAGES_SENT", sentCount);
  }

  /**
   * These keys are the ones restoreState reads back; isDirect selects direct mode.
   */
  public static Bundle createArgs(String userId, String chatId, boolean isDirect) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_USER_ID", userId);
    bundle.putString("EXTRA_CHAT_ID", chatId);
    bundle.putBoolean("EXTRA_IS_DIRECT_CALL", isDirect);
    return bundle;
  }

  @Override public void restoreState(Bundle state) {
    this.userId = state.getString("EXTRA_USER_ID", null);
    this.chatId = state.getString("EXTRA_CHAT_ID", null);
    this.isDirectCall = state.getBoolean("EXTRA_IS_DIRECT_CALL", false);
    if (isDirectCall) {
      this.realm = realmManager.getRealmInstance();
      RealmQuery<ChatMessage> queryBuilder = this.realm.where(ChatMessage.class);
      // findAllAsync returns at once; chatChangeListener runs when results arrive and on later
      // changes.
      chatResults = queryBuilder.equalTo("id", chatId).findAllAsync();
      chatResults.addChangeListener(chatChangeListener);
      chatIdForSend = chatId;
      // Direct calls always send over HTTP
      useHttp = true;
    } else {
      // Called first because it also sets chatIdForSend; it uses and closes its own Realm
      // instance, separate from the realm field.
      useHttp = hasChatUser();
      this.realm = realmManager.getRealm();
      RealmQuery<UserProfile> queryBuilder = this.realm.where(UserProfile.class);
      userResults = queryBuilder.equalTo("userId", userId).findAllAsync();
      userResults.addChangeListener(userChangeListener);
    }
  }

  // Falls back to the given chat id when no stored chat contains the user
  private boolean hasChatUser() {
    // Synchronous lookup: userId "u1" found in a stored chat whose getText is "c9" gives
    // chatIdForSend "c9" and true; with no match chatIdForSend becomes chatId and false means
    // socket sending.
    Realm realm = realmManager.getRealmInstance();
    RealmQuery<ChatMessage> queryBuilder = realm.where(ChatMessage.class);
    RealmResults<ChatMessage> results = queryBuilder.equalTo("users.userId", userId).findAll();
    boolean hasUser = !results.isEmpty();
    if (hasUser) {
      this.chatIdForSend = results.first().getText();
    } else {
      this.chatIdForSend = this.chatId;
    }
    realm.close();
    return hasUser;
  }

  @Override public void attachView(SplashView view) {
    super.attachView(view);
    // Fresh list and counter per attach, so counting restarts at zero and detachView disposes only
    // this attach's subscriptions.
    this.subscriptions = new ArrayList<>();
    this.sentCount = 0;
    // Profile events hide the loading state, errors go to ThrowableConsumer; onBackpressureBuffer
    // queues events rather than dropping them when downstream lags.
    Disposable disposable = socketManager.profileEvents()
        .onBackpressureBuffer()
        .subscribeOn(schedulerProvider.ioScheduler())
        .observeOn(schedulerProvider.singleScheduler())
        .subscribe(new ProfileMessageConsumer(this), new ThrowableConsumer(this));
    subscriptions.add(disposable);
    Disposable disposable1 = userManager.observeProfile().subscribe(new StateConsumer(this));
    subscriptions.add(disposable1);
    Disposable disposable2 = subscribeMessages();
    subscriptions.add(disposable2);
    Disposable disposable3 = subscribeChatMessages();
    subscriptions.add(disposable3);
  }

  private Disposable subscribeMessages() {
    // Socket text messages pass ChatIdFilter, then toChatMessage turns them into view items on the
    // single scheduler.
    return socketManager.textChatEvents().onBackpressureBuffer()
        .filter(new ChatIdFilter(this))
        .observeOn(schedulerProvider.singleScheduler())
        .map(new TMessageMapper(this))
        .subscribe(new MessageForwarder(this));
  }

  private Disposable subscribeChatMessages() {
    // Stored conversations are read on the io scheduler and only those ChatMatchPredicate accepts
    // reach the view.
    return chatRepository.observeConversations()
        .subscribeOn(schedulerProvider.ioScheduler())
        .filter(new ChatMatchPredicate(this))
        .observeOn(schedulerProvider.singleScheduler())
        .subscribe(new ChatMessageConsumer(this));
  }

  /**
   * Needs currentUser set by one of the Realm listeners, since the item is labelled with that
   * user's phone.
   */
  ItemDetails toChatMessage(TMessage message) {
    ItemDetails e = new ItemDetails();
    e.phone = message.message;
    e.name = currentUser.getPhone();
    return e;
  }

  /**
   * Synchronous lookup on a separate Realm instance; an unknown id changes nothing, and the
   * instance is closed either way.
   */
  final void markUserSeen(String userId) {
    Realm realm = realmManager.getRealm();
    RealmQuery<UserProfile> queryBuilder = realm.where(UserProfile.class);
    UserProfile userProfile = queryBuilder.equalTo("userId", userId).findFirst();
    if (userProfile != null) {
      realm.beginTransaction();
      userProfile.setActive(true);
      realm.commitTransaction();
    }
    realm.close();
  }
}
