/*
 * Calls the onboarding fragment's onPrivacyClick when the bound view is clicked. The ButterKnife
 * debouncing base class filters out rapid repeat clicks.
 */
package com.zaltevia.melon.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyClickListener extends DebouncingOnClickListener {
  final OnboardingFragment_ViewBinding binding;

  final OnboardingFragment fragment;

  PrivacyClickListener(OnboardingFragment_ViewBinding onboardingFragment_ViewBinding, OnboardingFragment onboardingFragment) {
    this.binding = onboardingFragment_ViewBinding;
    this.fragment = onboardingFragment;
  }

  @Override // butterknife.internal.DebouncingOnClickListener
  public void doClick(View view) {
    this.fragment.onPrivacyClick();
  }
}
