/*
 * Passes only the exists flag of each search result to UserSearchPresenter's showLoading; the rest
 * of the result is not used here.
 */
package app.chat.list;

import com.zaltevia.entity.TSearchResult;

import io.reactivex.functions.Consumer;

/**
 * Tells {@link UserSearchPresenter} whether the searched user exists.
 */
class SearchResultConsumer implements Consumer<TSearchResult> {

    final UserSearchPresenter presenter;

    SearchResultConsumer(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TSearchResult result) throws Exception {
        presenter.showLoading(result.exists);
    }
}
