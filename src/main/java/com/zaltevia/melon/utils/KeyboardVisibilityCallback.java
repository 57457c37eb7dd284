/*
 * Receives keyboard state changes from KeyboardVisibilityListener: 1 for shown, 2 for hidden.
 */
package com.zaltevia.melon.utils;

public interface KeyboardVisibilityCallback {
    void onKeyboardStateChanged(int state);
}
