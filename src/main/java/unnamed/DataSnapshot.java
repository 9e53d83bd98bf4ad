/*
 * Immutable view of one location in a data tree, pairing a path with the node found there. child
 * descends by a path string. The getValue overloads convert the node's raw value through
 * ValueConverter, either to a given class or to the type argument captured by a subclass of
 * MapHelper.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class DataSnapshot {
    public final DataNode node;
    public final DataPath path;

    public DataSnapshot(DataPath path, DataNode node) {
        this.node = node;
        this.path = path;
    }

    /**
     * The same path string both extends the path and selects the child node, and each call returns
     * a new snapshot.
     */
    public final DataSnapshot child(String path) {
        DataPath child = this.path.child(path);
        return new DataSnapshot(child, DataNode.wrap(this.node.holder.getChild(new LambdaScope(path))));
    }

    public final Object getValue(MapHelper typeIndicator) {
        Object value = this.node.holder.getValue();
        ConcurrentHashMap concurrentHashMap = ValueConverter.cache;
        // The type argument is read from the generic superclass of the passed object's class.
        Type reifiedType = typeIndicator.getClass().getGenericSuperclass();
        // Only a direct parameterized subclass passes, such as an anonymous class extending
        // MapHelper with one type argument. That first type argument drives the conversion. A
        // deeper subclass or a raw subclass fails the checks and reaches the
        // DeserializationException below.
        if (reifiedType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) reifiedType;
            if (parameterizedType.getRawType().equals(MapHelper.class)) {
                return ValueConverter.convert(value, parameterizedType.getActualTypeArguments()[0]);
            }
        }
        throw new DeserializationException("Not a direct subclass of GenericTypeIndicator: " + reifiedType);
    }

    public final Object getValue(Class clazz) {
        Object node = this.node.holder.getValue();
        return ValueConverter.convertClass(clazz, node);
    }

    @Override
    public final String toString() {
        StringBuilder messageText = new StringBuilder("DataSnapshot { key = ");
        messageText.append(this.path.getKey());
        messageText.append(", value = ");
        Object valueText = this.node.holder.toDisplayString(true);
        messageText.append(valueText);
        messageText.append(" }");
        return messageText.toString();
    }
}
