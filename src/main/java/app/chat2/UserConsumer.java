package app.chat2;

import com.zaltevia.entity.socket.TUser;

import f.b.e.f_2;

/**
 * Hands the updated user to FacebookManager.
 */
class UserConsumer implements f_2<TUser> {
    final FacebookManager facebookManager;

    UserConsumer(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }

    @Override
    public void accept(TUser tUser) throws Exception {
        facebookManager.onProfileUpdated(tUser);
    }
}
