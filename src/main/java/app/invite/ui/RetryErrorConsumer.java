/*
 * Error path of the username check: it reports the throwable through handleError, then shows a
 * retry prompt if a view is still attached.
 */
package app.invite.ui;

import app.feature.StringResources;

import io.reactivex.functions.Consumer;

class RetryErrorConsumer implements Consumer<Throwable> {
    final ProfilePresenter presenter;
    RetryErrorConsumer(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        presenter.handleError(throwable);
        if(presenter.getView()!=null)
            presenter.getView().showErrorRes(StringResources.retry_prompt);
    }
}
