/*
 * Long-valued mutable state kept as a chain of TimedValue records handled by ky6, not as a plain
 * field. Reads go through ky6.u or ky6.h to pick a record. Writes skip equal values; otherwise
 * they set the value on the record returned by ky6.p while holding the lock on ky6.c, then call
 * ky6.o. Parcelling writes only the current long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLongState extends SharedStateValue implements Parcelable, StateValueHolder, ReadOnlyState, CategoryToggle {

    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new ParcelCreator(8);
    public TimedValue state;

    /**
     * The first record is stamped with snapshot.g(); unless the current snapshot is an iv2, a
     * second record stamped 1 with the same value is chained after it.
     */
    public ParcelableLongState(long value) {
        ey6 snapshot = ky6.j();
        TimedValue timedValue = new TimedValue(snapshot.g(), value);
        if (!(snapshot instanceof iv2)) {
            timedValue.next = new TimedValue(1L, value);
        }
        this.state = timedValue;
    }

    @Override
    public MutationPolicy getPolicy() {
        return ModeConstant.MODE_12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final TimedValueBase getState() {
        return this.state;
    }

    @Override
    public final void setState(TimedValueBase timedValueBase) {
        timedValueBase.getClass();
        this.state = (TimedValue) timedValueBase;
    }

    @Override
    public final Object getValue() {
        return Long.valueOf(getCurrentLong());
    }

    @Override
    public final void setValue(Object obj) {
        setLongValue(((Number) obj).longValue());
    }

    /**
     * Returns current only when its value equals the applied record's value, and null otherwise.
     */
    @Override
    public final TimedValueBase merge(TimedValueBase previous, TimedValueBase current, TimedValueBase applied) {
        TimedValue timedValue = (TimedValue) current;
        if (timedValue.value == ((TimedValue) applied).value) {
            return current;
        }
        return null;
    }

    public final void setLongValue(long value) {
        TimedValue timedValue = (TimedValue) ky6.h(this.state);
        // An equal value returns early, so no record is written and ky6.o is not called.
        if (timedValue.value != value) {
            TimedValue timedValue2 = this.state;
            ey6 snapshot;
            // Getting the snapshot and setting the value happen together under the ky6.c lock; the
            // ky6.o call comes after the lock is released.
            synchronized (ky6.c) {
                snapshot = ky6.j();
                ((TimedValue) ky6.p(timedValue2, this, snapshot, timedValue)).value = value;
            }
            ky6.o(snapshot, this);
        }
    }

    public final long getCurrentLong() {
        return ((TimedValue) ky6.u(this.state, this)).value;
    }

    @Override
    public final String toString() {
        TimedValue timedValue = (TimedValue) ky6.h(this.state);
        return "MutableLongState(value=" + timedValue.value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // flags is ignored; only the current long goes into the parcel.
        dest.writeLong(getCurrentLong());
    }
}
