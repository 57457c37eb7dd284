/*
 * A hand-built ParameterizedType meaning Data<elementType>, so Gson can be asked for the envelope
 * around whatever type a service method declares. For a method returning Flowable<TUser>, the
 * element type is TUser and this type stands for Data<TUser>.
 */
package app.chat.socket;

import com.zaltevia.entity.Data;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class DataType implements ParameterizedType {

    final DataConverterFactory owner;

    final Type elementType;

    DataType(DataConverterFactory ownerType, Type elementType) {
        this.owner = ownerType;
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {
                elementType
        };
    }

    @Override
    public Type getRawType() {
        return Data.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
