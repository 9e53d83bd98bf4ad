/*
 * Base for commands that carry no descriptor and no bytes and write nothing; toString reports only
 * the concrete subclass name.
 */
package unnamed;

/**
 * Commands as defined in SCTE-35.
 */
public abstract class SpliceCommand implements MetadataEntry {

    @Override
    public final Request3 getDescriptor() {
        return null;
    }

    @Override
    public final void writeTo(MetadataBuilder builder) {
    }

    @Override
    public final byte[] getData() {
        return null;
    }

    @Override
    public String toString() {
        return "SCTE-35 splice command: type=" + getClass().getSimpleName();
    }
}
