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
import app.video.core.db.UserProfile;
import app.mvp.screen.ChatView;
import app.mvp.screen.ConversationPresenter;
import app.mvp.screen.ItemBundleProvider;

import java.util.Calendar;
import java.util.Locale;

/**
 * The code relies on this order: attachView opens realm, restoreState loads conversations and
 * conversation, and detachView releases both.
 */
public class ChatPresenter extends RxPresenter<ChatView> implements ConversationPresenter {
  private final boolean isPremium;
  final ChatRepository messageSender;
  final HistoryRealmManager realmProvider;
  final String currentUserId;
  final SchedulerProvider schedulers;
  io.realm.G<io.realm.Z<Attachment>> messagesListener = new MessagesChangeListener(this);
  ItemBundleProvider eventListener = new ChatMessageActions(this);
  Application application;
  private io.realm.K realm;
  private io.realm.Z<Attachment> conversations;
  private String conversationId;
  private ChatMessage conversation;
  final Analytics analytics;
  private final UserProfileManager userSession;
  private final PopupManager userPreferences;
  private ApiService api;
  String chatId;
  f.b.k.b_2<Boolean> pendingResult;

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
    isPremium = userPreferences.getConfig().x();
    this.userPreferences = userPreferences;
    long before = System.currentTimeMillis();
    // Construction waits for this profile lookup, and its duration is logged.
    currentUserId = userSession.observeProfile().a().b;
    n.a.b_2.c("Time for blocking profile call %dms", (System.currentTimeMillis() - before));
  }

  /**
   * Opens and closes its own realm instance. Profiles are matched by nickname in the userId field,
   * and nothing changes when none matches.
   */
  final void markConversationRead(String nickname) {
    io.realm.K realm = realmProvider.getRealmInstance();
    io.realm.Y<UserProfile> query = realm.b(UserProfile.class);
    query.a("userId", nickname);
    UserProfile user = query.c();
    if (user != null) {
      realm.a();
      user.setActive(true);
      realm.e();
    }
    realm.close();
  }

  /**
   * Needs realm, conversations and conversation from attachView and restoreState. The time taken
   * is logged.
   */
  private void deleteConversationData() {
    long before = System.currentTimeMillis();
    realm.a();
    for (Attachment item : conversations) {
      if (item.getPreference() != null) {
        item.getPreference().V();
      } else if (item.getConversation() != null) {
        item.getConversation().V();
      }
      item.V();
    }
    if (conversation.getOwner() != null) conversation.getOwner().V();
    conversation.V();
    realm.e();
    n.a.b_2.a("Conversations deletion time :" + (System.currentTimeMillis() - before) + "ms");
  }

  /**
   * Tracks a report tap, then ends the chat with reporting on.
   */
  @Override public void hideEmojiPanel() {
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "REPORT_TAPPED");
    endChat(true);
  }

  @Override
  public void showEmojiPanel() {
    // A disconnected chat gets an error and no like request.
    if (conversation.getPresence() == ChatMessage.Presence.DISCONNECTED) {
      getView().showErrorRes(StringResources.error_like_disconnected_chat_v2);
      return;
    }
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "LIKE_TAPPED");
    // Only the first member is used, so an empty member list would throw.
    UserProfile user = conversation.getMembers().get(0);
    // The member is marked active locally before the like request is sent, whatever its outcome.
    realm.a();
    user.setActive(true);
    realm.e();
    String nickname = user.getNickname();
    api.likeUser(nickname).b(schedulers.ioScheduler()).a(schedulers.singleScheduler()).a(
        new LikeSuccessHandler2(this, user), new UpdateErrorHandler(this, nickname)
    );
  }

  @Override
  public void scrollToBottom() {
    UserProfile user = conversation.getMembers().get(0);
    Bundle profileArgs = HistoryChatPresenter.newArguments(user.getNickname(), true);
    getView().restoreFromState(profileArgs);
  }

  @Override
  public boolean hasUnreadMessages() {
    // True only when the config flag v() is set and this conversation is not the session's own
    // chat id.
    return userPreferences.getConfig().v() && !conversationId.equalsIgnoreCase(userSession.getChatId());
  }

  @Override
  public void clearInput() {
    getView().showEmpty();
  }

  /**
   * Tracks the tap, then hands the view direct-call arguments for this conversation and its first
   * member.
   */
  @Override
  public void showKeyboard() {
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "VIDEO_CALL_TAPPED");
    String nickname = conversation.getMembers().get(0).getNickname();
    Bundle profileArgs = VideoChatPresenter.directCallArgs(conversationId, nickname);
    getView().saveState(profileArgs);
  }

  @Override
  public void hideKeyboard() {
    analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "END_CHAT_TAPPED");
    endChat(false);
  }

  private void reportUser(UserProfile user) {
    String nickname = user.getOccupation();
    // The request runs on the io scheduler and results arrive on the single scheduler. Failures
    // are only logged.
    api.blockUser(user.getNickname()).b(schedulers.ioScheduler()).a(schedulers.singleScheduler()).a(
        new BlockSuccessHandler(this, nickname),
        new ErrorLogger(this)
    );
  }

  /**
   * Asks the server to disconnect this conversation from the member. Errors go to ErrorForwarder.
   */
  private void blockUser(UserProfile user) {
    api.disconnectChat(conversationId, user.getNickname()).b(schedulers.ioScheduler())
        .a(schedulers.singleScheduler()).a(
        new EmptyResponseHandler(this),
        new ErrorForwarder(this)
    );
  }

  /**
   * Uses its own realm from getRealm and closes it. Locale.US does not change the stored instant.
   */
  private void touchConversation(UserProfile user) {
    io.realm.K realm = realmProvider.getRealm();
    realm.a();
    user.setLastSeenAt(Calendar.getInstance(Locale.US).getTime());
    realm.d(user);
    realm.e();
    realm.close();
  }

  /**
   * The key must match the one restoreState reads.
   */
  public static Bundle createBundle(String conversationId) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_CONVERSATION_ID", conversationId);
    return bundle;
  }

  @Override
  public void sendMessage(String message) {
    messageSender.sendMessage(message, conversationId);
  }

  /**
   * Reporting is always requested. Otherwise the disconnect request is sent only when the chat is
   * not already disconnected. Either request runs asynchronously while the local data is removed
   * below.
   */
  private void endChat(boolean reportUser) {
    UserProfile user = realm.a(conversation.getMembers().get(0));
    if (reportUser) reportUser(user);
    else if (conversation.getPresence() != ChatMessage.Presence.DISCONNECTED) {
      blockUser(user);
    }

    // The last-seen time is stamped before the conversation's local data is removed.
    touchConversation(user);
    deleteConversationData();
    // remove the user entry once no conversation with them is left
    io.realm.Y<ChatMessage> chats = realm.b(ChatMessage.class);
    // Matches conversations that still list this member under users.userId.
    chats.a("users.userId", user.getNickname());
    io.realm.Z<ChatMessage> result = chats.a();
    if (result.isEmpty()) {
      n.a.b_2.a("No conversations found for the user.");
      realm.a();
      io.realm.Y<UserProfile> userQuery = realm.b(UserProfile.class);
      userQuery.a("userId", user.getNickname());
      userQuery.a().b();
      realm.e();
    } else {
      n.a.b_2.a("Conversations found %d", result.size());
    }
    // The view is told to scroll in every case, whether or not the profile was removed.
    getView().scrollToEnd();
  }

  @Override
  public void detachView() {
    super.detachView();
    // Priority is reset to 0 only for an existing conversation that passes both W() and X().
    if (conversation != null && conversation.W() && conversation.X()) {
      realm.a();
      conversation.setPriority(0);
      realm.e();
    }
    // conversations is set only in restoreState, so detaching without restoreState having run
    // fails here.
    conversations.b(messagesListener);
    realm.close();
  }

  @Override
  public void attachView(ChatView view) {
    super.attachView(view);
    getView().setVisible(userPreferences.getConfig().v());
    // realm is opened before pendingResult completes, so work queued by handleIntent finds it
    // open.
    realm = realmProvider.getRealmInstance();
    if (pendingResult != null) {
      pendingResult.onNext(true);
      pendingResult.onComplete();
    }
  }

  @Override
  public void restoreState(Bundle savedState) {
    // Reads the id stored by createBundle. attachView must already have opened realm.
    conversationId = savedState.getString("EXTRA_CONVERSATION_ID");
    io.realm.Y<Attachment> query = realm.b(Attachment.class);
    query.a("conversationId", conversationId);
    // Newest messages come first.
    conversations = query.b("timestamp", io.realm.ea.DESCENDING);
    conversations.a(messagesListener);
    // Self means this is the session's own chat id; both the button state and the enabled state
    // depend on it.
    boolean isSelf = conversationId.equalsIgnoreCase(userSession.getChatId());
    if (isSelf) getView().setButtonsState(true, isPremium);
    io.realm.Y<ChatMessage> query1 = realm.b(ChatMessage.class);
    query1.a("id", conversationId);
    conversation = query1.c();
    // conversation stays null when no record matches, yet the action methods dereference it.
    if (conversation != null) getView().showMessageItem(conversation);
    getView().setEnabled(userPreferences.getConfig().w() && !isSelf);
  }

  @Override
  public void handleIntent(Intent intent) {
    chatId = null;
    // Each intent replaces any earlier pendingResult, and that result is completed only in
    // attachView.
    pendingResult = f.b.k.b_2.g();
    pendingResult.a(new PhotoPickedHandler(this, intent));
  }

  /**
   * A null filename shows an error and sends nothing. Any type other than 2 is counted as a
   * captured photo.
   */
  final void sendMediaMessage(Attachment message, String filename, int type) {
    if (filename == null) {
      n.a.b_2.d("File path not found");
      getView().showErrorRes(StringResources.error_file_not_found);
      return;
    }
    messageSender.sendMediaMessage(message, filename, type, conversationId);
    // type 2 is a photo picked from the gallery
    if (type == 2) {
      analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "GALLERY_PHOTO_SENT");
    } else {
      analytics.trackEvent(AnalyticsScreen.CHAT_THREAD, "CAPTURE_PHOTO_SENT");
    }
  }

  @Override
  public void handleIntentAction(Intent intent, String action) {
    // Same as handleIntent, except that chatId is left as it is.
    pendingResult = f.b.k.b_2.g();
    pendingResult.a(new CameraResultHandler(this, action, intent));
  }
}
