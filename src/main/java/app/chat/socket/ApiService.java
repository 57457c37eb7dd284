/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and calling a method builds a request whose relative path is resolved against
 * the client's base URL. The method returns an RxJava Flowable, Single or Completable that
 * performs that request. Form-encoded methods send each @Field as one key/value pair in the body,
 * multipart methods send a file part alongside text parts, and GET methods put their arguments in
 * the query or take the whole URL. Several endpoints share a path and differ only in the fields or
 * the body encoding they send.
 */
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface ApiService {

    /**
     * register and loginWithFacebook post to the same create path, so the server can tell them
     * apart only by the fields present: email and password here, or facebook_token there.
     */
    @POST("api/v1/create")
    @FormUrlEncoded
    Flowable<LoginResponse> register(
            @Field("email") String email,
            @Field("password") String password
    );

    @POST("api/v1/create")
    @FormUrlEncoded
    Single<LoginResponse> loginWithFacebook(
            @Field("facebook_token") String fbToken
    );

    @POST("api/v1/login")
    @FormUrlEncoded
    Flowable<LoginResponse> login(
            @Field("username") String username,
            @Field("password") String password
    );

    @POST("api/v1/feedback")
    @FormUrlEncoded
    Flowable<GenericResponse> sendFeedback(
            @Field("feedback") String feedback,
            @Field("email") String email,
            @Field("name") String name
    );

    /**
     * The email argument is sent under the form key username, the same key that login uses.
     */
    @POST("api/v1/reset_mail")
    @FormUrlEncoded
    Flowable<TForgotPasswordResponse> resetPassword(
            @Field("username") String email
    );

    @HTTP(method = "DELETE", path = "api/v1/fcm", hasBody = true)
    @FormUrlEncoded
    Flowable<GenericResponse> unregisterDevice(
            @Header("x-login-token") String token,
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken
    );

    @PUT("api/v1/fcm")
    @FormUrlEncoded
    Flowable<GenericResponse> registerDevice(
            @Field("device_id") String deviceId,
            @Field("device_token") String deviceToken
    );

    @PUT("api/v1/block")
    @FormUrlEncoded
    Flowable<GenericResponse> blockUser(
            @Field("user_id") String userId
    );

    @PUT("api/v1/like")
    @FormUrlEncoded
    Flowable<GenericResponse> likeUser(
            @Field("user_id") String userId
    );

    @PUT("api/v1/profile")
    @FormUrlEncoded
    Flowable<TUser> updateProfile(@FieldMap Map<String, String> fields);

    /**
     * This method and updateProfilePhotoUrl share the profile_photo path: this one sends the image
     * as a multipart file part, the next sends only a URL field, and both return the updated user.
     */
    @Multipart
    @PUT("api/v1/profile_photo")
    Flowable<TUser> uploadProfilePhoto(@Part MultipartBody.Part file);

    @PUT("api/v1/profile_photo")
    @FormUrlEncoded
    Flowable<TUser> updateProfilePhotoUrl(
            @Field("profile_photo_url") String url
    );


    /**
     * The file part takes its form name from the MultipartBody.Part itself, while chat_id and
     * temp_id get their names from the annotation and must be built as text RequestBody values.
     */
    @Multipart
    @POST("api/v1/send_photo")
    Single<TPhotoMessageResponse>
    sendPhoto(
            @Part MultipartBody.Part file,
            @Part("chat_id") RequestBody chatId,
            @Part("temp_id") RequestBody tempId
    );

    @Multipart
    @PUT("api/v1/moderation")
    Flowable<Void> moderate(
            @Part("chat_id") RequestBody chatId,
            @Part MultipartBody.Part image,
            @Part("user_id") RequestBody userId
    );

    @POST("api/v1/dequeue")
    Flowable<Void> dequeue();

    @POST("api/v1/enqueue")
    @FormUrlEncoded
    Flowable<TEnqueue> enqueue(
            @Field("region") String region,
            @Field("gender") String gender
    );

    @POST("api/v1/rematch")
    @FormUrlEncoded
    Flowable<TChat> rematch(
            @Field("user_id") String userId
    );

    @POST("api/v1/start_video_chat_from_history")
    @FormUrlEncoded
    Flowable<TSession> startVideoChatFromHistory(@FieldMap Map<String, String> fields);

    @POST("api/v1/start_video_chat")
    @FormUrlEncoded
    Flowable<TSession> startVideoChat(
            @Field("chat_id") String chatId,
            @Field("session_id") String sessionId,
            @Field("sdp") String sdpOffer
    );

    @POST("api/v1/end_video_chat")
    @FormUrlEncoded
    Flowable<Void> endVideoChat(
            @Field("chat_id") String chatId,
            @Field("session_id") String sessionId
    );

    @POST("api/v1/add_by_username")
    @FormUrlEncoded
    Flowable<TTempChat> addByUsername(
            @Field("username") String friendUserName
    );

    @POST("api/v1/contact_featured_users")
    @FormUrlEncoded
    Flowable<TChat> contactFeaturedUsers(
            @Field("user_id") String userId
    );

    @POST("api/v1/disconnect")
    @FormUrlEncoded
    Flowable<GenericResponse> disconnectChat(
            @Field("chat_id") String chatId,
            @Field("user_id") String userId
    );

    @GET("api/v1/announcements")
    Flowable<TAnnouncement> getAnnouncements();

    @GET("api/v1/featured_users")
    Flowable<TFeaturedUsers> getFeaturedUsers();

    @GET
    Flowable<TFeaturedUsers> getFeaturedUsersByUrl(@Url String url);

    @POST("api/v1/disconnect")
    @FormUrlEncoded
    Flowable<GenericResponse> disconnectChatV2(
            @Field("chat_id") String chatId,
            @Field("user_id") String userId
    );

    @POST("api/v1/message")
    @FormUrlEncoded
    Flowable<TMessage> sendMessage(
            @Field("message") String message,
            @Field("chat_id") String chatId,
            @Field("temp_id") String messageRefId
    );

    @POST("api/v1/validate_iap")
    @FormUrlEncoded
    Flowable<IabOrderResponse> validateIapReceipt(
            @Field("receipt") String receipt
    );

    /**
     * The username goes into the URL as a query parameter, encoded by Retrofit, rather than into a
     * body.
     */
    @GET("api/v1/exists_username")
    Flowable<TSearchResult> checkUsernameExists(@Query("username") String username);

    /**
     * The only method here returning Completable instead of a typed result.
     */
    @POST("api/v1/forced_email_login")
    @FormUrlEncoded
    Completable forcedEmailLogin(
            @Field("email") String email,
            @Field("password") String password
    );
}
