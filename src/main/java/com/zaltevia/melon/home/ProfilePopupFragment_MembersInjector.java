package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.analytics.Analytics;

import app.mvp.feature.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not instances, and passes the providers themselves to the base-fragment
 * helpers.
 */
public final class ProfilePopupFragment_MembersInjector implements b_2<ProfilePopupFragment> {
   private final a_2<Analytics> analyticsProvider;
   private final a_2<SearchPresenter> presenterProvider;

   public ProfilePopupFragment_MembersInjector(a_2<Analytics> analyticsProvider, a_2<SearchPresenter> presenterProvider) {
      this.analyticsProvider = analyticsProvider;
      this.presenterProvider = presenterProvider;
   }

   public static b_2<ProfilePopupFragment> create(a_2<Analytics> analyticsProvider, a_2<SearchPresenter> presenterProvider) {
      return new ProfilePopupFragment_MembersInjector(analyticsProvider, presenterProvider);
   }

   @Override
   public void a(ProfilePopupFragment fragment) {
      // Fails fast on a null fragment. Otherwise analytics is injected first, then the presenter,
      // through the shared base-fragment helpers.
      if (fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         BaseFragment_MembersInjector.injectAnalytics(fragment, this.analyticsProvider);
         BaseFragment_MembersInjector.injectPresenter(fragment, this.presenterProvider);
      }
   }
}
