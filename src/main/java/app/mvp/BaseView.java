/*
 * Common view contract for user feedback: messages, warnings, errors by resource id or by status
 * code, DialogModel dialogs, and opening a video chat.
 */
package app.mvp;

import android.os.Bundle;

public interface BaseView {
    void showMessage(String text);

    void showWarning(String text);

    void showErrorRes(int res);

    void showErrorCode(int status, String message);

    void showDialog(DialogModel dialog);

    void hideDialog();

    void openVideoChat(Bundle savedInstanceState);
}
