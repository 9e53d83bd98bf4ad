/*
 * Static helpers for UI and runtime tasks that don't depend on each other. deviceList emits a
 * composable layout that shows up to four engine values as cards in a two-column grid, or a
 * placeholder text while none are present, driving the composer's group, node and restart-scope
 * calls by hand. sortByDependencies builds a provider graph from component builders and fails on
 * duplicate sole providers or dependency cycles. setLightStatusBar picks a status-bar path by API
 * level, and compareAndSetWithRetry wraps a field updater's compare-and-set in a retry loop.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.dradabex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class UiHelpers {

    public static final SizedCache cache = new SizedCache(28);

    /**
     * Every startRestartGroup, startReplaceGroup and startReusableNode here is matched by an
     * endGroup or endRestartGroup on each path. Each branch uses its own group key so the composer
     * can tell which branch ran on an earlier pass, so a new branch needs its own balanced group.
     */
    public static final void deviceList(
            final EngineValues this__deviceList,
            final TransformedValue modifier,
            ComposeNode scope, final int changed) {
        ModifierSetter modifierSetter = NodeSetters.setModifier;
        NodeSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
        NodeSetter localsSetter = NodeSetters.setCompositionLocals;
        NodeSetter measurePolicySetter = NodeSetters.setMeasurePolicy;
        Composer scope2 = (Composer) scope;
        scope2.startRestartGroup(669824572);
        // The list argument adds 4 when changed and 2 when not. With changed = 0 and an unchanged
        // list, invalid is 0x32, and 0x32 & 19 = 18, so the body may be skipped; a changed list
        // gives 0x34 & 19 = 16, which forces execution.
        int invalid = (scope2.changed(this__deviceList) ? 4 : 2) | changed | 0x30;
        TransformedValue resultModifier;
        if (scope2.shouldExecute(invalid & 1, (invalid & 19) != 18)) {
            // A null receiver makes all four values null, which leaves the drawer list empty and
            // shows the placeholder text.
            Integer num = this__deviceList != null ? this__deviceList.first : null;
            Integer num2 = this__deviceList != null ? this__deviceList.second : null;
            Integer num3 = this__deviceList != null ? this__deviceList.third : null;
            Integer num4 = this__deviceList != null ? this__deviceList.fourth : null;
            scope2.startReplaceGroup(-543671051);
            // Drawers are added in fixed order, first to fourth, each tagged with its index 0 to
            // 3. A null value adds nothing but still opens and closes an empty group with its own
            // key, so the group layout stays stable when values appear or vanish.
            ItemList itemDrawers = ListFactory.newList();
            if (num != null) {
                scope2.startReplaceGroup(-646162370);
                itemDrawers.add(ComposableLambdaCreator.create(-1069923041, new EngineValueCell(0, num), scope2));
                scope2.endGroup(false);
            } else {
                scope2.startReplaceGroup(1444154738);
                scope2.endGroup(false);
            }
            if (num2 != null) {
                scope2.startReplaceGroup(-646149751);
                itemDrawers.add(ComposableLambdaCreator.create(-1031427960, new EngineValueCell(1, num2), scope2));
                scope2.endGroup(false);
            } else {
                scope2.startReplaceGroup(1444556498);
                scope2.endGroup(false);
            }
            if (num3 != null) {
                scope2.startReplaceGroup(-646136622);
                itemDrawers.add(ComposableLambdaCreator.create(-795258137, new EngineValueCell(2, num3), scope2));
                scope2.endGroup(false);
            } else {
                scope2.startReplaceGroup(1444972146);
                scope2.endGroup(false);
            }
            if (num4 != null) {
                scope2.startReplaceGroup(-646123550);
                itemDrawers.add(ComposableLambdaCreator.create(-559088314, new EngineValueCell(3, num4), scope2));
                scope2.endGroup(false);
            } else {
                scope2.startReplaceGroup(1445146738);
                scope2.endGroup(false);
            }
            final ItemList itemDrawers2 = ListFactory.build(itemDrawers);
            scope2.endGroup(false);
            // This dimension is used further down as the corner radius of every card background.
            float verticalSpacing = DimensionResources.dimension(scope2, R.dimen.common_12dp);
            long surfaceColor = AppTheme.resolveColor(scope2, R.attr.color_surface);
            AlignmentDefaults alignmentDefaults = AlignmentDefaults.INSTANCE;
            TransformedValue parentData = LayoutModifiers.fillWeight(alignmentDefaults, 1.0f);
            ColumnMeasurePolicy materialized = ColumnLayout.measurePolicy(FlowCollector5.defaultArrangement, MapHelper.offsetNegative, scope2, 0);
            // The 64-bit compound key is folded to an int by XORing its halves; the row and cell
            // nodes repeat this step.
            int hash = (int) (scope2.compoundKeyHash ^ (scope2.compoundKeyHash >>> 32));
            PersistentMap collectionEquals = scope2.currentLocals();
            TransformedValue modifiers = MathUtils2.materializeModifier(scope2, parentData);
            UiNodeFactory.instance.getClass();
            // Node setup order, repeated for rows and cells: reuse or create the node, set the
            // measure policy, locals and key hash, apply pending changes, then set the modifier.
            scope2.startReusableNode();
            if (scope2.inserting) {
                scope2.createNode(ValueCallbackHolder.nodeConstructor);
            } else {
                scope2.useNode();
            }
            MapCapacity.set(scope2, measurePolicySetter, materialized);
            MapCapacity.set(scope2, localsSetter, collectionEquals);
            MapCapacity.set(scope2, keyHashSetter, Integer.valueOf(hash));
            MapCapacity.applyPending(scope2);
            MapCapacity.set(scope2, modifierSetter, modifiers);
            // With no drawers, a single low-emphasis text from the discovering string takes the
            // grid's place.
            if (itemDrawers2.isEmpty()) {
                scope2.startReplaceGroup(695052899);
                String text = StringResources.stringResource(scope2, R.string.car_engine_discovering_pids);
                FontFamily fontFamily = ((TypographyTokens) scope2.consume(TypographyLocal.KEY)).bodyLarge;
                TransformedValue paddingModifier = ErrorLogger.paddingWithMask(alignmentDefaults, 8.0f, 0.0f, 13);
                long color = AppTheme.resolveColor(scope2, R.attr.color_low_emphasis);
                TextComponent.render(
                        text,
                        paddingModifier,
                        color,
                        0,
                        null,
                        0,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        fontFamily,
                        scope2,
                        48,
                        0,
                        131064);
                scope2.endGroup(false);
            } else {
                scope2.startReplaceGroup(695419536);
                // Chunks the drawers into rows of at most two, stepping two at a time, so three
                // drawers give [d0, d1] and then [d2].
                ArrayList rows =
                        CollectionUtils.windowed(itemDrawers2, 2, 2);
                int rowCount = rows.size();
                int rowIndex = 0;
                int cursor = 0;
                while (cursor < rowCount) {
                    Object item = rows.get(cursor);
                    cursor++;
                    int nextRowIndex = rowIndex + 1;
                    // rowIndex only turns negative after int overflow, which raises an
                    // index-overflow error.
                    if (rowIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    List<TwoArgCallback> row =
                            (List<TwoArgCallback>) item;

                    TransformedValue it = LayoutModifiers.fillWeight(alignmentDefaults, 1.0f);

                    float tbd_1 = 0.0f;
                    // The last row gets no bottom gap.
                    float tbd_2 = (rowIndex == CollectionUtils.windowed(itemDrawers2, 2, 2).size() - 1) ? 0.0f : 8.0f;
                    // The windowed list is rebuilt to find the last row index. With three drawers
                    // there are two rows, so row 0 gets a bottom value of 8 and row 1 gets 0.
                    TransformedValue cellModifier2 = ErrorLogger.paddingWithMask(it, tbd_1, tbd_2, 7);

                    // Cells in a row are spaced 8 units apart.
                    RowMeasurePolicy rowMeasurePolicy =
                            RowLayout.measurePolicy(
                                    new SpacedArrangement(
                                            8.0f,
                                            true,
                                            new Preconditions3(3)),
                                    MapHelper.insetNegative,
                                    scope2,
                                    6);
                    int key2_rowMeasurePolicy =
                            (int) (scope2.compoundKeyHash ^ (scope2.compoundKeyHash >>> 32));
                    PersistentMap setCompositionLocals_rowMeasurePolicy = scope2.currentLocals();
                    TransformedValue cellModifier3 = MathUtils2.materializeModifier(scope2, cellModifier2);
                    UiNodeFactory.instance.getClass();
                    scope2.startReusableNode();
                    if (scope2.inserting) {
                        scope2.createNode(ValueCallbackHolder.nodeConstructor);
                    } else {
                        scope2.useNode();
                    }
                    MapCapacity.set(scope2, measurePolicySetter, rowMeasurePolicy);
                    MapCapacity.set(scope2, localsSetter, setCompositionLocals_rowMeasurePolicy);
                    MapCapacity.set(scope2, keyHashSetter, Integer.valueOf(key2_rowMeasurePolicy));
                    MapCapacity.applyPending(scope2);
                    MapCapacity.set(scope2, modifierSetter, cellModifier3);
                    scope2.startReplaceGroup(-127511119);
                    // Each cell is a centered box that fills its space, painted with the surface
                    // color, rounded by verticalSpacing and padded 16 on all sides. The drawer
                    // composes inside it, and endGroup(true) closes the box node.
                    for (TwoArgCallback cellDrawer : row) {
                        TransformedValue cellModifier4 =
                                ErrorLogger.paddingAll(HashFunction2Helper.withBackground(SizeModifiers.fillMax(Hashing.createDefaultSpringSpec()), surfaceColor, ShapeDefaults.roundedShape(verticalSpacing)), 16.0f);

                        BoxMeasurePolicy cellMeasurePolicy = BoxLayout.measurePolicy(MapHelper.anchorCenter, false);

                        int key2_cellMeasurePolicy = (int) (scope2.compoundKeyHash ^ (scope2.compoundKeyHash >>> 32));
                        PersistentMap setCompositionLocals_cellMeasurePolicy = scope2.currentLocals();
                        TransformedValue cellModifier5 = MathUtils2.materializeModifier(scope2, cellModifier4);
                        UiNodeFactory.instance.getClass();
                        scope2.startReusableNode();
                        if (scope2.inserting) {
                            scope2.createNode(ValueCallbackHolder.nodeConstructor);
                        } else {
                            scope2.useNode();
                        }
                        MapCapacity.set(scope2, measurePolicySetter, cellMeasurePolicy);
                        MapCapacity.set(scope2, localsSetter, setCompositionLocals_cellMeasurePolicy);
                        MapCapacity.set(scope2, keyHashSetter, Integer.valueOf(key2_cellMeasurePolicy));
                        MapCapacity.applyPending(scope2);
                        MapCapacity.set(scope2, modifierSetter, cellModifier5);
                        cellDrawer.invoke(scope2, 0);
                        scope2.endGroup(true);
                    }
                    scope2.endGroup(false);
                    // A lone cell in a row is paired with an empty box.
                    if (row.size() == 1) {
                        scope2.startReplaceGroup(343094986);
                        BoxLayout.emptyBox(Hashing.createDefaultSpringSpec(), scope2, 0);
                        scope2.endGroup(false);
                    } else {
                        scope2.startReplaceGroup(343174749);
                        scope2.endGroup(false);
                    }
                    // Closes this row's node before the next row starts.
                    scope2.endGroup(true);
                    rowIndex = nextRowIndex;
                }
                scope2.endGroup(false);
            }
            scope2.endGroup(true);
            // After the body runs, alignmentDefaults is passed on as the modifier for the restart
            // block; when the body is skipped, the caller's modifier is kept.
            resultModifier = alignmentDefaults;
        } else {
            scope2.skipToGroupEnd();
            resultModifier = modifier;
        }
        RecomposeScope end = scope2.endRestartGroup();
        // When a restart scope is returned, the stored block lets it rerun this function with the
        // same list, the resolved modifier and the original changed flags.
        if (end != null) {
            IconsUpdateCallback block = new IconsUpdateCallback(
                    this__deviceList, resultModifier, changed, 14);
            end.updateBlock = block;
        }
    }

    /**
     * Checks component wiring without reordering the builders list. Each provided interface, keyed
     * together with whether the builder's type is nonzero, is mapped to the nodes providing it,
     * and each node is linked to the providers of its direct dependencies. Nodes nobody depends on
     * are then peeled off Kahn-style, and DependencyException is thrown if some never become free.
     */
    public static void sortByDependencies(ArrayList<ComponentBuilder> builders) {
        HashMap dependencies = new HashMap(builders.size());
        Iterator it = builders.iterator();
        while (it.hasNext()) {
            ComponentBuilder builder = (ComponentBuilder) it.next();
            ComponentNode implementation =
                    new ComponentNode(builder);
            for (ComponentType provided : (Set<ComponentType>) builder.providedInterfaces) {
                ComponentKey set = new ComponentKey(provided, builder.type != 0);
                if (!dependencies.containsKey(set)) {
                    dependencies.put(set, new HashSet());
                }
                Set<ComponentNode> oldSet = (Set) dependencies.get(set);
                // A type-0 builder must be its key's only provider, and since the key records the
                // type flag, type-0 keys hold only type-0 nodes. A second type-0 provider is
                // reported, and the method returns before any cycle check.
                if (oldSet.isEmpty() || !(builder.type == 0)) {
                    oldSet.add(implementation);
                } else {
                    ErrorReporter.reportDuplicate(provided, ".",
                            "Multiple components provide ");
                    return;
                }
            }
        }
        for (Set<ComponentNode> components : (Collection<Set<ComponentNode>>) dependencies.values()) {
            for (ComponentNode implementation2 : components) {
                for (Dependency dependency : (Set<Dependency>) implementation2.component.dependencies) {
                    // Only dependencies with injection 0 create edges, and the key flag is
                    // dependency.kind == 2. A dependency with no registered provider adds no edge.
                    if (dependency.injection == 0) {
                        ComponentKey dep = new ComponentKey(dependency.target, dependency.kind == 2);
                        Set<ComponentNode> dependencyImplementations = (Set) dependencies.get(dep);
                        if (dependencyImplementations == null) {
                            continue;
                        }
                        for (ComponentNode dependencyImplementation : dependencyImplementations) {
                            // Edges are stored both ways: dependencies points to providers, and
                            // dependents points back to consumers, which is what the removal loop
                            // counts down.
                            implementation2.dependencies.add(dependencyImplementation);
                            dependencyImplementation.dependents.add(implementation2);
                        }
                    }
                }
            }
        }
        HashSet allImplementations = new HashSet();
        for (Set<ComponentNode> components2 : (Collection<Set<ComponentNode>>) dependencies.values()) {
            allImplementations.addAll(components2);
        }
        HashSet nodesWithNoIncomingEdges = new HashSet();
        Iterator it2 = allImplementations.iterator();
        while (it2.hasNext()) {
            ComponentNode implementation3 = (ComponentNode) it2.next();
            // A node with no dependents is one nothing else needs, so it can be removed first.
            if (implementation3.dependents.isEmpty()) {
                nodesWithNoIncomingEdges.add(implementation3);
            }
        }
        int visitedNodeCount = 0;
        while (!nodesWithNoIncomingEdges.isEmpty()) {
            ComponentNode implementation4 = (ComponentNode) nodesWithNoIncomingEdges.iterator().next();
            nodesWithNoIncomingEdges.remove(implementation4);
            visitedNodeCount++;
            // Removing a node deletes it from each provider's dependents list; a provider left
            // with none joins the ready set.
            Iterator it3 = implementation4.dependencies.iterator();
            while (it3.hasNext()) {
                ComponentNode dependentImplementation = (ComponentNode) it3.next();
                dependentImplementation.dependents.remove(implementation4);
                if (dependentImplementation.dependents.isEmpty()) {
                    nodesWithNoIncomingEdges.add(dependentImplementation);
                }
            }
        }
        // Fewer removals than builders means some nodes stayed blocked. Example: A needs B and B
        // needs A, so each has a dependent and neither starts ready; 0 ≠ 2, and both are listed
        // because they have both dependents and dependencies.
        if (visitedNodeCount != builders.size()) {
            ArrayList componentsInCycle = new ArrayList();
            Iterator it4 = allImplementations.iterator();
            while (it4.hasNext()) {
                ComponentNode implementation5 = (ComponentNode) it4.next();
                if (!implementation5.dependents.isEmpty() && !implementation5.dependencies.isEmpty()) {
                    componentsInCycle.add(implementation5.component);
                }
            }
            throw new DependencyException("Dependency cycle detected: " + Arrays.toString(componentsInCycle.toArray()), 1);
        }
    }

    public static void setLightStatusBar(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyForApi35(window, isLight);
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.applyForApi30(window, isLight);
        } else {
            // Older releases toggle the flags on the decor view.
            View decorView = window.getDecorView();
            // Read-modify-write keeps every other visibility flag; only the 0x700 bits are cleared
            // when isLight is true and set otherwise.
            int flags = decorView.getSystemUiVisibility();
            if (isLight) {
                flags &= ~0x700;
            } else {
                flags |= 0x700;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static boolean compareAndSetWithRetry(
            AtomicReferenceFieldUpdater<AtomicStateHolder, Object>
                    updater,
            AtomicStateHolder instance, Object expect,
            Object update) {
        // Retries while a failed compareAndSet finds the field still holding expect, compared by
        // reference. Returns true on success and false as soon as the field holds any other
        // reference.
        while (true) {
            if (updater.compareAndSet(instance, expect, update)) {
                return true;
            }

            Object current = updater.get(instance);
            if (current != expect && current != expect) {
                return false;
            }
        }
    }
}
