/*
 * Fills the members of a UserSearchPresenter after construction. It keeps a provider of the video
 * call controller and a provider of schedulers, and passes them to PresenterInjector. The
 * controller provider goes through injectInteractor and the scheduler provider through
 * injectRouter. A null instance is rejected with a NullPointerException before either provider is
 * used.
 */
package app.chat.list;

import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import app.feature.PresenterInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSearchPresenterMembersInjector implements MembersInjector<UserSearchPresenter> {
  private final Provider<DirectVideoCallController> dependencyProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UserSearchPresenterMembersInjector(
      Provider<DirectVideoCallController> dependencyProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.dependencyProvider=dependencyProvider;
    this.schedulerProvider=schedulerProvider;
  }

  public static MembersInjector<UserSearchPresenter > create(
      Provider<DirectVideoCallController> dependencyProvider, Provider<SchedulerProvider> schedulerProvider) {  
    return new UserSearchPresenterMembersInjector( dependencyProvider,  schedulerProvider);
  }

  @Override
  public void injectMembers(UserSearchPresenter instance) {    
    // Fails fast, so PresenterInjector is never called with null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    PresenterInjector.injectInteractor(instance, dependencyProvider);
    PresenterInjector.injectRouter(instance, schedulerProvider);
  }
}
