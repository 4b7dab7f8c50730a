/*
 * Fills the inherited handler tables with one adapter object per supported type. Exact classes
 * such as String, Boolean, UUID and the primitive array types go into classHandlers. Broader types
 * such as Number, List, Map, Date and Enum go into superHandlers, whose LinkedHashMap keeps them
 * in the order added here. The adapter classes are inner, not static, so every adapter holds a
 * reference to the registry that created it.
 */
package app.serialization2;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class DefaultTypeRegistry extends TypeSerializerRegistry {

    public DefaultTypeRegistry() {
        this.classHandlers.put(String.class, new StringAdapter());
        this.classHandlers.put(Boolean.class, new BooleanAdapter());
        // Character reuses the String adapter type, as a separate instance.
        this.classHandlers.put(Character.class, new StringAdapter());
        this.classHandlers.put(UUID.class, new UuidAdapter());
        this.classHandlers.put(byte[].class, new ByteArrayAdapter());
        // A single instance serves all seven non-byte primitive array types; byte[] above has its
        // own adapter.
        PrimitiveArrayAdapter primitiveArrayAdapter = new PrimitiveArrayAdapter();
        this.classHandlers.put(short[].class, primitiveArrayAdapter);
        this.classHandlers.put(int[].class, primitiveArrayAdapter);
        this.classHandlers.put(long[].class, primitiveArrayAdapter);
        this.classHandlers.put(float[].class, primitiveArrayAdapter);
        this.classHandlers.put(double[].class, primitiveArrayAdapter);
        this.classHandlers.put(char[].class, primitiveArrayAdapter);
        this.classHandlers.put(boolean[].class, primitiveArrayAdapter);
        this.superHandlers.put(Number.class, new NumberAdapter());
        this.superHandlers.put(List.class, new ListAdapter());
        this.superHandlers.put(Map.class, new MapAdapter());
        this.superHandlers.put(Set.class, new SetAdapter());
        this.superHandlers.put(Iterator.class, new IteratorAdapter());
        // The key is the Object[] class, taken from an empty array instance.
        this.superHandlers.put(new Object[0].getClass(), new ObjectArrayAdapter());
        this.superHandlers.put(Date.class, new DateAdapter());
        this.superHandlers.put(Enum.class, new EnumAdapter());
        // Calendar shares the adapter type used for Date, as a second instance.
        this.superHandlers.put(Calendar.class, new DateAdapter());
        new HashMap();
    }

    public final class BooleanAdapter {
    }

    public final class ListAdapter {
    }

    public final class StringAdapter {
    }

    static {
        Pattern.compile("\n|\u0085|\u2028|\u2029");
    }

    public final class SetAdapter {
    }

    public final class NumberAdapter {
    }

    public final class PrimitiveArrayAdapter {
    }

    public final class DateAdapter {
    }

    public final class ObjectArrayAdapter {
    }

    public final class MapAdapter {
    }

    public final class UuidAdapter {
    }

    public final class ByteArrayAdapter {
    }

    public final class EnumAdapter {
    }

    public final class IteratorAdapter {
    }
}
