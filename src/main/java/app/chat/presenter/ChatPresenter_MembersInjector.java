/*
 * After construction, this injector passes the presenter to PresenterInjector together with two
 * providers: first the interactor provider, then the router provider.
 */
package app.chat.presenter;

import app.feature.PresenterInjector;
import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<DirectVideoCallController> interactorProvider;

  private final Provider<SchedulerProvider> routerProvider;

  public ChatPresenter_MembersInjector(
      Provider<DirectVideoCallController> interactorProvider,
      Provider<SchedulerProvider> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<DirectVideoCallController> interactorProvider, Provider<SchedulerProvider> routerProvider) {
    return new ChatPresenter_MembersInjector(interactorProvider, routerProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    // A null presenter fails here with a NullPointerException, before PresenterInjector is called
    // with either provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectInteractor(instance, interactorProvider);
    PresenterInjector.injectRouter(instance, routerProvider);
  }
}
