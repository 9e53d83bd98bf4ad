/*
 * A constraint-layout guideline: a zero-thickness line placed along one axis by a fixed offset
 * from the parent's start (guideBegin), by an offset from its end (guideEnd), or at a fraction of
 * it (guidePercent). addToSolver turns the chosen placement into solver rows, and updateFromSolver
 * reads the solved position back. updateAnchor can pin a final value, which addToSolver then uses
 * instead of the offsets. Orientation 1 uses the left anchor and positions on x; orientation 0
 * uses the top anchor and positions on y.
 */
package unnamed;

public final class GuidelineWidget extends ConstraintWidget {
    public int guideEnd;
    public int guideBegin;
    public float guidePercent;
    public boolean needsUpdate;
    public int orientation;
    public ConstraintAnchor anchor;

    public GuidelineWidget() {
        // A value of -1 means unset. addToSolver takes guideBegin first, then guideEnd, then
        // guidePercent.
        guidePercent = -1.0f;
        guideBegin = -1;
        guideEnd = -1;
        anchor = top;
        orientation = 0;
        // The single guideline anchor replaces the default anchor list and fills every listAnchors
        // slot.
        anchors.clear();
        anchors.add(anchor);
        for (int n = listAnchors.length, i = 0; i < n; ++i) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final void updateFromSolver(final LinearSystem system, final boolean optimize) {
        if (parent == null) {
            return;
        }
        final ConstraintAnchor anchor = this.anchor;
        final int n = system.getObjectVariableValue(anchor);
        // Orientation 1 puts the guideline at x = solved value, spanning the parent's height with
        // width 0. Otherwise it sits at y = solved value and spans the parent's width.
        if (orientation == 1) {
            x = n;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
            return;
        }
        x = 0;
        y = n;
        setWidth(parent.getWidth());
        setHeight(0);
    }

    public final void updateAnchor(final int n) {
        // needsUpdate marks the pinned value for addToSolver, and it is also what
        // isResolvedHorizontally and isResolvedVertically report.
        anchor.setFinalValue(n);
        needsUpdate = true;
    }

    public final void setOrientation(final int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        anchors.clear();
        if (this.orientation == 1) {
            anchor = left;
        }
        else {
            anchor = top;
        }
        anchors.add(anchor);
        for (int n = listAnchors.length, i = 0; i < n; ++i) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final void addToSolver(final LinearSystem system, final boolean optimize) {
        // Orientation 1 works against container anchors 2 and 4, and orientation 0 against anchors
        // 3 and 5. The inequalities that keep the guideline between them are added only when the
        // parent's dimension behavior on that axis is 2.
        final ConstraintWidget container = (ConstraintWidgetContainer) parent;
        if (container == null) {
            return;
        }
        ConstraintAnchor constraintAnchor = container.getAnchor(2);
        ConstraintAnchor constraintAnchor2 = container.getAnchor(4);
        boolean b2 = parent != null && parent.dimensionBehaviors[0] == 2;
        if (orientation == 0) {
            constraintAnchor = container.getAnchor(3);
            constraintAnchor2 = container.getAnchor(5);
            b2 = (parent != null && parent.dimensionBehaviors[1] == 2);
        }
        // A pinned final value takes precedence over all offsets and is used once: needsUpdate is
        // cleared, so the next pass falls back to the offsets.
        if (needsUpdate && anchor.hasFinalValue) {
            final SolverVariable k = system.createObjectVariable(anchor);
            system.addEqualityConstant(k, anchor.getFinalValue());
            if (guideBegin != -1) {
                if (b2) {
                    system.addGreaterThan(system.createObjectVariable(constraintAnchor2), k, 0, 5);
                }
            }
            else if (guideEnd != -1 && b2) {
                final SolverVariable k3 = system.createObjectVariable(constraintAnchor2);
                system.addGreaterThan(k, system.createObjectVariable(constraintAnchor), 0, 5);
                system.addGreaterThan(k3, k, 0, 5);
            }
            this.needsUpdate = false;
            return;
        }
        if (guideBegin != -1) {
            final SolverVariable k4 = system.createObjectVariable(anchor);
            // For example, guideBegin 50 makes the guideline equal to the start anchor plus 50.
            system.addEquality(k4, system.createObjectVariable(constraintAnchor), guideBegin, 8);
            if (b2) {
                system.addGreaterThan(system.createObjectVariable(constraintAnchor2), k4, 0, 5);
            }
        }
        else if (guideEnd != -1) {
            final SolverVariable k5 = system.createObjectVariable(anchor);
            final SolverVariable k6 = system.createObjectVariable(constraintAnchor2);
            // For example, guideEnd 30 makes the guideline equal to the end anchor minus 30.
            system.addEquality(k5, k6, -guideEnd, 8);
            if (b2) {
                system.addGreaterThan(k5, system.createObjectVariable(constraintAnchor), 0, 5);
                system.addGreaterThan(k6, k5, 0, 5);
            }
        }
        else if (guidePercent != -1.0f) {
            final SolverVariable k7 = system.createObjectVariable(anchor);
            final SolverVariable k8 = system.createObjectVariable(constraintAnchor2);
            final float guidePercent = this.guidePercent;
            final ArrayRow l = system.createRow();
            // The row weights the guideline by -1 and the end anchor by guidePercent. When the row
            // balances to zero, a percent of 0.5 with the end at 400 puts the guideline at 200.
            l.variables.put(k7, -1.0f);
            l.variables.put(k8, guidePercent);
            system.addConstraint(l);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(final int n) {
        // Only the anchor that matches the current orientation is returned; any other type gives
        // null.
        switch (PreferenceWriter.ordinalOf(n)) {
            case 1:
            case 3: {
                if (orientation == 1) {
                    return anchor;
                }
                break;
            }
            case 2:
            case 4: {
                if (orientation == 0) {
                    return anchor;
                }
                break;
            }
        }
        return null;
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return needsUpdate;
    }

    @Override
    public final boolean isResolvedVertically() {
        return needsUpdate;
    }
}
