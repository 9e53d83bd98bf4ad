/*
 * One callback class performs many unrelated two-argument operations, chosen by the kind fixed at
 * construction. Kinds 0 to 8 merge a parent and child property value by list concatenation,
 * parent-wins, first-non-null or refusal. Kind 9 compares two range infos by progress, and kinds
 * 10 and 11 match view nodes against collected lists. Kinds 12 and 13 apply an update to a compose
 * node, and kinds 14 to 16 act as fold steps over coroutine elements. Any other kind passes the
 * first argument to the insert callback.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsMerger implements TwoArgCallback {

    /**
     * Selects the branch in invoke; values outside 0 to 16 reach the default branch.
     */
    public final int kind;

    public SemanticsMerger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object parent, Object child) {
        int kind = this.kind;
        MergeSpec spec = TimeoutUtils.defaultSpec;
        vo7 unit = vo7.a;
        switch (kind) {
            case 0:
                List<String> parentList = (List<String>) parent;
                List<String> childList = (List<String>) child;
                // A null parent returns the child list as is; otherwise a new list holds the
                // parent then the child, so [a] and [b] give [a, b] and neither input is modified.
                if (parentList != null) {
                    List<String> newList = new ArrayList<>(parentList);
                    newList.addAll(childList);
                    childList = newList;
                }
                return childList;
            case 1:
                ButtonState parentButton = (ButtonState) parent;
                return parentButton;
            case 2:
                // PaneTitle may never be merged, so this kind always throws.
                throw new IllegalStateException("merge function called on unmergeable property ".concat("PaneTitle."));
            case 3:
                LiveRegionMode parentLiveRegion = (LiveRegionMode) parent;
                return parentLiveRegion;
            case 4:
                AccessibilityActionInfo parentAction = (AccessibilityActionInfo) parent;
                return parentAction;
            case 5:
                RoleInfo parentRole = (RoleInfo) parent;
                return parentRole;
            case 6:
                Boolean parentResult = (Boolean) parent;
                ((Boolean) child).booleanValue();
                return parentResult;
            case 7:
                // Any non-null argument is reported through ErrorReporter; null is the result when
                // that call returns.
                if (parent != null || child != null) {
                    ErrorReporter.fail();
                }
                return null;
            case 8:
                // The first non-null argument wins.
                return parent == null ? child : parent;
            case 9:
                RangeInfo parentRangeInfo = (RangeInfo) parent;
                RangeInfo childRangeInfo = (RangeInfo) child;
                Object defaultProgress = Float.valueOf(0.0f);
                NodeConfig parentConfig = parentRangeInfo.config;
                ConfigKey progressKey = ConfigKeys.PROGRESS;
                Object rawParentProgress = parentConfig.entries.get(progressKey);
                // A missing progress entry counts as 0f, so a range without progress compared with
                // one at 0.5 gives -1.
                float parentProgress = ((Number) (rawParentProgress == null ? defaultProgress : rawParentProgress)).floatValue();
                NodeConfig childConfig = childRangeInfo.config;
                Object rawChildProgress = childConfig.entries.get(progressKey);
                float childProgress = ((Number) (rawChildProgress != null ? rawChildProgress : defaultProgress)).floatValue();
                return Float.compare(parentProgress, childProgress);
            case 10:
                ViewNode stateGroup = (ViewNode) parent;
                List parentViews = (List) child;
                // The getClass calls act as null checks on the arguments and the collected list.
                stateGroup.getClass();
                parentViews.getClass();
                List mergedViews = NodeMatcher.collect(spec, parentViews, true);
                mergedViews.getClass();
                return NodeMatcher.match(stateGroup, mergedViews, new ListAccessor(2, parentViews));
            case 11:
                ViewNode viewNode = (ViewNode) parent;
                List rootNodes = (List) child;
                viewNode.getClass();
                rootNodes.getClass();
                List mergedNodes = NodeMatcher.collect(spec, rootNodes, true);
                mergedNodes.getClass();
                CodecBase layoutNode = NodeMatcher.match(viewNode, mergedNodes, new ListAccessor(3, rootNodes));
                // A match is wrapped in NodeResult; no match gives null.
                return layoutNode != null ? NodeResult.of(layoutNode) : null;
            case 12:
                ComposeNode stateNode = (ComposeNode) parent;
                ((Integer) child).getClass();
                // Kinds 12 and 13 behave identically: the integer is only null-checked, and update
                // flag 1 is applied to the node.
                NodeUpdater.apply(stateNode, UpdateFlags.of(1));
                return unit;
            case 13:
                ComposeNode node = (ComposeNode) parent;
                ((Integer) child).getClass();
                NodeUpdater.apply(node, UpdateFlags.of(1));
                return unit;
            case 14:
                // Counts content holders; a zero count is replaced by the element itself
                Object acc = parent;
                CoroutineElement element = (CoroutineElement) child;
                if (!(element instanceof AbstractContentHolder)) {
                    return acc;
                }
                // An Integer n other than 0 becomes n + 1, for example 3 becomes 4, and any
                // non-Integer accumulator counts as 1 and becomes 2.
                boolean overflow = acc instanceof Integer;
                Integer n = overflow ? (Integer) acc : null;
                int safeCount = n == null ? 1 : n;
                return safeCount == 0 ? element : (Object) (safeCount + 1);
            case 15:
                CoroutineElement nextElement = (CoroutineElement) child;
                // Keeps the first holder found: a non-null parent passes through; otherwise the
                // result is the child if it is a holder, or null.
                return parent != null ? parent : nextElement instanceof AbstractContentHolder ? (AbstractContentHolder) nextElement : null;
            case 16:
                ElementState action = (ElementState) parent;
                CoroutineElement coroutineElement = (CoroutineElement) child;
                if (coroutineElement instanceof AbstractContentHolder) {
                    AbstractContentHolder contentHolder = (AbstractContentHolder) coroutineElement;
                    ChannelSink channelSink = action.sink;
                    Trace.beginSection(null);
                    Object[] objects = action.values;
                    int index = action.count;
                    // Appends at action.count, with unit in the value slot and the holder in the
                    // element slot, then advances count; both arrays need room for every holder
                    // folded in.
                    objects[index] = unit;
                    AbstractContentHolder[] contentHolders = action.elements;
                    action.count = index + 1;
                    contentHolders[index] = contentHolder;
                }
                return action;
            default:
                // Any unlisted kind hands the first argument to the insert callback and ignores
                // the second.
                MultiLambda onInsert = DispatcherHolder.ON_INSERT;
                onInsert.invoke(parent);
                return unit;
        }
    }

    /**
     * Ignores its first argument and stores the second as the kind.
     */
    public SemanticsMerger(int ignored, int kind) {
        this.kind = kind;
    }
}
