package app.chat;

import f.b.e.f_2;

import n.a.b_2;

class ThrowableConsumer implements f_2<Throwable> {
  final CallPresenter presenter;

  ThrowableConsumer(CallPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Errors from the profile event subscription made in attachView go to b_2.c.
   */
  @Override public void accept(Throwable throwable) throws Exception {
    b_2.c(throwable);
  }
}
