/*
 * Dagger members injector for DiscountPopupFragment. create wraps two providers, and injectMembers
 * hands both to BaseFragment_MembersInjector, which fills the base fragment's analytics and its
 * presenter, here a PurchasePresenter.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.mvp.feature.PurchasePresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscountPopupFragment_MembersInjector implements MembersInjector<DiscountPopupFragment>
{
	private final Provider<Analytics> analyticsProvider;
	private final Provider<PurchasePresenter> discountProvider;

	public DiscountPopupFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PurchasePresenter> discountProvider)
	{
		this.analyticsProvider = analyticsProvider;
		this.discountProvider = discountProvider;
	}

	public static MembersInjector<DiscountPopupFragment> create(Provider<Analytics> analyticsProvider, Provider<PurchasePresenter> discountProvider)
	{
		return new DiscountPopupFragment_MembersInjector(analyticsProvider, discountProvider);
	}

	@Override
	public void injectMembers(DiscountPopupFragment instance)
	{
		// Dagger injects into an object that already exists, so a null instance is rejected at
		// once with a NullPointerException, before either base injector runs.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider);
		BaseFragment_MembersInjector.injectPresenter(instance, discountProvider);
	}
}
