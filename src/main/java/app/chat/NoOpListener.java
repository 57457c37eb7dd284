/*
 * DetailsCallback whose onDetails ignores every item it is given.
 */
package app.chat;

import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;

class NoOpListener implements DetailsCallback {
  final CallPresenter presenter;

  NoOpListener(CallPresenter presenter) { this.presenter = presenter; }

  @Override
  public void onDetails(ItemDetails item) {
    // ignore
  }
}
