/*
 * Error consumer for removeItem's chat fetch that passes every throwable to the presenter's
 * handleError.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

class ChatErrorHandler implements Consumer<Throwable> {

    final ChatBasePresenter presenter;

    ChatErrorHandler(ChatBasePresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        presenter.handleError(throwable);
    }
}
