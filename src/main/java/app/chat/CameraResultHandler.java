/*
 * Finds the file path of a captured photo and sends it through the presenter's sendMediaMessage
 * with 1 as the third argument. The result intent's data URI is tried first, then its
 * MediaStore.EXTRA_OUTPUT URI. When there is no intent, or neither URI gives a path, the path
 * passed in at construction is used.
 */
package app.chat;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.util.FileHelper;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class CameraResultHandler implements Consumer<Boolean> {

  private final ChatPresenter presenter;

  private final String currentFilePath;
  private final Intent intent;

  CameraResultHandler(ChatPresenter presenter, String currentFilePath, Intent intent) {
    this.presenter = presenter;
    this.currentFilePath = currentFilePath;
    this.intent = intent;
  }

  @Override
  public void accept(Boolean callback) throws Exception {
    Timber.d("PHOTO : currentFilePath %s", currentFilePath);
    Timber.d("PHOTO : filePath %s", presenter.chatId);

    String filePath = null;

    if (intent != null) {
      if (intent.getData() != null) {
        filePath = FileHelper.getFilePathFromUri(
            presenter.application.getApplicationContext(), intent.getData());
      } else if (intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) != null) {
        Uri parcelableExtra = (Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        filePath = FileHelper.getFilePathFromUri(
            presenter.application.getApplicationContext(), parcelableExtra);
      }

      Timber.d("intent extras :" + intent.getExtras());
      Timber.d("PHOTO from intent: %s", filePath);
    }

    // A null intent or a null result from either lookup both end here, so the send always gets the
    // construction-time path as a last resort.
    if (filePath == null) {
      filePath = currentFilePath;
    }

    presenter.sendMediaMessage(null, filePath, 1);
  }
}
