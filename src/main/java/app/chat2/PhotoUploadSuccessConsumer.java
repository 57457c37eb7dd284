package app.chat2;

import com.zaltevia.entity.TPhotoMessageResponse;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Only a response whose tempId matches this upload is applied.
 */
class PhotoUploadSuccessConsumer implements f_2<TPhotoMessageResponse> {
    final ChatRepository messenger;
    final String tempId;

    PhotoUploadSuccessConsumer(ChatRepository messenger, String tempId) {
        this.messenger = messenger;
        this.tempId = tempId;
    }
    @Override
    public void accept(TPhotoMessageResponse response) throws Exception {
        b_2.a("PHOTO: Success");

        // The match ignores case; a null response.tempId never matches.
        if (tempId.equalsIgnoreCase(response.tempId)) {
            messenger.handlePhotoResponse(tempId, response);
        }
    }
}
