/*
 * Turns a picked item's data URI into a file path. The path is stored in the presenter's chatId
 * field and sent through sendMediaMessage with 2 as the third argument.
 */
package app.chat;

import android.content.Intent;

import app.util.FileHelper;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class PhotoPickedHandler implements Consumer<Boolean> {

  private final ChatPresenter presenter;
  private final Intent intent;

  PhotoPickedHandler(ChatPresenter presenter, Intent intent) {
    this.presenter = presenter;
    this.intent = intent;
  }

  @Override
  public void accept(Boolean callback) throws Exception {
    FileHelper.getMimeType(
        presenter.application.getApplicationContext(), intent.getData());

    // Storing the path first means the send and the log below use the same value; a null lookup
    // result is passed on as is.
    presenter.chatId = FileHelper.getFilePathFromUri(
        presenter.application.getApplicationContext(), intent.getData());

    presenter.sendMediaMessage(null, presenter.chatId, 2);
    Timber.d("PHOTO : filePath %s", presenter.chatId);
  }
}
