/*
 * Member injector for VideoChatPresenter. injectMembers rejects a null instance with a
 * NullPointerException, then passes the DirectVideoCallController provider to
 * PresenterInjector.injectInteractor and the SchedulerProvider provider to
 * PresenterInjector.injectRouter. The providers themselves are handed on rather than instances, so
 * when they are resolved is up to PresenterInjector. create is a static shortcut to the
 * constructor.
 */
package app.chat;

import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.feature.PresenterInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoChatPresenter_MembersInjector
    implements MembersInjector<VideoChatPresenter> {
  private final Provider<DirectVideoCallController> controllerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public VideoChatPresenter_MembersInjector(
      Provider<DirectVideoCallController> controllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.controllerProvider = controllerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<VideoChatPresenter> create(
      Provider<DirectVideoCallController> controllerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VideoChatPresenter_MembersInjector(controllerProvider, schedulerProvider);
  }

  @Override
  public void injectMembers(VideoChatPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectInteractor(instance, controllerProvider);
    PresenterInjector.injectRouter(instance, schedulerProvider);
  }

}
