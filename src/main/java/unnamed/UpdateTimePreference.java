/*
 * Puts timestamp as a long under "cldut" into the editor of an EditorHolder; skipWrite does
 * nothing.
 */
package unnamed;

public final class UpdateTimePreference implements PrefsWriter {

    public final long timestamp;

    public UpdateTimePreference(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void writeTo(Object obj) {
        ((EditorHolder) obj).editor.putLong("cldut", this.timestamp);
    }

    @Override
    public final void skipWrite(Object obj) {}
}
