/*
 * InterstitialCallback that only keeps a reference to its ChatBasePresenter and declares no
 * members of its own.
 */
package app.chat.list;

import app.ads.InterstitialCallback;

class ChatViewCallbacks implements InterstitialCallback {

    final ChatBasePresenter presenter;

    ChatViewCallbacks(ChatBasePresenter holder) {
        this.presenter = holder;
    }
}
