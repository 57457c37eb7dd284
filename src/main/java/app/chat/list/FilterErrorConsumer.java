package app.chat.list;

import f.b.e.f_2;

class FilterErrorConsumer implements f_2<Throwable> {

	final ChatListPresenter presenter;

	FilterErrorConsumer(ChatListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Throwable throwable) throws Exception {
		presenter.handleError(throwable);
	}
}
