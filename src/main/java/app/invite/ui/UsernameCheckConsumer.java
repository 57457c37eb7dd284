/*
 * Handles the result of checking one username. If a view is attached, an existing name goes to
 * showSubtitle and a missing one to showWarning2, each with the checked text rather than anything
 * from the result.
 */
package app.invite.ui;

import com.zaltevia.entity.TSearchResult;

import io.reactivex.functions.Consumer;

class UsernameCheckConsumer implements Consumer<TSearchResult> {
    final ProfilePresenter presenter;
    final String username;

    UsernameCheckConsumer(ProfilePresenter presenter, String username) {
        this.presenter = presenter;
        this.username = username;
    }

    @Override
    public void accept(TSearchResult value) throws Exception {
        if(presenter.getView()!=null) {
            if (value.exists)
                presenter.getView().showSubtitle(username);
            else
                presenter.getView().showWarning2(username);
        }
    }
}
