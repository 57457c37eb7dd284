/*
 * Presenter contract for CameraView: restore from a Bundle, show and hide the camera and its empty
 * state, reset, set a boolean flag, clear or show a Bitmap, and show an entry for a Gender value.
 */
package app.mvp.screen;

import android.graphics.Bitmap;
import android.os.Bundle;

import app.mvp.BasePresenter;
import app.db.Gender;

public interface CameraPresenter extends BasePresenter<CameraView> {
    void restoreState(Bundle savedInstanceState);

    void showEmptyCamera();

    void hideEmptyCamera();

    void hideCamera();

    void showCamera();

    void reset();

    void setFlag(boolean b);

    void clearImage();

    void showImage(Bitmap bitmap);

    void showEntry(Gender gender);
}
