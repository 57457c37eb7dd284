/*
 * Hands each emitted TUser to FacebookManager.onProfileUpdated; this consumer keeps no state of
 * its own.
 */
package app.chat2;

import com.zaltevia.entity.socket.TUser;

import io.reactivex.functions.Consumer;

class UserConsumer implements Consumer<TUser> {
    final FacebookManager facebookManager;

    UserConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }

    @Override
    public void accept(TUser tUser) throws Exception {
        facebookManager.onProfileUpdated(tUser);
    }
}
