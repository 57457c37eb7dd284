/*
 * Dagger members injector for ProfilePresenter. After construction it passes the presenter to two
 * PresenterInjector helpers, one with the DirectVideoCallController provider and one with the
 * SchedulerProvider provider. The providers are handed over without being resolved here, so when
 * they are read depends on those helpers.
 */
package app.invite.ui;

import app.chat2.DirectVideoCallController;
import app.feature.PresenterInjector;
import app.di.SchedulerProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfilePresenterMembersInjector implements MembersInjector<ProfilePresenter> {
  private final Provider<DirectVideoCallController> callControllerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public ProfilePresenterMembersInjector(
      Provider<DirectVideoCallController> callControllerProvider, Provider<SchedulerProvider> schedulersProvider) {
    this.callControllerProvider = callControllerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<DirectVideoCallController> callControllerProvider, Provider<SchedulerProvider> schedulersProvider) {
    return new ProfilePresenterMembersInjector(callControllerProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // A null instance fails fast with a NullPointerException before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectInteractor(instance, callControllerProvider);
    PresenterInjector.injectRouter(instance, schedulersProvider);
  }
}
