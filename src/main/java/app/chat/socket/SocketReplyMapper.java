/*
 * Parses each raw socket text frame into a JsonObject using the connection's parser and wraps it
 * in a one-item Flowable. A frame that is not a JSON object makes getAsJsonObject throw from
 * apply.
 */
package app.chat.socket;

import com.google.gson.JsonObject;

import org.reactivestreams.Publisher;

class SocketReplyMapper implements io.reactivex.functions.Function<String, Publisher<JsonObject>> {

    final SocketConnection outer;

    SocketReplyMapper(SocketConnection _props) {
        outer = _props;
    }

    /**
     * When params.isJsonNull() holds, the result is empty; otherwise it holds the parsed object.
     */
    @Override
    public Publisher<JsonObject> apply(String msg) throws Exception {
        JsonObject params = outer.gson.parse(msg).getAsJsonObject();
        if (params.isJsonNull())
            return io.reactivex.Flowable.empty();
        return io.reactivex.Flowable.just(params);
    }
}
