/*
 * View contract for showing conversation states with a shared listener and for resetting the
 * filters, the selection and the panel.
 */
package app.ui;

import app.mvp.BaseView;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;

import java.util.List;

public interface FilterView extends BaseView {
	void showItems(List<ConversationState> states, ConversationStateListener listener);

	void clearFilters();

	void setSelectedIndex(int index);

	void hideFilterPanel();
}
