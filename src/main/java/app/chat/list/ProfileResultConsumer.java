package app.chat.list;

import app.ads.AdContainer;

import io.reactivex.functions.Consumer;

/**
 * Hands each loaded native ad to the feed, with the presenter's ad callbacks. An ad that arrives
 * while no view is attached is dropped.
 */
class ProfileResultConsumer implements Consumer<AdContainer> {

    final ChatListPresenter2 presenter;

    ProfileResultConsumer(ChatListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(AdContainer adContainer) throws Exception {
        if (presenter.getView() != null) {
            presenter.getView().showAdContent(adContainer, presenter.eventCallbacks);
        }
    }
}
