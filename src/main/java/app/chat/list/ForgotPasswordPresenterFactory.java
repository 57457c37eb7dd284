/*
 * Supplies ForgotPasswordPresenter instances to Dagger. Each get call builds a new presenter from
 * the API and scheduler providers in constructor order, then runs the members injector on it
 * before returning it.
 */
package app.chat.list;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordPresenter> {
  private final MembersInjector<ForgotPasswordPresenter> membersInjector;

  /**
   * Feeds the presenter's authRepository parameter.
   */
  private final Provider<ApiService> api;

  private final Provider<SchedulerProvider> schedulers;

  public ForgotPasswordPresenterFactory(
      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers){
    this.membersInjector = membersInjector;
    this.api = api;
    this.schedulers = schedulers;
  }

  /**
   * Only wraps the providers; nothing is read from them until get is called.
   */
  public static Factory<ForgotPasswordPresenter> create(
      MembersInjector<ForgotPasswordPresenter> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers){
    return new ForgotPasswordPresenterFactory(membersInjector, api, schedulers);
  }

  @Override
  public ForgotPasswordPresenter get(){
    return MembersInjectors.injectMembers(
            membersInjector,
            new ForgotPasswordPresenter(
            api.get(),
            schedulers.get()
            ));
  }
}
