/*
 * Adapts a Facebook Graph API response into a TUser by delegating entirely to
 * FacebookManager.parseFacebookResponse, so the parsing rules and failures live there.
 */
package app.chat2;

import com.zaltevia.entity.socket.TUser;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

class FacebookUserMapper implements Function<com.facebook.GraphResponse, SingleSource<TUser>> {
    final FacebookManager facebookManager;

    FacebookUserMapper(FacebookManager facebookManager) {
        this.facebookManager = facebookManager;
    }
    @Override
    public SingleSource<TUser> apply(com.facebook.GraphResponse response) throws Exception {
        return facebookManager.parseFacebookResponse(response);
    }
}
