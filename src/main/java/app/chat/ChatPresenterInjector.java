/*
 * Members injector for ChatPresenter. After a null check, it passes the DirectVideoCallController
 * provider to PresenterInjector.injectInteractor and the SchedulerProvider provider to
 * injectRouter, in that order. It passes the providers themselves, not their resolved values.
 */
package app.chat;

import app.feature.PresenterInjector;
import app.chat2.DirectVideoCallController;
import app.di.SchedulerProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChatPresenterInjector implements MembersInjector<ChatPresenter> {
  private final Provider<DirectVideoCallController> dataProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  public ChatPresenterInjector(
      Provider<DirectVideoCallController> dataProvider,
      Provider<SchedulerProvider> schedulersProvider
  ) {
    this.dataProvider = dataProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<DirectVideoCallController> dataProvider,
      Provider<SchedulerProvider> schedulersProvider
  ) {
    return new ChatPresenterInjector(dataProvider, schedulersProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    // A null instance fails with a NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PresenterInjector.injectInteractor(instance, dataProvider);
    PresenterInjector.injectRouter(instance, schedulersProvider);
  }
}
