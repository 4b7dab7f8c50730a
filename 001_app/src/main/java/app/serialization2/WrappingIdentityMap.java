/*
 * Identity-keyed map whose put wraps each Node value in an AnchorNode; a value that is not a Node
 * fails the cast with ClassCastException.
 */
package app.serialization2;

import java.util.IdentityHashMap;

import org.yaml.snakeyaml.nodes.AnchorNode;
import org.yaml.snakeyaml.nodes.Node;

public final class WrappingIdentityMap extends IdentityHashMap {
    @Override
    public final Object put(Object obj, Object value) {
        Node serializer = (Node) value;
        return (Node) super.put(obj, new AnchorNode(serializer));
    }
}
