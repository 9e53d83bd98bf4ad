/*
 * Holds the styling and geometry of a map polyline and writes it into a Parcel as numbered fields.
 * Both constructors start from the same defaults, and the full one then overwrites them, keeping
 * the default caps and hole list when null is passed for those. writeToParcel emits each field
 * under its id inside one header, and rebuilds each hole segment's style from the line's own width
 * and visibility.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class LineOptions extends ParcelableDefaults {
    /**
     * The Parcelable.Creator the framework uses to read instances back from a Parcel.
     */
    public static final Parcelable.Creator<LineOptions> CREATOR = new LineOptionsCreator(0);
    /**
     * The reference is final but the list is not: addPoints appends to it, and the full
     * constructor stores the caller's list itself, so later changes the caller makes show up here.
     */
    public final List points;
    public float strokeWidth;
    public int strokeColor;
    public float zIndex;
    public boolean visible;
    public boolean geodesic;
    public boolean clickable;
    public LineCap startCap;
    public LineCap endCap;
    public int jointType;
    /**
     * Starts as null and may stay null after the full constructor; it is written as is under field
     * 12.
     */
    public List pattern;
    public List holes;

    public LineOptions() {
        this.strokeWidth = 10.0f;
        this.strokeColor = -16777216;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new DefaultLineCap(0);
        this.endCap = new DefaultLineCap(0);
        this.jointType = 0;
        this.pattern = null;
        this.holes = new ArrayList();

        this.points = new ArrayList();
    }

    public LineOptions(ArrayList points, float width, int color, float zIndex, boolean visible, boolean geodesic,
            boolean clickable, LineCap startCap, LineCap endCap, int jointType, ArrayList pattern, ArrayList holes) {
        this.strokeWidth = 10.0f;
        this.strokeColor = -16777216;
        this.zIndex = 0.0f;
        this.visible = true;
        this.geodesic = false;
        this.clickable = false;
        this.startCap = new DefaultLineCap(0);
        this.endCap = new DefaultLineCap(0);
        this.jointType = 0;
        this.pattern = null;
        this.holes = new ArrayList();

        this.points = points;
        this.strokeWidth = width;
        this.strokeColor = color;
        this.zIndex = zIndex;
        this.visible = visible;
        this.geodesic = geodesic;
        this.clickable = clickable;
        // A null cap leaves the DefaultLineCap assigned above in place.
        if (startCap != null) {
            this.startCap = startCap;
        }
        if (endCap != null) {
            this.endCap = endCap;
        }
        this.jointType = jointType;
        // Unlike the caps and holes, a null pattern is kept rather than replaced by a default.
        this.pattern = pattern;
        if (holes != null) {
            this.holes = holes;
        }
    }

    public final void addPoints(List list) {
        // A null list fails here before any point is added; each element is cast to LatLng as it
        // is appended.
        Preconditions4.checkNotNull(list, "points must not be null.");
        for (LatLng point : (List<LatLng>) list) {
            this.points.add(point);
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the enclosing header; the returned position must reach finishHeader after every
        // field has been written.
        int writeStartHeader = ContractInput.beginHeader(parcel, 20293);
        ContractInput.writeList(parcel, 2, this.points);
        float strokeWidth = this.strokeWidth;
        ContractInput.writeFieldHeader(parcel, 3, 4);
        parcel.writeFloat(strokeWidth);
        int strokeColor = this.strokeColor;
        ContractInput.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(strokeColor);
        float zIndex = this.zIndex;
        ContractInput.writeFieldHeader(parcel, 5, 4);
        parcel.writeFloat(zIndex);
        boolean visible = this.visible;
        ContractInput.writeFieldHeader(parcel, 6, 4);
        // Booleans are written as the int 1 or 0.
        parcel.writeInt(visible ? 1 : 0);
        boolean geodesic = this.geodesic;
        ContractInput.writeFieldHeader(parcel, 7, 4);
        parcel.writeInt(geodesic ? 1 : 0);
        boolean clickable = this.clickable;
        ContractInput.writeFieldHeader(parcel, 8, 4);
        parcel.writeInt(clickable ? 1 : 0);
        ContractInput.writeParcelable(parcel, 9, this.startCap.asParcelable(), flags);
        ContractInput.writeParcelable(parcel, 10, this.endCap.asParcelable(), flags);
        int jointType = this.jointType;
        ContractInput.writeFieldHeader(parcel, 11, 4);
        parcel.writeInt(jointType);
        ContractInput.writeList(parcel, 12, this.pattern);
        // Holes are copied into a new list, so this.holes keeps its own segment styles.
        ArrayList holes = new ArrayList(this.holes.size());
        for (StyledSegment segment : (List<StyledSegment>) this.holes) {
            StrokeAppearance style = segment.style;
            float width = style.width;
            int toColor = style.toColor;
            Integer fromColor = style.fromColor;
            Integer boxedToColor = toColor;
            // Unboxing the pair makes a null fromColor throw NullPointerException; the two colors
            // keep their order, from color first, then to color.
            Pair pair = new Pair<>(fromColor, boxedToColor);
            int firstColor = (Integer) pair.first;
            int secondColor = (Integer) pair.second;
            StrokeStamp stamp = style.stamp;
            float lineWidth = this.strokeWidth;
            boolean lineVisible = this.visible;
            // The copied style takes the line's strokeWidth and visible flag together with the
            // segment's colors and stamp, so on a line of width 10 each written hole carries width
            // 10.
            StrokeAppearance appearance = new StrokeAppearance(lineWidth, firstColor, secondColor, lineVisible, stamp);
            double segments = segment.segments;
            holes.add(new StyledSegment(appearance, segments));
        }
        ContractInput.writeList(parcel, 13, holes);
        ContractInput.finishHeader(parcel, writeStartHeader);
    }
}
