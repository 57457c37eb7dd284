package app.chat.list;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed temporary chat request of {@link UserSearchPresenter} to its error handling.
 */
class TempChatErrorConsumer implements Consumer<Throwable> {

    final UserSearchPresenter presenter;

    TempChatErrorConsumer(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Any failure of the temporary chat request ends up here.
        presenter.handleError(error);
    }
}
