/*
 * Navigation calls that open the login or create-account scene with given arguments.
 */
package com.zaltevia.melon.home;

import android.os.Bundle;

public interface EntranceView {
    void showLogin(Bundle args);
    void showCreateAccount(Bundle args);
}
