package app.chat2;

import com.zaltevia.entity.TPhotoMessageResponse;

import f.b.e.g_2;
import f.b.w;

/**
 * Sends the part given to apply together with both stored strings.
 */
class PhotoUploadMapper implements g_2<j.D.b_2, w<TPhotoMessageResponse>> {
    final ChatRepository messenger;
    final String firstPart;
    final String secondPart;

    PhotoUploadMapper(ChatRepository messenger, String firstPart, String secondPart) {
        this.messenger = messenger;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public w<TPhotoMessageResponse> apply(j.D.b_2 part) throws Exception {
        // Both strings are labelled "text/plain" and rebuilt on every apply.
        final j.M firstPart1 = j.M.a(j.C.a("text/plain"), firstPart);
        final j.M secondPart1 = j.M.a(j.C.a("text/plain"), secondPart);

        return messenger.messageApi.sendPhoto(part, firstPart1, secondPart1);
    }
}
