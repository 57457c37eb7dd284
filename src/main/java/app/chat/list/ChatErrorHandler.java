package app.chat.list;

import f.b.e.f_2;

class ChatErrorHandler implements f_2<Throwable> {

    final ChatBasePresenter presenter;

    ChatErrorHandler(ChatBasePresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

        // Used for fetchChat failures in removeItem. The presenter decides what to show.
        presenter.handleError(throwable);
    }
}
