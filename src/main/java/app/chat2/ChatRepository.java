package app.chat2;

import android.app.Application;

import app.chat.socket.ApiService;
import app.chat.socket.ModelMapper;
import app.db.Attachment;
import app.db.ChatMessage;
import app.db.Conversation;
import app.db.MessageStatus;
import app.db.UserProfile;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import app.net.ListStream;
import app.net.ValueStream;
import app.purchase.ProductInfo;

import com.zaltevia.entity.TPhotoMessageResponse;
import com.zaltevia.entity.socket.TDisconnect;
import com.zaltevia.entity.socket.TMediaMessage;
import com.zaltevia.entity.socket.TMessage;
import com.zaltevia.entity.socket.TPresence;
import com.zaltevia.entity.socket.TTempChat;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import n.a.b_2;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Keeps the local chat store in step with socket events and outgoing sends. pendingTempIds holds
 * the temp ids of messages this device is sending, so their echoes are not stored a second time.
 */
public class ChatRepository {

    Set<String> pendingTempIds = new HashSet<>();
    String currentUserId;

    private final ConnectionManager socketClient;
    final HistoryRealmManager realmProvider;
    final ApiService messageApi;
    private final SchedulerProvider schedulers;
    private final UserProfileManager userSession;
    private final MessageHandler eventBus;

    private final Application application;
    private final PopupManager sessionProvider;

    private f.b.i.c_2<ChatMessage> messageSubject = f.b.i.c_2.i();
    private final PhotoPartProvider mediaUploader;

    public ChatRepository(ConnectionManager socketClient, HistoryRealmManager realmProvider, ApiService messageApi,
                          UserProfileManager userSession, SchedulerProvider scheduler,
                          MessageHandler eventBus, Application application, PhotoPartProvider mediaUploader, PopupManager sessionProvider) {

        this.socketClient = socketClient;
        this.realmProvider = realmProvider;
        this.messageApi = messageApi;
        this.userSession = userSession;
        this.schedulers = scheduler;
        this.eventBus = eventBus;
        this.application = application;
        this.mediaUploader = mediaUploader;
        this.sessionProvider = sessionProvider;

        // The profile stream is handled on the io scheduler. Everything that compares against
        // currentUserId depends on what MessengerStateConsumer does with it.
        userSession.observeProfile()
                .b(scheduler.ioScheduler())
                .a(new MessengerStateConsumer(this));


    }

    /**
     * Each event name gets two routes: a list converter on eventBus and a single-value stream on
     * the socket. AUDIO and VIDEO share the photo listener, so all three reach
     * MediaMessageConsumer.
     */
    public void registerSocketHandlers() {
        ValueStream<TTempChat> chatEventListener = new TempChatSubscriber();
        ValueStream<TMessage> messageEventListener = new MessageSubscriber();
        ValueStream<TMediaMessage> photoMessageEventListener = new MediaMessageSubscriber();
        ValueStream<TPresence> presenceStream = new PresenceListener();
        ValueStream<TDisconnect> disconnectStream = new DisconnectListener();
        ListStream<TTempChat> conversations = new TempChatListener();
        ListStream<TMessage> messageStream = new MessageListener();
        ListStream<TMediaMessage> mediaStream = new MediaMessageListener();

        eventBus.registerConverter(ChatEventType.CHAT.value, conversations);
        eventBus.registerConverter(ChatEventType.MESSAGE.value, messageStream);
        eventBus.registerConverter(ChatEventType.PHOTO.value, mediaStream);

        socketClient.subscribe(chatEventListener, ChatEventType.CHAT.value);
        socketClient.subscribe(messageEventListener, ChatEventType.MESSAGE.value);
        socketClient.subscribe(photoMessageEventListener, ChatEventType.PHOTO.value);
        // Reuses the photo listener on purpose; audio and video arrive as TMediaMessage too.
        socketClient.subscribe(photoMessageEventListener, ChatEventType.AUDIO.value);
        socketClient.subscribe(photoMessageEventListener, ChatEventType.VIDEO.value);

        socketClient.subscribe(disconnectStream, ChatEventType.END_CHAT.value);

        chatEventListener
                .observe()
                .a(new TempChatConsumer(this));
        messageEventListener
                .observe()
                .a(new MessageConsumer(this));

        photoMessageEventListener
                .observe()
                .a(new MediaMessageConsumer(this));

        presenceStream.observe()
                .a(new PresenceConsumer(this));

        disconnectStream.observe()
                .a(new DisconnectConsumer2(this));

        conversations.observe()
                .a(new TempChatListConsumer(this));

        messageStream.observe()
                .a(new MessageListConsumer(this));

        mediaStream.observe()
                .a(new MediaListConsumer(this));
    }

    static class MediaMessageSubscriber extends ValueStream<TMediaMessage> {

        @Override
        public Class<TMediaMessage> getElementType() {
            return TMediaMessage.class;
        }
    }

    private class MediaMessageListener extends ListStream<TMediaMessage> {
        @Override
        public Class<TMediaMessage> getElementType() {
            return TMediaMessage.class;
        }


    }
    private class MessageListener extends ListStream<TMessage> {
        @Override
        public Class<TMessage> getElementType() {
            return TMessage.class;
        }
    }

    static class MessageSubscriber extends ValueStream<TMessage> {

        @Override
        public Class<TMessage> getElementType() {
            return TMessage.class;
        }
    }

    static class TempChatSubscriber extends ValueStream<TTempChat> {

        @Override
        public Class<TTempChat> getElementType() {
            return TTempChat.class;
        }
    }

    private class PresenceListener extends ValueStream<TPresence> {

        @Override
        public Class<TPresence> getElementType() {
            return TPresence.class;
        }
    }

    static class DisconnectListener extends ValueStream<TDisconnect > {

        @Override
        public Class<TDisconnect > getElementType() {
            return TDisconnect .class;
        }
    }

    private class TempChatListener extends ListStream<TTempChat> {

        @Override
        public Class<TTempChat> getElementType() {
            return TTempChat.class;
        }
    }

    private void saveMediaMessages(List<TMediaMessage> mediaMessages) {
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new MediaMessageSaveTransaction(this , mediaMessages));
        realm.close();
    }

    public f.b.h_2<ChatMessage> observeConversations() {
        return messageSubject.f();
    }

    private void saveTempChats(List<TTempChat> chats) {
        // A new empty set is made for each call and handed to the transaction, so nothing carries
        // over between batches.
        final Set<String> validChatMessageIds = new HashSet<>();
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new ConversationDisconnectTransaction(this , chats, validChatMessageIds));
        realm.close();
    }

    private void saveMessage(TMessage sentMessageResponse) {
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new MessageSentTransaction(this, sentMessageResponse));
        realm.close();
    }

    public void clearPendingTempIds() {
        pendingTempIds.clear();
    }

    public void deleteMessage(String tempId) {
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new FailedMessageTransaction(this, tempId));
        realm.close();
    }

    /**
     * getSenderId is the temp id. A message whose temp id is still pending is this device's own
     * send and is skipped here; the send path stores it instead.
     */
    private void saveMessageIfNew(Attachment messageModel) {
        if (pendingTempIds.contains(messageModel.getSenderId())) {
            return;
        }
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new MessageStoreTransaction(this, messageModel));
        realm.close();
    }

    public void saveTempChat(TTempChat chat) {
        Realm realm = realmProvider.getRealmInstance();
        realm.a();
        long start = persistTempChat(chat, realm);
        realm.e();
        realm.close();
        // start is taken inside persistTempChat, so the figure covers mapping, the queries and
        // realm.e(), up to close.
        b_2.a("Time taken in saving conversation = %dms", System.currentTimeMillis() - start);
    }

    public Set<String> getPendingTempIds() {
        return pendingTempIds;
    }

    /**
     * sentAt and owner only move forward: an older message never replaces a newer one. The
     * priority counter goes up only for messages from someone else created after getBirthDate().
     * Until currentUserId is set, equalsIgnoreCase(null) is false, so every message counts as
     * someone else's.
     */
    final void updateConversation(Realm realm, Attachment message) {
        final io.realm.RealmQuery<ChatMessage> convDetail = realm.b(ChatMessage.class).a("id", message.getSubject());
        final ChatMessage conversation = convDetail.c();
        if (conversation != null) {
            if (conversation.getSentAt() == null || message.getCreatedAt().after(conversation.getSentAt())) {
                b_2.a("Setting message time");
                conversation.setSentAt(message.getCreatedAt());
                conversation.setOwner(message);
                // getRemoteId() must not be null here, or this throws.
                if (!message.getRemoteId().equalsIgnoreCase(currentUserId)
                        && userSession.getBirthDate().before(message.getCreatedAt())) {
                    conversation.setPriority(conversation.getPriority() + 1);
                }
                realm.c(conversation);
            }
            // This runs even when sentAt did not change. Any conversation whose last owner is
            // another user is republished.
            if (conversation.getOwner() != null && !conversation.getOwner().getRemoteId().equalsIgnoreCase(currentUserId)) {
                messageSubject.onNext(realm.a(conversation));
            }
        }
    }

    // Returns the start time so the caller can log how long the save took.
    private long persistTempChat(TTempChat chat, Realm realm) {
        final long start = System.currentTimeMillis();
        final ChatMessage conversationModel = ModelMapper.toTempChatModel(chat);
        // sentAt defaults to createdAt. It is overridden below by the newest stored message in
        // this chat, if there is one.
        conversationModel.setSentAt(conversationModel.getCreatedAt());
        final io.realm.RealmQuery<Attachment> allMessages = realm.b(Attachment.class)
                .a("conversationId", chat.chat.chatId);
        // Sorted newest first, so first() is the latest message by timestamp.
        final RealmResults<Attachment> send = allMessages.a("timestamp", Sort.DESCENDING);
        if (!send.isEmpty()) {
            final Attachment last = send.first();
            conversationModel.setOwner(last);
            conversationModel.setSentAt(last.getCreatedAt());
        }
        // When the conversation text equals the user's own chat id, the first member's occupation,
        // phone and country are overwritten with product title, sku and description. Both values
        // must be non-null.
        if (conversationModel.getText().equalsIgnoreCase(userSession.getChatId())) {
            final ProductInfo productInfo = sessionProvider.getConfig().getProductInfo();
            final UserProfile deletedUser = conversationModel.getMembers().first();
            if (productInfo != null && deletedUser != null) {
                deletedUser.setOccupation(productInfo.getTitle());
                deletedUser.setPhone(productInfo.getSku());
                deletedUser.setCountry(productInfo.getDescription());

            }
        }
        final io.realm.RealmQuery<ChatMessage> messageQuery = realm.b(ChatMessage.class).a("id", chat.chat.chatId);
        final ChatMessage existingMessage = messageQuery.c();
        // The priority counter is copied from the stored row so a re-save does not reset what
        // updateConversation has counted.
        if (existingMessage != null) {
            conversationModel.setPriority(existingMessage.getPriority());
        }
        realm.d(conversationModel);
        return start;
    }

    private void persistMessage(TMessage message) {
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new MessageFailureTransaction(this, message));
        realm.close();
    }


    /**
     * A null id returns false without opening a realm.
     */
    public boolean hasMessage(String messageId) {
        boolean isAvailable = false;
        if (messageId != null) {
            Realm realm = realmProvider.getRealmInstance();
            io.realm.RealmQuery<Attachment> query = realm.b(Attachment.class).a("id", messageId);
            Attachment message = query.c();
            isAvailable = message != null;
            realm.close();
        }
        return isAvailable;
    }

    private void updatePresence(TPresence response) {
        Realm realm = realmProvider.getRealmInstance();
        io.realm.RealmQuery<ChatMessage> messageQuery = realm.b(ChatMessage.class).a("users.userId", response.userId);
        ChatMessage message = messageQuery.c();
        // If no conversation has this user as a member, nothing is written.
        if (message != null) {
            b_2.a("Status changed to %s", response.online);
            realm.a();
            message.setPresence(ModelMapper.toOnlineStatus(response.online));
            realm.e();
        }
        realm.close();
    }

    private void handleDisconnect(TDisconnect response) {
        Realm realm = realmProvider.getRealmInstance();
        io.realm.RealmQuery<ChatMessage> messageQuery = realm.b(ChatMessage.class).a("id", response.chatId);
        ChatMessage message = messageQuery.c();
        if (message != null) {
            realm.a();
            message.setPresence(ChatMessage.Presence.DISCONNECTED);
            realm.e();
        }
        realm.close();
    }

    private void saveMessages(List<TMessage> messageResponses) {
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new MessageSaveTransaction(this, messageResponses));
        realm.close();
    }

    private void saveIncomingMessage(TMessage messageResponse) {
        Attachment messageModel = ModelMapper.toMessageModel(messageResponse);
        saveMessageIfNew(messageModel);
    }

    private void saveIncomingMediaMessage(TMediaMessage mediaMessage) {
        Attachment messageModel = ModelMapper.toMediaMessageModel(mediaMessage, true);
        saveMessageIfNew(messageModel);
    }

    /**
     * Status is first taken from any stored record whose id equals getBody(). For the current
     * user's own messages it is then forced to SENT and the message is marked read, so that order
     * matters.
     */
    private void saveMessageCopy(Realm realm, Attachment message) {
        final Attachment existingMsg = realm.b(Attachment.class).a("id", message.getBody()).c();
        if (existingMsg != null) {
            message.setStatus(existingMsg.getStatus());
        }
        message.setRead(message.getRemoteId().equals(currentUserId));

        if (message.getRemoteId().equals(currentUserId)) {
            message.setStatus(MessageStatus.SENT);
        }
        long start = System.currentTimeMillis();
        final Attachment copy = realm.c(message);
        b_2.a("Db message copy time %dms", System.currentTimeMillis() - start);
        updateConversation(realm, copy);
        // This timer is not reset, so it includes the copy time logged above.
        b_2.a("DB transaction time %dms", System.currentTimeMillis() - start);
    }

    /**
     * The request is built on the calling thread; mapping and dispatch happen on the io scheduler.
     */
    public void sendMessage(final String message, final String conversationId) {
        final TMessage messageRequest = ModelMapper.newTextMessage(message, conversationId);
        f.b.h_2
                .b(messageRequest)
                .b(schedulers.ioScheduler())
                .a(new MessageSendMapper(this, messageRequest))
                .a(new MessageDispatcher(this), new MessageSendErrorHandler(this, messageRequest));


    }

    /**
     * The temp id is registered before the request so the socket echo is not saved again. Status
     * is set to SENDING and the realm is closed before the network call starts.
     */
    public void resendMessage(Attachment attachment) {
        final String conversationId = attachment.getSubject();
        final String tempId = attachment.getSenderId();
        pendingTempIds.add(tempId);
        final String message = attachment.getPreference().getText();
        Realm realm = realmProvider.getRealmInstance();
        realm.a();
        attachment.setStatus(MessageStatus.SENDING);
        realm.e();
        realm.close();
        messageApi
                .sendMessage(message, conversationId, tempId)
                .b(schedulers.ioScheduler())
                .a(schedulers.getScheduler())
                .a(new MessageResultConsumer(this), new MessageFailureHandler(this, tempId));
    }

    /**
     * A null message means a new upload. A non-null one is a retry that reuses the stored record.
     * Both paths read the conversation id from the same place: the new path stores it as the
     * Conversation title, and the retry path reads it back from there.
     */
    public void sendMediaMessage(Attachment message, String conversationId, int type, String path) {
        final Realm realm = realmProvider.getRealmInstance();
        if (message == null) {
            final TMediaMessage mediaMessage = ModelMapper.newMediaMessage(path, type);
            Attachment msg = ModelMapper.toMediaMessageModel(mediaMessage, false);
            msg.setRead(true);
            msg.setRemoteId(currentUserId);
            // The body is set to the sender id. saveMessageCopy later looks up existing records by
            // this value.
            msg.setBody(msg.getSenderId());
            Conversation conversation = new Conversation();
            conversation.setLastMessage(mediaMessage.tempId);
            conversation.setTitle(conversationId);
            msg.setConversation(conversation);
            realm.a(new MessageCopyTransaction(this, msg));
            uploadMedia(conversationId, type, msg);
        } else {
            realm.a(new MessageSendingTransaction(this, message));
            final String conversation = message.getConversation().getTitle();
            uploadMedia(conversation, type, message);
        }
        realm.close();
    }

    /**
     * The temp id is added before the upload starts so an early socket echo is dropped by
     * saveMessageIfNew.
     */
    private void uploadMedia(String conversationId, int type, Attachment messageToUpdate) {
        final String tempId = messageToUpdate.getSenderId();
        getPendingTempIds().add(tempId);
        final String userId = messageToUpdate.getSubject();
        mediaUploader.loadPhotoPart(conversationId)
                .b(schedulers.ioScheduler())
                .a(new PhotoUploadMapper(this, userId, tempId))
                .a(new PhotoUploadSuccessConsumer(this, tempId), new PhotoUploadFailureConsumer(this, tempId));

    }

    public void handlePhotoResponse(String tempId, TPhotoMessageResponse photoMessageResponse) {
        final Attachment serverMessage = ModelMapper.toPhotoMessageModel(photoMessageResponse);
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new PhotoMessageTransaction(this, tempId, serverMessage));
        b_2.a("PHOTO final message: tempId %s", serverMessage.getSenderId());
        realm.close();
    }

    public void createConversation(UserProfile userProfile, String message) {
        final ChatMessage conv = new ChatMessage();
        final RealmList<UserProfile> members = new RealmList<>();
        members.add(userProfile);
        conv.setMembers(members);
        conv.setText(message);
        // getTime() is the current instant; the locale does not change it.
        conv.setCreatedAt(Calendar.getInstance(Locale.US).getTime());
        Realm realm = realmProvider.getRealmInstance();
        realm.a(new SaveTransaction(this, conv));
        realm.close();
    }

    /**
     * A null id returns false without opening a realm.
     */
    public boolean hasConversation(String chatId) {
        boolean isAvailable = false;
        if (chatId != null) {
            Realm realm = realmProvider.getRealmInstance();
            io.realm.RealmQuery<ChatMessage> query = realm.b(ChatMessage.class).a("id", chatId);
            ChatMessage message = query.c();
            isAvailable = message != null;
            realm.close();
        }
        return isAvailable;
    }

    /**
     * value is the event name shared by the socket and eventBus. PRESENCE is not subscribed in
     * registerSocketHandlers.
     */
    public enum ChatEventType {
        CHAT("chat"),
        PRESENCE("presence"),
        END_CHAT("end_chat"),
        MESSAGE("message"),
        AUDIO("audio"),
        VIDEO("video"),
        PHOTO("photo_message");

        private final String value;

        ChatEventType(String value) {
            this.value = value;
        }

    }
}
