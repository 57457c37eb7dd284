package app.chat;

import n.a.b_2;

/**
 * Logs the error and does nothing else; the failure is not shown in the view.
 */
class ErrorLogger implements f.b.e.Consumer<Throwable> {
  final ChatPresenter presenter;

  ErrorLogger(ChatPresenter p) {
    presenter = p;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    b_2.c(throwable);
  }
}
