/*
 * Value holder whose equality, hash and text form come only from its extras map, so two instances
 * with equal entries are equal whatever their concrete subclass.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    /**
     * Keeps insertion order, which toString shows.
     */
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object object) {
        if (object instanceof CreationExtras) {
            LinkedHashMap otherExtras = ((CreationExtras) object).extras;
            LinkedHashMap linkedHashMap = this.extras;
            return ObjectsUtil.equal(linkedHashMap, otherExtras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreationExtras(extras=");
        sb.append(this.extras);
        sb.append(")");
        return sb.toString();
    }

}
