/*
 * Fixes describeContents at 0, meaning no special contents such as file descriptors.
 */
package unnamed;

public abstract class ParcelableDefaults implements ParcelableModel {
    @Override
    public final int describeContents() {
        return 0;
    }
}
