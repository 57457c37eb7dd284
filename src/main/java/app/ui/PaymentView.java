/*
 * View contract that lists ConversationState items with a listener and reports payment failure or
 * success.
 */
package app.ui;

import app.mvp.BaseView;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;

import java.util.List;

public interface PaymentView extends BaseView {
	void showItems(List<ConversationState> messages, ConversationStateListener listener);

	void showPaymentError();

	void showSuccess();
}
