package app.chat.list;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * A failed featured-users load is only logged; the feed keeps what it shows.
 */
class ChatErrorConsumer2 implements Consumer<Throwable> {

    final ChatListPresenter2 presenter;

    ChatErrorConsumer2(ChatListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
