/*
 * Dagger factory for ProfilePresenter. It holds one Provider for each constructor argument plus a
 * members injector. get() reads every provider once, passes the values to the constructor in
 * parameter order, then applies the members injector to the new presenter. create() is a static
 * wrapper around the constructor. Because providers are read on each get(), every call builds a
 * separate presenter; whether its dependencies are shared depends on how the providers are scoped.
 */
package app.invite.ui;

import android.app.Application;

import com.belvorix.android.facebook.Facebook;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.BillingManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import java.text.DateFormat;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  /**
   * Runs after construction to inject the members the constructor does not take.
   */
  private final MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<UserProfileManager> userRepositoryProvider;

  private final Provider<ApiService> photoRepositoryProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the BillingManager that becomes the presenter's router2, whose state stream feeds
   * search criteria to the view.
   */
  private final Provider<BillingManager> routerProvider;

  private final Provider<Facebook> facebookProvider;

  /**
   * Supplies the PopupManager stored as the presenter's session, which is read for the title
   * config and the promo flag.
   */
  private final Provider<PopupManager> sessionProvider;

  public ProfilePresenterFactory(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<UserProfileManager> userRepositoryProvider,
      Provider<ApiService> photoRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Application> applicationProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BillingManager> routerProvider,
      Provider<Facebook> facebookProvider,
      Provider<PopupManager> sessionProvider) {
    this.membersInjector = membersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.applicationProvider = applicationProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.facebookProvider = facebookProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The nine constructor parameters all have distinct types, so a misordered argument fails to
    // compile instead of silently wiring the wrong dependency.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProfilePresenter(
            userRepositoryProvider.get(),
            photoRepositoryProvider.get(),
            schedulersProvider.get(),
            applicationProvider.get(),
            dateFormatProvider.get(),
            analyticsProvider.get(),
            routerProvider.get(),
            facebookProvider.get(),
            sessionProvider.get()));
  }

  /**
   * Static entry point taking all ten arguments; it only calls the constructor.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<UserProfileManager> userRepositoryProvider,
      Provider<ApiService> photoRepositoryProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Application> applicationProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<Analytics> analyticsProvider,
      Provider<BillingManager> routerProvider,
      Provider<Facebook> facebookProvider,
      Provider<PopupManager> sessionProvider) {
    return new ProfilePresenterFactory(
        membersInjector,
        userRepositoryProvider,
        photoRepositoryProvider,
        schedulersProvider,
        applicationProvider,
        dateFormatProvider,
        analyticsProvider,
        routerProvider,
        facebookProvider,
        sessionProvider);
  }
}
