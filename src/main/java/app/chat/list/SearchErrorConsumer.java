package app.chat.list;

import io.reactivex.functions.Consumer;

/**
 * Hands a failed user search of {@link UserSearchPresenter} to its error handling.
 */
class SearchErrorConsumer implements Consumer<Throwable> {

    final UserSearchPresenter presenter;

    SearchErrorConsumer(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) throws Exception {
        // Any failure of the user search request ends up here.
        presenter.handleError(error);
    }
}
