/*
 * Implements ee4 by forwarding every query to primary, while a() stores a generation on owner,
 * runs secondary.a() and then calls owner.g. The two modes differ only in a(). Mode 0 sets owner.e
 * and then removes entries from owner.P whose keys are missing from owner.Q or sit at or beyond
 * that generation; it always calls owner.g(owner.d). Any other mode sets owner.d and calls owner.g
 * only when owner.a.x is null.
 */
package unnamed;

import java.util.Map;

public final class ModalDelegate implements ee4 {
    public final int mode;
    public final rs3 owner;
    public final int generation;
    public final ee4 secondary;

    public final ee4 primary;

    public ModalDelegate(ee4 snapshot1, rs3 context, int gen, ee4 snapshot2, int mode) {
        this.mode = mode;
        this.owner = context;
        this.generation = gen;
        this.secondary = snapshot2;
        this.primary = snapshot1;
    }

    @Override
    public final void a() {
        int i = this.mode;
        ee4 snapshot1 = this.secondary;
        int gen = this.generation;
        rs3 owner = this.owner;

        // In both modes the generation is stored before secondary.a() runs, so that call already
        // runs with the new value on owner.
        switch (i) {
            case 0: {
                owner.e = gen;
                snapshot1.a();
                yu4 retained = owner.Q;
                nu4 table = owner.P;
                long[] metadata = table.a;
                // metadata packs one control byte per slot, eight slots per long. length-2 is the
                // last group scanned, so a metadata array shorter than 2 skips the scan entirely.
                int lastGroup = metadata.length - 2;

                // Walk the slot table and drop entries that are no longer retained.
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // A group is skipped when every byte has its top bit set and its lowest
                        // bit clear, which is what matching the constant (0x8080808080808080 as a
                        // signed long) means. Otherwise its bytes are checked one by one.
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // For groups before lastGroup, (group - lastGroup) is negative, so ~
                            // of it shifted right by 31 is 0 and 8 slots are scanned. For
                            // lastGroup, ~0 >>> 31 is 1, so 7 are scanned.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A control byte below 128 has its top bit clear, and only such
                                // slots are read as entries.
                                if ((0xffL & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = table.b[index];
                                    x67 handle = (x67) table.c[index];
                                    int position = retained.i(key);
                                    // An entry is removed when its key is missing from retained
                                    // (negative position) or its position is at or beyond owner.e.
                                    // A key that was found has its slot in retained.a overwritten
                                    // with zgd.b, and the handle is disposed only when
                                    // owner.D.b(key) is true.
                                    if (position < 0 || position >= owner.e) {
                                        if (position >= 0) {
                                            Object[] content = retained.a;
                                            Object previous = content[position];
                                            content[position] = zgd.b;
                                        }
                                        if (owner.D.b(key)) {
                                            handle.dispose();
                                        }
                                        table.l(index);
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the 7-slot last group stops the loop here; full groups continue
                            // until group reaches lastGroup.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                owner.g(owner.d);
                return;
            }
            default:
                owner.d = gen;
                snapshot1.a();
                if (owner.a.x == null) {
                    owner.g(owner.d);
                }
                return;
        }
    }

    @Override
    public final Map b() {
        ee4 delegate;

        // Both switch arms use primary, so mode has no effect on b(), c(), d(), e(), f() or
        // getWidth(); secondary is used only in a().
        switch (this.mode) {
            case 0:
                delegate = this.primary;
                return delegate.b();
            default:

                delegate = this.primary;
                return delegate.b();
        }
    }

    @Override
    public final int c() {
        ee4 delegate;

        switch (this.mode) {
            case 0:
                delegate = this.primary;
                return delegate.c();
            default:

                delegate = this.primary;
                return delegate.c();
        }
    }

    @Override
    public final ym2 d() {
        ee4 delegate;

        switch (this.mode) {
            case 0:
                delegate = this.primary;
                return delegate.d();
            default:

                delegate = this.primary;
                return delegate.d();
        }
    }

    @Override
    public final mn2 e() {
        ee4 delegate;

        switch (this.mode) {
            case 0:
                delegate = this.primary;
                return delegate.e();
            default:

                delegate = this.primary;
                return delegate.e();
        }
    }

    @Override
    public final ym2 f() {
        ee4 delegate;

        switch (this.mode) {
            case 0:
                delegate = this.primary;
                return delegate.f();
            default:

                delegate = this.primary;
                return delegate.f();
        }
    }

    @Override
    public final int getWidth() {
        ee4 delegate;

        switch (this.mode) {
            case 0:
                delegate = this.primary;
                return delegate.getWidth();
            default:

                delegate = this.primary;
                return delegate.getWidth();
        }
    }
}
