/*
 * Handles a successful photo upload by passing the response to handlePhotoResponse, but only when
 * the response belongs to this consumer's tempId.
 */
package app.chat2;

import com.zaltevia.entity.TPhotoMessageResponse;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class PhotoUploadSuccessConsumer implements Consumer<TPhotoMessageResponse> {
    final ChatRepository messenger;
    final String tempId;

    PhotoUploadSuccessConsumer(ChatRepository messenger, String tempId) {
        this.messenger = messenger;
        this.tempId = tempId;
    }
    @Override
    public void accept(TPhotoMessageResponse response) throws Exception {
        Timber.d("PHOTO: Success");

        // The match ignores case, so "ABC" matches "abc", while a response for "xyz" is dropped.
        if (tempId.equalsIgnoreCase(response.tempId)) {
            messenger.handlePhotoResponse(tempId, response);
        }
    }
}
