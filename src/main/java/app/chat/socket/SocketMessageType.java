/*
 * Describes the generic type TSocketMessage with a payload class chosen at runtime, so a generic
 * socket envelope can be deserialized. getOwnerType returns null because the type is top-level.
 */
package app.chat.socket;

import com.zaltevia.entity.socket.TSocketMessage;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class SocketMessageType implements ParameterizedType {

    final SocketConnection outer;
    final Class elementClass;

    SocketMessageType(SocketConnection _props, Class clazz) {
        outer = _props;
        this.elementClass = clazz;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementClass};
    }

    @Override
    public Type getRawType() {
        return TSocketMessage.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
