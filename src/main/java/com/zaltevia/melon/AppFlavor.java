/*
 * Holds the single chat category that the flavor checks and the app configuration read.
 */
package com.zaltevia.melon;

import app.mvp.ChatItem;

public final class AppFlavor {

    public static final ChatItem.Category MELON_FLAVOR = ChatItem.Category.MELON;
}
