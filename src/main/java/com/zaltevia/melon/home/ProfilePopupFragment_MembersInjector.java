/*
 * Dagger members injector for the profile popup fragment. It holds providers for analytics and the
 * search presenter, and injectMembers passes them to the base fragment's static injector methods,
 * which set the fragment's fields. create is the factory that builds one from the two providers.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.analytics.Analytics;

import app.mvp.feature.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePopupFragment_MembersInjector implements MembersInjector<ProfilePopupFragment> {
   private final Provider<Analytics> analyticsProvider;
   private final Provider<SearchPresenter> presenterProvider;

   public ProfilePopupFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<SearchPresenter> presenterProvider) {
      this.analyticsProvider = analyticsProvider;
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<ProfilePopupFragment> create(Provider<Analytics> analyticsProvider, Provider<SearchPresenter> presenterProvider) {
      return new ProfilePopupFragment_MembersInjector(analyticsProvider, presenterProvider);
   }

   @Override
   public void injectMembers(ProfilePopupFragment fragment) {
      // A null fragment is rejected before any provider is touched.
      if (fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The providers themselves are passed on, not their values, so the base injector decides
         // when to call get.
         BaseFragment_MembersInjector.injectAnalytics(fragment, this.analyticsProvider);
         BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider);
      }
   }
}
