package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Converts loosely typed values (maps, lists, strings and boxed primitives) into DataNode trees,
 * plus helpers for token names and widget rendering.
 */
public abstract class NodeParser {
    public static final TypedFactory pool = new TypedFactory(17);

    /**
     * A map may carry ".priority", which replaces the priority passed in, and ".value", which
     * unwraps to its payload. A null payload, or a map or list with no non-empty children, yields
     * EmptyDataNode.instance. Unsupported types and bad casts throw DataParseException.
     */
    public static DataNode parseNode(Object obj, DataNode priority) {
        try {
            if (obj instanceof Map) {
                Map map = (Map) obj;
                // Priority is read before ".value" unwraps obj, because after unwrapping the map
                // and its ".priority" key are gone.
                if (map.containsKey(".priority")) {
                    priority = PriorityParser.parse(null, map.get(".priority"));
                }
                if (map.containsKey(".value")) {
                    obj = map.get(".value");
                }
            }
            if (obj == null) {
                return EmptyDataNode.instance;
            }
            if (obj instanceof String) {
                return new StringDataNode((String) obj, priority);
            }
            if (obj instanceof Long) {
                return new LongDataNode((Long) obj, priority);
            }
            if (obj instanceof Integer) {
                // Integer is widened so that 5 and 5L both become a LongDataNode.
                return new LongDataNode((long) ((Integer) obj).intValue(), priority);
            }
            if (obj instanceof Double) {
                return new DoubleDataNode((Double) obj, priority);
            }
            if (obj instanceof Boolean) {
                return new BooleanValue((Boolean) obj, priority);
            }
            if ((obj instanceof Map) || (obj instanceof List)) {
                HashMap hashMap = null;
                if (obj instanceof Map) {
                    Map map2 = (Map) obj;
                    // A map with ".sv" is kept whole as a DeferredMapValue and its other keys are
                    // not parsed here.
                    if (map2.containsKey(".sv")) {
                        return new DeferredMapValue(map2, priority);
                    }
                    hashMap = new HashMap(map2.size());
                    for (String str : (Set<String>) map2.keySet()) {
                        // Keys starting with "." are metadata, such as ".priority", and never
                        // become children.
                        if (!str.startsWith(".")) {
                            // Children parse with an empty priority; only a ".priority" inside the
                            // child's own map gives it one.
                            DataNode child = parseNode(map2.get(str), EmptyDataNode.instance);
                            // Empty children are dropped, so {"a": null} collapses to an empty
                            // node.
                            if (!child.isEmpty()) {
                                hashMap.put(NodeKey.parse(str), child);
                            }
                        }
                    }
                } else if (obj instanceof List) {
                    List list = (List) obj;
                    HashMap hashMap2 = new HashMap(list.size());
                    for (int i = 0; i < list.size(); i++) {
                        // List indexes become string keys, for example ["x", null, "y"] gives
                        // children "0" and "2" with no "1".
                        String str2 = "" + i;
                        DataNode child2 = parseNode(list.get(i), EmptyDataNode.instance);
                        if (!child2.isEmpty()) {
                            hashMap2.put(NodeKey.parse(str2), child2);
                        }
                    }
                    hashMap = hashMap2;
                }
                if (hashMap.isEmpty()) {
                    return EmptyDataNode.instance;
                }
                return new ChildrenDataNode(DrawableLoader.build(hashMap), priority);
            }
            throw new DataParseException("Failed to parse node with class " + obj.getClass().toString());
        } catch (ClassCastException e) {
            throw new DataParseException("Failed to parse node", e);
        }
    }

    /**
     * Maps a token code 1 to 9 to its name; any other value, including 0, reads as "END_DOCUMENT".
     */
    public static String tokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            default:
                return "END_DOCUMENT";
        }
    }

    /**
     * Compose-style restartable function. The argument i carries caller change flags, and the skip
     * path reuses the modifier that was passed in.
     */
    public static final void renderWidget(AppWidgetHostView appWidgetHostView, WidgetAction primaryAction, LayoutModifier modifier, WidgetAction secondaryAction, WidgetContent content, ComposeContext compose, int i) {
        // Fails fast with a NullPointerException if primaryAction is null.
        primaryAction.getClass();
        ComposeNode composeNode = (ComposeNode) compose;
        composeNode.startRestartGroup(1915772560);
        // Each parameter takes two bits, one for changed and one for unchanged. 0x180 marks the
        // modifier slot as static.
        int i2 = i | (composeNode.changedInstance(appWidgetHostView) ? 4 : 2) | (composeNode.changedInstance(primaryAction) ? 32 : 16) | 0x180 | (composeNode.changedInstance(secondaryAction) ? 2048 : 1024);
        LayoutModifier appliedModifier;
        // Rendering is skipped only when every tracked parameter reports unchanged, that is when
        // the masked bits equal 9362 (0x2492), and bit 0 does not force execution.
        if (composeNode.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            ScreenDensity density = (ScreenDensity) composeNode.consume(CompositionValues.density);
            Object remembered = composeNode.rememberedValue();
            EmptySlot emptySlot = SlotMarkers.empty;
            if (remembered == emptySlot) {
                // Remembered across recompositions and created only on the first pass, starting at
                // Integer.MAX_VALUE.
                remembered = new DimensionSource(Integer.MAX_VALUE);
                composeNode.updateRememberedValue(remembered);
            }
            DimensionSource dimensionSource = (DimensionSource) remembered;
            EdgeValues edgeValues = new EdgeValues(0.0f, 0.0f, 0.0f, 0.2f);
            Context context = (Context) composeNode.consume(AndroidValues.context);
            boolean contextChanged = composeNode.changed(context);
            Object rememberedColor = composeNode.rememberedValue();
            // The theme color is resolved again when the Context changes, so a theme switch is
            // picked up.
            if (contextChanged || rememberedColor == emptySlot) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.color_bound, typedValue, true);
                long color = ColorConverter.fromArgb(typedValue.data);
                rememberedColor = new PackedColor(color);
                composeNode.updateRememberedValue(rememberedColor);
            }
            long boundColor = ((PackedColor) rememberedColor).value;
            ColoredEdges coloredEdges = new ColoredEdges(boundColor, edgeValues);
            ThemeProvider.standard.provide(ComposableLambdaCreator.create(1338958678, new WidgetContentLambda(coloredEdges, primaryAction, secondaryAction, dimensionSource, density, appWidgetHostView, content), composeNode), composeNode, 54);
            appliedModifier = EmptyLayoutModifier.instance;
        } else {
            composeNode.skipToGroupEnd();
            appliedModifier = modifier;
        }
        // A null scope means nothing can restart this group, so no update block is stored.
        RestartScope scope = composeNode.endRestartGroup();
        if (scope != null) {
            // The restart block repeats the call with the original flags and the modifier chosen
            // above.
            scope.updateBlock = new MediaTileLambda(appWidgetHostView, primaryAction, appliedModifier, secondaryAction, content, i);
        }
    }
}
