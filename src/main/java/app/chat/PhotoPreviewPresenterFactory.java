/*
 * Dagger factory that creates a new PhotoPreviewPresenter through its package-private constructor
 * on each get call, applies the stored members injector and returns it; create wraps the
 * constructor.
 */
package app.chat;

import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

public final class PhotoPreviewPresenterFactory implements Factory<PhotoPreviewPresenter> {
  private final dagger.MembersInjector<PhotoPreviewPresenter> membersInjector;

  public PhotoPreviewPresenterFactory(dagger.MembersInjector<PhotoPreviewPresenter> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PhotoPreviewPresenter get() {
    PhotoPreviewPresenter instance = new PhotoPreviewPresenter();
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<PhotoPreviewPresenter> create(
      dagger.MembersInjector<PhotoPreviewPresenter> membersInjector) {
    return new PhotoPreviewPresenterFactory(membersInjector);
  }
}
