/*
 * Receives each SearchCriteria from the billing manager's state stream and shows it, dropping any
 * value that arrives while no view is attached.
 */
package app.invite.ui;

import app.ui.SearchCriteria;

import io.reactivex.functions.Consumer;

class UserStateConsumer implements Consumer<SearchCriteria> {
    final ProfilePresenter presenter;

    UserStateConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(SearchCriteria searchCriteria) throws Exception {
        if (presenter.getView() != null)
            presenter.getView().showSearchCriteria(searchCriteria);
    }
}
