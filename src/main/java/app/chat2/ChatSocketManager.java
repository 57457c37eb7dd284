/*
 * Routes named socket events into typed streams and sends call-related ones on to
 * VideoChatManager. registerHandlers creates one ValueStream per event, subscribes each to the
 * ConnectionManager under its SocketEvent name, and then attaches consumers that call back into
 * this class. The temp-chat, text-chat and profile streams are also exposed as Flowables for other
 * code. registerHandlers must run before tempChatEvents, textChatEvents or profileEvents, because
 * their backing fields stay null until then.
 */
package app.chat2;

import com.zaltevia.entity.chat.TEndVideoCall;
import com.zaltevia.entity.chat.TTrickleIce;
import com.zaltevia.entity.chat.TVideoCall;
import com.zaltevia.entity.socket.TDisconnect;
import com.zaltevia.entity.socket.TMessage;
import com.zaltevia.entity.socket.TProfileMessage;
import com.zaltevia.entity.socket.TTempChat;

import app.di.SchedulerProvider;
import app.net.ConnectionManager;
import app.net.ValueStream;

import io.reactivex.Flowable;

public class ChatSocketManager {
  final VideoChatManager callHandler;
  private final ConnectionManager socket;
  private final SchedulerProvider config;
  /**
   * These four streams are kept as fields because the public getters expose them; the other event
   * streams live only inside registerHandlers.
   */
  private VideoCallEventType videoCallType;
  private UserProfileManager.ProfileChannel likeType;
  private ChatRepository.MessageSubscriber textChatType;
  private TempChatEventType tempChatType;

  public ChatSocketManager(ConnectionManager socket, VideoChatManager callHandler,
      SchedulerProvider config) {
    this.socket = socket;
    this.callHandler = callHandler;
    this.config = config;
  }

  /**
   * Returns the same stream that TempChatConsumer is subscribed to. Calling it before
   * registerHandlers throws a NullPointerException.
   */
  public Flowable<TTempChat> tempChatEvents() {
    return tempChatType.observe();
  }

  public Flowable<TMessage> textChatEvents() {
    return textChatType.observe();
  }

  /**
   * Each call builds new streams and new socket subscriptions, and the fields keep only the latest
   * set.
   */
  public void registerHandlers() {
    ValueStream<TTrickleIce> trickleIceType = new TrickleIceEventType();
    videoCallType = new VideoCallEventType();
    ValueStream<TEndVideoCall> endCallType = new EndVideoCallEventType();
    ValueStream<TDisconnect> disconnectType = new DisconnectEventType();
    tempChatType = new TempChatEventType();
    likeType = new UserProfileManager.ProfileChannel();
    textChatType = new ChatRepository.MessageSubscriber();


    // The string passed with each stream is the SocketEvent name, so the enum values must match
    // the event names the ConnectionManager receives.
    socket.subscribe(trickleIceType, SocketEvent.TRICKLE_ICE.value);
    socket.subscribe(videoCallType, SocketEvent.START_VIDEO_CALL.value);
    socket.subscribe(endCallType, SocketEvent.END_VIDEO_CALL.value);
    socket.subscribe(disconnectType, SocketEvent.DISCONNECT.value);
    socket.subscribe(tempChatType, SocketEvent.TEMP_CHAT.value);
    // The like and text-chat streams get no consumer here; they reach other code only through
    // profileEvents and textChatEvents.
    socket.subscribe(likeType, SocketEvent.LIKE.value);
    socket.subscribe(textChatType, SocketEvent.TEXT_CHAT.value);

    // Trickle ICE uses onBackpressureBuffer, so candidates are queued rather than dropped when the
    // listener lags. Call start, call end and temp-chat use onBackpressureLatest, which keeps only
    // the newest pending event. All four are moved to the scheduler from
    // config.trampolineScheduler().
    trickleIceType.observe().onBackpressureBuffer().observeOn(config.trampolineScheduler()).subscribe(new TrickleIceListener(this));

    videoCallType.observe().onBackpressureLatest().observeOn(config.trampolineScheduler()).subscribe(new VideoCallListener(this));
    endCallType.observe().onBackpressureLatest().observeOn(config.trampolineScheduler())
        .subscribe(new EndVideoCallConsumer(this));
    // Disconnects buffer every event and have no observeOn, unlike the other streams.
    disconnectType.observe().onBackpressureBuffer().subscribe(new ChatDisconnectHandler(this));
    tempChatType.observe().onBackpressureLatest().observeOn(config.trampolineScheduler()).subscribe(new TempChatConsumer(this));
  }

  public Flowable<TProfileMessage> profileEvents() {
    return likeType.observe();
  }

  /**
   * endCall is the target of EndVideoCallConsumer. These three package-private methods hand events
   * to callHandler.
   */
  void endCall(TEndVideoCall call) {
    callHandler.onEndVideoCall(call);
  }

  void startCall(TVideoCall call) {
    callHandler.onVideoCall(call);
  }

  void addIceCandidate(TTrickleIce candidate) {
    callHandler.onTrickleIce(candidate);
  }

  /*
  * Public api's
  * */

  public void sendTextMessage(TMessage message) {
    // Sends on the same event name that incoming text chats are subscribed under.
    socket.sendPayload(SocketEvent.TEXT_CHAT.value, message);
  }

  /**
   * Each constant carries the socket event name used for both subscribing and sending.
   * START_VIDEO_CALL_HISTORY gets no subscription in registerHandlers.
   */
  public enum SocketEvent {

    TRICKLE_ICE("trickle_ice"),
    START_VIDEO_CALL("start_video_call"),
    START_VIDEO_CALL_HISTORY("start_video_call_from_history"),
    TEMP_CHAT("tempchat"),
    DISCONNECT("disconnect"),
    LIKE("like"),
    TEXT_CHAT("text_chat"),
    END_VIDEO_CALL("end_video_call");

    public final String value;

    SocketEvent(String value) {
      this.value = value;
    }
  }

  /**
   * Each nested stream type only supplies its element class; everything else is inherited from
   * ValueStream.
   */
  static class DisconnectEventType extends ValueStream<TDisconnect> {

    @Override
    public Class<TDisconnect> getElementType() {
      return TDisconnect.class;
    }
  }

  public static class TempChatEventType extends ValueStream<TTempChat> {
    @Override
    public Class<TTempChat> getElementType() {
      return TTempChat.class;
    }
  }

  static class EndVideoCallEventType extends ValueStream<TEndVideoCall> {
    @Override
    public Class<TEndVideoCall> getElementType() {
      return TEndVideoCall.class;
    }
  }

  static class VideoCallEventType extends ValueStream<TVideoCall> {
    @Override
    public Class<TVideoCall> getElementType() {
      return TVideoCall.class;
    }
  }

  static class TrickleIceEventType extends ValueStream<TTrickleIce> {

    @Override
    public Class<TTrickleIce> getElementType() {
      return TTrickleIce.class;
    }
  }
}
