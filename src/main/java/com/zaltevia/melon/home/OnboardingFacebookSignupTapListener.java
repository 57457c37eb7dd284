/*
 * Forwards a tap to onFacebookSignupClicked, the same method OnboardingFacebookSignupListener
 * calls. DebouncingOnClickListener drops taps that come before the main thread re-enables clicks,
 * and the binding is unused here.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnboardingFacebookSignupTapListener extends DebouncingOnClickListener
{
	final OnboardingFragment_ViewBinding binding;
	final OnboardingFragment fragment;

	OnboardingFacebookSignupTapListener(final OnboardingFragment_ViewBinding binding,
										final OnboardingFragment fragment)
	{
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view)
	{
		this.fragment.onFacebookSignupClicked();
	}
}
