package app.chat.socket;

import com.zaltevia.entity.GenericResponse;
import com.zaltevia.entity.LoginResponse;
import com.zaltevia.entity.TAnnouncement;
import com.zaltevia.entity.TFeaturedUsers;
import com.zaltevia.entity.TForgotPasswordResponse;
import com.zaltevia.entity.TPhotoMessageResponse;
import com.zaltevia.entity.TSearchResult;
import com.zaltevia.entity.chat.TEnqueue;
import com.zaltevia.entity.chat.TSession;
import com.zaltevia.entity.iab.IabOrderResponse;
import com.zaltevia.entity.socket.TChat;
import com.zaltevia.entity.socket.TMessage;
import com.zaltevia.entity.socket.TTempChat;
import com.zaltevia.entity.socket.TUser;

import j.D;
import j.M;

import java.util.Map;

import m.c.b_2;
import m.c.c_2;
import m.c.d_2;
import m.c.e_2;

/**
 * Every path is relative and starts with api/v1.
 */
public interface ApiService {

    /**
     * Email sign-up and Facebook sign-in share api/v1/create; only the field names differ.
     */
    @m.c.m_2("api/v1/create")
    @d_2
    f.b.h_2<LoginResponse> register(
            @b_2("email") String email,
            @b_2("password") String password
    );

    @m.c.m_2("api/v1/create")
    @d_2
    f.b.s<LoginResponse> loginWithFacebook(
            @b_2("facebook_token") String fbToken
    );

    @m.c.m_2("api/v1/login")
    @d_2
    f.b.h_2<LoginResponse> login(
            @b_2("username") String username,
            @b_2("password") String password
    );

    @m.c.m_2("api/v1/feedback")
    @d_2
    f.b.h_2<GenericResponse> sendFeedback(
            @b_2("feedback") String feedback,
            @b_2("email") String email,
            @b_2("name") String name
    );

    /**
     * The email argument is sent under the field name username.
     */
    @m.c.m_2("api/v1/reset_mail")
    @d_2
    f.b.h_2<TForgotPasswordResponse> resetPassword(
            @b_2("username") String email
    );

    /**
     * DELETE with hasBody = true, so device_id and device_token go in a request body; the token is
     * passed in by the caller rather than read from stored preferences.
     */
    @m.c.g_2(method = "DELETE", path = "api/v1/fcm", hasBody = true)
    @d_2
    f.b.h_2<GenericResponse> unregisterDevice(
            @m.c.h_2("x-login-token") String token,
            @b_2("device_id") String deviceId,
            @b_2("device_token") String deviceToken
    );

    /**
     * Same path as unregisterDevice; the two differ in method and in the explicit token.
     */
    @m.c.n_2("api/v1/fcm")
    @d_2
    f.b.h_2<GenericResponse> registerDevice(
            @b_2("device_id") String deviceId,
            @b_2("device_token") String deviceToken
    );

    @m.c.n_2("api/v1/block")
    @d_2
    f.b.h_2<GenericResponse> blockUser(
            @b_2("user_id") String userId
    );

    @m.c.n_2("api/v1/like")
    @d_2
    f.b.h_2<GenericResponse> likeUser(
            @b_2("user_id") String userId
    );

    /**
     * Sends whatever keys the map holds; nothing here limits them.
     */
    @m.c.n_2("api/v1/profile")
    @d_2
    f.b.h_2<TUser> updateProfile(@c_2 Map<String, String> fields);

    @m.c.j_2
    @m.c.n_2("api/v1/profile_photo")
    f.b.h_2<TUser> uploadProfilePhoto(@m.c.o D.b_2 file);

    @m.c.n_2("api/v1/profile_photo")
    @d_2
    f.b.h_2<TUser> updateProfilePhotoUrl(
            @b_2("profile_photo_url") String url
    );


    /**
     * chat_id and temp_id take M values rather than String, so callers must wrap the ids first.
     */
    @m.c.j_2
    @m.c.m_2("api/v1/send_photo")
    f.b.s<TPhotoMessageResponse>
    sendPhoto(
            @m.c.o D.b_2 file,
            @m.c.o("chat_id") M chatId,
            @m.c.o("temp_id") M tempId
    );

    @m.c.j_2
    @m.c.n_2("api/v1/moderation")
    f.b.h_2<Void> moderate(
            @m.c.o("chat_id") M chatId,
            @m.c.o D.b_2 image,
            @m.c.o("user_id") M userId
    );

    /**
     * Sends no fields and yields no body.
     */
    @m.c.m_2("api/v1/dequeue")
    f.b.h_2<Void> dequeue();

    @m.c.m_2("api/v1/enqueue")
    @d_2
    f.b.h_2<TEnqueue> enqueue(
            @b_2("region") String region,
            @b_2("gender") String gender
    );

    @m.c.m_2("api/v1/rematch")
    @d_2
    f.b.h_2<TChat> rematch(
            @b_2("user_id") String userId
    );

    @m.c.m_2("api/v1/start_video_chat_from_history")
    @d_2
    f.b.h_2<TSession> startVideoChatFromHistory(@c_2 Map<String, String> fields);

    @m.c.m_2("api/v1/start_video_chat")
    @d_2
    f.b.h_2<TSession> startVideoChat(
            @b_2("chat_id") String chatId,
            @b_2("session_id") String sessionId,
            @b_2("sdp") String sdpOffer
    );

    @m.c.m_2("api/v1/end_video_chat")
    @d_2
    f.b.h_2<Void> endVideoChat(
            @b_2("chat_id") String chatId,
            @b_2("session_id") String sessionId
    );

    @m.c.m_2("api/v1/add_by_username")
    @d_2
    f.b.h_2<TTempChat> addByUsername(
            @b_2("username") String friendUserName
    );

    @m.c.m_2("api/v1/contact_featured_users")
    @d_2
    f.b.h_2<TChat> contactFeaturedUsers(
            @b_2("user_id") String userId
    );

    @m.c.m_2("api/v1/disconnect")
    @d_2
    f.b.h_2<GenericResponse> disconnectChat(
            @b_2("chat_id") String chatId,
            @b_2("user_id") String userId
    );

    @e_2("api/v1/announcements")
    f.b.h_2<TAnnouncement> getAnnouncements();

    @e_2("api/v1/featured_users")
    f.b.h_2<TFeaturedUsers> getFeaturedUsers();

    /**
     * No path is declared; the url argument supplies the whole endpoint.
     */
    @e_2
    f.b.h_2<TFeaturedUsers> getFeaturedUsersByUrl(@m.c.v String url);

    /**
     * Declares the same path and fields as disconnectChat.
     */
    @m.c.m_2("api/v1/disconnect")
    @d_2
    f.b.h_2<GenericResponse> disconnectChatV2(
            @b_2("chat_id") String chatId,
            @b_2("user_id") String userId
    );

    /**
     * messageRefId is sent as temp_id, the same field name sendPhoto uses.
     */
    @m.c.m_2("api/v1/message")
    @d_2
    f.b.h_2<TMessage> sendMessage(
            @b_2("message") String message,
            @b_2("chat_id") String chatId,
            @b_2("temp_id") String messageRefId
    );

    @m.c.m_2("api/v1/validate_iap")
    @d_2
    f.b.h_2<IabOrderResponse> validateIapReceipt(
            @b_2("receipt") String receipt
    );

    @e_2("api/v1/exists_username")
    f.b.h_2<TSearchResult> checkUsernameExists(@m.c.r("username") String username);

    /**
     * The only method here returning f.b.b_2 instead of a typed result.
     */
    @m.c.m_2("api/v1/forced_email_login")
    @d_2
    f.b.b_2 forcedEmailLogin(
            @b_2("email") String email,
            @b_2("password") String password
    );
}
