/*
 * Shows a long toast confirming a block once the block request succeeds, with the user name filled
 * into a formatted string resource; the response body is not read.
 */
package app.chat;

import android.widget.Toast;

import com.zaltevia.entity.GenericResponse;

import app.feature.StringResources;

import io.reactivex.functions.Consumer;

class BlockSuccessHandler implements Consumer<GenericResponse> {

  private final ChatPresenter presenter;
  private final String userName;

  BlockSuccessHandler(ChatPresenter presenter, String userName) {
    this.presenter = presenter;
    this.userName = userName;
  }

  @Override
  public void accept(GenericResponse genericResponse) throws Exception {

    // The toast uses the application context from the presenter, so it needs no attached view.
    String blockSuccessMessage =
        presenter.application.getString(StringResources.update_message_user_block_v2, userName);

    Toast.makeText(presenter.application, blockSuccessMessage, Toast.LENGTH_LONG).show();
  }
}
