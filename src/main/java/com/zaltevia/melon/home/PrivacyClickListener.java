package com.zaltevia.melon.home;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards every click to the fragment's onPrivacyClick; the clicked view itself is ignored.
 */
class PrivacyClickListener extends b_2 {
  final OnboardingFragment_ViewBinding binding;

  final OnboardingFragment fragment;

  PrivacyClickListener(OnboardingFragment_ViewBinding onboardingFragment_ViewBinding, OnboardingFragment onboardingFragment) {
    this.binding = onboardingFragment_ViewBinding;
    this.fragment = onboardingFragment;
  }

  @Override // butterknife.a.b_2
  public void a(View view) {
    this.fragment.onPrivacyClick();
  }
}
