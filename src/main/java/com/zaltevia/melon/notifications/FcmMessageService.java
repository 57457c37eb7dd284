/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications while the app is not in
 * the foreground. onMessageReceived first injects its collaborators through the application
 * component. It then handles the notification payload and the data payload separately, so one
 * message can post two notifications. Data messages are routed on their "type" key: some need a
 * stored session token and skip chats or messages the chat repository already has, and the rematch
 * types also store a conversation built from the "users" JSON. Every path ends in
 * showNotificationWithIntent, which makes sure the "PROFILE" channel exists and then posts through
 * NotificationManagerCompat.
 */
package com.zaltevia.melon.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zaltevia.entity.chat.TDirectVideo;
import com.zaltevia.entity.socket.TUser;
import com.zaltevia.melon.MelonApplication;
import com.zaltevia.melon.chat.ChatDetailsActivity;
import com.zaltevia.melon.chat.VideoChatActivity;
import com.zaltevia.melon.home.AcceptPrivacyActivity;
import com.zaltevia.melon.home.MainActivity;
import com.zaltevia.melon.home.SplashActivity;
import com.melontechnologies.melon.R;

import app.chat.ChatPresenter;
import app.chat.VideoChatPresenter;
import app.dto.SessionInfo;
import app.chat2.AppForegroundMonitor;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.chat.socket.AppPreferences;
import app.chat.socket.ModelMapper;
import app.ui.UserProfile;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class FcmMessageService extends FirebaseMessagingService {

    /**
     * These package-visible fields are filled by FcmMessageService_MembersInjector and stay null
     * until the inject call at the top of onMessageReceived, so no helper below may run before
     * that call.
     */
    AppForegroundMonitor settings;
    HistoryRealmManager chatStore;
    Gson gson;
    ChatRepository userStore;
    AppPreferences sessionStore;
    UserProfileManager tokenHelper;
    PopupManager profileStore;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        timber.log.Timber.w("notification thread %s", Thread.currentThread().getName());
        super.onMessageReceived(message);
        ((MelonApplication) getApplication()).getComponent().inject(this);

        // The notification block reads settings and sessionStore, which the inject call just above
        // has just assigned.
        if (message.getNotification() != null) {
            timber.log.Timber.e("FCM Notification %s", message.getNotification());

            RemoteMessage.Notification notification = message.getNotification();

            // A notification payload is shown only when the app is in the background and a user
            // token is stored. If privacy acceptance is still needed, the MainActivity intent is
            // wrapped by AcceptPrivacyActivity.createIntent before it is used.
            if (!settings.isInForeground() && sessionStore.getUserToken() != null) {
                Intent parentActivity = new Intent(this, MainActivity.class);
                if (profileStore.needsPrivacyAcceptance()){
                    parentActivity = AcceptPrivacyActivity.createIntent(this, parentActivity);
                }
                showNotification(notification.getTitle(), notification.getBody(), parentActivity);
            }
        }

        // This block is independent of the notification block above, so a message carrying both
        // payloads can post twice. While the app is in the foreground, no data message is handled
        // at all.
        if (!settings.isInForeground()) {
            timber.log.Timber.d("FCM data" + message.getData().toString());
            String message_id = null;

            // Each known key is copied out only if present, so an absent key leaves its local
            // null. The switch guards below treat a null value the same as an empty one.
            if (message.getData() != null && message.getData().size() > 0) {
                Map<String, String> data = message.getData();

                String type = null;
                String title = null;
                String body = null;
                String chatId = null;
                if (data.containsKey("type")) {
                    type = data.get("type");
                }
                if (data.containsKey("title")) {
                    title = data.get("title");
                }
                if (data.containsKey("message")) {
                    body = data.get("message");
                }
                if (data.containsKey("chat_id")) {
                    chatId = data.get("chat_id");
                }

                if (data.containsKey("message_id")) {
                    message_id = data.get("message_id");
                }

                // The user is parsed before the switch, but only rematch and add_by_username use
                // it. A message without a users key gives null.
                app.db.UserProfile user = parseUsers(data);
                if (type != null && !type.isEmpty()) {
                    // A type that matches no case posts nothing.
                    switch (type) {
                        // presence opens SplashActivity and needs neither a token nor a chat id.
                        case "presence":
                            showNotification(title, body, new Intent(this, SplashActivity.class));
                            break;
                        // Runs only for a non-empty chat id the repository does not yet hold, and
                        // only with a session token. saveUser creates the conversation before the
                        // notification is posted, and only if a user was parsed.
                        case "rematch":
                        case "add_by_username":
                            if (chatId != null && !chatId.isEmpty() && !userStore.hasConversation(chatId) && sessionStore.getUserToken() != null) {
                                saveUser(chatId, user);
                                showNotificationWithIntent(title, body, buildChatPendingIntent(chatId));
                            }
                            break;
                        // Messages are deduplicated by message id, so a message the repository
                        // already holds raises nothing. chatId may still be null here and is
                        // passed to the chat intent unchanged.
                        case "direct_message":
                        case "push_photo_message":
                            if (message_id != null && !message_id.isEmpty() && !userStore.hasMessage(message_id) && sessionStore.getUserToken() != null) {
                                showNotificationWithIntent(title, body, buildChatPendingIntent(chatId));
                            }
                            break;
                        // missed_call has no token or dedup check; its intent is built from the
                        // JSON under the "data" key.
                        case "missed_call":
                            showNotificationWithIntent(title, body, buildVideoPendingIntent(data));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Decodes the users value as a JSON array of TUser, using the generic type from
     * UserListTypeToken, and maps only element 0. For example, an array of two users yields a
     * profile for the first one only.
     */
    private app.db.UserProfile parseUsers(Map<String, String> data) {
        app.db.UserProfile user = null;
        if (data.containsKey("users")) {
            String userJson = data.get("users");
            Type type = new UserListTypeToken(this).getType();
            user = ModelMapper.toUserModel(gson.<List<TUser>>fromJson(userJson, type).get(0));
        }
        return user;
    }

    /**
     * A null user leaves the repository untouched, so no empty conversation is created.
     */
    private void saveUser(String chatId, app.db.UserProfile user) {
        if (user != null) {
            userStore.createConversation(user, chatId);
        }
    }

    /**
     * The back stack is VideoChatActivity's declared parents plus the call screen. Request code 0
     * with FLAG_UPDATE_CURRENT makes every missed-call notification share one PendingIntent, so
     * the latest call's extras replace those of older ones.
     */
    private PendingIntent buildVideoPendingIntent(Map<String, String> data) {
        SessionInfo videoData = buildVideoData(data);
        Intent notificationIntent = new Intent(this, VideoChatActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(VideoChatActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        notificationIntent.putExtras(VideoChatPresenter.conversationArgs(videoData));
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Blocks on the first emission of the profile observable to get the current user id. It then
     * pairs that id with the TDirectVideo parsed from the "data" key's JSON.
     */
    private SessionInfo buildVideoData(Map<String, String> data) {
        UserProfile userProfile = (UserProfile) tokenHelper.observeProfile().blockingFirst();

        String dataString = data.get("data");
        TDirectVideo video = gson.fromJson(dataString, TDirectVideo.class);
        return ModelMapper.toDirectVideoModel(userProfile.userId, video);
    }

    /**
     * Opens ChatDetailsActivity on top of its declared parent stack, carrying the bundle that
     * ChatPresenter.createBundle builds from the chat id.
     */
    private PendingIntent buildChatPendingIntent(String chatId) {
        Intent notificationIntent = new Intent(this, ChatDetailsActivity.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(ChatDetailsActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        // Objects.hashCode returns 0 for a null chat id, so direct messages that arrive without
        // chat_id all share one request code.
        notificationIntent.putExtras(ChatPresenter.createBundle(chatId));
        // The chat id picks the request code, so each chat's notification keeps its own extras.
        return stackBuilder.getPendingIntent(java.util.Objects.hashCode(chatId), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Registers the PROFILE channel on Android O and later, where every notification needs a
     * channel. Creating a channel with an existing id does not add a second one, so this can run
     * before each post.
     */
    private void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.profile);
            String description = getString(R.string.profile);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("PROFILE", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * The current time, truncated to int, serves as the request code, so successive calls usually
     * get separate PendingIntents. Flags 0 means a matching existing PendingIntent is reused with
     * its old extras.
     */
    private void showNotification(String title, String message, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        showNotificationWithIntent(title, message, pendingIntent);
    }

    private void showNotificationWithIntent(String title, String message, PendingIntent pendingIntent) {
        timber.log.Timber.d("Notification: here 1");

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);

        // The channel must exist before a notification is posted to the PROFILE id used by the
        // builder below.
        createNotificationChannel2();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "PROFILE");
        builder.setAutoCancel(true);
        builder.setContentTitle(title);

        builder.setContentIntent(pendingIntent);

        NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();
        bs.bigText(message);
        // The BigTextStyle attached here lets a long body expand beyond the one-line content text.
        builder.setStyle(bs);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_notification);

        builder.setLargeIcon(BitmapFactory.decodeResource(getApplication().getResources(), R.mipmap.ic_launcher));
        builder.setContentText(message);
        // -1 requests every default: sound, vibration and lights.
        builder.setDefaults(-1);

        // ModelMapper.generateId supplies the notification id; reusing an id would replace the
        // earlier notification rather than add another.
        NotificationManagerCompat.from(this).notify(ModelMapper.generateId(), builder.build());
    }
}
