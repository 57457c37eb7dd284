/*
 * Dagger Factory for QueuePresenter. Each get() takes a UserProfileManager and a SchedulerProvider
 * from their providers, builds a new presenter with them and runs the MembersInjector on it before
 * returning it, so no instance is shared between calls. create is a static shortcut to the
 * constructor and takes the same arguments.
 */
package app.chat;

import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QueuePresenter_Factory implements Factory<QueuePresenter> {
  private final MembersInjector<QueuePresenter> membersInjector;

  private final Provider<UserProfileManager> repoProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public QueuePresenter_Factory(
      MembersInjector<QueuePresenter> membersInjector,
      Provider<UserProfileManager> repoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.membersInjector = membersInjector;
    this.repoProvider = repoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public QueuePresenter get() {
    // Member injection runs after construction, so injected members are not yet set while the
    // constructor body runs.
    return MembersInjectors.injectMembers(
        membersInjector, new QueuePresenter(repoProvider.get(), schedulerProvider.get()));
  }

  public static Factory<QueuePresenter> create(
      MembersInjector<QueuePresenter> membersInjector,
      Provider<UserProfileManager> repoProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new QueuePresenter_Factory(membersInjector, repoProvider, schedulerProvider);
  }
}
