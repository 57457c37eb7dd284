/*
 * Success callback for a GenericResponse held with a VideoChatManager; it ignores the response and
 * changes no state.
 */
package app.chat2;

import com.zaltevia.entity.GenericResponse;

import io.reactivex.functions.Consumer;

class GenericResponseConsumer implements Consumer<GenericResponse> {
    final VideoChatManager peer;

    GenericResponseConsumer(VideoChatManager peer) {
        this.peer = peer;
    }

    @Override
    public void accept(GenericResponse genericResponse) throws Exception {

    }
}
