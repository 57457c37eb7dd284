package app.chat.list;

import f.b.e.f_2;

class RegionErrorConsumer implements f_2<Throwable> {

	final RegionPreferencesPresenter presenter;

	RegionErrorConsumer(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public void accept(Throwable throwable) throws Exception {
		presenter.handleError(throwable);
	}
}
