package app.chat.list;

import app.catalog.ItemGroups;
import app.mvp.screen.state.ConversationState;

import f.b.e.g_2;

import java.util.List;

class RegionListMapper implements g_2<ItemGroups, List<ConversationState>> {

	final RegionPreferencesPresenter presenter;

	RegionListMapper(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public List<ConversationState> apply(ItemGroups group) throws Exception {
		return presenter.buildRegionList(group);
	}
}
