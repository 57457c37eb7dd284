/*
 * RxJava consumer that passes each incoming video call event straight to
 * ChatSocketManager.startCall, with no checks or thread switch.
 */
package app.chat2;

import com.zaltevia.entity.chat.TVideoCall;

import io.reactivex.functions.Consumer;

class VideoCallListener implements Consumer<TVideoCall> {
	final ChatSocketManager chatSocketManager;

	VideoCallListener(ChatSocketManager chatSocketManager) {
		this.chatSocketManager = chatSocketManager;
	}

	@Override
	public void accept(TVideoCall tVideoCall) throws Exception {
		chatSocketManager.startCall(tVideoCall);
	}
}
