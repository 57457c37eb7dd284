/*
 * When a photo upload fails, it logs the error and asks ChatRepository to delete the temporary
 * message for this tempId, instead of marking that message as failed.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class PhotoUploadFailureConsumer implements Consumer<Throwable> {
    final ChatRepository messenger;
    final String tempId;

    PhotoUploadFailureConsumer(ChatRepository messenger, String tempId) {
        this.messenger = messenger;
        this.tempId = tempId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
        Timber.d("PHOTO: Failed");
        messenger.deleteMessage(tempId);
    }
}
