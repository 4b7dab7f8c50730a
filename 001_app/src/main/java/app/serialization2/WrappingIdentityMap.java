package app.serialization2;

import java.util.IdentityHashMap;

import serializers.Serializer;
import serializers.SerializerWrapper;

public final class WrappingIdentityMap extends IdentityHashMap {
    @Override
    public final Object put(Object obj, Object value) {
        Serializer serializer = (Serializer) value;
        return (Serializer) super.put(obj, new SerializerWrapper(serializer));
    }
}
