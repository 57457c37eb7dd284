package app.chat.list;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Error consumer that only passes the throwable to b_2.c and never touches the presenter.
 */
class ChatErrorLogger implements f_2<Throwable> {

    final ChatBasePresenter presenter;

    ChatErrorLogger(ChatBasePresenter holder) {
        this.presenter = holder;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.c(throwable);
    }
}
