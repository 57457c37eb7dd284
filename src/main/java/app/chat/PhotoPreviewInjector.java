package app.chat;

import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.feature.PresenterInjector;

import e.b_2;

import g.a.a_2;

public final class PhotoPreviewInjector implements b_2<PhotoPreviewPresenter> {
  private final a_2<DirectVideoCallController> directVideoCallControllerProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  public PhotoPreviewInjector(
      a_2<DirectVideoCallController> directVideoCallControllerProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    this.directVideoCallControllerProvider = directVideoCallControllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Rejects null up front so the failure names its cause instead of surfacing inside
   * PresenterInjector.
   */
  @Override
  public void a(PhotoPreviewPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed, not values taken from them.
    PresenterInjector.injectInteractor(instance, directVideoCallControllerProvider);
    PresenterInjector.injectRouter(instance, schedulerProvider);
  }

  public static b_2<PhotoPreviewPresenter> create(
      a_2<DirectVideoCallController> directVideoCallControllerProvider,
      a_2<SchedulerProvider> schedulerProvider) {
    return new PhotoPreviewInjector(directVideoCallControllerProvider, schedulerProvider);
  }
}
