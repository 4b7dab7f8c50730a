package app.serialization2;

import java.util.HashMap;
import java.util.LinkedHashMap;

import convert.Converter;

import kinds.SerializationKind;

/**
 * classHandlers maps exact classes to handlers. superHandlers maps supertypes to handlers and
 * keeps insertion order.
 */
public abstract class TypeSerializerRegistry {
    public Converter converter;
    public final HashMap classHandlers = new HashMap();
    public final LinkedHashMap superHandlers = new LinkedHashMap();
    public boolean locked = false;

    public TypeSerializerRegistry() {
        SerializationKind.values();
        new WrappingIdentityMap();
    }
}
