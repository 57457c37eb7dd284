/*
 * Fills a RatingsPopupFragment's injectable fields from two Dagger providers. injectMembers throws
 * on null and otherwise delegates both fields, analytics and the SliderPresenter, to the shared
 * base-fragment helper. The fragment has no fields of its own to set here.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.mvp.feature.SliderPresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingsPopupFragmentMembersInjector implements MembersInjector<RatingsPopupFragment> {
  private final Provider<Analytics> injectorProvider;
  private final Provider<SliderPresenter> presenterProvider;

  public RatingsPopupFragmentMembersInjector(
      Provider<Analytics> injectorProvider,
      Provider<SliderPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RatingsPopupFragment> create(
      Provider<Analytics> injectorProvider,
      Provider<SliderPresenter> presenterProvider) {
    return new RatingsPopupFragmentMembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RatingsPopupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, injectorProvider);
    // The presenter goes through the base helper, not a direct field write, because the field is
    // declared on the base fragment.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
