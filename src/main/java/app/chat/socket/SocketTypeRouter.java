/*
 * Reads the string "type" field of each parsed socket object and passes the object, together with
 * that type, to SocketConnection.dispatchMessage. Objects without a type are logged and dropped.
 */
package app.chat.socket;

import com.google.gson.JsonObject;

import timber.log.Timber;

class SocketTypeRouter implements io.reactivex.functions.Consumer<JsonObject> {

    final SocketConnection outer;

    SocketTypeRouter(SocketConnection _props) {
        outer = _props;
    }


    @Override
    public void accept(JsonObject requestParams) throws Exception {

        if (!requestParams.has("type")) {
            Timber.e("Missing type in socket response");
            return;
        }
        String type = requestParams.get("type").getAsString();

        outer.dispatchMessage(requestParams, type);
    }
}
