/*
 * Immutable record of one change: an int type code plus the entry and entry info from before and
 * after it. Its text form shows only the type name and the before info.
 */
package unnamed;

public final class ChangeRecord {
    public final int type;
    public final ChangeEntry before;
    public final EntryInfo beforeInfo;
    public final EntryInfo afterInfo;
    public final ChangeEntry after;

    public ChangeRecord(int i, ChangeEntry before, EntryInfo beforeInfo, EntryInfo afterInfo, ChangeEntry after) {
        this.type = i;
        this.before = before;
        this.beforeInfo = beforeInfo;
        this.afterInfo = afterInfo;
        this.after = after;
    }

    @Override
    public final String toString() {
        return "Change: " + LogHelper.typeName(this.type) + " " + this.beforeInfo;
    }
}
