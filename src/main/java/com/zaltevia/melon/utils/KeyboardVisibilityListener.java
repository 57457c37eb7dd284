/*
 * Detects the soft keyboard by comparing the window's visible frame with the root view height
 * after each layout pass of the content view. attach records the bar heights and registers the
 * listener; detach unregisters it and drops the view references. Call attach before any layout
 * pass arrives and detach before letting the activity go. The callback fires only when the state
 * changes. Because the stored state starts at 0, the first layout pass always reports a state.
 */
package com.zaltevia.melon.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final int KEYBOARD_STATE_HIDDEN = 2;
    private static final int KEYBOARD_STATE_SHOWN = 1;
    private final KeyboardVisibilityCallback callback;
    private int navigationBarHeight;
    private int statusBarHeight;
    private View rootView;
    private int keyboardState;
    private View contentView;

    public KeyboardVisibilityListener(KeyboardVisibilityCallback callback) {
        this.callback = callback;
    }

    public void attach(Activity activity) {
        navigationBarHeight = GenderPrefHelper.getNavigationBarHeight(activity);
        statusBarHeight = GenderPrefHelper.getStatusBarHeight((Context) activity);
        rootView = activity.getWindow().getDecorView();
        contentView = rootView.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void detach() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        rootView = null;
        contentView = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int visibleHeight = visibleFrame.bottom - visibleFrame.top;
        // The keyboard counts as hidden when the visible height equals the root height minus both
        // bars, minus only the navigation bar or minus only the status bar. Example: root 2000,
        // navigation 100, status 50; a visible height of 1850 means hidden, 1100 means shown.
        if (rootView.getHeight() - navigationBarHeight - statusBarHeight != visibleHeight
                && rootView.getHeight() - navigationBarHeight != visibleHeight
                && rootView.getHeight() - statusBarHeight != visibleHeight) {
            if (keyboardState != KEYBOARD_STATE_SHOWN) {
                callback.onKeyboardStateChanged(KEYBOARD_STATE_SHOWN);
                keyboardState = KEYBOARD_STATE_SHOWN;
            }
        } else {
            if (keyboardState != KEYBOARD_STATE_HIDDEN) {
                callback.onKeyboardStateChanged(KEYBOARD_STATE_HIDDEN);
                keyboardState = KEYBOARD_STATE_HIDDEN;
            }
        }
    }
}
