package app.chat2;

import com.zaltevia.entity.GenericResponse;

import f.b.e.f_2;

/**
 * Nothing is done with the response.
 */
class GenericResponseConsumer implements f_2<GenericResponse> {
    final VideoChatManager peer;

    GenericResponseConsumer(VideoChatManager peer) {
        this.peer = peer;
    }

    @Override
    public void accept(GenericResponse genericResponse) throws Exception {

    }
}
