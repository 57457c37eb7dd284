package app.chat2;

import com.zaltevia.entity.chat.TVideoCall;

import f.b.e.f_2;

/**
 * Passes each incoming video call to the socket manager to start it.
 */
class VideoCallListener implements f_2<TVideoCall> {
	final ChatSocketManager chatSocketManager;

	VideoCallListener(ChatSocketManager chatSocketManager) {
		this.chatSocketManager = chatSocketManager;
	}

	@Override
	public void accept(TVideoCall tVideoCall) throws Exception {
		chatSocketManager.startCall(tVideoCall);
	}
}
