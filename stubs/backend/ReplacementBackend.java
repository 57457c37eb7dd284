/*
 * Replacement for the app's backend (REST + WebSocket), which cannot be had here; in-memory; for
 * running and testing the app.
 *
 * Written from the app's own callers (app/chat/socket/ApiService.java, ModelMapper,
 * SocketConnection, the app's entity classes) and the project notes (07, section E.1).
 * It listens on 127.0.0.1 only and talks to nothing else.
 *
 * Wire rules kept here:
 * - every success body is {"data": ...}; a refusal is {"return_code": n, "error": text} with
 *   a status n below 500 (only an unexpected fault answers 500);
 * - JSON keys are snake_case, dates are yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC (see Wire);
 * - a caller is known by its x-login-token header; the socket is <prefix><token>[?timestamp=..]
 *   and its frames are {"type": ..., "data": ...}.
 * Nothing here grants coins or purchases: users start with none and validate_iap refuses.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import static backend.Wire.obj;

public final class ReplacementBackend {

    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final int PAGE_SIZE = 20;
    private static final int KEEP_RECORDS = 500;
    private static final String TEAM_ID = "team";
    /** The default region, offered in the announcements; a missing region means this one too. */
    private static final String ANYWHERE = "WW";

    // ------------------------------------------------------------------------------------------
    // State (all guarded by lock)
    // ------------------------------------------------------------------------------------------

    static final class User {
        final String id;
        String email, passwordSalt, passwordHash, facebookId;
        String username, screenname, about, location, gender, language, photoUrl;
        Date birthdate;
        int coins; // never raised by this server
        long lastSeen;
        String teamChatId;
        final Set<String> likedBy = new HashSet<>();
        final Set<String> blocked = new HashSet<>();
        final Map<String, String> devices = new HashMap<>(); // device_id -> FCM token

        User(String id) {
            this.id = id;
        }
    }

    static final class Chat {
        final String id;
        final String[] members;
        final boolean special;
        final Date createdAt = new Date();
        boolean ended;
        String initiator; // user who offers first in a random match
        String sessionId; // current video session
        final Map<String, String> queueIds = new HashMap<>();
        final List<Message> messages = new ArrayList<>();

        Chat(String id, String a, String b, boolean special) {
            this.id = id;
            this.members = new String[]{a, b};
            this.special = special;
        }

        boolean has(String userId) {
            return members[0].equals(userId) || members[1].equals(userId);
        }

        String other(String userId) {
            return members[0].equals(userId) ? members[1] : members[0];
        }
    }

    static final class Message {
        String id, chatId, userId, tempId, text, photoId, photoUrl;
        Date createdAt = new Date();
    }

    static final class Session {
        String id, chatId, requester, answerer; // the requester makes the offer
    }

    static final class Waiting {
        String userId, queueId, region, gender;
    }

    static final class Photo {
        String owner, contentType;
        byte[] bytes;
    }

    private final Object lock = new Object();
    private final SecureRandom random = new SecureRandom();
    private final MockWebServer server = new MockWebServer();
    private long nextId = 1000;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // login token -> user id
    private final Map<String, Chat> chats = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Waiting> queue = new ArrayList<>();
    private final Map<String, Photo> photos = new HashMap<>();
    private final Map<String, String> resetTokens = new HashMap<>(); // reset token -> user id
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();
    private final Map<String, Deque<Map<String, String>>> records = new HashMap<>();

    // ------------------------------------------------------------------------------------------
    // Public API
    // ------------------------------------------------------------------------------------------

    private ReplacementBackend() {
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ReplacementBackend start(int port) throws IOException {
        SERVER_LOG.setLevel(Level.WARNING);
        ReplacementBackend backend = new ReplacementBackend();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer keeps every request for takeRequest(); drop them so a long run
                // does not grow without bound.
                while (backend.server.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                    // discard
                }
                return backend.handle(request);
            }
        });
        backend.addTeamUser();
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        return backend;
    }

    public int port() {
        return server.getPort();
    }

    /** The REST base URL the app takes as its link, e.g. http://127.0.0.1:8080/ */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The socket prefix the app appends its token to, e.g. ws://127.0.0.1:8080/websocket/ */
    public String socketUrl() {
        return "ws://127.0.0.1:" + port() + "/websocket/";
    }

    public void stop() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** What the server stored of one kind: feedback, analytics_event, moderation, validate_iap, fcm, fcm_removed, dequeue. */
    public List<Map<String, String>> stored(String kind) {
        synchronized (lock) {
            Deque<Map<String, String>> list = records.get(kind);
            return list == null ? Collections.<Map<String, String>>emptyList() : new ArrayList<>(list);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final ReplacementBackend backend = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("api:    " + backend.apiUrl());
        System.out.println("socket: " + backend.socketUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------
    // HTTP
    // ------------------------------------------------------------------------------------------

    /** A refusal that becomes the app's error shape. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request, read once. */
    final class Call {
        final String method, path, base;
        final Map<String, String> query, form;
        final Map<String, Wire.Part> parts;
        final User me;

        Call(RecordedRequest raw) {
            method = raw.getMethod();
            String full = raw.getPath() == null ? "/" : raw.getPath();
            int q = full.indexOf('?');
            path = (q < 0 ? full : full.substring(0, q)).replaceFirst("^/+", "");
            query = Wire.parseForm(q < 0 ? "" : full.substring(q + 1));
            String host = raw.getHeader("Host");
            base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/";
            String type = raw.getHeader("Content-Type");
            byte[] body = raw.getBody() == null ? new byte[0] : raw.getBody().readByteArray();
            if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/")) {
                parts = Wire.parseMultipart(type, body);
                form = new HashMap<>();
                for (Wire.Part p : parts.values()) {
                    if (p.filename == null) {
                        form.put(p.name, p.text());
                    }
                }
            } else {
                parts = new HashMap<>();
                form = Wire.parseForm(new String(body, StandardCharsets.UTF_8));
            }
            String token = raw.getHeader("x-login-token");
            me = token == null ? null : userOf(token);
            if (me != null) {
                me.lastSeen = System.currentTimeMillis();
            }
        }

        User user() {
            if (me == null) {
                throw new ApiException(401, "Please log in again");
            }
            return me;
        }

        String field(String name) {
            String v = form.get(name);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String required(String name) {
            String v = field(name);
            if (v == null) {
                throw new ApiException(400, "Missing " + name);
            }
            return v;
        }

        Wire.Part file(String name) {
            Wire.Part p = parts.get(name);
            if (p == null || p.bytes.length == 0) {
                throw new ApiException(400, "Missing " + name);
            }
            return p;
        }
    }

    MockResponse handle(RecordedRequest raw) {
        synchronized (lock) {
            try {
                Call c = new Call(raw);
                if (c.path.startsWith("websocket/")) {
                    return openSocket(c.path.substring("websocket/".length()), Wire.parseDate(c.query.get("timestamp")));
                }
                if (c.method.equals("GET") && c.path.startsWith("photos/")) {
                    return photo(c.path.substring("photos/".length()));
                }
                if (c.method.equals("GET") && c.path.equals("me/friends")) {
                    return facebookFriends(c);
                }
                if (c.path.startsWith("reset/")) {
                    return resetPage(c, c.path.substring("reset/".length()));
                }
                return ok(route(c));
            } catch (ApiException e) {
                return error(e.status, e.getMessage());
            } catch (IllegalArgumentException e) {
                return error(400, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return json(500, obj("return_code", 500, "error", "Server error: " + e));
            }
        }
    }

    private JsonElement route(Call c) {
        String p = c.path;
        switch (c.method + " " + p) {
            case "POST api/v1/create":
                return create(c);
            case "POST api/v1/login":
                return login(c);
            case "POST api/v1/forced_email_login":
                return forcedEmailLogin(c);
            case "POST api/v1/reset_mail":
                return resetMail(c);
            case "PUT api/v1/profile":
                return updateProfile(c);
            case "PUT api/v1/profile_photo":
                return profilePhoto(c);
            case "GET api/v1/exists_username":
                return obj("exists", c.query.get("username") != null && byUsername(c.query.get("username")) != null);
            case "PUT api/v1/fcm":
                c.user().devices.put(c.required("device_id"), c.required("device_token"));
                record("fcm", c, "device_id", c.field("device_id"), "device_token", c.field("device_token"));
                return done();
            case "DELETE api/v1/fcm":
                c.user().devices.remove(c.required("device_id"));
                record("fcm_removed", c, "device_id", c.field("device_id"), "device_token", c.field("device_token"));
                return done();
            case "POST api/v1/feedback":
                record("feedback", c, "feedback", c.field("feedback"), "email", c.field("email"), "name", c.field("name"));
                return done();
            case "POST api/v1/analytics_event":
                record("analytics_event", c, "bytes", String.valueOf(c.file("data").bytes.length));
                return new JsonObject();
            case "PUT api/v1/moderation":
                return moderation(c);
            case "GET api/v1/announcements":
                return announcements();
            case "GET api/v1/featured_users":
                return featuredUsers(c);
            case "POST api/v1/add_by_username":
                return addByUsername(c);
            case "POST api/v1/rematch":
            case "POST api/v1/contact_featured_users":
                return chatWith(c);
            case "PUT api/v1/block":
                return block(c);
            case "PUT api/v1/like":
                return like(c);
            case "POST api/v1/disconnect":
                return disconnect(c);
            case "POST api/v1/message":
                return message(c);
            case "POST api/v1/send_photo":
                return sendPhoto(c);
            case "POST api/v1/enqueue":
                return enqueue(c);
            case "POST api/v1/dequeue":
                record("dequeue", c);
                dequeue(c.user().id);
                return new JsonObject();
            case "POST api/v1/start_video_chat":
                return startVideoChat(c);
            case "POST api/v1/start_video_chat_from_history":
                return startVideoChatFromHistory(c);
            case "POST api/v1/end_video_chat":
                return endVideoChat(c);
            case "POST api/v1/validate_iap":
                record("validate_iap", c, "receipt", c.field("receipt"));
                throw new ApiException(402, "Purchases cannot be validated here; nothing was granted");
            default:
                throw new ApiException(404, "No such endpoint: " + c.method + " /" + p);
        }
    }

    private static MockResponse ok(JsonElement payload) {
        JsonObject body = new JsonObject();
        body.add("data", payload);
        return json(200, body);
    }

    private static MockResponse error(int status, String message) {
        return json(status, obj("return_code", status, "error", message));
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private static JsonObject done() {
        return obj("return_code", 0);
    }

    // ------------------------------------------------------------------------------------------
    // Accounts and profile
    // ------------------------------------------------------------------------------------------

    private JsonElement create(Call c) {
        String facebookToken = c.field("facebook_token");
        if (facebookToken != null) {
            String facebookId = facebookUserOf(facebookToken);
            for (User u : users.values()) {
                if (facebookId.equals(u.facebookId)) {
                    return loginResponse(u, false);
                }
            }
            User u = newAccount(null);
            u.facebookId = facebookId;
            return loginResponse(u, true);
        }
        String email = validEmail(c.required("email"));
        String password = c.required("password");
        if (byEmail(email) != null) {
            throw new ApiException(409, "An account with this e-mail already exists");
        }
        User u = newAccount(email);
        setPassword(u, password);
        return loginResponse(u, true);
    }

    private JsonElement login(Call c) {
        String name = c.required("username");
        String password = c.required("password");
        User u = byUsername(name);
        if (u == null) {
            u = byEmail(name);
        }
        if (u == null || !passwordMatches(u, password)) {
            throw new ApiException(401, "Wrong username or password");
        }
        return loginResponse(u, false);
    }

    /**
     * With a login token, attaches the e-mail and password to that account. Without one, logs in
     * by e-mail, making the account first when the address is new.
     */
    private JsonElement forcedEmailLogin(Call c) {
        String email = validEmail(c.required("email"));
        String password = c.required("password");
        User u = byEmail(email);
        if (c.me != null) {
            if (u != null && u != c.me) {
                throw new ApiException(409, "An account with this e-mail already exists");
            }
            c.me.email = email;
            setPassword(c.me, password);
            pushProfile(c.me);
            return done();
        }
        if (u == null) {
            u = newAccount(email);
            setPassword(u, password);
            return loginResponse(u, true);
        }
        if (!passwordMatches(u, password)) {
            throw new ApiException(401, "Wrong e-mail or password");
        }
        return loginResponse(u, false);
    }

    private JsonElement resetMail(Call c) {
        String email = c.required("username");
        User u = byEmail(email);
        if (u == null) {
            throw new ApiException(404, "No account uses this e-mail");
        }
        String token = newToken();
        resetTokens.put(token, u.id);
        return obj("email", u.email, "reset_link", c.base + "reset/" + token);
    }

    /** GET shows a form, POST (field password) sets the new password. */
    private MockResponse resetPage(Call c, String token) {
        String userId = resetTokens.get(token);
        if (userId == null) {
            return error(404, "This reset link is unknown or used");
        }
        if (c.method.equals("POST")) {
            setPassword(users.get(userId), c.required("password"));
            resetTokens.remove(token);
            return html("Your password was changed.");
        }
        return html("<form method=\"post\">New password: <input type=\"password\" name=\"password\">"
                + "<button>Set</button></form>");
    }

    private static MockResponse html(String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!doctype html><html><body>" + body + "</body></html>");
    }

    private JsonElement updateProfile(Call c) {
        User me = c.user();
        Map<String, String> f = c.form;
        String username = c.field("username");
        if (username != null) {
            if (!username.matches("[A-Za-z0-9_.]{3,30}")) {
                throw new ApiException(400, "A username has 3 to 30 letters, digits, '_' or '.'");
            }
            User holder = byUsername(username);
            if (holder != null && holder != me) {
                throw new ApiException(409, "This username is taken");
            }
        }
        String email = c.field("email");
        if (email != null) {
            validEmail(email);
            User holder = byEmail(email);
            if (holder != null && holder != me) {
                throw new ApiException(409, "An account with this e-mail already exists");
            }
        }
        String gender = c.field("gender");
        if (gender != null && !gender.equals("M") && !gender.equals("F")) {
            throw new ApiException(400, "gender is M or F");
        }
        Date birthdate = f.containsKey("birthdate") ? Wire.parseDate(f.get("birthdate")) : me.birthdate;
        // Checked first, applied together.
        if (username != null) me.username = username;
        if (email != null) me.email = email;
        if (gender != null) me.gender = gender;
        if (f.containsKey("birthdate")) me.birthdate = birthdate;
        if (f.containsKey("screenname")) me.screenname = c.field("screenname");
        if (f.containsKey("about")) me.about = c.field("about");
        if (f.containsKey("location")) me.location = c.field("location");
        if (f.containsKey("language")) me.language = c.field("language");
        pushProfile(me);
        return userJson(me, me);
    }

    private JsonElement profilePhoto(Call c) {
        User me = c.user();
        if (c.parts.containsKey("profile_photo")) {
            me.photoUrl = storePhoto(c, me, c.file("profile_photo"));
        } else {
            String url = c.required("profile_photo_url");
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                throw new ApiException(400, "profile_photo_url must be an http(s) URL");
            }
            me.photoUrl = url;
        }
        pushProfile(me);
        return userJson(me, me);
    }

    private User newAccount(String email) {
        User u = new User(newId("u"));
        u.email = email;
        String base = email == null ? "user" : email.substring(0, email.indexOf('@'))
                .toLowerCase(Locale.US).replaceAll("[^a-z0-9_.]", "");
        if (base.length() < 3) {
            base = "user" + base;
        }
        base = base.length() > 24 ? base.substring(0, 24) : base;
        String name = base;
        for (int n = 2; byUsername(name) != null; n++) {
            name = base + n;
        }
        u.username = name;
        users.put(u.id, u);
        // The team chat, with a first message from the team.
        Chat team = new Chat(newId("c"), u.id, TEAM_ID, true);
        chats.put(team.id, team);
        u.teamChatId = team.id;
        Message hello = new Message();
        // Later than the chat, so the chat takes it as its last message.
        hello.createdAt = new Date(team.createdAt.getTime() + 1);
        hello.id = newId("m");
        hello.chatId = team.id;
        hello.userId = TEAM_ID;
        hello.text = "Welcome! This is your team chat.";
        team.messages.add(hello);
        return u;
    }

    private JsonObject loginResponse(User u, boolean isNew) {
        String token = newToken();
        tokens.put(token, u.id);
        u.lastSeen = System.currentTimeMillis();
        return obj("profile", userJson(u, u), "new_account", isNew,
                "melon_chat", obj("chat_id", u.teamChatId), "login_token", token,
                "return_code", 0, "user_id", u.id);
    }

    /** The other member of every team chat; it cannot log in. */
    private void addTeamUser() {
        User team = new User(TEAM_ID);
        team.username = "team";
        team.screenname = "Team";
        team.about = "The people who run this service";
        users.put(TEAM_ID, team);
    }

    /** The Facebook user a token stands for: the sign-in stand-in's tokens begin with its id. */
    private static String facebookUserOf(String token) {
        int dot = token.indexOf('.');
        return dot < 0 ? token : token.substring(0, dot);
    }

    /**
     * Facebook's Graph API, as far as the app's Facebook script reads it (at the melon.graph.url
     * setting): GET me/friends answers, a page at a time, the other users who signed up with
     * Facebook, in Graph's shape ({data, paging.next}).
     */
    private MockResponse facebookFriends(Call c) {
        String token = c.query.get("access_token");
        if (token == null) {
            return json(400, obj("error", obj("message", "An active access token must be used")));
        }
        // The access token is not checked here: any token is accepted, and the text before its
        // first dot is taken as the caller's Facebook id. Graph itself rejects a token it did not
        // issue, or one that has expired, with an OAuth error.
        String me = facebookUserOf(token);
        List<User> friends = new ArrayList<>();
        for (User u : users.values()) {
            // Every other user who signed up with Facebook counts as a friend here. Graph's
            // me/friends lists only the caller's actual friends who also use the app and granted
            // it the friends permission.
            if (u.facebookId != null && !u.facebookId.equals(me)) {
                friends.add(u);
            }
        }
        int offset = c.query.get("offset") == null ? 0 : Integer.parseInt(c.query.get("offset"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(friends.size(), offset + PAGE_SIZE); i++) {
            User u = friends.get(i);
            page.add(obj("id", u.facebookId, "name", u.screenname != null ? u.screenname : u.username,
                    "picture", u.photoUrl == null ? null : obj("data", obj("url", u.photoUrl))));
        }
        JsonObject paging = new JsonObject();
        if (offset + PAGE_SIZE < friends.size()) {
            // Pages here are found by a plain offset in the next link, and no paging.cursors or
            // summary object is sent. Graph's friend list pages by cursors.
            paging.addProperty("next", c.base + "me/friends?access_token=" + token + "&offset=" + (offset + PAGE_SIZE));
        }
        return json(200, obj("data", page, "paging", paging));
    }

    private static String validEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiException(400, "This is not an e-mail address");
        }
        return email;
    }

    private void setPassword(User u, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        u.passwordSalt = hex(salt);
        u.passwordHash = sha256(u.passwordSalt + password);
    }

    private static boolean passwordMatches(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(sha256(u.passwordSalt + password));
    }

    // ------------------------------------------------------------------------------------------
    // Config, records, photos
    // ------------------------------------------------------------------------------------------

    /**
     * The app's settings (TAnnouncement), plain data: every feature the app reads is on (video ads
     * stay off: no ad is delivered here). Gender selection bucket 3 shows the gender selection
     * screen before the first video chat of each run; the e-mail prompt reads
     * android_webrtc_hw_acceleration_enabled. Regions: Worldwide is the free default, two are open
     * and two are locked until the user subscribes to regions.
     */
    private static JsonElement announcements() {
        JsonArray everywhere = new JsonArray();
        everywhere.add(region("Worldwide", 0, ANYWHERE));
        // The coin packs the store sells (their price follows the number in the id).
        JsonArray packs = new JsonArray();
        for (int coins : new int[]{100, 500, 1000}) {
            packs.add(obj("key", "coins_" + coins, "tokens", coins));
        }
        JsonArray open = new JsonArray();
        open.add(region("Europe", 1, "EU"));
        open.add(region("Americas", 2, "AM"));
        JsonArray locked = new JsonArray();
        locked.add(region("Asia and Pacific", 3, "AP"));
        locked.add(region("Africa and Middle East", 4, "AF"));
        return obj("android_version", obj("minimum", 0, "recommended", 0),
                "android_reconnect_price", 450, "android_gender_filter_price", 10,
                "android_show_gender_filter", true, "android_max_items_in_history", 100,
                "android_enable_reply_in_melon_chat", true, "android_video_chat_skip_time", 5,
                "android_enable_direct_video_call", true, "android_enable_photo_message", true,
                "android_video_call_messaging_enabled", true, "android_show_email_signup", true,
                "android_show_facebook_signup", true, "android_enable_geo_filter", true,
                "android_show_discount_popup", true, "android_show_video_ads", false, "android_token_packages", packs,
                "android_token_discount_package", obj("key", "discount_500", "tokens", 500),
                "android_filter_subscription_package", obj(
                        "android_geofilter_weekly_subscription_identifier", "geo.weekly",
                        "android_geofilter_monthly_subscription_identifier", "geo.monthly"),
                "android_show_gender_popup", true, "android_show_region_popup", true,
                "android_review_popup_match_count", 3, "android_gender_selection_bucket", 3,
                "android_webrtc_hw_acceleration_enabled", true,
                "geofilter_data", obj("locked", locked, "open", open, "default", everywhere));
    }

    private static JsonObject region(String name, int group, String code) {
        return obj("region_name", name, "region_group_id", group, "region_code", code);
    }

    private void record(String kind, Call c, String... fields) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("at", Wire.formatDate(new Date()));
        if (c.me != null) {
            r.put("user_id", c.me.id);
        }
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                r.put(fields[i], fields[i + 1]);
            }
        }
        Deque<Map<String, String>> list = records.computeIfAbsent(kind, k -> new ArrayDeque<>());
        list.addLast(r);
        if (list.size() > KEEP_RECORDS) {
            list.removeFirst();
        }
    }

    private JsonElement moderation(Call c) {
        User me = c.user();
        Wire.Part photo = c.file("photo");
        String url = storePhoto(c, me, photo);
        record("moderation", c, "chat_id", c.field("chat_id"), "reported_user_id", c.field("user_id"), "photo", url);
        return new JsonObject();
    }

    private String storePhoto(Call c, User owner, Wire.Part part) {
        Photo photo = new Photo();
        photo.owner = owner.id;
        photo.contentType = part.contentType != null ? part.contentType : "image/jpeg";
        photo.bytes = part.bytes;
        String id = newToken();
        photos.put(id, photo);
        return c.base + "photos/" + id;
    }

    private MockResponse photo(String id) {
        Photo photo = photos.get(id);
        if (photo == null) {
            return error(404, "No such photo");
        }
        return new MockResponse().setHeader("Content-Type", photo.contentType)
                .setBody(new okio.Buffer().write(photo.bytes));
    }

    // ------------------------------------------------------------------------------------------
    // People and chats
    // ------------------------------------------------------------------------------------------

    private JsonElement featuredUsers(Call c) {
        User me = c.user();
        int offset = 0;
        if (c.query.get("cursor") != null) {
            try {
                offset = Math.max(0, Integer.parseInt(c.query.get("cursor")));
            } catch (NumberFormatException e) {
                throw new ApiException(400, "Bad cursor");
            }
        }
        List<User> all = new ArrayList<>();
        for (User u : users.values()) {
            if (!u.id.equals(me.id) && !u.id.equals(TEAM_ID) && !blockedEitherWay(me, u)) {
                all.add(u);
            }
        }
        all.sort((a, b) -> Long.compare(b.lastSeen, a.lastSeen));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + PAGE_SIZE); i++) {
            page.add(userJson(all.get(i), me));
        }
        String next = offset + PAGE_SIZE < all.size()
                ? c.base + "api/v1/featured_users?cursor=" + (offset + PAGE_SIZE) : null;
        JsonObject cursor = new JsonObject();
        cursor.add("next", next == null ? JsonNull.INSTANCE : new JsonPrimitive(next));
        return obj("user", page, "cursor", cursor);
    }

    private JsonElement addByUsername(Call c) {
        User me = c.user();
        User other = byUsername(c.required("username"));
        if (other == null || other.id.equals(TEAM_ID)) {
            throw new ApiException(404, "Nobody has this username");
        }
        Chat chat = openChat(me, other);
        return tempChatJson(chat, me);
    }

    /** rematch and contact_featured_users: find or make the chat with user_id. */
    private JsonElement chatWith(Call c) {
        User me = c.user();
        User other = users.get(c.required("user_id"));
        if (other == null || other.id.equals(TEAM_ID)) {
            throw new ApiException(404, "No such user");
        }
        return chatJson(openChat(me, other), me);
    }

    private Chat openChat(User me, User other) {
        if (other.id.equals(me.id)) {
            throw new ApiException(400, "You cannot chat with yourself");
        }
        if (blockedEitherWay(me, other)) {
            throw new ApiException(403, "You cannot chat with this user");
        }
        Chat chat = latestChat(me.id, other.id);
        if (chat == null) {
            chat = new Chat(newId("c"), me.id, other.id, false);
            chats.put(chat.id, chat);
        }
        chat.ended = false;
        chat.initiator = me.id;
        send(other.id, "chat", tempChatJson(chat, other));
        return chat;
    }

    private Chat latestChat(String a, String b) {
        Chat found = null;
        for (Chat chat : chats.values()) {
            if (!chat.special && chat.has(a) && chat.has(b)) {
                found = chat;
            }
        }
        return found;
    }

    private JsonElement block(Call c) {
        User me = c.user();
        User other = users.get(c.required("user_id"));
        if (other == null || other == me || other.id.equals(TEAM_ID)) {
            throw new ApiException(404, "No such user");
        }
        me.blocked.add(other.id);
        for (Chat chat : chats.values()) {
            if (!chat.special && chat.has(me.id) && chat.has(other.id) && !chat.ended) {
                endChat(chat, me.id);
            }
        }
        return done();
    }

    private JsonElement like(Call c) {
        User me = c.user();
        User other = users.get(c.required("user_id"));
        if (other == null || other == me) {
            throw new ApiException(404, "No such user");
        }
        if (blockedEitherWay(me, other)) {
            throw new ApiException(403, "You cannot like this user");
        }
        if (other.likedBy.add(me.id)) {
            send(other.id, "like", profileJson(other));
            pushProfile(other);
        }
        return done();
    }

    private JsonElement disconnect(Call c) {
        User me = c.user();
        Chat chat = memberChat(me, c.required("chat_id"));
        dequeue(me.id);
        if (!chat.ended) {
            endChat(chat, me.id);
        }
        return done();
    }

    /** Ends a chat and its call; tells the other member. */
    private void endChat(Chat chat, String byUserId) {
        chat.ended = true;
        if (chat.sessionId != null) {
            sessions.remove(chat.sessionId);
            chat.sessionId = null;
        }
        String other = chat.other(byUserId);
        JsonObject data = obj("queue_id", chat.queueIds.get(other), "chat_id", chat.id, "is_me", false, "ts", new Date());
        send(other, "disconnect", data);
        send(other, "end_chat", data);
    }

    private Chat memberChat(User me, String chatId) {
        Chat chat = chats.get(chatId);
        if (chat == null || !chat.has(me.id)) {
            throw new ApiException(404, "No such chat");
        }
        return chat;
    }

    /** A chat the user may write in now. */
    private Chat writableChat(User me, String chatId) {
        Chat chat = memberChat(me, chatId);
        if (chat.ended) {
            throw new ApiException(410, "This chat has ended");
        }
        User other = users.get(chat.other(me.id));
        if (blockedEitherWay(me, other)) {
            throw new ApiException(403, "You cannot write to this user");
        }
        return chat;
    }

    private boolean blockedEitherWay(User a, User b) {
        return a.blocked.contains(b.id) || b.blocked.contains(a.id);
    }

    // ------------------------------------------------------------------------------------------
    // Messages
    // ------------------------------------------------------------------------------------------

    private JsonElement message(Call c) {
        User me = c.user();
        Chat chat = writableChat(me, c.required("chat_id"));
        String text = c.form.get("message");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiException(400, "Missing message");
        }
        Message m = new Message();
        m.id = newId("m");
        m.chatId = chat.id;
        m.userId = me.id;
        m.tempId = c.field("temp_id");
        m.text = text;
        chat.messages.add(m);
        send(chat.other(me.id), "message", messageJson(m, false));
        return messageJson(m, true);
    }

    private JsonElement sendPhoto(Call c) {
        User me = c.user();
        Chat chat = writableChat(me, c.required("chat_id"));
        Message m = new Message();
        m.photoUrl = storePhoto(c, me, c.file("photo"));
        m.photoId = m.photoUrl.substring(m.photoUrl.lastIndexOf('/') + 1);
        m.id = newId("m");
        // The app shows a photo message from photos/<message id>, so it is served there too.
        photos.put(m.id, photos.get(m.photoId));
        m.chatId = chat.id;
        m.userId = me.id;
        m.tempId = c.field("temp_id");
        chat.messages.add(m);
        send(chat.other(me.id), "photo_message", photoJson(m));
        return obj("temp_id", m.tempId, "chat_id", chat.id, "message_id", m.id, "user_id", me.id,
                "created_at", m.createdAt);
    }

    /** From the socket: a text sent during a call, relayed to the other member. */
    private void textChat(User me, JsonObject data) {
        Chat chat = chats.get(Wire.str(data, "chat_id"));
        String text = Wire.str(data, "message");
        if (chat == null || !chat.has(me.id) || chat.ended || text == null
                || blockedEitherWay(me, users.get(chat.other(me.id)))) {
            return;
        }
        String id = Wire.str(data, "message_id");
        send(chat.other(me.id), "text_chat", obj("type", "message", "message", text, "chat_id", chat.id,
                "message_id", id != null ? id : newId("m"), "user_id", me.id, "created_at", new Date()));
    }

    // ------------------------------------------------------------------------------------------
    // Video chat
    // ------------------------------------------------------------------------------------------

    private JsonElement enqueue(Call c) {
        User me = c.user();
        Waiting mine = new Waiting();
        mine.userId = me.id;
        mine.queueId = newId("q");
        mine.region = c.field("region") == null ? ANYWHERE : c.field("region");
        mine.gender = c.field("gender");
        if (mine.gender != null && !mine.gender.equals("M") && !mine.gender.equals("F")) {
            throw new ApiException(400, "gender is M or F");
        }
        dequeue(me.id);
        Waiting match = null;
        for (Waiting w : queue) {
            // Someone whose socket is gone could not be told of the match.
            if (sockets.containsKey(w.userId) && suits(mine, w) && suits(w, mine)) {
                match = w;
                break;
            }
        }
        if (match == null) {
            queue.add(mine);
        } else {
            queue.remove(match);
            startMatch(match, mine);
        }
        return obj("queue_id", mine.queueId);
    }

    /** Whether b is someone a wants: same region, the wished gender, nobody blocked, not self. */
    private boolean suits(Waiting a, Waiting b) {
        User ua = users.get(a.userId);
        User ub = users.get(b.userId);
        return ua != null && ub != null && ua != ub && !blockedEitherWay(ua, ub)
                && a.region.equalsIgnoreCase(b.region)
                && (a.gender == null || a.gender.equals(ub.gender));
    }

    /** The one who waited longer offers first. */
    private void startMatch(Waiting first, Waiting second) {
        Chat chat = new Chat(newId("c"), first.userId, second.userId, false);
        chat.initiator = first.userId;
        chat.queueIds.put(first.userId, first.queueId);
        chat.queueIds.put(second.userId, second.queueId);
        chats.put(chat.id, chat);
        send(first.userId, "tempchat", tempChatJson(chat, users.get(first.userId)));
        send(second.userId, "tempchat", tempChatJson(chat, users.get(second.userId)));
    }

    private void dequeue(String userId) {
        for (Iterator<Waiting> it = queue.iterator(); it.hasNext(); ) {
            if (it.next().userId.equals(userId)) {
                it.remove();
            }
        }
    }

    /**
     * An offer or an answer. Without a known session_id a session starts with the caller as its
     * requester; the requester's SDP is relayed as "request" (offer), the other member's as
     * "answer".
     */
    private JsonElement startVideoChat(Call c) {
        User me = c.user();
        Chat chat = writableChat(me, c.required("chat_id"));
        String sdp = c.required("sdp");
        String sessionId = c.field("session_id");
        Session s = sessionId == null ? null : sessions.get(sessionId);
        if (s != null && !s.chatId.equals(chat.id)) {
            throw new ApiException(409, "This session belongs to another chat");
        }
        if (s == null) {
            s = new Session();
            s.id = sessionId != null ? sessionId : newId("s");
            s.chatId = chat.id;
            s.requester = me.id;
            s.answerer = chat.other(me.id);
            sessions.put(s.id, s);
        }
        chat.sessionId = s.id;
        String subtype = me.id.equals(s.requester) ? "request" : "answer";
        send(chat.other(me.id), "start_video_call", obj("session_id", s.id, "chat_id", chat.id,
                "sdp", sdp, "subtype", subtype));
        return obj("session_id", s.id);
    }

    /**
     * A call from the history. Without session_id it rings the other member; with it, the answerer
     * accepts and the requester is told, and will then send its offer.
     */
    private JsonElement startVideoChatFromHistory(Call c) {
        User me = c.user();
        Chat chat = writableChat(me, c.required("chat_id"));
        String sessionId = c.field("session_id");
        Session s;
        String subtype;
        if (sessionId == null) {
            s = new Session();
            s.id = newId("s");
            s.chatId = chat.id;
            s.requester = me.id;
            s.answerer = chat.other(me.id);
            sessions.put(s.id, s);
            chat.sessionId = s.id;
            subtype = "request";
        } else {
            s = sessions.get(sessionId);
            if (s == null || !s.chatId.equals(chat.id)) {
                throw new ApiException(404, "This call has ended");
            }
            subtype = me.id.equals(s.answerer) ? "answer" : "request";
        }
        send(chat.other(me.id), "start_video_call_from_history", obj("session_id", s.id,
                "chat_id", chat.id, "requester_id", s.requester, "answerer_id", s.answerer,
                "subtype", subtype));
        return obj("session_id", s.id);
    }

    private JsonElement endVideoChat(Call c) {
        User me = c.user();
        Chat chat = memberChat(me, c.required("chat_id"));
        String sessionId = c.field("session_id") != null ? c.field("session_id") : chat.sessionId;
        if (sessionId != null) {
            sessions.remove(sessionId);
        }
        if (sessionId == null || sessionId.equals(chat.sessionId)) {
            chat.sessionId = null;
        }
        send(chat.other(me.id), "end_video_call", obj("session_id", sessionId, "chat_id", chat.id));
        return new JsonObject();
    }

    /** From the socket: an ICE candidate, relayed to the other member of the chat. */
    private void trickleIce(User me, JsonObject data) {
        Chat chat = chats.get(Wire.str(data, "chat_id"));
        if (chat == null || !chat.has(me.id)) {
            return;
        }
        String sessionId = Wire.str(data, "session_id");
        send(chat.other(me.id), "trickle_ice", obj("session_id", sessionId != null ? sessionId : chat.sessionId,
                "chat_id", chat.id, "ice_candidate", Wire.str(data, "ice_candidate")));
    }

    // ------------------------------------------------------------------------------------------
    // WebSocket
    // ------------------------------------------------------------------------------------------

    /** since: the app's last batch sync time, or null when it has none. */
    private MockResponse openSocket(String token, Date since) {
        final User user = userOf(token);
        if (user == null) {
            return error(401, "Unknown login token");
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (lock) {
                    sockets.computeIfAbsent(user.id, k -> new ArrayList<>()).add(ws);
                    user.lastSeen = System.currentTimeMillis();
                    ws.send(frame("profile", profileJson(user)));
                    ws.send(frame("tokens", obj("token_count", user.coins)));
                    ws.send(frame("subscription_status", obj("expiration_date", 0, "status", false)));
                    ws.send(frame("batch", batch(user, since)));
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                synchronized (lock) {
                    try {
                        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
                        String type = Wire.str(in, "type");
                        JsonObject data = in.has("data") && in.get("data").isJsonObject()
                                ? in.getAsJsonObject("data") : in;
                        if ("text_chat".equals(type)) {
                            textChat(user, data);
                        } else if ("trickle_ice".equals(type)) {
                            trickleIce(user, data);
                        }
                    } catch (RuntimeException e) {
                        // Not a frame this server reads: ignored, as the app ignores unknown ones.
                    }
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone(ws);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                gone(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                gone(ws);
            }

            private void gone(WebSocket ws) {
                synchronized (lock) {
                    List<WebSocket> open = sockets.get(user.id);
                    if (open != null && open.remove(ws) && open.isEmpty()) {
                        sockets.remove(user.id);
                        dequeue(user.id);
                    }
                }
            }
        });
    }

    /**
     * Sends a frame to every open socket of the user. With none open it is dropped: what the user
     * missed comes in the batch of the next socket.
     */
    private void send(String userId, String type, JsonObject data) {
        List<WebSocket> open = sockets.get(userId);
        if (open != null) {
            String frame = frame(type, data);
            for (WebSocket ws : open) {
                ws.send(frame);
            }
        }
    }

    /**
     * TBatch: every open chat of the user (the app takes the list as whole, so chats left out end),
     * the messages of the user's chats since the given time (all of them without one), and whether
     * the account still needs an e-mail and password. Its init_ts is the app's next sync time.
     */
    private JsonObject batch(User u, Date since) {
        JsonArray updates = new JsonArray();
        for (Chat chat : chats.values()) {
            if (!chat.has(u.id)) {
                continue;
            }
            if (!chat.ended) {
                updates.add(obj("type", "chat", "data", tempChatJson(chat, u)));
            }
            for (Message m : chat.messages) {
                if (since == null || !m.createdAt.before(since)) {
                    updates.add(m.photoUrl == null ? obj("type", "message", "data", messageJson(m, false))
                            : obj("type", "photo_message", "data", photoJson(m)));
                }
            }
        }
        updates.add(obj("type", "email_presence", "data",
                obj("email_present", u.email, "email_required", u.passwordHash == null)));
        return obj("return_code", 0, "init_ts", new Date(), "updates", updates);
    }

    private void pushProfile(User u) {
        send(u.id, "profile", profileJson(u));
    }

    private static String frame(String type, JsonObject data) {
        return obj("type", type, "data", data).toString();
    }

    // ------------------------------------------------------------------------------------------
    // JSON shapes (the app's entity classes)
    // ------------------------------------------------------------------------------------------

    /** TUser as seen by viewer; the e-mail only in one's own. */
    private JsonObject userJson(User u, User viewer) {
        boolean self = viewer != null && viewer.id.equals(u.id);
        return obj("user_id", u.id, "type", u.id.equals(TEAM_ID) ? "team" : "user",
                "username", u.username, "screenname", u.screenname, "about", u.about,
                "location", u.location, "email", self ? u.email : null, "gender", u.gender,
                "birthdate", u.birthdate, "profile_photo", u.photoUrl, "profile_photo_icon", u.photoUrl,
                "language", u.language, "likes", u.likedBy.size(),
                "liked_other_user", viewer != null && !self && viewer.likedBy.contains(u.id));
    }

    /** TProfileMessage: the user's own profile. */
    private static JsonObject profileJson(User u) {
        return obj("return_code", 0, "user_id", u.id, "username", u.username, "screenname", u.screenname,
                "about", u.about, "location", u.location, "email", u.email, "gender", u.gender,
                "birthdate", u.birthdate, "profile_photo", u.photoUrl, "likes", u.likedBy.size());
    }

    /** TChat as seen by viewer. */
    private JsonObject chatJson(Chat chat, User viewer) {
        List<WebSocket> otherSockets = sockets.get(chat.other(viewer.id));
        return obj("chat_id", chat.id, "is_special", chat.special,
                "should_initiate", viewer.id.equals(chat.initiator),
                "queue_id", chat.queueIds.get(viewer.id), "created_at", chat.createdAt,
                "status", otherSockets != null && !otherSockets.isEmpty() ? "online" : "offline");
    }

    /** TTempChat as seen by viewer: the other member, then the chat. */
    private JsonObject tempChatJson(Chat chat, User viewer) {
        JsonArray others = new JsonArray();
        others.add(userJson(users.get(chat.other(viewer.id)), viewer));
        return obj("users", others, "chat", chatJson(chat, viewer));
    }

    /** TMediaMessage of a photo, as the other member sees it. */
    private static JsonObject photoJson(Message m) {
        return obj("type", "photo", "chat_id", m.chatId, "message_id", m.id, "user_id", m.userId,
                "created_at", m.createdAt, "ts", m.createdAt, "photo_id", m.photoId, "message", m.photoUrl,
                "is_me", false);
    }

    /** TMessage; the sender's temp_id only in the sender's own copy. */
    private static JsonObject messageJson(Message m, boolean forSender) {
        return obj("type", "message", "message", m.text, "chat_id", m.chatId, "message_id", m.id,
                "temp_id", forSender ? m.tempId : null, "user_id", m.userId, "created_at", m.createdAt);
    }

    // ------------------------------------------------------------------------------------------
    // Small helpers
    // ------------------------------------------------------------------------------------------

    private User userOf(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private User byUsername(String username) {
        for (User u : users.values()) {
            if (u.username != null && u.username.equalsIgnoreCase(username.trim())) {
                return u;
            }
        }
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    private String newId(String prefix) {
        return prefix + (nextId++);
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }
}
