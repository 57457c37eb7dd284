package app.chat2;

import com.zaltevia.entity.Data;
import com.zaltevia.entity.socket.TUser;

import app.invite.ui.Picture;

import f.b.e.g_2;
import f.b.h_2;

/**
 * Ignores the Data it receives. It updates the photo URL from outerData, captured at construction.
 */
class UserFetchMapper implements g_2<Data<Picture>, h_2<TUser>> {
    final FacebookManager facebookManager;
    final Data outerData;

    UserFetchMapper(FacebookManager facebookManager, Data outerData) {
        this.facebookManager = facebookManager;
        this.outerData = outerData;
    }

    @Override
    public h_2<TUser> apply(Data<Picture> data) throws Exception {
        // outerData.data must be a Picture, or the cast throws.
        return facebookManager.chatRepository.updateProfilePhotoUrl(((Picture) outerData.data).url);
    }
}
