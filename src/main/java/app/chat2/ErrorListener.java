package app.chat2;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Only logs the error; the manager reference is not used.
 */
class ErrorListener implements f_2<Throwable> {
	final FacebookManager facebookManager;

	ErrorListener(FacebookManager facebookManager) {
		this.facebookManager = facebookManager;
	}

	@Override
	public void accept(Throwable throwable) throws Exception {
		b_2.c(throwable);
	}
}
