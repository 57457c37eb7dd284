/*
 * Local chat store and send pipeline. Socket events and their list forms are decoded by typed
 * streams and passed to consumer classes that each hold this repository; the resulting data is
 * written to Realm as Attachment messages and ChatMessage conversations. Each write opens a Realm
 * from realmProvider, runs one transaction and closes it. pendingTempIds links the send path to
 * the receive path: while a temp id is registered there, the socket copy of that own message is
 * skipped. updateConversation keeps each conversation's latest message, time and priority, and
 * pushes detached copies to observeConversations subscribers.
 */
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

import timber.log.Timber;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ChatRepository {

    /**
     * Temp ids of messages this device is sending. saveMessageIfNew drops incoming messages whose
     * temp id is here. resendMessage and uploadMedia add to it, and clearPendingTempIds empties
     * it.
     */
    Set<String> pendingTempIds = new HashSet<>();
    /**
     * Id of the signed-in user, compared with a message's remote id to tell own messages from
     * others' in saveMessageCopy and updateConversation. While it is null, every message counts as
     * someone else's.
     */
    String currentUserId;

    private final ConnectionManager socketClient;
    final HistoryRealmManager realmProvider;
    final ApiService messageApi;
    private final SchedulerProvider schedulers;
    private final UserProfileManager userSession;
    private final MessageHandler eventBus;

    private final Application application;
    private final PopupManager sessionProvider;

    /**
     * Carries detached conversation copies from updateConversation. Because it is a
     * PublishProcessor, subscribers get only what is emitted after they subscribe.
     */
    private io.reactivex.processors.PublishProcessor<ChatMessage> messageSubject = io.reactivex.processors.PublishProcessor.create();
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

        // Profile changes are delivered on the io scheduler to a consumer that receives this
        // repository. The returned subscription is not kept, so nothing here disposes it.
        userSession.observeProfile()
                .subscribeOn(scheduler.ioScheduler())
                .subscribe(new MessengerStateConsumer(this));


    }

    /**
     * Wires two routes per event name. Single payloads from socketClient go to ValueStream
     * subscribers, and list payloads go to ListStream converters registered on eventBus. Each
     * stream's observe() is then hooked to a consumer holding this repository. Each call builds
     * and subscribes a fresh set, so calling it twice doubles every handler.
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
        // PHOTO, AUDIO and VIDEO socket events all feed the one media stream, so a single
        // MediaMessageConsumer handles all three. eventBus has a list converter for PHOTO only.
        socketClient.subscribe(photoMessageEventListener, ChatEventType.AUDIO.value);
        socketClient.subscribe(photoMessageEventListener, ChatEventType.VIDEO.value);

        socketClient.subscribe(presenceStream, ChatEventType.PRESENCE.value);
        socketClient.subscribe(disconnectStream, ChatEventType.END_CHAT.value);

        // These consumer classes share names with the private nested list streams below, so the
        // package-qualified name is needed to reach the top-level class instead of the nested one.
        chatEventListener
                .observe()
                .subscribe(new app.chat2.TempChatListener(this));
        messageEventListener
                .observe()
                .subscribe(new app.chat2.MessageListener(this));

        photoMessageEventListener
                .observe()
                .subscribe(new MediaMessageConsumer(this));

        presenceStream.observe()
                .subscribe(new PresenceConsumer(this));

        disconnectStream.observe()
                .subscribe(new DisconnectConsumer2(this));

        conversations.observe()
                .subscribe(new TempChatListConsumer(this));

        messageStream.observe()
                .subscribe(new MessageListConsumer(this));

        mediaStream.observe()
                .subscribe(new MediaListConsumer(this));
    }

    /**
     * The nested stream classes only report their element class to the generic base. The
     * ValueStream ones carry one socket payload each, and the ListStream ones are the converters
     * registered with eventBus.
     */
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

    /**
     * Stores a whole batch of media messages in one transaction. The transaction object receives
     * this repository as well as the list.
     */
    void saveMediaMessages(List<TMediaMessage> mediaMessages) {
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new MediaMessageSaveTransaction(this , mediaMessages));
        realm.close();
    }

    /**
     * onBackpressureLatest keeps only the newest pending conversation for a slow subscriber and
     * drops older ones.
     */
    public io.reactivex.Flowable<ChatMessage> observeConversations() {
        return messageSubject.onBackpressureLatest();
    }

    /**
     * validChatMessageIds is handed to the transaction empty. It is local, so whatever it gathers
     * is gone after this call.
     */
    void saveTempChats(List<TTempChat> chats) {
        final Set<String> validChatMessageIds = new HashSet<>();
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new ConversationDisconnectTransaction(this , chats, validChatMessageIds));
        realm.close();
    }

    void saveMessage(TMessage sentMessageResponse) {
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new MessageSentTransaction(this, sentMessageResponse));
        realm.close();
    }

    public void clearPendingTempIds() {
        pendingTempIds.clear();
    }

    public void deleteMessage(String tempId) {
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new FailedMessageTransaction(this, tempId));
        realm.close();
    }

    /**
     * A message whose temp id is still pending is this device's own
     * send and is skipped here; the send path stores it instead.
     */
    private void saveMessageIfNew(Attachment messageModel) {
        if (pendingTempIds.contains(messageModel.getTempId())) {
            return;
        }
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new MessageStoreTransaction(this, messageModel));
        realm.close();
    }

    /**
     * persistTempChat writes inside the transaction opened here, and its returned start time feeds
     * the log line below.
     */
    public void saveTempChat(TTempChat chat) {
        Realm realm = realmProvider.getRealmInstance();
        realm.beginTransaction();
        long start = persistTempChat(chat, realm);
        realm.commitTransaction();
        realm.close();
        // start is taken inside persistTempChat, so the figure covers mapping, the queries and
        // commitTransaction, up to close.
        Timber.d("Time taken in saving conversation = %dms", System.currentTimeMillis() - start);
    }

    /**
     * Returns the live set, not a copy, so additions made by callers act on saveMessageIfNew
     * directly.
     */
    public Set<String> getPendingTempIds() {
        return pendingTempIds;
    }

    /**
     * sentAt and owner only move forward: an older message never replaces a newer one. The
     * priority counter goes up only for messages from someone else created after getLoginTime().
     * Until currentUserId is set, equalsIgnoreCase(null) is false, so every message counts as
     * someone else's.
     */
    final void updateConversation(Realm realm, Attachment message) {
        final io.realm.RealmQuery<ChatMessage> convDetail = realm.where(ChatMessage.class).equalTo("id", message.getConversationId());
        final ChatMessage conversation = convDetail.findFirst();
        if (conversation != null) {
            // A null sentAt always takes the message. Example: with a stored time of 10:00, a
            // message at 10:05 becomes owner and sentAt; a message at 09:55 changes neither, yet
            // can still trigger the emit below.
            if (conversation.getSentAt() == null || message.getCreatedAt().after(conversation.getSentAt())) {
                Timber.d("Setting message time");
                conversation.setSentAt(message.getCreatedAt());
                conversation.setOwner(message);
                // Example: with login at 09:00, another user's message at 10:05 adds 1 to
                // priority; the same message stamped 08:50 adds nothing.
                if (!message.getRemoteId().equalsIgnoreCase(currentUserId)
                        && userSession.getLoginTime().before(message.getCreatedAt())) {
                    conversation.setPriority(conversation.getPriority() + 1);
                }
                realm.copyToRealmOrUpdate(conversation);
            }
            // Emits whenever the stored owner is someone else, even when the time check above left
            // the conversation unchanged. Conversations whose owner matches currentUserId are not
            // emitted.
            if (conversation.getOwner() != null && !conversation.getOwner().getRemoteId().equalsIgnoreCase(currentUserId)) {
                // copyFromRealm gives an unmanaged snapshot, so subscribers can read it after this
                // Realm closes.
                messageSubject.onNext(realm.copyFromRealm(conversation));
            }
        }
    }

    // Returns the start time so the caller can log how long the save took.
    long persistTempChat(TTempChat chat, Realm realm) {
        final long start = System.currentTimeMillis();
        final ChatMessage conversationModel = ModelMapper.toTempChatModel(chat);
        // Starting value only. It is replaced below by the newest stored message's time when the
        // chat has messages.
        conversationModel.setSentAt(conversationModel.getCreatedAt());
        final io.realm.RealmQuery<Attachment> allMessages = realm.where(Attachment.class)
                .equalTo("conversationId", chat.chat.chatId);
        // Sorted newest first by timestamp, so first() is the latest message. Example: stored
        // messages stamped 10:00 and 10:07 make the 10:07 one the owner and its createdAt the
        // sentAt. Unlike updateConversation, no only-forward check is applied here.
        final RealmResults<Attachment> send = allMessages.findAllSorted("timestamp", Sort.DESCENDING);
        if (!send.isEmpty()) {
            final Attachment last = send.first();
            conversationModel.setOwner(last);
            conversationModel.setSentAt(last.getCreatedAt());
        }
        // When the conversation text equals the user's own chat id, the first member's screen name,
        // phone and country are overwritten with product title, sku and description. Both values
        // must be non-null.
        if (conversationModel.getText().equalsIgnoreCase(userSession.getChatId())) {
            final ProductInfo productInfo = sessionProvider.getConfig().getProductInfo();
            final UserProfile deletedUser = conversationModel.getMembers().first();
            if (productInfo != null && deletedUser != null) {
                deletedUser.setScreenName(productInfo.getTitle());
                deletedUser.setPhone(productInfo.getSku());
                deletedUser.setCountry(productInfo.getDescription());

            }
        }
        // The mapped model does not carry the local priority counter, so it is copied from the
        // stored row. Without this, insertOrUpdate would replace the stored count with the
        // mapper's value.
        final io.realm.RealmQuery<ChatMessage> messageQuery = realm.where(ChatMessage.class).equalTo("id", chat.chat.chatId);
        final ChatMessage existingMessage = messageQuery.findFirst();
        if (existingMessage != null) {
            conversationModel.setPriority(existingMessage.getPriority());
        }
        realm.insertOrUpdate(conversationModel);
        return start;
    }

    void persistMessage(TMessage message) {
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new MessageFailureTransaction(this, message));
        realm.close();
    }


    /**
     * A null id returns false without opening a Realm. Otherwise the result is true when any
     * Attachment has this id.
     */
    public boolean hasMessage(String messageId) {
        boolean isAvailable = false;
        if (messageId != null) {
            Realm realm = realmProvider.getRealmInstance();
            io.realm.RealmQuery<Attachment> query = realm.where(Attachment.class).equalTo("id", messageId);
            Attachment message = query.findFirst();
            isAvailable = message != null;
            realm.close();
        }
        return isAvailable;
    }

    void updatePresence(TPresence response) {
        Realm realm = realmProvider.getRealmInstance();
        // Matches on the nested users.userId field and updates only the first conversation found.
        // When none matches, no transaction is opened.
        io.realm.RealmQuery<ChatMessage> messageQuery = realm.where(ChatMessage.class).equalTo("users.userId", response.userId);
        ChatMessage message = messageQuery.findFirst();
        if (message != null) {
            Timber.d("Status changed to %s", response.online);
            realm.beginTransaction();
            message.setPresence(ModelMapper.toOnlineStatus(response.online));
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Marks the conversation with this chat id as disconnected. An unknown id does nothing apart
     * from opening and closing the Realm.
     */
    void handleDisconnect(TDisconnect response) {
        Realm realm = realmProvider.getRealmInstance();
        io.realm.RealmQuery<ChatMessage> messageQuery = realm.where(ChatMessage.class).equalTo("id", response.chatId);
        ChatMessage message = messageQuery.findFirst();
        if (message != null) {
            realm.beginTransaction();
            message.setPresence(ChatMessage.Presence.DISCONNECTED);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Batch counterpart of saveMessage: all responses are written in a single transaction.
     */
    void saveMessages(List<TMessage> messageResponses) {
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new MessageSaveTransaction(this, messageResponses));
        realm.close();
    }

    /**
     * Socket entry point: the mapped message passes through the pending temp id filter in
     * saveMessageIfNew.
     */
    void saveIncomingMessage(TMessage messageResponse) {
        Attachment messageModel = ModelMapper.toMessageModel(messageResponse);
        saveMessageIfNew(messageModel);
    }

    void saveIncomingMediaMessage(TMediaMessage mediaMessage) {
        Attachment messageModel = ModelMapper.toMediaMessageModel(mediaMessage, true);
        saveMessageIfNew(messageModel);
    }

    /**
     * Runs inside an open transaction. The stored record is found by using the incoming body as an
     * id, which matches sendMediaMessage setting the body to the temp id; its status is carried
     * over first. Own messages are then forced to read and SENT, overriding that status, while
     * others' are unread. Example: an own message whose stored copy is SENDING ends up SENT and
     * read.
     */
    void saveMessageCopy(Realm realm, Attachment message) {
        final Attachment existingMsg = realm.where(Attachment.class).equalTo("id", message.getBody()).findFirst();
        if (existingMsg != null) {
            message.setStatus(existingMsg.getStatus());
        }
        message.setRead(message.getRemoteId().equals(currentUserId));

        if (message.getRemoteId().equals(currentUserId)) {
            message.setStatus(MessageStatus.SENT);
        }
        // The first timer covers the copy only; the second also includes updateConversation.
        long start = System.currentTimeMillis();
        final Attachment copy = realm.copyToRealmOrUpdate(message);
        Timber.d("Db message copy time %dms", System.currentTimeMillis() - start);
        updateConversation(realm, copy);
        Timber.d("DB transaction time %dms", System.currentTimeMillis() - start);
    }

    /**
     * Builds the request with ModelMapper, then flatMaps it through MessageSendMapper on the io
     * scheduler. The error handler also receives the original request.
     */
    public void sendMessage(final String message, final String conversationId) {
        final TMessage messageRequest = ModelMapper.newTextMessage(message, conversationId);
        io.reactivex.Flowable
                .just(messageRequest)
                .subscribeOn(schedulers.ioScheduler())
                .flatMap(new MessageSendMapper(this, messageRequest))
                .subscribe(new MessageDispatcher(this), new MessageSendErrorHandler(this, messageRequest));


    }

    /**
     * Registers the temp id before sending, so saveMessageIfNew skips the socket copy of this
     * message. It then marks the row SENDING and resends the text taken from the attachment's
     * preference value. The result is observed on schedulers.getScheduler(); the failure consumer
     * also gets the temp id.
     */
    public void resendMessage(Attachment attachment) {
        final String conversationId = attachment.getConversationId();
        final String tempId = attachment.getTempId();
        pendingTempIds.add(tempId);
        final String message = attachment.getPreference().getValue();
        Realm realm = realmProvider.getRealmInstance();
        realm.beginTransaction();
        attachment.setStatus(MessageStatus.SENDING);
        realm.commitTransaction();
        realm.close();
        messageApi
                .sendMessage(message, conversationId, tempId)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.getScheduler())
                .subscribe(new MessageResultConsumer(this), new MessageFailureHandler(this, tempId));
    }

    /**
     * With no message, a new local record is built from path and type, owned by currentUserId,
     * marked read, saved and uploaded. With an existing message, it goes through
     * MessageSendingTransaction and is uploaded again. The new record's Conversation title holds
     * conversationId, which is why the second branch reads the id from getTitle().
     */
    public void sendMediaMessage(Attachment message, String conversationId, int type, String path) {
        final Realm realm = realmProvider.getRealmInstance();
        if (message == null) {
            final TMediaMessage mediaMessage = ModelMapper.newMediaMessage(path, type);
            Attachment msg = ModelMapper.toMediaMessageModel(mediaMessage, false);
            msg.setRead(true);
            msg.setRemoteId(currentUserId);
            // The body is set to the temp id. saveMessageCopy later looks up existing records by
            // this value.
            msg.setBody(msg.getTempId());
            Conversation conversation = new Conversation();
            conversation.setLastMessage(mediaMessage.tempId);
            conversation.setTitle(conversationId);
            msg.setConversation(conversation);
            realm.executeTransaction(new MessageCopyTransaction(this, msg));
            uploadMedia(conversationId, type, msg);
        } else {
            realm.executeTransaction(new MessageSendingTransaction(this, message));
            final String conversation = message.getConversation().getTitle();
            uploadMedia(conversation, type, message);
        }
        // The upload is asynchronous, so this close runs once the upload has only been started.
        realm.close();
    }

    /**
     * The temp id enters the pending set before the upload starts, so a socket copy arriving
     * mid-upload is skipped by saveMessageIfNew. The photo part is loaded for conversationId, and
     * PhotoUploadMapper then gets the message's own conversation id and the temp id. Both result
     * consumers also receive the temp id.
     */
    private void uploadMedia(String conversationId, int type, Attachment messageToUpdate) {
        final String tempId = messageToUpdate.getTempId();
        getPendingTempIds().add(tempId);
        final String userId = messageToUpdate.getConversationId();
        mediaUploader.loadPhotoPart(conversationId)
                .subscribeOn(schedulers.ioScheduler())
                .flatMap(new PhotoUploadMapper(this, userId, tempId))
                .subscribe(new PhotoUploadSuccessConsumer(this, tempId), new PhotoUploadFailureConsumer(this, tempId));

    }

    /**
     * Maps the server's photo reply, then runs PhotoMessageTransaction with both the local temp id
     * and the mapped server message.
     */
    public void handlePhotoResponse(String tempId, TPhotoMessageResponse photoMessageResponse) {
        final Attachment serverMessage = ModelMapper.toPhotoMessageModel(photoMessageResponse);
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new PhotoMessageTransaction(this, tempId, serverMessage));
        Timber.d("PHOTO final message: tempId %s", serverMessage.getTempId());
        realm.close();
    }

    /**
     * Builds a conversation with one member, the given text and the current time as createdAt,
     * then saves it through SaveTransaction. No id is set here.
     */
    public void createConversation(UserProfile userProfile, String message) {
        final ChatMessage conv = new ChatMessage();
        final RealmList<UserProfile> members = new RealmList<>();
        members.add(userProfile);
        conv.setMembers(members);
        conv.setText(message);
        conv.setCreatedAt(Calendar.getInstance(Locale.US).getTime());
        Realm realm = realmProvider.getRealmInstance();
        realm.executeTransaction(new SaveTransaction(this, conv));
        realm.close();
    }

    /**
     * Same pattern as hasMessage, applied to ChatMessage ids.
     */
    public boolean hasConversation(String chatId) {
        boolean isAvailable = false;
        if (chatId != null) {
            Realm realm = realmProvider.getRealmInstance();
            io.realm.RealmQuery<ChatMessage> query = realm.where(ChatMessage.class).equalTo("id", chatId);
            ChatMessage message = query.findFirst();
            isAvailable = message != null;
            realm.close();
        }
        return isAvailable;
    }

    /**
     * value is the event name shared by the socket and eventBus. PRESENCE is subscribed on the
     * socket only in registerSocketHandlers.
     */
    public enum ChatEventType {
        CHAT("chat"),
        PRESENCE("presence"),
        END_CHAT("end_chat"),
        MESSAGE("message"),
        AUDIO("audio"),
        VIDEO("video"),
        PHOTO("photo_message");

        /**
         * Read directly by the outer class, which Java allows for a private field of a nested
         * enum.
         */
        private final String value;

        ChatEventType(String value) {
            this.value = value;
        }

    }
}
