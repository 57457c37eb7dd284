/*
 * Builds the photo upload request. The two strings given at construction become text/plain parts
 * and are sent with the image part through messageApi.sendPhoto, in the order firstPart then
 * secondPart.
 */
package app.chat2;

import com.zaltevia.entity.TPhotoMessageResponse;

import io.reactivex.functions.Function;
import io.reactivex.SingleSource;

class PhotoUploadMapper implements Function<okhttp3.MultipartBody.Part, SingleSource<TPhotoMessageResponse>> {
    final ChatRepository messenger;
    final String firstPart;
    final String secondPart;

    PhotoUploadMapper(ChatRepository messenger, String firstPart, String secondPart) {
        this.messenger = messenger;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public SingleSource<TPhotoMessageResponse> apply(okhttp3.MultipartBody.Part part) throws Exception {
        // New request bodies are created on every apply, so the mapper can handle more than one
        // image part.
        final okhttp3.RequestBody firstPart1 = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), firstPart);
        final okhttp3.RequestBody secondPart1 = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), secondPart);

        return messenger.messageApi.sendPhoto(part, firstPart1, secondPart1);
    }
}
