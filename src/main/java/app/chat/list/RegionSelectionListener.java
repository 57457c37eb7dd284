/*
 * Handles row events from the region list. onStateChanged acts only on unmuted rows: it saves the
 * row's item as the current status, then hides and clears the filter panel. onStateRestored
 * unflags the previous selection and sends its index to the view. It then logs the new region and
 * makes the given state the selection.
 */
package app.chat.list;

import app.analytics.AnalyticsScreen;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;

class RegionSelectionListener implements ConversationStateListener {
	final RegionPreferencesPresenter presenter;

	RegionSelectionListener(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void onStateChanged(ConversationState state) {

		if(!state.muted) {

			presenter.coinManager.setCurrentStatus(state.draft);
			presenter.getView().hideFilterPanel();
			presenter.getView().clearFilters();

		}
	}

	@Override public void onStateRestored(ConversationState state) {

		if(presenter.selectedRegion != null) {
			presenter.selectedRegion.sending = false;
			// indexOf relies on the list's equality check and returns -1 if the old selection is
			// not in regions.
			int index = presenter.regions.indexOf(presenter.selectedRegion);
			presenter.getView().setSelectedIndex(index);
		}

		presenter.analytics.sendEvent(AnalyticsScreen.GEO_FILTERS, "GEO_REGION_SELECTED", state.draft.description);

		presenter.selectedRegion = state;
	}
}
