package app.chat.list;

import app.mvp.screen.state.ConversationState;

import f.b.e.f_2;

import java.util.List;

class FilterListConsumer implements f_2<List<ConversationState>> {

	final ChatListPresenter presenter;

	FilterListConsumer(ChatListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(List<ConversationState> items) throws Exception {
		if(presenter.getView() != null) presenter.getView()
				.showItems(items, presenter.geoListener);
	}
}
