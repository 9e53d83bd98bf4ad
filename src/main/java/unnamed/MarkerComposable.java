/*
 * Holds one full set of marker arguments so a later invoke can pass them, plus a ComposeNode and
 * an int, to MarkerKt.G0 or MarkerKt.B0. Each constructor takes the same kinds of values in its
 * own parameter order and fixes kind. invoke hands the fields back in that same order. The content
 * field changes type with the constructor, so the two forms must not be mixed.
 */
package unnamed;

import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

public final class MarkerComposable implements Function22 {
    /**
     * Set to 0 by the first constructor and to 1 by the second; invoke treats any non-zero value
     * as the second form.
     */
    public final int kind;
    public final MarkerState markerState;
    public final String title;
    /**
     * A Function3 when kind is 0 and a String when kind is 1; invoke casts it to match, so a wrong
     * type fails with ClassCastException.
     */
    public final Object content;
    public final float alpha;
    public final long elapsedTime;
    public final boolean visible;
    public final boolean draggable;
    public final MarkerIcon icon;
    public final long anchorBits;
    public final float rotation;
    public final String subtitle;
    public final Object snippet;
    public final boolean flat;
    public final float zIndex;
    public final Function1 stateA;
    public final Function1 stateB;
    public final Function1 stateC;
    public final Function1 stateD;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * Here title arrives after rotation, while the second constructor takes it right after
     * markerState; callers must follow the order of the constructor they use.
     */
    public MarkerComposable(final MarkerState markerState, float alpha, final long elapsedTime, final boolean visible, final boolean draggable, final MarkerIcon icon, final long anchorBits, final float rotation, final String title, final Object snippet, final String subtitle,
                            final boolean flat, final float zIndex, final Function1 stateA, final Function1 stateB, final Function1 stateC, final Function1 stateD, final Function3 content, final int flagsA, final int flagsB, final int flagsC) {
        this.kind = 0;
        this.markerState = markerState;
        this.alpha = alpha;
        this.elapsedTime = elapsedTime;
        this.visible = visible;
        this.draggable = draggable;
        this.icon = icon;
        this.anchorBits = anchorBits;
        this.rotation = rotation;
        this.title = title;
        this.subtitle = subtitle;
        this.snippet = snippet;
        this.flat = flat;
        this.zIndex = zIndex;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    /**
     * The parameter named content is a String and is stored in content. Subtitle and snippet also
     * come right after rotation here, unlike in the first constructor.
     */
    public MarkerComposable(final MarkerState markerState, final String title, final float alpha, final long elapsedTime, final boolean visible, final boolean draggable, final MarkerIcon icon, final long anchorBits, final float rotation, String subtitle,
                            Object snippet, final String content, final boolean flat, final float zIndex, final Function1 stateA, final Function1 stateB, final Function1 stateC, final Function1 stateD, final int flagsA, final int flagsB, final int flagsC) {
        this.kind = 1;
        this.markerState = markerState;
        this.title = title;
        this.alpha = alpha;
        this.elapsedTime = elapsedTime;
        this.visible = visible;
        this.draggable = draggable;
        this.icon = icon;
        this.anchorBits = anchorBits;
        this.rotation = rotation;
        this.subtitle = subtitle;
        this.snippet = snippet;
        this.content = content;
        this.flat = flat;
        this.zIndex = zIndex;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object unit, Object o2) {
        switch (this.kind) {
            case 0:
                return MarkerKt.G0(this.markerState, this.alpha, this.elapsedTime, this.visible, this.draggable, this.icon, this.anchorBits, this.rotation, this.title, this.snippet, this.subtitle, this.flat, this.zIndex, this.stateA, this.stateB, this.stateC, this.stateD, (Function3) this.content, this.flagsA, this.flagsB, this.flagsC, (ComposeNode) unit, ((Integer) o2).intValue());
            default:
                return MarkerKt.B0(this.markerState, this.title, this.alpha, this.elapsedTime, this.visible, this.draggable, this.icon, this.anchorBits, this.rotation, this.subtitle, this.snippet, (String) this.content, this.flat, this.zIndex, this.stateA, this.stateB, this.stateC, this.stateD, this.flagsA, this.flagsB, this.flagsC, (ComposeNode) unit, ((Integer) o2).intValue());
        }
    }
}
