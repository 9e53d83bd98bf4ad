/*
 * Holds a connection's name, type and description copied from the three slots of a
 * ComponentHelper. Equality and hashing use only name and type, so two entries that differ only in
 * description compare equal and hash alike. typeName gives the lowercase type name, or "unknown"
 * when there is no type.
 */
package unnamed;

import j$.util.Objects;

import java.util.Locale;

public final class ConnectionInfo {
    public final String description;
    public final String name;
    public final ConnectionType type;

    /**
     * Each slot is cast to its field's type, so a slot holding another type throws
     * ClassCastException here.
     */
    public ConnectionInfo(ComponentHelper componentHelper) {
        this.name = (String) componentHelper.primary;
        this.type = (ConnectionType) componentHelper.secondary;
        this.description = (String) componentHelper.tertiary;
    }

    public final String typeName() {
        ConnectionType connectionType = this.type;
        if (connectionType == null) {
            return "unknown";
        }
        return connectionType.name().toLowerCase(Locale.ENGLISH);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo connectionInfo = (ConnectionInfo) obj;
            // name is dereferenced without a null check, so comparing an entry whose name is null
            // throws NullPointerException.
            if (this.name.equals(connectionInfo.name)) {
                ConnectionType connectionType = this.type;
                if (connectionType != null) {
                    ConnectionType connectionType2 = connectionInfo.type;
                    if (connectionType2 == null) {
                        return false;
                    }
                    return connectionType.equals(connectionType2);
                }
                return connectionInfo.type == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.type);
    }
}
