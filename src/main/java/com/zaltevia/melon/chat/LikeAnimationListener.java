package com.zaltevia.melon.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Hides the incoming-like overlay once its animation finishes, so it doesn't stay over the call.
 */
class LikeAnimationListener extends AnimatorListenerAdapter {

    final ConnectedFragment fragment;

    LikeAnimationListener(ConnectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        fragment.userGettingLikeView.setVisibility(View.GONE);
    }
}
