/*
 * Handles a like response. When the return code is 0 and a view is attached, it shows the like
 * message with the user's screen name and turns loading on.
 */
package app.chat;

import com.zaltevia.entity.GenericResponse;

import app.db.UserProfile;
import app.feature.StringResources;

import io.reactivex.functions.Consumer;

class LikeSuccessHandler2 implements Consumer<GenericResponse> {

  private final ChatPresenter presenter;
  private final UserProfile request;

  LikeSuccessHandler2(ChatPresenter presenter, UserProfile request) {
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  public void accept(GenericResponse genericResponse) throws Exception {
    // A nonzero return code or a detached view leaves the screen unchanged.
    if (genericResponse.returnCode == 0 && presenter.getView() != null) {
      presenter.getView().showErrorCode(StringResources.update_message_user_like_v2, request.getScreenName());
      presenter.getView().setLoading(true);
    }
  }
}
