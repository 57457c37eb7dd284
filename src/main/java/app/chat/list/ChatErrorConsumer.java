/*
 * Error callback for a FeaturedChatPresenter stream; it keeps the presenter reference but takes no
 * action on any Throwable.
 */
package app.chat.list;

import io.reactivex.functions.Consumer;

class ChatErrorConsumer implements Consumer<Throwable> {

    final FeaturedChatPresenter presenter;

    ChatErrorConsumer(FeaturedChatPresenter featuredChatPresenter) {
        presenter=featuredChatPresenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Errors are ignored here.
    }
}
