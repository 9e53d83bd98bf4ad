/*
 * Picks a shape model from a view's current state. inflateStates reads the direct "item" children
 * of an XML element. For each one it builds a shape from the item's theme overlays and a state
 * spec from its other boolean attributes, then appends both to the builder's growable arrays. The
 * constructor copies the builder's count and arrays, and getShapeForState matches a state set
 * against those specs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.ContextThemeWrapper;

import com.dradabex.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StatefulShapeAppearance implements ShapeProvider {
    /**
     * The number of filled entries; the arrays can be longer than this.
     */
    public final int stateCount;
    /**
     * The shape of the first item, or of a later item whose state spec is empty.
     */
    public final ShapeModel defaultShape;
    public final int[][] stateSpecs;
    public final ShapeModel[] shapes;

    public StatefulShapeAppearance(StateBuilder builder) {
        int i;
        i = builder.count;
        this.stateCount = i;
        this.defaultShape = (ShapeModel) builder.defaultShape;
        this.stateSpecs = (int[][]) builder.stateSpecs;
        this.shapes = (ShapeModel[]) builder.shapes;
    }

    public static void inflateStates(StateBuilder builder, Context context, XmlResourceParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        TypedArray attributes;
        // Only items one level below the current element count, and parsing stops at an end tag
        // shallower than that level.
        int depth = parser.getDepth() + 1;
        while (true) {
            int type = parser.next();
            // By XmlPullParser's constants, 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
            if (type != 1) {
                int depth2 = parser.getDepth();
                if (depth2 < depth && type == 3) {
                    return;
                }
                if (type == 2 && depth2 <= depth && parser.getName().equals("item")) {
                    Resources res = context.getResources();
                    int[] iArr = TextAppearanceAttrs.STATE_ITEM_ATTRS;
                    // With no theme, the attributes are read without resolving theme references.
                    if (theme == null) {
                        attributes = res.obtainAttributes(attrs, iArr);
                    } else {
                        attributes = theme.obtainStyledAttributes(attrs, iArr, 0, 0);
                    }
                    int overlayId = attributes.getResourceId(0, 0);
                    int defaultOverlayId = attributes.getResourceId(1, 0);
                    CornerSizeValue defaultCornerSize2 = new CornerSizeValue(0.0f);
                    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, overlayId);
                    // The second overlay is forced on top of the first, so its values win.
                    if (defaultOverlayId != 0) {
                        contextThemeWrapper.getTheme().applyStyle(defaultOverlayId, true);
                    }
                    ShapeModel shapeModel = ShapeModel.builderFrom(contextThemeWrapper.obtainStyledAttributes(TextAppearanceAttrs.SHAPE_APPEARANCE_ATTRS), defaultCornerSize2).build();
                    // The typed array is recycled only after both resource ids have been read from
                    // it.
                    attributes.recycle();
                    int i = 0;
                    int attrCount = attrs.getAttributeCount();
                    int[] stateSpec = new int[attrCount];
                    // Every attribute other than the two shape attributes becomes a state entry. A
                    // true value keeps its positive id and a false one is negated, so
                    // state_pressed="false" is stored as its id made negative.
                    for (int i2 = 0; i2 < attrCount; i2++) {
                        int attrResId = attrs.getAttributeNameResource(i2);
                        if (attrResId != R.attr.shapeAppearance && attrResId != R.attr.shapeAppearanceOverlay) {
                            int i3 = i + 1;
                            if (!attrs.getAttributeBooleanValue(i2, false)) {
                                attrResId = -attrResId;
                            }
                            stateSpec[i] = attrResId;
                            i = i3;
                        }
                    }
                    // Trims the spec to the i entries that were filled.
                    int[] filteredStateSet = StateSet.trimStateSet(stateSpec, i);
                    int i4 = builder.count;
                    // The first item always sets the default; after that, only items with an empty
                    // spec replace it.
                    if (i4 == 0 || filteredStateSet.length == 0) {
                        builder.defaultShape = shapeModel;
                    }
                    // When full, both arrays grow by 10; for example, a count of 10 with length 10
                    // gives new arrays of length 20.
                    if (i4 >= ((int[][]) builder.stateSpecs).length) {
                        int newSize = i4 + 10;
                        int[][] existingSpecs = new int[newSize][];
                        ShapeModel[] existingShapes = new ShapeModel[newSize];
                        System.arraycopy((int[][]) builder.stateSpecs, 0, existingSpecs, 0, i4);
                        builder.stateSpecs = existingSpecs;
                        System.arraycopy((ShapeModel[]) builder.shapes, 0, existingShapes, 0, i4);
                        builder.shapes = existingShapes;
                    }
                    ((int[][]) builder.stateSpecs)[i4] = filteredStateSet;
                    ((ShapeModel[]) builder.shapes)[i4] = shapeModel;
                    builder.count = i4 + 1;
                }
            } else {
                return;
            }
        }
    }

    @Override // unnamed.ShapeProvider
    public final ShapeModel withCornerSize(float f) {
        // Only the default shape is used; state shapes are ignored.
        return this.defaultShape.withCornerSize(f);
    }

    // Uses the first spec matching the state, else the first wildcard spec.
    @Override // unnamed.ShapeProvider
    public final ShapeModel getShapeForState(int[] stateSet) {
        int index = -1;
        for (int i = 0; i < this.stateCount; i++) {
            if (StateSet.stateSetMatches(this.stateSpecs[i], stateSet)) {
                index = i;
                break;
            }
        }
        // The second pass finds an entry that matches any state, such as one with an empty spec.
        if (index < 0) {
            int[] wildCard = StateSet.WILD_CARD;
            for (int i = 0; i < this.stateCount; i++) {
                if (StateSet.stateSetMatches(this.stateSpecs[i], wildCard)) {
                    index = i;
                    break;
                }
            }
        }
        // With no entries, or none that match, the default shape is returned.
        if (index < 0) {
            return this.defaultShape;
        }
        return this.shapes[index];
    }

    @Override // unnamed.ShapeProvider
    public final ShapeModel getDefaultShape() {
        return this.defaultShape;
    }

    @Override // unnamed.ShapeProvider
    public final boolean isStateful() {
        // A single entry counts as not stateful.
        return this.stateCount > 1;
    }
}
