package app.chat.list;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumer that only passes the throwable to Timber.c and never touches the presenter.
 */
class ChatErrorLogger implements Consumer<Throwable> {

    final ChatBasePresenter presenter;

    ChatErrorLogger(ChatBasePresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
    }
}
