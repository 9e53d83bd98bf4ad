/*
 * Lays out an entity tile for a given size: a box filling its space holds a watermark icon tinted
 * with color_focus and a row, spaced 4 apart, with the entity's icon and, when xu1.a(x.a, 64.0F)
 * is non-negative, its name. The name's font is one of three typography fields chosen by comparing
 * x.a with 96 and 64. When c.N returns false the body is skipped and c.Q() runs instead; every
 * path returns vo7.a.
 */
package unnamed;

import com.dradabex.R;
import com.dradabex.application.BasicEntity;

/**
 * The entity supplies the drawable and name, and sessionId is passed as the fourth argument of the
 * entity icon call.
 */
public final class BasicEntityContent implements nn2 {
    public final BasicEntity entity;
    public final long sessionId;

    public BasicEntityContent(BasicEntity entity, long sessionId) {
        this.entity = entity;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object size, Object composer, Object index) {
        xu1 x = (xu1)size;
        sr2 c = (sr2)composer;
        int changed = (Integer)index;
        // If bits 1 and 2 (mask 6) of the flag word are both clear, they are set from c.c(x.a): 4
        // when it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= c.c(x.a) ? 4 : 2;
        }

        if (c.N(changed & 1, (changed & 19) != 18)) {
            me7 fontFamily;
            // The first match wins: the 96 test picks typography.h, the 64 test picks k, and
            // anything else falls back to l.
            if (xu1.b(x.a, 96.0F)) {
                c.X(707779960);
                fontFamily = ((jn7)c.j(TypographyLocals.typography)).h;
                c.p(false);
            } else if (xu1.b(x.a, 64.0F)) {
                c.X(707783479);
                fontFamily = ((jn7)c.j(TypographyLocals.typography)).k;
                c.p(false);
            } else {
                c.X(707785430);
                fontFamily = ((jn7)c.j(TypographyLocals.typography)).l;
                c.p(false);
            }

            ca2 fillModifier = SizeModifiers.fillMax;
            LayoutPolicy boxPolicy = BoxPolicies.create(Alignments.boxAlignment, false);
            long keyHash = c.T;
            // Folds the 64-bit c.T into an int by XORing its two halves; 0x0000000100000002 gives
            // 1 ^ 2 = 3.
            int compositeKeyHash = (int)(keyHash ^ keyHash >>> 32);
            ul5 locals = c.l();
            hq4 boxModifier = MathUtils2.resolve(c, fillModifier);
            c.b0();
            if (c.S) {
                c.k(ValueCallbackHolder.factory);
            } else {
                c.l0();
            }

            // Policy, locals and key hash go in before the modifier, the same sequence the row
            // block repeats with its own values.
            MapCapacity.update(c, DispatcherHolder.policySetter, boxPolicy);
            MapCapacity.update(c, DispatcherHolder.localsSetter, locals);
            Integer hashValue = compositeKeyHash;
            MapCapacity.update(c, DispatcherHolder.hashSetter, hashValue);
            MapCapacity.updateEnd(c);
            MapCapacity.update(c, DispatcherHolder.modifierSetter, boxModifier);
            IconComposables.icon(ResourcePainters.load(R.drawable.ic_watermark_shortcut, c, 0), null, ErrorLogger.withSize(fillModifier, 32F), jb0.resolveColorAttribute(c, R.attr.color_focus), c, 440, 0);
            VerticalAlign verticalAlign = Alignments.verticalAlignment;
            RowPolicy rowPolicy = RowPolicies.create(new SpacedArrangement(4.0F, true, new Preconditions3(3)), verticalAlign, c, 54);
            keyHash = c.T;
            compositeKeyHash = (int)(keyHash ^ keyHash >>> 32);
            locals = c.l();
            BaseModifier base = BaseModifier.instance;
            hq4 rowModifier = MathUtils2.resolve(c, base);
            c.b0();
            if (c.S) {
                c.k(ValueCallbackHolder.factory);
            } else {
                c.l0();
            }

            MapCapacity.update(c, DispatcherHolder.policySetter, rowPolicy);
            MapCapacity.update(c, DispatcherHolder.localsSetter, locals);
            ComposeOutlines.updateKeyHash(compositeKeyHash, c, DispatcherHolder.hashSetter, c);
            MapCapacity.update(c, DispatcherHolder.modifierSetter, rowModifier);
            BasicEntity entity = this.entity;
            IconComposables.icon(ResourcePainters.load(entity.getRes(), c, 0), entity.getName(), SizeModifiers.sized(base, x.a), this.sessionId, c, 8, 0);
            // The else branch still emits its own c.X and c.p(false) pair, so both paths issue the
            // same shape of calls.
            if (xu1.a(x.a, 64.0F) >= 0) {
                c.X(-530696847);
                String name = entity.getName();
                long emphasisColor = jb0.resolveColorAttribute(c, R.attr.color_emphasis);
                TextComposables.text(name, ErrorLogger.withPadding(base, 8.0F, 0.0F, 2), emphasisColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, fontFamily, c, 48, 24960, 110584);
                c.p(false);
            } else {
                c.X(-530236807);
                c.p(false);
            }

            c.p(true);
            c.p(true);
        } else {
            c.Q();
        }

        return vo7.a;
    }
}
