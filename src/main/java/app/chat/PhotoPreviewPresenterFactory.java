package app.chat;

import app.di.internal.b_2;
import app.di.internal.c_2;

public final class PhotoPreviewPresenterFactory implements b_2<PhotoPreviewPresenter> {
  private final e.b_2<PhotoPreviewPresenter> membersInjector;

  public PhotoPreviewPresenterFactory(e.b_2<PhotoPreviewPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PhotoPreviewPresenter get() {
    // The constructor is package-private, so this factory can call it because it is in the same
    // package; members are injected afterwards.
    PhotoPreviewPresenter instance = new PhotoPreviewPresenter();
    c_2.a(membersInjector, instance);
    return instance;
  }

  public static b_2<PhotoPreviewPresenter> create(
      e.b_2<PhotoPreviewPresenter> membersInjector) {
    return new PhotoPreviewPresenterFactory(membersInjector);
  }
}
