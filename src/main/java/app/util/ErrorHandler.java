/*
 * Turns a throwable into an alert dialog model and shows it on a view, replacing any open dialog.
 * HTTP errors, status exceptions, I/O errors and all other throwables each fill different fields
 * of the model.
 */
package app.util;

import java.io.IOException;

import app.feature.StringResources;
import app.mvp.BaseView;
import app.mvp.DialogModel;
import app.net.HttpStatusException;
import retrofit2.HttpException;
import timber.log.Timber;

public class ErrorHandler {

  /**
   * A null view is ignored. Otherwise the current dialog is hidden first, so the alert takes its
   * place.
   */
  public static void handleError(Throwable t, BaseView view) {
    if (view != null) {
      view.hideDialog();
      view.showDialog(toAlert(t));
    }
  }

  public static DialogModel toAlert(Throwable t) {
    DialogModel dialog2 = new DialogModel(DialogModel.Kind.ALERT);
    dialog2.code = StringResources.error;
    // The checks run in this order, so the first matching type decides which fields are filled.
    // Both status-carrying branches store the response code in duration.
    if (t instanceof HttpException) {
      applyHttpError(dialog2, (HttpException) t);
    } else if (t instanceof HttpStatusException) {
      dialog2.duration = ((HttpStatusException) t).getResponseCode();
      dialog2.text = t.getMessage();
    } else if (t instanceof IOException) {
      dialog2.level = StringResources.error_no_internet_v2;
      Timber.d(t);
    } else {
      dialog2.level = StringResources.error_unknown_v2;
      Timber.d(t);
    }
    return dialog2;
  }

  private static void applyHttpError(DialogModel dialog2, HttpException http) {
    int code = http.code();
    HttpStatusException responseCode = new HttpStatusException(code);
    // Codes of 500 and above get the generic server message instead of the HTTP message. For
    // example, 503 sets level to error_unknown_server, while 404 copies the exception's message
    // into text.
    if (500 <= code) {
      dialog2.level = StringResources.error_unknown_server;
    } else {
      dialog2.text = http.getMessage();
    }
    dialog2.duration = responseCode.getResponseCode();
    Timber.d(responseCode);
  }
}
