package app.chat;

import n.a.b_2;

/**
 * After a successful like, sets loading to true, but only if a view is still attached.
 */
class LikeSuccessHandler implements f.b.e.Consumer<com.zaltevia.entity.GenericResponse> {
  final CallPresenter presenter;

  LikeSuccessHandler(CallPresenter presenter) { this.presenter = presenter; }

  @Override
  public void accept(com.zaltevia.entity.GenericResponse response) throws Exception {
    b_2.a("Liked user");
    if (presenter.getView() != null) presenter.getView().setLoading(true);
  }
}
