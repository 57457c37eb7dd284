package app.chat.list;

import java.util.List;

import app.mvp.screen.state.ConversationState;

import f.b.e.f_2;

class RegionListConsumer implements f_2<List<ConversationState>> {

	final RegionPreferencesPresenter presenter;

	RegionListConsumer(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(List<ConversationState> items) throws Exception {
		if(presenter.getView() != null) presenter.getView().showItems(items, presenter.listener);
	}
}
