/*
 * Dagger members injector for EmailAssociationActivity. It passes the analytics provider to
 * BaseActivity_MembersInjector.injectCallManager, then sets the activity's presenter and
 * profileManager fields directly from their providers.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.mvp.feature.ProductPresenter;
import app.analytics.Analytics;
import app.chat2.UserProfileManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailAssociationActivity_MembersInjector implements MembersInjector<EmailAssociationActivity>
{
	private final Provider<Analytics> analyticsProvider;
	private final Provider<ProductPresenter> emailProvider;
	private final Provider<UserProfileManager> sessionProvider;

	public EmailAssociationActivity_MembersInjector(Provider<Analytics> analyticsProvider, Provider<ProductPresenter> emailProvider, Provider<UserProfileManager> sessionProvider)
	{
		this.analyticsProvider = analyticsProvider;
		this.emailProvider = emailProvider;
		this.sessionProvider = sessionProvider;
	}

	public static MembersInjector<EmailAssociationActivity> create(Provider<Analytics> analyticsProvider, Provider<ProductPresenter> emailProvider, Provider<UserProfileManager> sessionProvider)
	{
		return new EmailAssociationActivity_MembersInjector(analyticsProvider, emailProvider, sessionProvider);
	}

	@Override
	public void injectMembers(EmailAssociationActivity instance)
	{
		// A null instance fails fast with a NullPointerException before any provider is queried.
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectCallManager(instance, analyticsProvider);
		// get() is called once per injection, so the activity keeps whatever instance the provider
		// returns at that moment. These fields must stay visible to this package for the direct
		// assignment to compile.
		instance.presenter = emailProvider.get();
		instance.profileManager = sessionProvider.get();
	}
}
