/*
 * Waits for a global layout of the waiting fragment's animation view, unregisters itself so it
 * fires once, and then has the fragment lay out its waiting image.
 */
package com.zaltevia.melon.chat;

import android.view.ViewTreeObserver;

class WaitingAnimationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final WaitingFragment fragment;

  WaitingAnimationLayoutListener(WaitingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    fragment.waitingAnimationView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    fragment.layoutWaitingImage();
  }
}
