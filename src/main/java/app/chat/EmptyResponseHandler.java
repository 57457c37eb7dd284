/*
 * Accepts a successful response and discards it, for calls whose result needs no handling; the
 * stored presenter is not read.
 */
package app.chat;

import com.zaltevia.entity.GenericResponse;

import io.reactivex.functions.Consumer;

class EmptyResponseHandler implements Consumer<GenericResponse> {

  private final ChatPresenter presenter;

  EmptyResponseHandler(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(GenericResponse genericResponse) throws Exception {
    // Do nothing currently
  }
}
