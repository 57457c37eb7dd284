/*
 * Forwards a tap to the onboarding fragment's onTermsOfServiceClick. DebouncingOnClickListener
 * drops taps that come before the main thread re-enables clicks, and the binding is not read here.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnboardingTermsListener extends DebouncingOnClickListener
{
	final OnboardingFragment_ViewBinding binding;
	final OnboardingFragment fragment;

	OnboardingTermsListener(final OnboardingFragment_ViewBinding binding,
							final OnboardingFragment fragment)
	{
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view)
	{
		this.fragment.onTermsOfServiceClick();
	}
}
