package app.chat2;

import com.zaltevia.entity.socket.TUser;

import f.b.e.g_2;
import f.b.w;

/**
 * Converts the Facebook response through parseFacebookResponse.
 */
class FacebookUserMapper implements g_2<com.facebook.N, w<TUser>> {
    final FacebookManager facebookManager;

    FacebookUserMapper(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public w<TUser> apply(com.facebook.N response) throws Exception {
        return facebookManager.parseFacebookResponse(response);
    }
}
