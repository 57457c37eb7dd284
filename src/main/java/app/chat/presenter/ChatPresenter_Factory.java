/*
 * This factory builds a ChatPresenter by calling get once on each of the three providers. It then
 * runs the members injector on the new instance and returns that same instance. Each call to get
 * creates a fresh presenter, and nothing is cached here.
 */
package app.chat.presenter;

import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.chat.socket.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> membersInjector;

  private final Provider<ApiService> apiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<UserProfileManager> chatSourceProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ApiService> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<UserProfileManager> chatSourceProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.chatSourceProvider = chatSourceProvider;
  }

  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ApiService> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<UserProfileManager> chatSourceProvider) {
    return new ChatPresenter_Factory(
        membersInjector, apiProvider, schedulersProvider, chatSourceProvider);
  }

  @Override
  public ChatPresenter get() {
    // The constructor arguments are resolved first. The members injector then runs on the
    // constructed presenter, and the same instance is returned, so callers receive it only after
    // injection has completed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ChatPresenter(
            apiProvider.get(), schedulersProvider.get(), chatSourceProvider.get()));
  }
}
