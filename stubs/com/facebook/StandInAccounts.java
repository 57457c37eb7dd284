/*
 * Not a Facebook SDK class: the plain sign-in stand-in's own record (see FacebookSdk) of the
 * device's Facebook user and of the tokens issued to it. LoginManager signs in through it and
 * GraphRequest answers from it; nothing here reaches Facebook.
 */
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The device has one Facebook user, made at its first sign-in: a generated id, a name and e-mail
 * made from it, and an adult age range; no gender or picture. Every sign-in issues a new token,
 * valid for 60 days, that begins with the user's id (so the replacement backend, which cannot ask
 * Facebook, knows whose it is).
 */
public final class StandInAccounts {

    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(60);
    private static final SecureRandom RANDOM = new SecureRandom();

    private static JSONObject user;
    private static final Map<String, AccessToken> issued = new HashMap<>();

    private StandInAccounts() {
    }

    /** Signs the device's user in to the app and returns the new token. */
    public static synchronized AccessToken signIn(String applicationId, Collection<String> permissions) {
        try {
            if (user == null) {
                String id = "1" + digits(14);
                user = new JSONObject()
                        .put("id", id)
                        .put("name", "User " + id.substring(id.length() - 4))
                        .put("email", "user" + id + "@example.com")
                        .put("age_range", new JSONObject().put("min", 21));
            }
            AccessToken token = new AccessToken(user.getString("id") + "." + hex(20), applicationId, user.getString("id"),
                    new HashSet<>(permissions), new Date(System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
            issued.put(token.getToken(), token);
            return token;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's Graph fields for a token issued here, or null for any other token. */
    static synchronized JSONObject userFor(AccessToken token) {
        AccessToken known = issued.get(token.getToken());
        if (known == null || !known.getUserId().equals(token.getUserId())) {
            return null;
        }
        return user;
    }

    private static String digits(int count) {
        StringBuilder out = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            out.append(RANDOM.nextInt(10));
        }
        return out.toString();
    }

    private static String hex(int bytes) {
        byte[] random = new byte[bytes];
        RANDOM.nextBytes(random);
        StringBuilder out = new StringBuilder(bytes * 2);
        for (byte b : random) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
