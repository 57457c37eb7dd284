/*
 * RxJava consumer that forwards each trickle ICE event to ChatSocketManager.addIceCandidate. An
 * exception thrown there goes to the stream's error path.
 */
package app.chat2;

import com.zaltevia.entity.chat.TTrickleIce;

import io.reactivex.functions.Consumer;

class TrickleIceListener implements Consumer<TTrickleIce> {
	final ChatSocketManager chatSocketManager;

	TrickleIceListener(ChatSocketManager chatSocketManager) {
		this.chatSocketManager = chatSocketManager;
	}

	@Override
	public void accept(TTrickleIce tTrickleIce) throws Exception {
		chatSocketManager.addIceCandidate(tTrickleIce);
	}
}
