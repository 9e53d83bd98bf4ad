/*
 * Abstract base whose serialization is assigned to rl3, with one shared static companion.
 */
package unnamed;

@SerializedWith(with = rl3.class)
public abstract class SerializableState {
    public static final SerializableStateCompanion Companion = new SerializableStateCompanion();
}
