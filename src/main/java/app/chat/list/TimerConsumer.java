package app.chat.list;

import f.b.e.f_2;

class TimerConsumer implements f_2<Long> {
	final DeepLinkPresenter presenter;

	TimerConsumer(DeepLinkPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Long aLong) throws Exception {
		if(presenter.getView() != null) presenter.getView().showIntentError();
	}
}
