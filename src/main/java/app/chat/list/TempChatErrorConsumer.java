package app.chat.list;

import f.b.e.f_2;

/**
 * Hands a failed temporary chat request of {@link UserSearchPresenter} to its error handling.
 */
class TempChatErrorConsumer implements f_2<Throwable> {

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
