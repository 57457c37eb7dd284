/*
 * Builds ChatConnectPresenter instances for Dagger from four providers and a members injector. The
 * constructor and create only keep the providers. Each get call pulls a value from every provider,
 * passes them in the presenter constructor's order, and runs the members injector on the new
 * presenter before returning it.
 */
package app.chat.list;

import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatConnectPresenterFactory implements Factory<ChatConnectPresenter> {
  /**
   * Applied after construction, so any members it injects are set only once the constructor's four
   * arguments are stored.
   */
  private final MembersInjector<ChatConnectPresenter> membersInjector;

  private final Provider<PopupManager> popupManager;

  private final Provider<BillingManager> billingManager;

  private final Provider<ConnectionManager> connectionManager;

  private final Provider<SchedulerProvider> schedulers;

  public ChatConnectPresenterFactory(
      MembersInjector<ChatConnectPresenter> membersInjector,
      Provider<PopupManager> popupManager,
      Provider<BillingManager> billingManager,
      Provider<ConnectionManager> connectionManager,
      Provider<SchedulerProvider> schedulers){
    this.membersInjector = membersInjector;
    this.popupManager = popupManager;
    this.billingManager = billingManager;
    this.connectionManager = connectionManager;
    this.schedulers = schedulers;
  }

  public static Factory<ChatConnectPresenter> create(
      MembersInjector<ChatConnectPresenter> membersInjector,
      Provider<PopupManager> popupManager,
      Provider<BillingManager> billingManager,
      Provider<ConnectionManager> connectionManager,
      Provider<SchedulerProvider> schedulers){
    return new ChatConnectPresenterFactory(membersInjector, popupManager, billingManager, connectionManager, schedulers);
  }

  /**
   * Nothing is cached: every call returns a new presenter, so two callers never share a connection
   * state field or a subscription.
   */
  @Override
  public ChatConnectPresenter get(){
    return MembersInjectors.injectMembers(
            membersInjector,
            new ChatConnectPresenter(
            popupManager.get(),
            billingManager.get(),
            connectionManager.get(),
            schedulers.get()
            ));
  }
}
