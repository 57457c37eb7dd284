/*
 * Passes a built list of conversation states to the ChatListPresenter's view, together with the
 * presenter's geoListener. If no view is attached, the list is dropped.
 */
package app.chat.list;

import app.mvp.screen.state.ConversationState;

import io.reactivex.functions.Consumer;

import java.util.List;

class FilterListConsumer implements Consumer<List<ConversationState>> {

	final ChatListPresenter presenter;

	FilterListConsumer(ChatListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(List<ConversationState> items) throws Exception {
		if(presenter.getView() != null) presenter.getView()
				.showItems(items, presenter.geoListener);
	}
}
