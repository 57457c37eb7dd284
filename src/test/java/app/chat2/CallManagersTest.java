/*
 * Runs real call flows between the signed-in app and a second user played by Peer, watching
 * manager streams and the frames the other user receives. Each test first needs a chat or a queue
 * match to supply the chat id that every frame is checked against. Setup happens in the order the
 * call screen uses: init the video chat, create the local stream, mark remote video available,
 * then enqueue or accept. The other side's WebRTC part is an RtcClientImpl from rtc, so offer,
 * answer and ICE go through real signalling.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.socket.ModelMapper;
import app.db.ChatMessage;
import app.dto.SessionInfo;
import app.webrtc.RtcClientImpl;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.webrtc.EglBase;

/** Calls: a direct call from the history, and a random video chat between two users. */
public class CallManagersTest extends ManagersTestBase {

    @Test
    public void aCallFromTheHistoryReachesTheControllerAndDecliningEndsIt() throws Exception {
        Peer me = online("direct-me@example.com");
        Peer other = Peer.create("direct-other@example.com").connect();
        // A featured-user contact creates the chat; the call is only started once that chat is in
        // Realm.
        String chatId = other.post("api/v1/contact_featured_users", "user_id", me.userId).get("chat_id").getAsString();
        waitFor("the chat", () -> find(ChatMessage.class, "id", chatId) != null);
        List<SessionInfo> calls = new CopyOnWriteArrayList<>();
        component.directVideoCallController().observeVideoCall().subscribe(calls::add);

        String sessionId = other.post("api/v1/start_video_chat_from_history", "chat_id", chatId).get("session_id").getAsString();
        waitFor("the call", () -> !calls.isEmpty());
        // The SessionInfo fields carry call data under their own names: apiVersion holds the chat
        // id, osVersion the session id, and both appVersion and deviceModel the caller's id.
        SessionInfo call = calls.get(0);
        assertEquals(chatId, call.apiVersion);
        assertEquals(sessionId, call.osVersion);
        assertEquals(other.userId, call.appVersion);
        assertEquals(other.userId, call.deviceModel);
        assertFalse(call.isTablet);

        // Answering the incoming call this way declines it, and the caller receives end_video_call
        // with the same session id.
        component.directVideoCallController().sendVideoCallRequest(call);
        assertEquals(sessionId, frame(other, "end_video_call", chatId).get("session_id").getAsString());
    }

    @Test
    public void twoUsersSignalThroughTheServerAndConnect() throws Exception {
        online("video-me@example.com");
        Peer other = Peer.create("video-other@example.com").connect();
        other.frame("profile");
        VideoChatManager video = component.videoChatManager();
        List<VideoChatManager.ConnectionState> states = new CopyOnWriteArrayList<>();
        video.getConnectionStates().subscribe(states::add);
        // As the call screen does: open (attach), start a random chat, make the local stream, enqueue.
        video.setRemoteVideoAvailable(true);
        // Null chat and session ids start a random chat rather than a call in an existing chat.
        video.initVideoChat(null, null, false);
        // A ten-second timeout makes a stream that never emits fail the test instead of blocking
        // it.
        video.createLocalStream(EglBase.create().getEglBaseContext()).timeout(10, TimeUnit.SECONDS).blockingFirst();
        // The app enqueues before the other user, so it has waited longer and makes the offer, as
        // the comment below says.
        component.apiService().enqueue(null, null).timeout(10, TimeUnit.SECONDS).blockingFirst();
        other.post("api/v1/enqueue");

        // I waited longer, so I offer; the other user answers with the app's own WebRTC client.
        String chatId = other.frame("tempchat").getAsJsonObject("chat").get("chat_id").getAsString();
        JsonObject offer = frame(other, "start_video_call", chatId);
        assertEquals("request", offer.get("subtype").getAsString());
        String sessionId = offer.get("session_id").getAsString();
        // The app's session id must match the one in its offer before the answer is sent, or the
        // reply would not match the session.
        waitFor("my session id", () -> sessionId.equals(video.videoSessionId));
        rtc(other, chatId, sessionId).replyToOffer(offer.get("sdp").getAsString());

        waitFor("the call to connect", () -> states.contains(VideoChatManager.ConnectionState.CONNECTED));
        // ICE candidates are relayed as trickle_ice frames in the same chat.
        assertTrue(frame(other, "trickle_ice", chatId).get("ice_candidate").getAsString().contains("candidate:"));
    }

    @Test
    public void aDirectCallIAcceptConnectsAndEndsWhenTheCallerHangsUp() throws Exception {
        Peer me = online("callee-me@example.com");
        Peer other = Peer.create("callee-other@example.com").connect();
        String chatId = other.post("api/v1/contact_featured_users", "user_id", me.userId).get("chat_id").getAsString();
        waitFor("the chat", () -> find(ChatMessage.class, "id", chatId) != null);
        VideoChatManager video = component.videoChatManager();
        List<VideoChatManager.ConnectionState> states = new CopyOnWriteArrayList<>();
        video.getConnectionStates().subscribe(states::add);
        String sessionId = other.post("api/v1/start_video_chat_from_history", "chat_id", chatId).get("session_id").getAsString();

        // As the call screen does on accepting: start my side, then accept the session.
        video.initVideoChat(chatId, sessionId, false);
        video.createLocalStream(EglBase.create().getEglBaseContext()).timeout(10, TimeUnit.SECONDS).blockingFirst();
        video.setRemoteVideoAvailable(true);
        component.apiService().startVideoChatFromHistory(ModelMapper.buildVideoCallParams(chatId, other.userId, me.userId, sessionId))
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        // The accept reaches the caller as an answer on start_video_call_from_history. The caller
        // then offers, and the app's SDP reply comes back with subtype answer.
        assertEquals("answer", frame(other, "start_video_call_from_history", chatId).get("subtype").getAsString());
        RtcClientImpl caller = rtc(other, chatId, sessionId);
        caller.createOffer();
        JsonObject answer = frame(other, "start_video_call", chatId);
        assertEquals("answer", answer.get("subtype").getAsString());
        caller.setAnswer(answer.get("sdp").getAsString());
        waitFor("the call to connect", () -> states.contains(VideoChatManager.ConnectionState.CONNECTED));

        // Hanging up on the caller's side must move the app to DISCONNECTED and leave the video
        // chat idle, ready for another call.
        other.post("api/v1/end_video_chat", "chat_id", chatId, "session_id", sessionId);
        waitFor("the end of the call", () -> states.contains(VideoChatManager.ConnectionState.DISCONNECTED)
                && video.isChatIdle());
    }
}
