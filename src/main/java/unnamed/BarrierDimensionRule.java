/*
 * Wires and resolves the dependency-graph node that fixes a barrier widget's position.
 * addDependencies makes the barrier's start node wait on one edge node of each counted referenced
 * widget, and makes the barrier's own run nodes on that axis wait on it. computeDimension later
 * reduces the referenced nodes' values to one coordinate, and applyToWidget copies it into the
 * widget's x or y. barrierType picks the axis and the edge in all three methods, so they must
 * agree on its meaning.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierDimensionRule extends LayoutRun {
    /**
     * Makes the given node wait on this run's start node: the node joins the start node's
     * dependents and the start node joins its dependencies, keeping both link lists in step.
     */
    public final void addDependency(RunNode dependencyNode) {
        RunNode dependencyNode2 = this.startNode;
        ((ArrayList) dependencyNode2.dependents).add(dependencyNode);
        ((ArrayList) dependencyNode.dependencies).add(dependencyNode2);
    }

    @Override // unnamed.LayoutRun
    public final void addDependencies() {
        LayoutRun widgetRun;
        LayoutWidget constraintWidget = this.parent;
        // Only barrier parents are wired; for any other parent the run adds no links.
        if (constraintWidget instanceof BarrierWidget) {
            // The start node is marked resolved before barrierType is checked, so a type outside 0
            // to 3 returns with the node marked but unlinked.
            this.startNode.resolved = true;
            ArrayList arrayList = this.startNode.dependencies;
            BarrierWidget barrier = (BarrierWidget) constraintWidget;
            int i = barrier.barrierType;
            boolean z = barrier.allowsGoneWidgets;
            // Type 0 waits on each referenced widget's horizontal start node and tags the node
            // type 4; types 1, 2 and 3 follow the same pattern with horizontal end (5), vertical
            // start (6) and vertical end (7) nodes.
            if (i == 0) {
                this.startNode.type = 4;
                for (int i2 = 0; i2 < barrier.widgetCount; i2++) {
                    LayoutWidget constraintWidget2 = barrier.widgets[i2];
                    // Widgets whose visibility is 8 are left out unless the barrier allows them,
                    // so they do not pull the result.
                    if (z || constraintWidget2.visibility != 8) {
                        RunNode dependencyNode3 = constraintWidget2.horizontalRun.startNode;
                        ((ArrayList) dependencyNode3.dependents).add(this.startNode);
                        // arrayList is the start node's own dependency list, so this and the line
                        // above link the pair in both directions by hand; addDependency would link
                        // them the other way round.
                        arrayList.add(dependencyNode3);
                    }
                }
                // The parent's own start and end nodes on the barrier's axis are made to wait on
                // the barrier, whichever edge it reads.
                addDependency(this.parent.horizontalRun.startNode);
                widgetRun = this.parent.horizontalRun;
            } else if (i == 1) {
                this.startNode.type = 5;
                for (int i3 = 0; i3 < barrier.widgetCount; i3++) {
                    LayoutWidget constraintWidget3 = barrier.widgets[i3];
                    if (z || constraintWidget3.visibility != 8) {
                        RunNode dependencyNode4 = constraintWidget3.horizontalRun.endNode;
                        ((ArrayList) dependencyNode4.dependents).add(this.startNode);
                        arrayList.add(dependencyNode4);
                    }
                }
                addDependency(this.parent.horizontalRun.startNode);
                widgetRun = this.parent.horizontalRun;
            } else if (i == 2) {
                this.startNode.type = 6;
                for (int i4 = 0; i4 < barrier.widgetCount; i4++) {
                    LayoutWidget constraintWidget4 = barrier.widgets[i4];
                    if (z || constraintWidget4.visibility != 8) {
                        RunNode dependencyNode5 = constraintWidget4.verticalRun.startNode;
                        ((ArrayList) dependencyNode5.dependents).add(this.startNode);
                        arrayList.add(dependencyNode5);
                    }
                }
                addDependency(this.parent.verticalRun.startNode);
                widgetRun = this.parent.verticalRun;
            } else if (i != 3) {
                return;
            } else {
                this.startNode.type = 7;
                for (int i5 = 0; i5 < barrier.widgetCount; i5++) {
                    LayoutWidget constraintWidget5 = barrier.widgets[i5];
                    if (z || constraintWidget5.visibility != 8) {
                        RunNode dependencyNode6 = constraintWidget5.verticalRun.endNode;
                        ((ArrayList) dependencyNode6.dependents).add(this.startNode);
                        arrayList.add(dependencyNode6);
                    }
                }
                addDependency(this.parent.verticalRun.startNode);
                widgetRun = this.parent.verticalRun;
            }
            // Each branch leaves widgetRun set to the parent's run on the barrier's axis, so its
            // end node is linked here after the start node.
            addDependency(widgetRun.endNode);
        }
    }

    @Override // unnamed.LayoutRun
    public final void computeDimension(LayoutPass layoutPass) {
        // The parent must be a BarrierWidget here; unlike the other methods, this cast has no
        // instanceof check before it.
        BarrierWidget barrier = (BarrierWidget) this.parent;
        int barrierType = barrier.barrierType;
        RunNode startNode = this.startNode;
        ArrayList dependencies = startNode.dependencies;
        int size = dependencies.size();
        int max = 0;
        // min starts at -1 as an unset marker and max at 0, so with no dependencies the barrier
        // resolves to margin - 1 for types 0 and 2 and to margin otherwise.
        int min = -1;
        int index = 0;
        // Collect the smallest and largest resolved value among the referenced nodes
        while (index < size) {
            Object dependency = dependencies.get(index);
            index++;
            int value = ((RunNode) dependency).value;
            if (min == -1 || value < min) {
                min = value;
            }
            if (max < value) {
                max = value;
            }
        }
        // Types 0 and 2 take the smallest value plus margin, types 1 and 3 the largest: values 10,
        // 40 and 25 with margin 5 resolve to 15 for type 0 and to 45 for type 1.
        if (barrierType != 0 && barrierType != 2) {
            startNode.resolve(max + barrier.margin);
            return;
        }
        startNode.resolve(min + barrier.margin);
    }

    @Override // unnamed.LayoutRun
    public final void applyToWidget() {
        LayoutWidget constraintWidget = this.parent;
        if (constraintWidget instanceof BarrierWidget) {
            int i = ((BarrierWidget) constraintWidget).barrierType;
            // Types 0 and 1 place the barrier on x; every other type, including values outside 0
            // to 3, writes y.
            if (i == 0 || i == 1) {
                this.parent.x = this.startNode.value;
            } else {
                this.parent.y = this.startNode.value;
            }
        }
    }

    @Override // unnamed.LayoutRun
    public final void reset() {
        // Clears the run's widget reference as well as the start node's state.
        this.widget = null;
        this.startNode.reset();
    }

    public BarrierDimensionRule(LayoutWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override // unnamed.LayoutRun
    public final boolean isResolvable() {
        return false;
    }
}
