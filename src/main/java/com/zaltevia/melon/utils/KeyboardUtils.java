package com.zaltevia.melon.utils;

import android.app.Activity;

/**
 * Soft keyboard helper for screens that close the keyboard after a search or a tap.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Hides the soft keyboard, as GenderPrefHelper.hideKeyboard does. */
    public static void hideSoftKeyboard(Activity activity) {
        GenderPrefHelper.hideKeyboard(activity);
    }
}
