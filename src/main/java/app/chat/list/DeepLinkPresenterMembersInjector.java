/*
 * Fills the members of a DeepLinkPresenter after construction. It holds a provider of the video
 * call controller and a provider of schedulers, and passes each one to PresenterInjector. The
 * first goes through injectInteractor and the second through injectRouter. injectMembers rejects a
 * null instance with a NullPointerException before either provider is used.
 */
package app.chat.list;

import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.feature.PresenterInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkPresenterMembersInjector implements MembersInjector<DeepLinkPresenter> {
  private final Provider<DirectVideoCallController> dependencyProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DeepLinkPresenterMembersInjector(
      Provider<DirectVideoCallController> dependencyProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.dependencyProvider=dependencyProvider;
    this.schedulerProvider=schedulerProvider;
  }

  public static MembersInjector<DeepLinkPresenter > create(
      Provider<DirectVideoCallController> dependencyProvider, Provider<SchedulerProvider> schedulerProvider) {  
    return new DeepLinkPresenterMembersInjector( dependencyProvider,  schedulerProvider);
  }

  @Override
  public void injectMembers(DeepLinkPresenter instance) {    
    // Fails fast, so a null never reaches PresenterInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    PresenterInjector.injectInteractor(instance, dependencyProvider);
    PresenterInjector.injectRouter(instance, schedulerProvider);
  }
}
