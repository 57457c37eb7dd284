package app.chat.list;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * A failed ad load is only logged; the feed stays without an ad.
 */
class ProfileErrorConsumer implements Consumer<Throwable> {

    final ChatListPresenter2 presenter;

    ProfileErrorConsumer(ChatListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
