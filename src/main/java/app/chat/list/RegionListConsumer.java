/*
 * Last step of RegionPreferencesPresenter.attachView. It shows the built region list on the view
 * with the presenter's RegionSelectionListener attached, or drops the list when no view is
 * attached.
 */
package app.chat.list;

import java.util.List;

import app.mvp.screen.state.ConversationState;

import io.reactivex.functions.Consumer;

class RegionListConsumer implements Consumer<List<ConversationState>> {

	final RegionPreferencesPresenter presenter;

	RegionListConsumer(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(List<ConversationState> items) throws Exception {
		if(presenter.getView() != null) presenter.getView().showItems(items, presenter.listener);
	}
}
