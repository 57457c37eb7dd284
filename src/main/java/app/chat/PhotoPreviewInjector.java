/*
 * Members injector for PhotoPreviewPresenter: it keeps two providers and, for each presenter given
 * to injectMembers, hands the instance and one provider apiece to
 * PresenterInjector.injectInteractor and PresenterInjector.injectRouter. create is a static
 * shortcut to the constructor.
 */
package app.chat;

import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.feature.PresenterInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewInjector implements MembersInjector<PhotoPreviewPresenter> {
  private final Provider<DirectVideoCallController> directVideoCallControllerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PhotoPreviewInjector(
      Provider<DirectVideoCallController> directVideoCallControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.directVideoCallControllerProvider = directVideoCallControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public void injectMembers(PhotoPreviewPresenter instance) {
    // A null instance fails at once, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The controller provider goes to injectInteractor first, then the scheduler provider to
    // injectRouter.
    PresenterInjector.injectInteractor(instance, directVideoCallControllerProvider);
    PresenterInjector.injectRouter(instance, schedulerProvider);
  }

  public static MembersInjector<PhotoPreviewPresenter> create(
      Provider<DirectVideoCallController> directVideoCallControllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PhotoPreviewInjector(directVideoCallControllerProvider, schedulerProvider);
  }
}
