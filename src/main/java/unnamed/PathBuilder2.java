/*
 * Records vector path commands as node objects in one list, in call order, with each drawing
 * method appending exactly one entry. getItems returns that same list. isEnabled and
 * getLayoutBounds both decide by whether the first entry is terminal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PathBuilder2 implements ItemProvider {
    public final ArrayList commands;

    /**
     * The kind only sets the initial capacity: 3 reserves 32 slots, and every other value, unknown
     * ones included, gets a default list.
     */
    public PathBuilder2(int kind) {
        switch(kind) {
            case 0:
                this.commands = new ArrayList();
                break;
            case 1:
            default:
                this.commands = new ArrayList();
                break;
            case 2:
                this.commands = new ArrayList();
                break;
            case 3:
                this.commands = new ArrayList(32);
        }

    }

    /**
     * Keeps the caller's list itself, so additions made through either reference are seen by both.
     */
    public PathBuilder2(ArrayList commands) {
        this.commands = commands;
    }

    public void moveTo(float x, float y) {
        this.commands.add(new MoveToNode(x, y));
    }

    public void relativeMoveTo(float dx, float dy) {
        this.commands.add(new RelativeMoveToNode(dx, dy));
    }

    public void lineTo(float x, float y) {
        this.commands.add(new LineToNode(x, y));
    }

    public void horizontalLineTo(float x) {
        this.commands.add(new HorizontalLineToNode(x));
    }

    public void verticalLineTo(float y) {
        this.commands.add(new VerticalLineToNode(y));
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.commands.add(new CurveToNode(x1, y1, x2, y2, x3, y3));
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.commands.add(new RelativeCurveToNode(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        this.commands.add(new QuadToNode(x1, y1, x2, y2));
    }

    public void quadToRelative(float dx1, float dy1, float dx2, float dy2) {
        this.commands.add(new RelativeQuadToNode(dx1, dy1, dx2, dy2));
    }

    public void smoothCurveTo(float value) {
        this.commands.add(new SmoothCurveToNode(value));
    }

    public void arcTo(float horizontalRadius, float verticalRadius, float x, float y, boolean sweep) {
        // Rotation is fixed at 0 and the large-arc flag at false; only the sweep flag comes from
        // the caller.
        this.commands.add(new ArcToNode(horizontalRadius, verticalRadius, 0.0F, false, sweep, x, y));
    }

    public void close() {
        // Closing appends the shared PriorityLevel.HIGH value instead of a new node.
        this.commands.add(PriorityLevel.HIGH);
    }

    @Override
    public List getItems() {
        return this.commands;
    }

    @Override
    public boolean isEnabled() {
        // True only for a list of exactly one terminal node; an empty list gives false.
        return this.commands.size() == 1 && ((PathNode) this.commands.get(0)).isTerminal();
    }

    @Override
    public LayoutBounds getLayoutBounds() {
        ArrayList commands = this.commands;
        // Needs at least one command: on an empty list get(0) throws IndexOutOfBoundsException.
        if (((PathNode) commands.get(0)).isTerminal()) {
            return new ListBounds(1, commands);
        }
        return new PathBounds(commands);
    }
}
