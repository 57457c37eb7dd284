package app.chat.list;

import java.util.ArrayList;
import java.util.List;

import app.catalog.Item;
import app.catalog.ItemGroups;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.feature.BasePresenter;
import app.mvp.screen.state.ConversationState;
import app.mvp.screen.state.ConversationStateListener;
import app.ui.PaymentPresenter;
import app.ui.PaymentView;

/**
 * Region popup shown from home when the location prompt is due and no region subscription is
 * active. It lists the regions of the announcement config (default, open, then locked). Choosing
 * an open region makes it the current one; choosing a locked region without a subscription sends
 * the user to the subscription offer instead.
 */
public class RegionPopupPresenter extends BasePresenter<PaymentView> implements PaymentPresenter {

    private final PopupManager announcementManager;
    final BillingManager billingManager;
    final ConversationStateListener listener = new RegionChoiceListener(this);

    public RegionPopupPresenter(PopupManager announcementManager, BillingManager billingManager) {
        this.announcementManager = announcementManager;
        this.billingManager = billingManager;
    }

    @Override
    public void attachView(PaymentView view) {
        super.attachView(view);
        // Marked as shown, so the location prompt waits its interval before it comes again.
        announcementManager.markRegionPopupShown();
        ItemGroups groups = announcementManager.getConfig().getSettings();
        if (groups != null) {
            getView().showItems(buildRegions(groups), listener);
        }
    }

    /**
     * Every row can be chosen. A row is marked when its region code equals the current region's.
     */
    final List<ConversationState> buildRegions(ItemGroups groups) {
        List<ConversationState> regions = new ArrayList<>();
        Item current = billingManager.getCurrentStatus();
        addRegions(regions, groups.secondaryItems, current);
        addRegions(regions, groups.primaryItems, current);
        addRegions(regions, groups.archivedItems, current);
        return regions;
    }

    private void addRegions(List<ConversationState> regions, List<Item> items, Item current) {
        if (items == null) {
            return;
        }
        for (Item item : items) {
            ConversationState state = new ConversationState();
            state.draft = item;
            state.muted = true;
            state.sending = current != null && item.description != null
                    && item.description.equalsIgnoreCase(current.description);
            regions.add(state);
        }
    }

    /**
     * A locked region needs the region subscription: without it the view shows the subscription
     * offer. Any other region becomes the current region for the queue.
     */
    final void onRegionChosen(ConversationState state) {
        ItemGroups groups = announcementManager.getConfig().getSettings();
        boolean locked = groups != null && groups.archivedItems != null
                && groups.archivedItems.contains(state.draft);
        if (locked && billingManager.isRegionUnsubscribed()) {
            if (getView() != null) {
                getView().showPaymentError();
            }
            return;
        }
        billingManager.setCurrentStatus(state.draft);
        billingManager.updateStatus(state.draft);
        if (getView() != null) {
            getView().showSuccess();
        }
    }

    static final class RegionChoiceListener implements ConversationStateListener {

        final RegionPopupPresenter presenter;

        RegionChoiceListener(RegionPopupPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onStateChanged(ConversationState state) {
            presenter.onRegionChosen(state);
        }

        @Override
        public void onStateRestored(ConversationState state) {
            presenter.onRegionChosen(state);
        }
    }
}
