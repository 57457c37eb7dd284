// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (not served by
// any reachable registry): one push message, with its data pairs and its optional notification part.
// A message is read from the extras of the push intent: "gcm.notification.title" and
// "gcm.notification.body" make the notification part, every other string extra that is not a
// "google."/"gcm." key, "from", "collapse_key" or "message_type" is a data pair.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> pairs = new HashMap<>();
        String title = null;
        String body = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if (key.equals("gcm.notification.title")) {
                    title = (String) value;
                } else if (key.equals("gcm.notification.body")) {
                    body = (String) value;
                } else if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                        && !key.equals("collapse_key") && !key.equals("message_type")) {
                    pairs.put(key, (String) value);
                }
            }
        }
        this.data = Collections.unmodifiableMap(pairs);
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Notification{title=" + title + ", body=" + body + "}";
        }
    }
}
