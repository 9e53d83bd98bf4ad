/*
 * Draws one selectable row of an options list for a given index, as a four-argument callback
 * taking a scope, the index, a composer and a change mask. It derives dirty bits from the mask,
 * skips the body through composer.Q() when N reports nothing to redo, and otherwise emits a
 * full-width clickable box holding a padded row with an optional 24-unit icon, a 12-unit spacer
 * and the option's label. The label uses selectedIconTint when the index equals selectedIndex and
 * iconTint otherwise. Clicks reach onSelect through an IntCallbackAction cached in the composer.
 */
package unnamed;

import java.util.List;

public final class SelectableListItemContent implements on2 {
    /**
     * Labels indexed by the row index; each entry is cast to String when drawn.
     */
    public final List options;

    public final int selectedIndex;

    public final ym2 onSelect;

    /**
     * Icon resource ids parallel to options; an index beyond this list is drawn without an icon.
     */
    public final List icons;

    public final long selectedIconTint;

    public final long iconTint;

    public SelectableListItemContent(final List options,
                                     final int selectedIndex,
                                     final ym2 onSelect,
                                     final List icons,
                                     final long selectedIconTint,
                                     final long iconTint) {
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.icons = icons;
        this.selectedIconTint = selectedIconTint;
        this.iconTint = iconTint;
    }

    @Override
    public final Object c(final Object p0, final Object p1, final Object p2, final Object p3) {
        et3 scope = (et3) p0;
        final int index = ((Number) p1).intValue();
        b01 composerArg = (b01) p2;
        final int changed = ((Number) p3).intValue();
        int dirty;
        // When bits 2 and 4 of changed are both clear, the scope's state is worked out here; for
        // example, changed = 0 and f(scope) true give dirty = 4.
        if ((6 & changed) == 0) {
            dirty = (((sr2) composerArg).f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Likewise for the index in bits 16 and 32; continuing the example, d(index) false adds
        // 16, giving dirty = 20.
        if ((48 & changed) == 0) {
            dirty |= ((sr2) composerArg).d(index) ? 32 : 16;
        }

        // 0x93 keeps bits 1, 2, 16 and 128, and the body is skipped only when exactly 2, 16 and
        // 128 are set; for dirty = 20, the masked value is 16, so the body runs.
        boolean shouldRun = (dirty & 0x93) != 146;
        sr2 composer = (sr2) composerArg;
        if (composer.N(dirty & 1, shouldRun)) {
            String label = (String) this.options.get(index);
            composer.X(-1607119994);
            final boolean selected = index == this.selectedIndex;

            eq4 modifier = eq4.a;
            hq4 fillModifier = ww6.a(modifier, 1.0F);
            ym2 onClick = this.onSelect;

            // the click callback is recreated when the callback or the index changed
            boolean callbackChanged = composer.f(onClick);
            // The cached click action is rebuilt when the index bits say it changed or the
            // callback itself changed, so a click never reaches a stale index or handler.
            boolean invalid = (((dirty & 0x70) ^ 0x30) > 32 && composer.d(index)
                    || (dirty & 0x30) == 32) | callbackChanged;

            Object it = composer.K();
            if (invalid || it == a01.a) {
                it = new IntCallbackAction(onClick, index, 1);
                composer.i0(it);
            }

            hq4 clickModifier = nm7.e(fillModifier, (wm2) it);
            de4 boxPolicy = nb0.d(MapHelper.b, false);
            long boxKey = composer.T;
            // Folds the 64-bit key into an int by XORing its halves; for example,
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int boxKeyHash = (int) (boxKey ^ (boxKey >>> 32));
            ul5 boxLocals = composer.l();
            hq4 boxModifier = xjd.e(composer, clickModifier);
            composer.b0();
            boolean inserting = composer.S;
            rh3 nodeFactory = es3.w0;
            // The row below repeats this create-or-reuse step with the same node factory.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }

            uz0 setPolicy = w5a.x;
            rb4.i(composer, setPolicy, boxPolicy);
            uz0 setLocals = w5a.i;
            rb4.i(composer, setLocals, boxLocals);
            Integer boxKeyValue = boxKeyHash;
            uz0 setKeyHash = w5a.y;
            rb4.i(composer, setKeyHash, boxKeyValue);
            rb4.h(composer);
            mi setModifier = w5a.f;
            rb4.i(composer, setModifier, boxModifier);

            d80 contentAlignment = MapHelper.P;
            hq4 rowModifier = bad.h(ww6.a(modifier, 1.0F), 20.0F, 14.0F);
            ef6 rowPolicy = df6.a(su2.a, contentAlignment, composer, 48);
            long rowKey = composer.T;
            int rowKeyHash = (int) (rowKey ^ (rowKey >>> 32));
            ul5 rowLocals = composer.l();
            hq4 rowMaterialized = xjd.e(composer, rowModifier);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }

            rb4.i(composer, setPolicy, rowPolicy);
            rb4.i(composer, setLocals, rowLocals);
            vr5.v(rowKeyHash, composer, setKeyHash, composer);
            rb4.i(composer, setModifier, rowMaterialized);

            // icon resource for this entry, 0 when there is none
            Object iconEntry;
            // The bounds check replaces an out-of-range lookup with 0, which selects the branch
            // with no icon.
            if (index >= 0 && index < this.icons.size()) {
                iconEntry = this.icons.get(index);
            } else {
                iconEntry = 0;
            }

            int iconRes = ((Number) iconEntry).intValue();
            // Both branches call X with their own key and end with p(false), so the call sequence
            // has the same shape with or without an icon.
            if (iconRes != 0) {
                composer.X(-1138135338);
                lq6.a(rpd.b(iconRes, composer, 0), null, ww6.c(modifier, 24.0F), null, null, 0.0F, composer, 440, 120);

                kyb.a(composer, ww6.f(modifier, 12.0F));

                composer.p(false);
            } else {
                composer.X(-1137758626);
                composer.p(false);
            }

            // With selectedIndex 2, the row at index 2 gets selectedIconTint and every other row
            // gets iconTint.
            long color = selected ?
                    this.selectedIconTint : this.iconTint;

            qd7.b(label, null, color, 0L, null, 0L, null, 0L, 0, false,
                    1, 0, null,
                    ((jn7) composer.j(kn7.a)).j, composer, 0, 24576, 114682);

            composer.p(true);
            composer.p(true);
            composer.p(false);
        } else {
            // Reached when N returns false, so nothing in the row is emitted again on this call.
            composer.Q();
        }

        return vo7.a;
    }
}
