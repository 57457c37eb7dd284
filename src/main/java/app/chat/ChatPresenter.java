/*
 * Presenter for one chat thread backed by Realm. attachView opens the presenter's realm and
 * releases any pending intent result. restoreState then loads the conversation and its attachments
 * by the bundle's id and registers MessagesChangeListener on an async query. detachView removes
 * that listener and closes the realm, so restoreState and the action methods need a view attached.
 * Actions log a CHAT_THREAD event, write to Realm and call ApiService on the io scheduler, with
 * results observed on the single scheduler.
 */
package app.chat;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.feature.RxPresenter;
import app.feature.StringResources;
import app.analytics.Analytics;
import app.analytics.AnalyticsScreen;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.chat.list.HistoryChatPresenter;
import app.chat.socket.ApiService;
import app.db.Attachment;
import app.db.ChatMessage;
import app.db.UserProfile;
import app.mvp.screen.ChatView;
import app.mvp.screen.ConversationPresenter;
import app.mvp.screen.ItemBundleProvider;

import java.util.Calendar;
import java.util.Locale;

public class ChatPresenter extends RxPresenter<ChatView> implements ConversationPresenter {
  /**
   * Read once from the popup config at construction, so later config changes do not reach
   * setButtonsState.
   */
  private final boolean isPremium;
  final ChatRepository messageSender;
  final HistoryRealmManager realmProvider;
  final String currentUserId;
  final SchedulerProvider schedulers;
  /**
   * Registered on conversations in restoreState and removed in detachView; it passes the results
   * on to the view.
   */
  io.realm.OrderedRealmCollectionChangeListener<io.realm.RealmResults<Attachment>> messagesListener = new MessagesChangeListener(this);
  /**
   * Handed to the view with every non-empty message set by MessagesChangeListener.
   */
  ItemBundleProvider eventListener = new ChatMessageActions(this);
  Application application;
  /**
   * Opened in attachView and closed in detachView. markConversationRead and touchConversation open
   * their own instances instead.
   */
  private io.realm.Realm realm;
  private io.realm.RealmResults<Attachment> conversations;
  private String conversationId;
  private ChatMessage conversation;
  final Analytics analytics;
  private final UserProfileManager userSession;
  private final PopupManager userPreferences;
  private ApiService api;
  String chatId;
  /**
   * Created by handleIntent or handleIntentAction and fed by the next attachView; it is null until
   * an intent arrives.
   */
  io.reactivex.subjects.PublishSubject<Boolean> pendingResult;

  public ChatPresenter(
      ChatRepository messageSender,
      HistoryRealmManager realmProvider,
      SchedulerProvider schedulers,
      Application app,
      ApiService api,
      UserProfileManager userSession,
      Analytics analytics,
      PopupManager userPreferences
  ) {
    this.messageSender = messageSender;
    this.realmProvider = realmProvider;
    this.schedulers = schedulers;
    application = app;
    this.api = api;
    this.userSession = userSession;
    this.analytics = analytics;
    isPremium = userPreferences.getConfig().isActive();
    this.userPreferences = userPreferences;
    long before = System.currentTimeMillis();
    // Blocks the calling thread until observeProfile emits its first profile, then logs the wait
    // at error level. If the stream completes without emitting, blockingFirst throws and
    // construction fails.
    currentUserId = userSession.observeProfile().blockingFirst().userId;
    timber.log.Timber.e("Time for blocking profile call %dms", (System.currentTimeMillis() - before));
  }

  /**
   * Opens and closes its own realm instance. Profiles are matched by userId,
   * and nothing changes when none matches.
   */
  final void markConversationRead(String userId) {
    io.realm.Realm realm = realmProvider.getRealmInstance();
    io.realm.RealmQuery<UserProfile> query = realm.where(UserProfile.class);
    query.equalTo("userId", userId);
    // findFirst returns a managed object, so the setActive change has to run inside the
    // transaction.
    UserProfile user = query.findFirst();
    if (user != null) {
      realm.beginTransaction();
      user.setActive(true);
      realm.commitTransaction();
    }
    realm.close();
  }

  /**
   * Deletes, in one transaction, every attachment of the conversation with its preference, or else
   * its linked conversation. It then deletes the conversation owner and the conversation itself.
   * It needs restoreState to have set conversations and conversation.
   */
  private void deleteConversationData() {
    long before = System.currentTimeMillis();
    realm.beginTransaction();
    // Linked objects are deleted before the item itself, because a Realm object's getters cannot
    // be read once it has been deleted.
    for (Attachment item : conversations) {
      if (item.getPreference() != null) {
        item.getPreference().deleteFromRealm();
      } else if (item.getConversation() != null) {
        item.getConversation().deleteFromRealm();
      }
      item.deleteFromRealm();
    }
    if (conversation.getOwner() != null) conversation.getOwner().deleteFromRealm();
    conversation.deleteFromRealm();
    realm.commitTransaction();
    timber.log.Timber.d("Conversations deletion time :" + (System.currentTimeMillis() - before) + "ms");
  }

  /**
   * Logs REPORT_TAPPED and ends the chat through the api.blockUser branch of endChat.
   */
  @Override public void hideEmojiPanel() {
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "REPORT_TAPPED");
    endChat(true);
  }

  @Override
  public void showEmojiPanel() {
    // A disconnected chat shows an error and returns before any tracking or write happens.
    if (conversation.getPresence() == ChatMessage.Presence.DISCONNECTED) {
      getView().showErrorRes(StringResources.error_like_disconnected_chat_v2);
      return;
    }
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "LIKE_TAPPED");
    // The first member is treated as the other user. It is marked active locally before the like
    // request, and LikeSuccessHandler2 and UpdateErrorHandler receive the outcome.
    UserProfile user = conversation.getMembers().get(0);
    realm.beginTransaction();
    user.setActive(true);
    realm.commitTransaction();
    String userId = user.getUserId();
    api.likeUser(userId).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.singleScheduler()).subscribe(
        new LikeSuccessHandler2(this, user), new UpdateErrorHandler(this, userId)
    );
  }

  @Override
  public void scrollToBottom() {
    // Builds arguments for the first member with HistoryChatPresenter.newArguments(userId, true)
    // and passes them to the view's restoreFromState.
    UserProfile user = conversation.getMembers().get(0);
    Bundle profileArgs = HistoryChatPresenter.newArguments(user.getUserId(), true);
    getView().restoreFromState(profileArgs);
  }

  @Override
  public boolean hasUnreadMessages() {
    // True only when the config reports connected and this conversation is not the session's
    // current chat id, compared ignoring case. It needs restoreState to have set conversationId.
    return userPreferences.getConfig().isConnected() && !conversationId.equalsIgnoreCase(userSession.getChatId());
  }

  @Override
  public void clearInput() {
    getView().showEmpty();
  }

  @Override
  public void showKeyboard() {
    // Logs VIDEO_CALL_TAPPED and passes direct-call arguments for this conversation and its first
    // member to the view's saveState.
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "VIDEO_CALL_TAPPED");
    String userId = conversation.getMembers().get(0).getUserId();
    Bundle profileArgs = VideoChatPresenter.directCallArgs(conversationId, userId);
    getView().saveState(profileArgs);
  }

  @Override
  public void hideKeyboard() {
    // Logs END_CHAT_TAPPED and ends the chat through the disconnect branch of endChat.
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "END_CHAT_TAPPED");
    endChat(false);
  }

  private void reportUser(UserProfile user) {
    // The screen name is captured now and handed to BlockSuccessHandler. A failure goes to
    // ErrorLogger, which only logs it.
    String screenName = user.getScreenName();
    api.blockUser(user.getUserId()).subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.singleScheduler()).subscribe(
        new BlockSuccessHandler(this, screenName),
        new ErrorLogger(this)
    );
  }

  private void blockUser(UserProfile user) {
    // Calls disconnectChat for this conversation and user; EmptyResponseHandler and ErrorForwarder
    // take the result.
    api.disconnectChat(conversationId, user.getUserId()).subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.singleScheduler()).subscribe(
        new EmptyResponseHandler(this),
        new ErrorForwarder(this)
    );
  }

  private void touchConversation(UserProfile user) {
    // Uses its own realm from getRealm and closes it afterwards. copyToRealmOrUpdate writes the
    // passed profile back, overwriting the stored one with lastSeenAt set to now; the US locale
    // does not change the instant.
    io.realm.Realm realm = realmProvider.getRealm();
    realm.beginTransaction();
    user.setLastSeenAt(Calendar.getInstance(Locale.US).getTime());
    realm.copyToRealmOrUpdate(user);
    realm.commitTransaction();
    realm.close();
  }

  public static Bundle createBundle(String conversationId) {
    Bundle bundle = new Bundle();
    // Uses the key that restoreState reads, so a bundle built here can be passed straight to
    // restoreState.
    bundle.putString("EXTRA_CONVERSATION_ID", conversationId);
    return bundle;
  }

  @Override
  public void sendMessage(String message) {
    // Uses the conversation id set by restoreState.
    messageSender.sendMessage(message, conversationId);
  }

  private void endChat(boolean reportUser) {
    // Copies the first member out of Realm, so its id and screen name stay readable after the
    // conversation and possibly the profile are deleted below.
    UserProfile user = realm.copyFromRealm(conversation.getMembers().get(0));
    // true sends a block request; otherwise a disconnect request is sent only if the chat is not
    // already disconnected.
    if (reportUser) reportUser(user);
    else if (conversation.getPresence() != ChatMessage.Presence.DISCONNECTED) {
      blockUser(user);
    }

    // The conversation is deleted before the query below, so the query only finds other
    // conversations that include this user.
    touchConversation(user);
    deleteConversationData();
    // remove the user entry once no conversation with them is left
    io.realm.RealmQuery<ChatMessage> chats = realm.where(ChatMessage.class);
    chats.equalTo("users.userId", user.getUserId());
    io.realm.RealmResults<ChatMessage> result = chats.findAll();
    if (result.isEmpty()) {
      timber.log.Timber.d("No conversations found for the user.");
      realm.beginTransaction();
      io.realm.RealmQuery<UserProfile> userQuery = realm.where(UserProfile.class);
      userQuery.equalTo("userId", user.getUserId());
      // Deletes every profile row with this user id, not only the first match.
      userQuery.findAll().deleteAllFromRealm();
      realm.commitTransaction();
    } else {
      timber.log.Timber.d("Conversations found %d", result.size());
    }
    // Runs after all local deletions have committed; the network requests may still be in flight.
    getView().scrollToEnd();
  }

  @Override
  public void detachView() {
    super.detachView();
    // The conversation may have been deleted by endChat or never found, so priority is reset to 0
    // only for a still-valid managed object.
    if (conversation != null && conversation.isValid() && conversation.isManaged()) {
      realm.beginTransaction();
      conversation.setPriority(0);
      realm.commitTransaction();
    }
    // Needs restoreState to have run, since conversations is set only there. The listener is
    // removed before the realm is closed.
    conversations.removeChangeListener(messagesListener);
    realm.close();
  }

  @Override
  public void attachView(ChatView view) {
    super.attachView(view);
    getView().setVisible(userPreferences.getConfig().isConnected());
    // Opened before the pending result is emitted and before restoreState, which queries this
    // realm.
    realm = realmProvider.getRealmInstance();
    if (pendingResult != null) {
      // Releases the handler queued by handleIntent or handleIntentAction. The subject is not
      // cleared, so a later attach emits into an already completed subject, which has no effect.
      pendingResult.onNext(true);
      pendingResult.onComplete();
    }
  }

  @Override
  public void restoreState(Bundle savedState) {
    conversationId = savedState.getString("EXTRA_CONVERSATION_ID");
    io.realm.RealmQuery<Attachment> query = realm.where(Attachment.class);
    query.equalTo("conversationId", conversationId);
    // Async, newest first by timestamp. Results arrive through messagesListener, not from this
    // call.
    conversations = query.findAllSortedAsync("timestamp", io.realm.Sort.DESCENDING);
    conversations.addChangeListener(messagesListener);
    // When this conversation is the session's current chat, the buttons are enabled with the
    // premium flag. setEnabled below is true only for a trial config on any other conversation.
    boolean isSelf = conversationId.equalsIgnoreCase(userSession.getChatId());
    if (isSelf) getView().setButtonsState(true, isPremium);
    io.realm.RealmQuery<ChatMessage> query1 = realm.where(ChatMessage.class);
    query1.equalTo("id", conversationId);
    // Null when no ChatMessage has this id, in which case the view is not given one.
    conversation = query1.findFirst();
    if (conversation != null) getView().showMessageItem(conversation);
    getView().setEnabled(userPreferences.getConfig().isTrial() && !isSelf);
  }

  @Override
  public void handleIntent(Intent intent) {
    // Clears chatId and queues a PhotoPickedHandler for the next attachView, replacing any earlier
    // subject that was never released.
    chatId = null;
    pendingResult = io.reactivex.subjects.PublishSubject.create();
    pendingResult.subscribe(new PhotoPickedHandler(this, intent));
  }

  final void sendMediaMessage(Attachment message, String filename, int type) {
    // A null path shows an error, and nothing is sent or tracked.
    if (filename == null) {
      timber.log.Timber.i("File path not found");
      getView().showErrorRes(StringResources.error_file_not_found);
      return;
    }
    messageSender.sendMediaMessage(message, filename, type, conversationId);
    // type 2 is a photo picked from the gallery
    if (type == 2) {
      analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "GALLERY_PHOTO_SENT");
    } else {
      // Any type other than 2 is tracked as a captured photo.
      analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "CAPTURE_PHOTO_SENT");
    }
  }

  @Override
  public void handleIntentAction(Intent intent, String action) {
    // Like handleIntent, but it queues a CameraResultHandler with the action and leaves chatId
    // unchanged.
    pendingResult = io.reactivex.subjects.PublishSubject.create();
    pendingResult.subscribe(new CameraResultHandler(this, action, intent));
  }
}
