/*
 * Presenter for a photo detail screen: createArgs packs a photo path, transition name and file
 * path into a Bundle, and restoreState reads the same three keys back and passes them to the view.
 */
package app.chat;

import android.os.Bundle;

import app.feature.RxPresenter;
import app.mvp.screen.DetailPresenter;
import app.mvp.screen.DetailView;

public class PhotoPreviewPresenter extends RxPresenter<DetailView> implements DetailPresenter {
  PhotoPreviewPresenter() {

  }
  public static Bundle createArgs(String photoPath, String transitionName, String filePath) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_PHOTO_PATH", photoPath);
    bundle.putString("EXTRA_TRANSITION_NAME", transitionName);
    bundle.putString("EXTRA_FILEPATH", filePath);
    return bundle;
  }

  @Override public void restoreState(Bundle state) {
    String photoPath = state.getString("EXTRA_PHOTO_PATH");
    String transitionName = state.getString("EXTRA_TRANSITION_NAME");
    String filePath = state.getString("EXTRA_FILEPATH");
    // Without an attached view the values are dropped, not kept for later.
    if (getView() != null) getView().showDetails(photoPath, transitionName, filePath);
  }
}
