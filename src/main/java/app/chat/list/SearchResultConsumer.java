package app.chat.list;

import com.zaltevia.entity.TSearchResult;

import f.b.e.f_2;

/**
 * Tells {@link UserSearchPresenter} whether the searched user exists.
 */
class SearchResultConsumer implements f_2<TSearchResult> {

    final UserSearchPresenter presenter;

    SearchResultConsumer(UserSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(TSearchResult result) throws Exception {
        // Only the exists flag of the result is passed on.
        presenter.showLoading(result.exists);
    }
}
