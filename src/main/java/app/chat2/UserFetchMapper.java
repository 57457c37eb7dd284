/*
 * Ignores the Picture data it receives and instead updates the profile photo URL from the Data
 * captured at construction. It returns the user stream from chatRepository.updateProfilePhotoUrl.
 */
package app.chat2;

import com.zaltevia.entity.Data;
import com.zaltevia.entity.socket.TUser;

import app.invite.ui.Picture;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

class UserFetchMapper implements Function<Data<Picture>, Flowable<TUser>> {
    final FacebookManager facebookManager;
    final Data outerData;

    UserFetchMapper(FacebookManager facebookManager, Data outerData) {
        this.facebookManager = facebookManager;
        this.outerData = outerData;
    }

    @Override
    public Flowable<TUser> apply(Data<Picture> data) throws Exception {
        // outerData must hold a Picture, since its data field is cast before use; any other type
        // throws ClassCastException.
        return facebookManager.chatRepository.updateProfilePhotoUrl(((Picture) outerData.data).url);
    }
}
