/*
 * Map step of the region pipeline, run on the computation scheduler. It delegates to
 * buildRegionList, which also stores the list and the matching selection on the presenter.
 */
package app.chat.list;

import app.catalog.ItemGroups;
import app.mvp.screen.state.ConversationState;

import io.reactivex.functions.Function;

import java.util.List;

class RegionListMapper implements Function<ItemGroups, List<ConversationState>> {

	final RegionPreferencesPresenter presenter;

	RegionListMapper(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public List<ConversationState> apply(ItemGroups group) throws Exception {
		return presenter.buildRegionList(group);
	}
}
