package app.chat2;

import f.b.e.f_2;

import n.a.b_2;

/**
 * A failed photo upload deletes its temporary message rather than marking it failed.
 */
class PhotoUploadFailureConsumer implements f_2<Throwable> {
    final ChatRepository messenger;
    final String tempId;

    PhotoUploadFailureConsumer(ChatRepository messenger, String tempId) {
        this.messenger = messenger;
        this.tempId = tempId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        b_2.c(throwable);
        b_2.a("PHOTO: Failed");
        messenger.deleteMessage(tempId);
    }
}
