/*
 * Supplies RatingPopupPresenter instances to Dagger. Each get call builds a new presenter from the
 * popup manager, Application and analytics providers, in that constructor order. It runs the
 * members injector on the presenter before returning it.
 */
package app.chat.list;

import android.app.Application;

import app.analytics.Analytics;
import app.chat2.PopupManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RatingPopupPresenterFactory implements Factory<RatingPopupPresenter> {
  /**
   * Applied to each new presenter after it is constructed.
   */
  private final MembersInjector<RatingPopupPresenter> membersInjector;

  private final Provider<PopupManager> popupManager;

  /**
   * Supplies the Android Application object that the presenter's constructor takes.
   */
  private final Provider<Application> application;

  private final Provider<Analytics> analytics;

  public RatingPopupPresenterFactory(
      MembersInjector<RatingPopupPresenter> membersInjector,
      Provider<PopupManager> popupManager,
      Provider<Application> application,
      Provider<Analytics> analytics){
    this.membersInjector = membersInjector;
    this.popupManager = popupManager;
    this.application = application;
    this.analytics = analytics;
  }

  /**
   * Only wraps the providers; none of them is read until get is called.
   */
  public static Factory<RatingPopupPresenter> create(
      MembersInjector<RatingPopupPresenter> membersInjector,
      Provider<PopupManager> popupManager,
      Provider<Application> application,
      Provider<Analytics> analytics){
    return new RatingPopupPresenterFactory(membersInjector, popupManager, application, analytics);
  }

  @Override
  public RatingPopupPresenter get(){
    return MembersInjectors.injectMembers(
            membersInjector,
            new RatingPopupPresenter(
            popupManager.get(),
            application.get(),
            analytics.get()
            ));
  }
}
