/*
 * Runs the WebRTC side of a video chat. It tracks the current chat id, video session id and mode,
 * drives RtcClient through offer and answer, and relays ICE candidates between the peer connection
 * and the socket. Server events arrive through the public on* handlers, and peer events come back
 * through peerObserver and sessionCallback. Every path shares the ids and chatState, and most RTC
 * work is posted to schedulers.getScheduler(). initVideoChat must finish before a call is handled:
 * calls that arrive earlier are parked in pendingVideoCall and replayed later. Connection states
 * and remote streams are published for the UI.
 */
package app.chat2;

import android.app.Application;
import android.graphics.Point;

import com.zaltevia.entity.chat.TEndVideoCall;
import com.zaltevia.entity.chat.TTrickleIce;
import com.zaltevia.entity.chat.TVideoCall;
import com.zaltevia.entity.socket.TDisconnect;
import com.zaltevia.entity.socket.TTempChat;
import com.zaltevia.entity.socket.TUser;

import app.chat.VideoChatPresenter;
import app.chat.socket.ApiService;
import app.chat.socket.ModelMapper;
import app.db.UserProfile;
import app.di.SchedulerProvider;
import app.dto.SessionInfo;
import app.net.ConnectionManager;
import app.webrtc.CallConfig;
import app.webrtc.MediaStreamListener;
import app.webrtc.RtcClient;
import app.webrtc.SignalingChannel;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public class VideoChatManager {

	private final Application application;

	private final ApiService chatApi;

	private final ConnectionManager socketClient;

	private final SchedulerProvider schedulers;
	final RtcClient webRtc;
	final HistoryRealmManager chatService;
	private final PopupManager dataStore;

	/**
	 * One Gson instance handles both directions of the candidate JSON: it parses in onTrickleIce
	 * and writes in sendIceCandidate.
	 */
	final Gson gson = new Gson();
	/**
	 * Remote user of the current conversation, set by setConversation. endChat sends it when a
	 * random chat is disconnected, and resetState clears it.
	 */
	private String userId;
	private SessionInfo pendingSignal;

	/**
	 * Current Video Chat Conversation Id ;
	 */
	String chatId;

	/**
	 * Null until an answer is sent or a session id is reported. onTrickleIce drops any candidate
	 * that does not carry this id.
	 */
	String videoSessionId;

	/**
	 * The in-flight startVideoChat request. It is set to null when the request finishes or fails,
	 * and disposed on chat end or in disposeOffer so a late reply is not handled.
	 */
	private io.reactivex.disposables.Disposable offerDisposable;
	/**
	 * A call that could not be handled yet. initVideoChat or onTempChat replays it, and resetState
	 * drops it.
	 */
	private TVideoCall pendingVideoCall;
	/**
	 * Changed only through setRemoteVideoAvailable: true while the call screen is attached or a
	 * remote stream is present. It gates remote candidates and new matches in onTempChat.
	 */
	private boolean inCall;
	/**
	 * Set by setVideoChatMode. onVideoCall and endChat branch on it, and resetState leaves it
	 * unchanged.
	 */
	VideoChatPresenter.CallType chatMode;
	/**
	 * resetState reads and clears this to decide whether capture and the connection must be
	 * stopped.
	 */
	boolean started;

	MediaStream localStream;

	/**
	 * Media stream from the Peer
	 */
	io.reactivex.processors.PublishProcessor<MediaStream> remoteStreamSubject = io.reactivex.processors.PublishProcessor.create();

	/**
	 * A PublishSubject keeps no last value, so a subscriber sees only states emitted after it
	 * subscribes.
	 */
	private io.reactivex.subjects.PublishSubject<ConnectionState> connectionStateSubject = io.reactivex.subjects.PublishSubject.create();
	private io.reactivex.processors.PublishProcessor<Boolean> videoAvailableSubject = io.reactivex.processors.PublishProcessor.create();

	/**
	 * DEFAULT means idle for isChatIdle. HAS_CONVERSATION means a chat id is known, and
	 * HAS_SESSION is set once an answer is sent.
	 */
	ChatState chatState = ChatState.DEFAULT;
	/**
	 * Set once initVideoChat has connected. onVideoCall parks calls until then, and resetState
	 * does not clear it.
	 */
	boolean initialized = false;

	/**
	 * peerObserver and sessionCallback are field initializers, which Java runs before this body,
	 * so they are already set when passed to webRtc.
	 */
	public VideoChatManager(Application application,
	                        ApiService chatApi,
	                        ConnectionManager socketClient,
	                        SchedulerProvider schedulers,
	                        RtcClient webRtc,
	                        HistoryRealmManager chatService,
	                        PopupManager dataStore,
	                        DirectVideoCallController directVideoCallController) {
		this.application = application;
		this.chatApi = chatApi;
		this.socketClient = socketClient;
		this.schedulers = schedulers;
		this.webRtc = webRtc;
		this.chatService = chatService;
		this.dataStore = dataStore;

		this.webRtc.init(application, sessionCallback, dataStore.isSupportedDevice());
		this.webRtc.setListener(peerObserver);
		// Direct call prompts go to onPendingSignal.
		directVideoCallController.observeVideoCall()
				.onBackpressureBuffer()
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(new PeerEventHandler(this));
	}

	private void subscribeToSignals() {
		Flowable.just(webRtc)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(rtc -> { }, error -> connectionStateSubject.onNext(ConnectionState.FAILED));
	}

	/**
	 * Returns to DEFAULT and clears the chat id, session id, user id and parked call. Media is
	 * stopped only while capture is started.
	 */
	private void resetState() {

		// Stopping the media is posted to the RTC scheduler. The fields below are cleared on the
		// calling thread without waiting for it.
		Flowable.just(webRtc)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(stream -> {
					if (started) {
						stream.stopVideoCapture();
						stream.disconnect();
						started = false;
					}
				});

		chatId = null;
		videoSessionId = null;
		userId = null;
		pendingVideoCall = null;
		chatState = ChatState.DEFAULT;
		subscribeToSignals();
	}

	/**
	 * Build Ice Servers to be used by the peer connection
	 *
	 * @return list of ice servers
	 */
	private List<PeerConnection.IceServer> buildIceServers() {
		// Two STUN and two TURN entries, each offered over UDP and TCP. Only the TURN entries
		// carry credentials.
		List<PeerConnection.IceServer> servers = new ArrayList<>();

		servers.add(new PeerConnection.IceServer("stun:stun.videochat.example:5349?transport=udp"));
		servers.add(new PeerConnection.IceServer("stun:stun.videochat.example:5349?transport=tcp"));
		servers.add(new PeerConnection.IceServer("turn:turn.videochat.example:5349?transport=udp",
				"<turn-username>",
				"<turn-password>"));
		servers.add(new PeerConnection.IceServer("turn:turn.videochat.example:5349?transport=tcp",
				"<turn-username>",
				"<turn-password>"));

		return servers;
	}

	/**
	 * SubscriptionDisposer does the work on the RTC scheduler. A failure is only logged and
	 * changes no state.
	 */
	public void startCapture() {
		Timber.i("Starting Video Capture");
		Flowable.just(webRtc)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(new SubscriptionDisposer(this),
						Timber::e);
	}

	/**
	 * Sends an API request to end the current video chat
	 *
	 * @param chatId current chat id
	 */
	final void endChat(String chatId, String videoSessionId) {
		// Without a chat id there is nothing to end on the server. Example: random mode with chat
		// "c1" and no session calls disconnectChatV2("c1", userId). With session "s1", or in a
		// direct mode, endVideoChat("c1", session) is called instead. Both requests run on io, and
		// errors are only logged.
		if (chatId == null) return;

		if (videoSessionId == null && chatMode == VideoChatPresenter.CallType.RANDOM_ENQUEUE) {
			chatApi.disconnectChatV2(chatId, userId)
					.subscribeOn(schedulers.ioScheduler())
					.subscribe(ignored -> {
					}, Timber::e);
		} else {
			chatApi.endVideoChat(chatId, videoSessionId)
					.subscribeOn(schedulers.ioScheduler())
					.subscribe(data -> Timber.d("End Video Chat success"),
							Timber::e);
		}
	}

	/**
	 * Example: (null, null, true) gives RANDOM_ENQUEUE and DEFAULT, and isCaller is ignored.
	 * ("c1", null, false) gives DIRECT_ANSWER and HAS_CONVERSATION.
	 */
	public void setVideoChatMode(String chatId, String videoSessionId, boolean isCaller) {
		this.chatId = chatId;
		this.videoSessionId = videoSessionId;

		// Chat mode depends on the chat id
		if (chatId == null) {
			chatMode = VideoChatPresenter.CallType.RANDOM_ENQUEUE;
		} else {
			chatMode = isCaller ? VideoChatPresenter.CallType.DIRECT_OFFER : VideoChatPresenter.CallType.DIRECT_ANSWER;
		}

		Timber.i("Set Video Chat Mode :" + chatMode);
		chatState = (chatId == null) ? ChatState.DEFAULT : ChatState.HAS_CONVERSATION;
	}

	// Public Methods
	public Observable<ConnectionState> getConnectionStates() {
		return connectionStateSubject;
	}

	public Flowable<MediaStream> getRemoteStream() {
		Timber.d("Subscribe to get remote media stream");
		return remoteStreamSubject;
	}

	public boolean isInCall() {
		return inCall;
	}

	public boolean isChatIdle() {
		Timber.d("Current chat state %s", chatState);
		return chatState == ChatState.DEFAULT;
	}

	/**
	 * Cancelling first stops a late startVideoChat reply from setting a session id after stop()
	 * has cleared it.
	 */
	public void disposeOffer() {
		if (offerDisposable != null && !offerDisposable.isDisposed()) {
			offerDisposable.dispose();
		}
		// Stop if already started ..
		stop();
	}

	/**
	 * stop() runs before setVideoChatMode so the previous chat is ended with its old ids. In the
	 * other order, the new chat would be ended instead.
	 */
	public void initVideoChat(String chatId, String videoSessionId, boolean isStarter) {
		// Disconnect the current before we start new chat
		stop();

		Timber.d("Init video chat %s", chatId);
		// Initialize the Video chat mode
		setVideoChatMode(chatId, videoSessionId, isStarter);

		// Capture is requested at 720x1280 and 30 frames per second, using the four ICE servers.
		CallConfig config = new CallConfig();
		config.useVideo = true;
		config.localSize = new Point(720, 1280);
		config.frameRate = 30;
		config.iceServers = buildIceServers();

		// Initialize Media stream
		Flowable.just(config)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(config2 -> {
					webRtc.connect(config2);
					startCapture();
					// initialized is set only after connect and capture are requested. stop()
					// above already dropped any call parked earlier, so only calls parked after it
					// are replayed below.
					initialized = true;

					// If there is a pending video notification, handle it ..
					if (pendingVideoCall != null) {
						// A call that arrived before initialization is cleared and then
						// replayed now.
						TVideoCall parkedCall = pendingVideoCall;
						pendingVideoCall = null;
						onVideoCall(parkedCall);
					}
				});
	}

	/**
	 * userId is what endChat later sends when it disconnects a random chat.
	 */
	public void setConversation(String chatId, String userId) {
		Timber.d("Set Conversation id %s and userId %s", chatId, userId);
		this.chatId = chatId;
		this.userId = userId;
		chatState = ChatState.HAS_CONVERSATION;
	}

	public void prepareMedia() {
		Flowable.just(webRtc)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(ignored -> {
				}, Timber::e);
	}

	/**
	 * The server side is ended first, because endChat reads the chatId and videoSessionId that
	 * resetState then clears.
	 */
	public void stop() {
		endChat(chatId, videoSessionId);
		Timber.i("Disconnecting , stopping capture");
		resetState();
	}

	/**
	 * When ending or disconnecting video chat
	 */
	private void onChatEnded(String chatId) {

		// Events for another chat are ignored. When no chat is current, this.chatId is null and
		// the check also returns. Unlike stop(), the chat is not ended on the server again.
		if (!chatId.equalsIgnoreCase(this.chatId)) {
			Timber.i("Chat id mismatch %s with %s", chatId, this.chatId);
			return;
		}

		connectionStateSubject.onNext(ConnectionState.DISCONNECTED);

		if (offerDisposable != null && !offerDisposable.isDisposed()) {
			offerDisposable.dispose();
		}

		Timber.i("on end or disconnect , stopping capture");
		resetState();
	}

	void onPendingSignal(SessionInfo data) {
		pendingSignal = data;
		if (data.osVersion.equalsIgnoreCase(videoSessionId) &&
				data.isTablet) {
			sendOffer();
		}
	}

	/**
	 * Handles a video call answer from the peer
	 *
	 * @param event video call event
	 */
	private void onVideoCallReceived(TVideoCall event) {
		// The peer's SDP is applied as the answer to the offer this side sent, on the RTC
		// scheduler.
		Flowable.just(event)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(answer -> webRtc.setAnswer(answer.sdp),
						Timber::e);
	}

	public void setRemoteVideoAvailable(boolean videoAvailable) {
		inCall = videoAvailable;
		videoAvailableSubject.onNext(inCall);
	}

	// Signaling methods
	public Flowable<MediaStream> createLocalStream(EglBase.Context context) {
		return Flowable.just(context)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.map(new LocalStreamMapper(this));

	}

	/**
	 * Only asks webRtc for an offer. The description webRtc later passes to
	 * sessionCallback.onLocalDescription is what startSession posts.
	 */
	public void sendOffer() {
		Timber.d("Create and send Offer");

		subscribeToSignals();
		Flowable.just(webRtc)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(stream -> stream.createOffer());
	}

	public void sendAnswer(String videoSessionId, String sdp) {
		Timber.d("Create and send Answer");

		subscribeToSignals();
		// State and session id are set before the reply is posted, so trickle candidates tagged
		// with this session are accepted from now on.
		chatState = ChatState.HAS_SESSION;
		this.videoSessionId = videoSessionId;

		Flowable.just(sdp)
				.subscribeOn(schedulers.getScheduler())
				.observeOn(schedulers.getScheduler())
				.subscribe(offerSDP -> webRtc.replyToOffer(offerSDP));
	}

	private void startSession(SessionDescription description, SignalingChannel.Mode mode) {
		connectionStateSubject.onNext(ConnectionState.CONNECTING);

		// The ids are captured at the start so the reply can be checked against the ids current
		// when it arrives. Example: a request starts for chat "c1", then stop() runs and
		// this.chatId becomes null. The check fails and the returned session id is dropped. A null
		// captured session accepts any current session.
		String chatId = this.chatId;
		String videoSessionId = this.videoSessionId;

		Timber.d("Start Video call chat id : %s, session `: %s", chatId, videoSessionId);

		offerDisposable = chatApi.startVideoChat(this.chatId, this.videoSessionId, description.description)
				.subscribeOn(schedulers.ioScheduler())
				.observeOn(schedulers.singleScheduler())
				.subscribe(data -> {
							// Ignore the response of a chat that has already ended
							if (chatId != null && chatId.equalsIgnoreCase(this.chatId)
									&& (videoSessionId == null || videoSessionId.equalsIgnoreCase(this.videoSessionId))) {
								Timber.d("Video session started, mode: %s", mode);
								setSessionId(data.sessionId);
							}
							// Cleared on both paths, so disposeOffer and onChatEnded never dispose
							// a request that has finished.
							offerDisposable = null;
						},
						error -> {
							Timber.e(error);
							connectionStateSubject.onNext(ConnectionState.FAILED);
							offerDisposable = null;
						});
	}

	////////////////////////////////////////
	// Socket Response Handlers
	////////////////////////////////////////

	public void onTempChat(TTempChat response) {
		dataStore.incrementVideoMatchCount();
		Timber.d("On Temp Chat :" + isInCall());
		// Only the first user of the match is used, so an empty users list throws here.
		TUser tUser = response.users.get(0);
		UserProfile profile = ModelMapper.toUserModel(tUser);

		// Store remote user on local repository
		Flowable.just(profile)
				.observeOn(schedulers.computationScheduler())
				.subscribe(chatService::saveProfile,
						Timber::e);

		// Update Conversation id and remote user
		setConversation(response.chat.chatId, profile.getUserId());

		// With no call screen the match is ended at once with no session id. In random mode that
		// takes the disconnect path in endChat.
		if (!isInCall()) {
			// End this chat if not in Call
			endChat(response.chat.chatId, null);
			return;
		}

		// With a call screen present, this side either sends the offer or replays a parked call
		// whose chat id matches, ignoring case.
		if (response.chat.shouldInitiate) {
			sendOffer();
		} else if (pendingVideoCall != null) {
			// On Pending Signal
			if (pendingVideoCall.chatId.equalsIgnoreCase(chatId)) {
				onVideoCall(pendingVideoCall);
			}
		}
	}

	////////////////////////////////////////
	// Socket Response Handlers
	////////////////////////////////////////
	public void onDisconnect(TDisconnect data) {
		onChatEnded(data.chatId);
	}

	public void onEndVideoCall(TEndVideoCall data) {
		onChatEnded(data.chatId);
	}

	public void onVideoCall(TVideoCall videoCall) {
		// Until initVideoChat finishes, the call is parked. The error is logged only when a chat
		// id is already set.
		if (!initialized) {
			pendingVideoCall = videoCall;
			if (chatId != null) {
				Timber.e(new RuntimeException("RTC Not initialized - " + chatMode));
			}
			return;
		}
		// A direct caller receives the peer's answer, and a direct callee receives an offer and
		// answers it. In random mode with a chat, "request" is answered, and "answer" is applied
		// only once a session id exists. Other subtypes are dropped. In random mode with no chat
		// yet, the call is parked until onTempChat sets one.
		if (chatMode == VideoChatPresenter.CallType.DIRECT_OFFER) {
			Timber.d("On Video Call - Direct offer");
			onVideoCallReceived(videoCall);
		} else if (chatMode == VideoChatPresenter.CallType.DIRECT_ANSWER) {
			Timber.d("On Video Call - Direct answer");
			sendAnswer(videoCall.sessionId, videoCall.sdp);
		} else if (chatId != null) {
			Timber.d("On Video Call - Random enqueue");
			if ("request".equalsIgnoreCase(videoCall.subtype)) {
				sendAnswer(videoCall.sessionId, videoCall.sdp);
			} else if ("answer".equalsIgnoreCase(videoCall.subtype) &&
					videoSessionId != null) {
				onVideoCallReceived(videoCall);
			}
		} else {
			pendingVideoCall = videoCall;
		}
	}


	/**
	 * A candidate is dropped when the payload is missing or is the literal text "null". It is also
	 * dropped when no session is current or its session differs, ignoring case.
	 */
	public void onTrickleIce(TTrickleIce response) {
		String iceRaw = response.iceCandidate;

		// Protect agains Backend errors as we dont rely on it
		if (iceRaw == null || "null".equalsIgnoreCase(iceRaw)) {
			Timber.w("Ice Candidate is null");
			return;
		}

		if (videoSessionId == null) {
			return;
		}
		if (!videoSessionId.equalsIgnoreCase(response.sessionId)) {
			return;
		}

		Flowable.just(response)
				.subscribeOn(schedulers.computationScheduler())
				.filter(ice -> ice.iceCandidate != null)
				.filter(ice -> ice.sessionId != null)
				.map(ice -> {
					// The JSON carries the sdpMid, sdpMLineIndex and candidate keys that
					// sendIceCandidate writes.
					IceCandidateData candidate = gson.fromJson(ice.iceCandidate, IceCandidateData.class);
					return new IceCandidate(candidate.sdpMid,
							candidate.sdpMLineIndex,
							candidate.candidate);
				})
				.onBackpressureBuffer()
				.observeOn(schedulers.getScheduler())
				.subscribe(ice -> {
					// inCall is checked at delivery, so candidates that arrive before the call
					// screen or a remote stream exist are discarded.
					if (isInCall()) {
						webRtc.onIceCandidate(ice);
					}
				}, Timber::e);
	}

	/**
	 * Sends a local candidate to the server
	 *
	 * @param candidate Ice Candidate
	 */
	private void sendIceCandidate(IceCandidate candidate) {
		IceCandidateData candidateData = new IceCandidateData();
		candidateData.candidate = candidate.sdp;
		candidateData.sdpMid = candidate.sdpMid;
		candidateData.sdpMLineIndex = candidate.sdpMLineIndex;
		String iceRaw = gson.toJson(candidateData);

		TTrickleIce iceCandidate = new TTrickleIce();
		// Tagged with the current chat and session ids, either of which is null if not yet set.
		iceCandidate.chatId = chatId;
		iceCandidate.sessionId = videoSessionId;
		iceCandidate.iceCandidate = iceRaw;

		socketClient.sendPayload(ChatSocketManager.SocketEvent.TRICKLE_ICE.value, iceCandidate);
	}

	/**
	 * Call Back used by Peer connection to listen to media events
	 */
	private MediaStreamListener peerObserver = new MediaStreamListener() {
		@Override
		public void onIceCandidate(IceCandidate iceCandidate) {
			sendIceCandidate(iceCandidate);
		}

		@Override
		public void onConnected() {
			connectionStateSubject.onNext(ConnectionState.CONNECTED);
		}

		@Override
		public void onDataAdded(boolean remoteStream, MediaStream mediaStream) {
			Timber.d("On video added :" + mediaStream);
			// Only remote streams change inCall and get published. Local streams are only logged.
			if (remoteStream) {
				setRemoteVideoAvailable(true);
				remoteStreamSubject.onNext(mediaStream);
			}
		}

		@Override
		public void onDataRemoved(boolean remoteStream, MediaStream mediaStream) {
			Timber.d("On video removed :" + mediaStream);
			if (remoteStream) {
				setRemoteVideoAvailable(false);
			}
		}

		@Override
		public void onConnecting(boolean remoteStream) {
			connectionStateSubject.onNext(ConnectionState.CONNECTING);
		}

		@Override
		public void onDisconnected(boolean remoteStream) {
			Timber.i("On Peer Disconnected");
			// DISCONNECTED is published only when the remoteStream flag is false.
			if (!remoteStream) {
				connectionStateSubject.onNext(ConnectionState.DISCONNECTED);
			}
		}

		@Override
		public void onFailed(Throwable throwable) {
			connectionStateSubject.onNext(ConnectionState.FAILED);
		}
	};

	/**
	 * Call Back from Peer Connection to listen to signals
	 */
	private SignalingChannel sessionCallback = new SignalingChannel() {
		public void onNewConversation(String newChatId) {

		}

		public void onSessionCreated(String newSessionId) {
			setSessionId(newSessionId);
		}

		public void onSessionFailed(String chatId) {
		}

		public void onPeerConnecting(String videoSessionId) {
		}

		@Override
		public void onLocalDescription(SessionDescription description, SignalingChannel.Mode mode) {
			// startSession posts the local offer or answer description to the server.
			startSession(description, mode);
		}
	};

	public void setSessionId(String videoSessionId) {
		this.videoSessionId = videoSessionId;
	}

	/**
	 * The JSON shape of a candidate on the socket, used for both sending and receiving.
	 */
	static class IceCandidateData {
		@com.google.gson.annotations.SerializedName("sdpMid") public String sdpMid;
		@com.google.gson.annotations.SerializedName("sdpMLineIndex") public int sdpMLineIndex;
		@com.google.gson.annotations.SerializedName("candidate") public String candidate;
	}

	//////////////////////////////////////////////////
	// States
	//////////////////////////////////////////////////
	public enum ConnectionState {
		CONNECTING,
		CONNECTED,
		DISCONNECTED,
		FAILED,
	}

	public enum ChatState {
		DEFAULT,
		HAS_SESSION,
		HAS_CONVERSATION,
	}
}
