/*
 * Subclassing TypeToken keeps the generic List<TUser> type at runtime, so Gson can decode the
 * push's users array.
 */
package com.zaltevia.melon.notifications;

import com.google.gson.reflect.TypeToken;
import com.zaltevia.entity.socket.TUser;

import java.util.List;

class UserListTypeToken extends TypeToken<List<TUser>> {
    final FcmMessageService service;

    UserListTypeToken(FcmMessageService fcmMessageService) {
        this.service = fcmMessageService;
    }
}
