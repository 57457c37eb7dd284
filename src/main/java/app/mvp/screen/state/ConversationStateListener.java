/*
 * Listener that receives a ConversationState when the state changes and when it is restored.
 */
package app.mvp.screen.state;

import app.mvp.BaseListener;

public interface ConversationStateListener extends BaseListener {
    void onStateChanged(ConversationState conversationState);

    void onStateRestored(ConversationState conversationState);
}
