package app.chat.list;

import f.b.e.f_2;

import n.a.b_2;

class ErrorConsumer implements f_2<Throwable> {

	final DeepLinkPresenter presenter;

	ErrorConsumer(DeepLinkPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Throwable throwable) throws Exception {
		b_2.c(throwable);
		presenter.scheduleRetry();
	}
}
