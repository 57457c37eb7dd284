package app.chat.list;

import f.b.e.f_2;

/**
 * Hands a failed user search of {@link UserSearchPresenter} to its error handling.
 */
class SearchErrorConsumer implements f_2<Throwable> {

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
