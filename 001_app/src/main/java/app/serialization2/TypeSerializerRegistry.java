/*
 * Base holding the handler tables that subclasses fill in their constructors: classHandlers keyed
 * by exact class, and superHandlers keyed by supertype in insertion order.
 */
package app.serialization2;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.introspector.PropertyUtils;

public abstract class TypeSerializerRegistry {
    public PropertyUtils converter;
    public final HashMap classHandlers = new HashMap();
    public final LinkedHashMap superHandlers = new LinkedHashMap();
    public boolean locked = false;

    public TypeSerializerRegistry() {
        DumperOptions.FlowStyle.values();
        new WrappingIdentityMap();
    }
}
