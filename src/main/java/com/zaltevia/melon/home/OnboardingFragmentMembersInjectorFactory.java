/*
 * Performs Dagger members injection for OnboardingFragment from three providers. create is the
 * static entry point that builds an injector. injectMembers rejects null, fills the base-fragment
 * analytics and presenter through BaseFragment_MembersInjector, and sets userSession from the
 * PopupManager provider.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.mvp.feature.MenuPresenter;
import app.analytics.Analytics;
import app.chat2.PopupManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragmentMembersInjectorFactory
    implements MembersInjector<OnboardingFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<MenuPresenter> presenterProvider;

  /**
   * Despite the field name, this provider supplies the PopupManager that is stored in userSession.
   */
  private final Provider<PopupManager> repositoryProvider;

  public OnboardingFragmentMembersInjectorFactory(Provider<Analytics> analyticsProvider,
      Provider<MenuPresenter> presenterProvider, Provider<PopupManager> repositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OnboardingFragment> create(Provider<Analytics> analyticsProvider,
      Provider<MenuPresenter> presenterProvider, Provider<PopupManager> repositoryProvider) {
    return new OnboardingFragmentMembersInjectorFactory(
        analyticsProvider, presenterProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves and not values already obtained from them.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // A new get() runs on each injection. The provider's binding decides whether the instance is
    // shared.
    instance.userSession = repositoryProvider.get();
  }
}
