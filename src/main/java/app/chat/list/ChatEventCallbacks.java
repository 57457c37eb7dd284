/*
 * NativeAdCallback that only keeps a reference to its ChatListPresenter2 and declares no members
 * of its own.
 */
package app.chat.list;

import app.ads.NativeAdCallback;

class ChatEventCallbacks implements NativeAdCallback {

    final ChatListPresenter2 presenter;

    ChatEventCallbacks(ChatListPresenter2 holder) {
        this.presenter = holder;
    }
}
