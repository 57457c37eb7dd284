/*
 * Converts between socket and entity types from com.zaltevia.entity and the app's own database, UI
 * and purchase models. It also builds outgoing text and media messages and request parameter maps.
 * Most converters copy fields into setters whose names differ from the source fields, so the
 * pairing in each method is the contract. The static chatItem must be set before any converter
 * that checks chatItem.selected runs. When selected is true, those converters pass their input to
 * Validator.validate first. toUserModel and toProfileModelFromUserModel share one crossed field
 * pairing and are used as a round trip.
 */
package app.chat.socket;

import com.zaltevia.entity.TAnnouncement;
import com.zaltevia.entity.TPhotoMessageResponse;
import com.zaltevia.entity.Validator;
import com.zaltevia.entity.chat.TDirectVideo;
import com.zaltevia.entity.iab.TRegion;
import com.zaltevia.entity.iab.TTokenPackage;
import com.zaltevia.entity.socket.TChat;
import com.zaltevia.entity.socket.TMediaMessage;
import com.zaltevia.entity.socket.TMessage;
import com.zaltevia.entity.socket.TProfileMessage;
import com.zaltevia.entity.socket.TTempChat;
import com.zaltevia.entity.socket.TUser;

import app.mvp.ChatItem;
import app.catalog.NamedValue;
import app.catalog.ItemGroups;
import app.catalog.Item;
import app.db.Gender;
import app.db.ChatMessage;
import app.db.Attachment;
import app.db.Conversation;
import app.db.MediaType;
import app.db.MessageStatus;
import app.db.Preference;
import app.db.UserProfile;
import app.purchase.PurchaseState;
import app.purchase.ProductInfo;
import app.dto.SessionInfo;
import app.di.NetworkModule;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModelMapper {

    /**
     * Shared flag holder that the converters read. Its selected value decides whether incoming
     * objects are validated. It must be set before those converters are called, because each one
     * reads chatItem.selected directly.
     */
    public static ChatItem chatItem;

    /**
     * Returns a random id from 1 to 2^29 (536,870,912). nextInt(1 << 29) yields 0 to 536,870,911,
     * and the +1 moves that range up by one. A new Random is created on each call, and ids are not
     * checked against earlier ones.
     */
    public static int generateId() {
        Random randomGenerator = new Random();
        return randomGenerator.nextInt(1 << 29) + 1;
    }

    /**
     * The field pairing is crossed: location goes to email, profilePhoto
     * goes to country, and so on. toProfileModelFromUserModel reads the fields back by the same
     * pairing, so the two methods must change together.
     */
    public static UserProfile toUserModel(com.zaltevia.entity.socket.TUser tUser) {
        UserProfile user = new UserProfile();
        user.setUserId(tUser.userId);
        user.setHeadline(tUser.username);
        user.setEmail(tUser.location);
        user.setCity(tUser.language);
        user.setDisplayName(tUser.about);
        user.setBirthday(tUser.birthdate);
        user.setCountry(tUser.profilePhoto);
        user.setScreenName(tUser.screenname);
        user.setActive(tUser.likedOtherUser);
        user.setAge(tUser.likes);
        user.setGender(parseGender(tUser));
        user.setPhone(tUser.profilePhotoIcon);
        return user;
    }

    /**
     * A null gender gives ANYONE, and "M" or "m" gives MALE. Any other string, including "" or
     * "X", gives FEMALE. genderToCode maps these values back to codes.
     */
    public static Gender parseGender(com.zaltevia.entity.socket.TUser tUser) {
        if (tUser.gender == null)
            return Gender.ANYONE;
        return "M".equalsIgnoreCase(tUser.gender) ? Gender.MALE : Gender.FEMALE;
    }

    /**
     * Copies the team chat icons and label into a new ProductInfo: the bigger icon goes to
     * description, the normal icon to sku and the string to title. When teamChat is null, nothing
     * is set.
     */
    private static void addTeamChat(TAnnouncement announcement, PurchaseState appSettings) {
        if (announcement.teamChat == null)
            return;
        ProductInfo purchase = new ProductInfo();
        purchase.setDescription(announcement.teamChat.teamChatIconBigger);
        purchase.setSku(announcement.teamChat.teamChatIconNormal);
        purchase.setTitle(announcement.teamChat.teamChatString);
        appSettings.setProductInfo(purchase);
    }

    /**
     * Builds the chat through toChatModel and then fills the empty member list with each user
     * converted by toUserModel, in source order. A null users list throws from the enhanced for
     * loop.
     */
    public static ChatMessage toTempChatModel(TTempChat tChat) {
        ChatMessage chatMessage = toChatModel(tChat.chat);

        chatMessage.setMembers(new RealmList<UserProfile>());
        for (TUser user : tChat.users) {
            chatMessage.getMembers().add(ModelMapper.toUserModel(user));
        }
        return chatMessage;
    }

    /**
     * Stores the chat id as text, isSpecial as the read flag, lastRead as updatedAt, queueId as
     * the remote id and tempId as the sender id. The member list always starts empty.
     */
    public static ChatMessage toChatModel(TChat tChat) {
        if (chatItem.selected)
            Validator.validate(tChat);
        ChatMessage chatMessage = new ChatMessage();

        chatMessage.setText(tChat.chatId);
        chatMessage.setRead(tChat.isSpecial);
        chatMessage.setUpdatedAt(tChat.lastRead);
        chatMessage.setRemoteId(tChat.queueId);
        chatMessage.setCreatedAt(tChat.createdAt);
        // "online" in any letter case gives ONLINE. Any other status, including null, gives
        // OFFLINE because equalsIgnoreCase(null) returns false.
        chatMessage.setPresence("online".equalsIgnoreCase(tChat.status) ? ChatMessage.Presence.ONLINE : ChatMessage.Presence.OFFLINE);
        chatMessage.setSenderId(tChat.tempId);

        chatMessage.setMembers(new RealmList<UserProfile>());
        return chatMessage;
    }


    /**
     * The monthly subscription identifier goes into value and the weekly one into key. When the
     * package is absent, the view is not set.
     */
    private static void addSubscriptionIds(PurchaseState settings, TAnnouncement announcement) {
        if (announcement.androidFilterSubscriptionPackage != null) {
            NamedValue namedValue = new NamedValue();
            namedValue.value = announcement.androidFilterSubscriptionPackage.androidGeofilterMonthlySubscriptionIdentifier;
            namedValue.key = announcement.androidFilterSubscriptionPackage.androidGeofilterWeeklySubscriptionIdentifier;
            settings.setView(namedValue);
        }

    }

    /**
     * Passes hasOwner as false, so server messages are validated when chatItem.selected is true.
     */
    public static Attachment toMessageModel(TMessage tMessage) {
        return toIncomingMessageModel(tMessage, false);
    }

    /**
     * Treats every photo response as a sent PICTURE. The response's createdAt serves as the
     * created and updated time of the attached Conversation, and messageId becomes both the body
     * and the conversation's last message.
     */
    public static Attachment toPhotoMessageModel(TPhotoMessageResponse response) {
        if (chatItem.selected)
            Validator.validate(response);
        Attachment message = new Attachment();
        message.setBody(response.messageId);
        message.setConversationId(response.chatId);
        message.setRemoteId(response.userId);
        message.setCreatedAt(response.createdAt);
        message.setTempId(response.tempId);
        message.setType(MediaType.PICTURE);

        Conversation conversation = new Conversation();
        conversation.setUpdatedAt(response.createdAt);
        conversation.setLastMessage(response.messageId);
        conversation.setCreatedAt(response.createdAt);
        message.setConversation(conversation);

        message.setStatus(MessageStatus.SENT);
        return message;
    }

    /**
     * hasOwner set to true skips validation. buildOutgoingMessage uses this for messages built
     * locally, which are still marked RECEIVED here.
     */
    public static Attachment toIncomingMessageModel(TMessage tMessage, boolean hasOwner) {
        if (chatItem.selected && !hasOwner)
            Validator.validate(tMessage);
        Attachment message = new Attachment();
        // The body joins type and id. For example, type "message" and id "42" give "message42".
        message.setBody(tMessage.type + tMessage.messageId);
        message.setConversationId(tMessage.chatId);
        message.setCreatedAt(tMessage.createdAt);
        message.setTempId(tMessage.tempId);
        MediaType message_type = MediaType.CHAT;
        String strPattern = "((?:https?:\\/\\/)?(?:[0-9A-Z-]+\\.)?(?:youtu\\.be\\/|youtube\\.com\\S*[^\\w\\-\\s])([\\w\\-]{11})(?=[^\\w\\-]|$)(?![?=&+%\\w]*(?:['\"][^<>]*>|<\\/a>))[?=&+%\\w]*)";

// Create a Pattern object
        Pattern r = Pattern.compile(strPattern, Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

// Now create matcher object.
        Matcher m = r.matcher(tMessage.message);
        if (m.matches()) {
            message_type = MediaType.YOUTUBE;
        }

        message.setType(message_type);
        // The raw text is kept in a Preference keyed by messageId, because the body holds the
        // type-and-id string instead of the text.
        Preference data = new Preference();
        data.setValue(tMessage.message);
        data.setKey(tMessage.messageId);

        message.setPreference(data);
        message.setRemoteId(tMessage.userId);

        message.setStatus(MessageStatus.RECEIVED);
        return message;
    }

    public static Attachment buildOutgoingMessage(TMessage response, String message, String roomId) {
        // This is the same object as response, not a copy. The caller's TMessage is changed to
        // type "message" with the new text and room id.
        TMessage oMessage = response;
        oMessage.type = "message";
        oMessage.message = message;
        oMessage.chatId = roomId;
        return toIncomingMessageModel(oMessage, true);
    }

    /**
     * isMe is stored as the read flag. Only "photo", "video" and "audio" set a media type, and any
     * other string leaves the type unset.
     */
    public static Attachment toMediaMessageModel(TMediaMessage tMessage, boolean isIncoming) {
        if (chatItem.selected)
            Validator.validate(tMessage);
        Attachment message = new Attachment();
        message.setBody(tMessage.messageId);
        message.setConversationId(tMessage.chatId);
        message.setTempId(tMessage.tempId);
        message.setRemoteId(tMessage.userId);
        message.setRead(tMessage.isMe);
        message.setCreatedAt(tMessage.createdAt);

        switch (tMessage.type) {
            case "photo":
                message.setType(MediaType.PICTURE);
                break;
            case "video":
                message.setType(MediaType.VIDEO);
                break;
            case "audio":
                message.setType(MediaType.AUDIO);
                break;
            default:
                break;


        }
        // The delivery time becomes updatedAt, photoId the last message, seenAt createdAt and
        // timeout the count. Later code reads these Conversation fields with that meaning.
        Conversation conversation = new Conversation();
        conversation.setUpdatedAt(tMessage.deliveredAt);
        conversation.setLastMessage(tMessage.photoId);
        conversation.setCreatedAt(tMessage.seenAt);
        conversation.setCount(tMessage.timeout);
        message.setConversation(conversation);


        // Outgoing media starts as SENDING, while toPhotoMessageModel marks its result SENT.
        if (isIncoming)
            message.setStatus(MessageStatus.RECEIVED);
        else
            message.setStatus(MessageStatus.SENDING);
        return message;
    }

    public static ChatMessage.Presence toOnlineStatus(boolean status) {
        return status ? ChatMessage.Presence.ONLINE : ChatMessage.Presence.OFFLINE;
    }

    public static TMessage newTextMessage(String message, String roomId) {
        TMessage mTextMessage = new TMessage();
        Calendar now = Calendar.getInstance(Locale.US);


        // The id is drawn once and reused as messageId, so a new text message has the same tempId
        // and messageId. Locale.US affects only the Calendar, not the instant that getTime
        // returns.
        mTextMessage.tempId = generateId() + "";
        mTextMessage.chatId = roomId;
        mTextMessage.createdAt = now.getTime();
        mTextMessage.message = message;
        mTextMessage.messageId = mTextMessage.tempId;
        mTextMessage.type = "message";


        return mTextMessage;
    }

    public static TMediaMessage newMediaMessage(String roomId, int type) {
        Calendar now = Calendar.getInstance(Locale.US);


        TMediaMessage mMediaMessage = new TMediaMessage();
        mMediaMessage.chatId = roomId;
        // tempId and photoId come from two separate generateId draws, so they usually differ. ts
        // and createdAt share the same Date instance.
        mMediaMessage.tempId = generateId() + "";
        mMediaMessage.isMe = true;
        mMediaMessage.photoId = generateId() + "";
        mMediaMessage.ts = now.getTime();
        mMediaMessage.createdAt = mMediaMessage.ts;

        // types 1 and 2 are both sent as photos
        switch (type) {
            case 1:
            case 2:
                mMediaMessage.type = "photo";
                break;
            // Type 4 maps to "video" and type 3 to "audio". Any other number leaves type as
            // TMediaMessage initialises it.
            case 4:
                mMediaMessage.type = "video";
                break;
            case 3:
                mMediaMessage.type = "audio";
                break;
            default:
                break;

        }

        return mMediaMessage;
    }


    /**
     * Copies fields directly without the crossed pairing. It uses the same gender rule as
     * parseGender, maps about to status and maps profilePhoto to photoUrl.
     */
    public static app.ui.UserProfile toProfileModel(TProfileMessage message) {
        app.ui.UserProfile user = new app.ui.UserProfile();
        user.username = message.username;
        user.gender = message.gender == null ? Gender.ANYONE : "M".equalsIgnoreCase(message.gender) ? Gender.MALE : Gender.FEMALE;
        user.screenName = message.screenname;
        user.location = message.location;
        user.status = message.about;
        user.photoUrl = message.profilePhoto;
        user.userId = message.userId;
        user.birthDate = message.birthdate;
        user.email = message.email;
        user.likes = message.likes;
        return user;
    }

    /**
     * Makes a round trip through toUserModel and back. The email must be reapplied because
     * toUserModel stores location in the email slot, which reads back as location, so the real
     * email would otherwise be lost.
     */
    public static app.ui.UserProfile toProfileModelFromUser(TUser message) {
        app.ui.UserProfile user = toProfileModelFromUserModel(toUserModel(message));
        user.email = message.email;
        return user;
    }

    /**
     * Reads back through the pairing that toUserModel wrote. getEmail returns the original
     * location, getCountry the profile photo, getHeadline the username and getAge the likes count.
     */
    public static app.ui.UserProfile toProfileModelFromUserModel(UserProfile message) {
        app.ui.UserProfile user = new app.ui.UserProfile();
        user.status = message.getDisplayName();
        user.birthDate = message.getBirthday();
        user.bio = message.getBio();
        user.gender = message.getGenderValue();
        user.city = message.getCity();
        user.location = message.getEmail();
        user.photoUrl = message.getCountry();
        user.screenName = message.getScreenName();
        user.username = message.getHeadline();
        user.userId = message.getUserId();
        user.likes = message.getAge();
        return user;
    }

    /**
     * Copies each announcement flag into a PurchaseState setter whose name does not match the
     * field. The helpers below then add team chat, country, geofilter and subscription data.
     */
    public static PurchaseState toAppSettings(TAnnouncement tAnnouncement) {
        PurchaseState purchaseState = new PurchaseState();
        purchaseState.setSubscribed(tAnnouncement.androidShowGenderFilter);
        purchaseState.setQuantity(tAnnouncement.androidGenderFilterPrice);
        purchaseState.setLimit(tAnnouncement.androidReconnectPrice);
        purchaseState.setLicensed(tAnnouncement.androidUseDefaultAge);
        purchaseState.setPremium(tAnnouncement.androidShowGenderPopup);
        purchaseState.setTimeout(tAnnouncement.androidShowGenderPopupAfterMs);
        purchaseState.setVersion(tAnnouncement.androidShowGenderPopupAfterChats);
        purchaseState.setExpired(tAnnouncement.androidShowEnqueueForNewUser);
        purchaseState.setRefundable(tAnnouncement.androidShowDiscountPopup);
        purchaseState.setCount(tAnnouncement.androidShowDiscountPopupAfterMs);
        purchaseState.setTokenPackage(tAnnouncement.androidTokenDiscountPackage);
        purchaseState.setBatchSize(tAnnouncement.androidReviewPopupTriggerCount);
        purchaseState.setInterval(tAnnouncement.androidReviewPopupMatchCount);
        purchaseState.setConnected(tAnnouncement.androidEnableDirectVideoCall);
        purchaseState.setSortOrder(tAnnouncement.androidRefreshFeaturedUsersAfterMs);
        purchaseState.setAgeFilter(tAnnouncement.androidFeaturedUsersState);
        purchaseState.setAdNetwork(tAnnouncement.androidAdSource);
        purchaseState.setTrial(tAnnouncement.androidEnablePhotoMessage);
        purchaseState.setRestoring(tAnnouncement.androidShowEmailSignup);
        purchaseState.setLoading(tAnnouncement.androidEnableGeoFilter);
        purchaseState.setReady(tAnnouncement.androidShowFacebookSignup);
        purchaseState.setRestored(tAnnouncement.androidShowRegionPopup);
        purchaseState.setRetryCount(tAnnouncement.androidShowRegionPopupAfterMs);
        purchaseState.setOffline(tAnnouncement.androidWebrtcHwAccelerationEnabled);
        addTeamChat(tAnnouncement, purchaseState);
        addCountryName(tAnnouncement, purchaseState);
        addGeofilterData(purchaseState, tAnnouncement);
        addSubscriptionIds(purchaseState, tAnnouncement);
        // The minimum and recommended versions are set only when androidVersion is present.
        // Otherwise total and offset keep their defaults.
        if (tAnnouncement.androidVersion != null) {
            purchaseState.setTotal(tAnnouncement.androidVersion.minimum);
            purchaseState.setOffset(tAnnouncement.androidVersion.recommended);
        }
        purchaseState.setActive(tAnnouncement.androidEnableReplyInMelonChat);
        // The SKU list holds the token package keys in source order. When no packages are sent, an
        // empty list is still set, never null.
        List<String> skus = new ArrayList<>();
        if (tAnnouncement.androidTokenPackages != null) {

            for (TTokenPackage ttp : tAnnouncement.androidTokenPackages)
                skus.add(ttp.key);
        }
        if (tAnnouncement.androidTokenDiscountPackage != null)
            purchaseState.setOrderId(tAnnouncement.androidTokenDiscountPackage.key);
        purchaseState.setSkus(skus);
        purchaseState.setPageSize(tAnnouncement.androidVideoChatSkipTime);
        purchaseState.setConsumed(tAnnouncement.androidShowTokenValue);
        purchaseState.setVerified(tAnnouncement.androidShowSmallAnimation);
        purchaseState.setAcknowledged(tAnnouncement.androidShowVideoAds);
        purchaseState.setErrorCode(tAnnouncement.androidShowVideoAdsAfterChats);
        purchaseState.setPending(tAnnouncement.androidVideoCallMessagingEnabled);
        // Stores the bucket minus one, so bucket 1 is stored as 0 and bucket 3 as 2.
        purchaseState.setAttempts(tAnnouncement.androidGenderSelectionBucket - 1);
        purchaseState.setFinished(tAnnouncement.androidShowEmailAssociationPopup);

        return purchaseState;
    }

    /**
     * Uses countryName when it is not null. An empty name is kept as it is, and countryCode is
     * used only when the name is null.
     */
    public static void addCountryName(TAnnouncement tAnnouncement, PurchaseState purchaseState) {
        if (tAnnouncement.countryName == null)
            purchaseState.setPurchaseToken(tAnnouncement.countryCode);
        else
            purchaseState.setPurchaseToken(tAnnouncement.countryName);
    }

    /**
     * All three lists are created even when a source list is null, so regions never holds a null
     * list. Open regions become primaryItems, defaultList becomes secondaryItems and locked
     * becomes archivedItems.
     */
    private static void addGeofilterData(PurchaseState purchaseState, TAnnouncement tAnnouncement) {
        if (tAnnouncement.geofilterData != null) {
            ItemGroups regions = new ItemGroups();
            regions.archivedItems = new ArrayList<>();
            regions.primaryItems = new ArrayList<>();
            regions.secondaryItems = new ArrayList<>();
            addRegions(tAnnouncement.geofilterData.open, regions.primaryItems);
            addRegions(tAnnouncement.geofilterData.defaultList, regions.secondaryItems);
            addRegions(tAnnouncement.geofilterData.locked, regions.archivedItems);
            purchaseState.setSettings(regions);
        }

    }

    private static void addRegions(List<TRegion> geoFilter, List<Item> dest) {
        if (geoFilter != null) {
            for (TRegion obj : geoFilter)
                dest.add(toRegionModel(obj));
        }
    }

    /**
     * The region code becomes the description and the group id becomes the sort order, which later
     * code uses to sort the items.
     */
    private static Item toRegionModel(TRegion region) {
        Item item = new Item();
        item.description = region.regionCode;
        item.name = region.regionName;
        item.sortOrder = region.regionGroupId;
        return item;
    }

    /**
     * ANYONE gives null, MALE gives "M", and every other value, including null, gives "F".
     */
    public static String genderToCode(Gender gender) {
        return gender == Gender.ANYONE ? null : gender == Gender.MALE ? "M" : "F";
    }

    /**
     * Adds only the values that are present. ANYONE leaves out gender, and the language comes from
     * the device's default locale. birthday is never null, so "birthdate" is always sent, as ""
     * when no date is set.
     */
    public static Map<String, String> toProfileParams(app.ui.UserProfile profile) {
        Map<String, String> params = new HashMap<>();
        String birthday = profile.birthDate != null ? NetworkModule.provideDateFormat().format(profile.birthDate) : "";
        String gender = profile.gender == Gender.ANYONE ? null : profile.gender == Gender.MALE ? "M" : "F";
        String language = Locale.getDefault().getLanguage();
        if (profile.username != null)
            params.put("username", profile.username);
        if (gender != null && !gender.isEmpty())
            params.put("gender", gender);
        if (language != null)
            params.put("language", language);
        if (birthday != null)
            params.put("birthdate", birthday);
        if (profile.status != null)
            params.put("about", profile.status);
        if (profile.screenName != null)
            params.put("screenname", profile.screenName);
        if (profile.location != null)
            params.put("location", profile.location);
        return params;
    }

    /**
     * Leaves out null arguments but keeps empty strings, so "" still overwrites the value on the
     * server.
     */
    public static Map<String, String> buildProfileUpdateParams(String gender, String screenName, String email) {
        Map<String, String> params = new HashMap<>();
        if (gender != null)
            params.put("gender", gender);
        if (screenName != null)
            params.put("screenname", screenName);
        if (email != null)
            params.put("email", email);
        return params;
    }

    public static Map<String, String> buildVideoCallParams(String chatId, String requesterId, String answererId, String sessionId) {
        Map<String, String> params = new HashMap<>();
        // chat_id is always added, even when it is null, while the other three keys are added only
        // when present.
        params.put("chat_id", chatId);
        if (requesterId != null)
            params.put("requester_id", requesterId);
        if (answererId != null)
            params.put("answerer_id", answererId);
        if (sessionId != null)
            params.put("session_id", sessionId);
        return params;
    }

    /**
     * Stores the call ids through a crossed pairing: chatId goes to apiVersion, sessionId to
     * osVersion, requesterId to appVersion and answererId to deviceId. isTablet is true when
     * currentUser equals the requester, ignoring case. With a null currentUser, isTablet keeps its
     * default.
     */
    public static SessionInfo toDirectVideoModel(String currentUser, TDirectVideo tDirectVideo) {
        SessionInfo m = new SessionInfo();
        m.apiVersion = tDirectVideo.chatId;
        m.osVersion = tDirectVideo.sessionId;
        m.appVersion = tDirectVideo.requesterId;
        m.deviceId = tDirectVideo.answererId;
        if (currentUser != null) {
            m.isTablet = currentUser.equalsIgnoreCase(m.appVersion);
        }
        return m;
    }
}
