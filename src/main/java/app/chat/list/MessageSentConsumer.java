package app.chat.list;

import com.zaltevia.entity.GenericResponse;

import io.reactivex.functions.Consumer;

/**
 * After a block request succeeds, shows the blocked user's name through the view, if one is still
 * attached.
 */
class MessageSentConsumer implements Consumer<GenericResponse> {

    final ChatBasePresenter<?> presenter;

    private final String name;

    MessageSentConsumer(ChatBasePresenter<?> presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public void accept(GenericResponse response) throws Exception {
        if (presenter.getView() != null) {
            presenter.getView().showItemTitle(name);
        }
    }
}
