package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CancellationSignal;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.dradabex.R;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.obd2.Obd2Service;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;
import com.google.firebase.ai.common.APIController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import androidx.fragment.app.FragmentActivity;
import com.dradabex.ui.activity.manager.NavigationManager;

/**
 * One function object standing for many small callbacks; kind picks the branch in invoke and
 * target is the captured receiver, so each kind assumes target and arg have the types its branch
 * casts to.
 */
public final class CallbackDispatcher implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        boolean noChange = false;
        Object result = null;
        Object unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                return APIController.c((APIController) target, (ApiRequest) arg);
            case 1:
                // A collection that contains itself prints as a marker instead of recursing into
                // its own toString.
                return arg == (BaseCollection) target ? "(this Collection)" : String.valueOf(arg);
            case 2:
                {
                    BaseMap map = (BaseMap) target;
                    Map.Entry entry = (Map.Entry) arg;
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    // Keys and values that are the map itself print as a marker, which keeps
                    // toString of a self-containing map from recursing without end.
                    StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 3:
                {
                    ListenerHost host = (ListenerHost) target;
                    Listener listener = (Listener) arg;
                    // The change hook runs after removal, so it sees the list without this
                    // listener.
                    host.listeners.remove(listener);
                    host.onListenersChanged();
                    return unit;
                }
            case 4:
                {
                    AlignmentTracker tracker = (AlignmentTracker) target;
                    LinesOwner child = (LinesOwner) arg;
                    // A child whose place order is Integer.MAX_VALUE is skipped and contributes no
                    // alignment lines.
                    if (child.placeOrder() != Integer.MAX_VALUE) {
                        // Dirty line positions are brought up to date by laying out the child
                        // before they are read.
                        if (child.lines().dirty) {
                            child.layoutChildren();
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) child.lines().positions.entrySet()) {
                            tracker.addLine((LayoutLine) entry.getKey(), ((Number) entry.getValue()).intValue(), child.innerNode());
                        }
                        Coordinator node = child.innerNode().parent;
                        // walk up from the child's coordinator until the tracker's own one is reached
                        while (!node.equals(tracker.owner.innerNode())) {
                            for (LayoutLine line : (Set<LayoutLine>) tracker.linesOf(node).keySet()) {
                                tracker.addLine(line, tracker.positionOf(node, line), node);
                            }
                            node = node.parent;
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    ValueCarrier carrier = (ValueCarrier) target;
                    return ((ValueConsumer) arg).apply(carrier.value);
                }
            case 6:
                {
                    ComposeViewHost host = (ComposeViewHost) target;
                    RulerScope scope = (RulerScope) arg;
                    ComposeRootView view = host.view;
                    // Rulers are only filled in while something uses them; with no users the scope
                    // is left untouched.
                    if (view.getInsetsListener().rulerUsers.count() > 0) {
                        InsetsRuler defaultRuler = InsetsRulers.DEFAULT;
                        scope.providing = true;
                        RulerNode node = scope.node;
                        NodeCoordinates coordinates = node.coordinates();
                        // The root position and size are captured once, the first time the
                        // position still holds the sentinel value.
                        if (OffsetUtil.isSame(scope.rootPosition, 9223372034707292159L)) {
                            scope.rootPosition = IntOffsetUtil.round(coordinates.toRoot(0L));
                            scope.rootSize = coordinates.size();
                        }
                        node.owner().measureState.invalidate();
                        long size = coordinates.size();
                        InsetsMap insets = view.getInsetsListener().insetsByType;
                        // The size packs width in the high 32 bits and height in the low 32;
                        // 0x0000_0064_0000_00C8 gives width 100 and height 200.
                        int width = (int) (size >> 32);
                        int height = (int) (size & 0xffffffffL);
                        for (InsetsType type : InsetsRulers.ALL) {
                            Object value = insets.get(type);
                            InsetsState state = (InsetsState) value;
                            InsetsRulers.provideInsets(scope, ((InsetsRulerSet) type).current, state.currentInsets, width, height);
                            // Source and target rulers are only provided while an insets animation
                            // runs; otherwise only current and maximum are set.
                            if ((Boolean) state.animating.getValue()) {
                                InsetsRulers.provideInsets(scope, state.sourceRulers, state.sourceInsets, width, height);
                                InsetsRulers.provideInsets(scope, state.targetRulers, state.targetInsets, width, height);
                            }
                            InsetsRulers.provideInsets(scope, ((InsetsRulerSet) type).maximum, state.maximumInsets, width, height);
                        }
                        StateList cutouts = view.getInsetsListener().displayCutouts;
                        if (cutouts.isNotEmpty()) {
                            RulerList rulers = view.getInsetsListener().cutoutRulers;
                            Object[] items = cutouts.items;
                            int count = cutouts.size;
                            // Cutout states and cutout rulers are paired by index, so both lists
                            // must keep the same order and at least as many rulers as cutouts.
                            for (int index = 0; index < count; index++) {
                                ValueState cutoutState = (MutableValueState) items[index];
                                EdgeRulers edges = (EdgeRulers) rulers.get(index);
                                Rect rect = (Rect) cutoutState.getValue();
                                scope.provide(edges.left(), rect.left);
                                scope.provide(edges.top(), rect.top);
                                scope.provide(edges.right(), rect.right);
                                scope.provide(edges.bottom(), rect.bottom);
                            }
                        }
                    }
                    return unit;
                }
            case 7:
                return ((IconResolver) target).resolve(((IconSpec) arg).resId);
            case 8:
                {
                    Resources resources = (Resources) target;
                    return IconLoader.load((IconSpec) arg, resources);
                }
            case 9:
                {
                    FragmentRegistry manager = (FragmentRegistry) target;
                    View view = (FragmentContainerView) arg;
                    PageFragment fragment;
                    // With no registry the fragment stays null and nothing is removed.
                    if (manager != null) {
                        fragment = manager.findById(view.getId());
                    } else {
                        fragment = null;
                    }
                    // The removal is skipped once state is saved, since a transaction after that
                    // point is not allowed to commit.
                    if (fragment != null && !manager.isStateSaved()) {
                        PendingTransaction transaction = new PendingTransaction(manager);
                        transaction.remove(fragment);
                        transaction.disallowBackStack();
                        transaction.manager.execute(transaction, false);
                    }
                    return unit;
                }
            case 10:
                ((DensityListener) target).onDensity((DensityProvider) arg);
                return unit;
            case 11:
                {
                    PageFragment fragment = (CalendarFragment) target;
                    CalendarEvent event = (CalendarEvent) arg;
                    String title = event.title;
                    Context context = fragment.requireContext();
                    Date start = event.start;
                    Date end = event.end;
                    String time;
                    // All-day events show a fixed label instead of a time range.
                    if (event.allDay) {
                        time = context.getString(R.string.common_all_day);
                    } else {
                        SharedPreferences preferences;
                        // If preferences cannot be read, an empty store is used so the default
                        // 24-hour format applies.
                        try {
                            preferences = PrefsUtil.getPreferences(context);
                            preferences.getClass();
                        } catch (Exception e) {
                            preferences = DefaultPreferences.fallback;
                        }
                        String pattern;
                        // The value 1, which is also the default, selects 24-hour times such as
                        // 14:05; anything else gives 12-hour times such as 2:05 PM.
                        if (preferences.getInt("pref_user_hour_format", 1) == 1) {
                            pattern = "H:mm";
                        } else {
                            pattern = "h:mm aa";
                        }
                        time = Helpers.concat(new SimpleDateFormat(pattern, Locale.getDefault()).format(start), " - ",
                                new SimpleDateFormat(pattern, Locale.getDefault()).format(end));
                    }
                    String message = Helpers.concat(title, "\n", time);
                    FragmentActivity activity = fragment.getActivity();
                    ((MainActivity) activity).showMessage(message);
                    return unit;
                }
            case 12:
                {
                    SwitchSettingScreen screen = (SwitchSettingScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    screen.checkedState.setValue(checked);
                    SwitchSettings settings = screen.settings;
                    // When settings are null, the next read of screen.settings throws, so the
                    // changed flag relies on settings being present.
                    if (settings != null) {
                        settings.setEnabled(booleanValue);
                    }
                    boolean initial = screen.initialValue;
                    SwitchSettings current = screen.settings;
                    // The changed flag compares against the value captured when the screen opened,
                    // so toggling back clears it.
                    screen.changed = initial != current.isEnabled();
                    return unit;
                }
            case 13:
                {
                    MutableFlag flag = (MutableFlag) target;
                    Boolean value = (Boolean) arg;
                    Map defaults = SettingsRegistry.DEFAULTS;
                    flag.setValue(value);
                    return unit;
                }
            case 14:
                {
                    EntryChecker checker = (EntryChecker) target;
                    CheckedEntry entry = (CheckedEntry) arg;
                    EntryStatus status = entry.status;
                    // Only entries whose status maps to 1 are actually checked; a null status maps
                    // to -1 and, like every other status, passes as true.
                    return (status == null ? -1 : StatusMappings.$SwitchMap$unnamed$EntryKind[status.ordinal()]) == 1 ? checker.check(entry, null) : true;
                }
            case 15:
                {
                    BorderNode border = (BorderNode) target;
                    CacheScope scope = (CacheScope) arg;
                    float width = border.width;
                    DrawOps drawResult;
                    // A border is drawn only for a non-negative scaled width and a shape with a
                    // positive smaller side; otherwise a no-op draw is returned.
                    if (scope.density() * width >= 0.0F && SizeUtil.minDimension(scope.params.size()) > 0.0F) {
                        float strokeWidth;
                        // A zero width is treated as a hairline one pixel wide instead of being
                        // scaled by density.
                        if (DpUtil.isEqual(border.width, 0.0F)) {
                            strokeWidth = 1.0F;
                        } else {
                            float currentWidth = border.width;
                            strokeWidth = (float) Math.ceil(scope.density() * currentWidth);
                        }
                        // The stroke is capped at half the smaller side, rounded up; for a 10 by 6
                        // box and a width of 5 px the stroke becomes 3.
                        float min = Math.min(strokeWidth, (float) Math.ceil(SizeUtil.minDimension(scope.params.size()) / 2.0F));
                        // Strokes are centred on the outline, so the rectangle is inset by half
                        // the stroke to keep it inside the bounds.
                        float half = min / 2.0F;
                        // Offsets and sizes pack two float bit patterns into a long, x or width
                        // high and y or height low.
                        long topLeft = (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL;
                        float insetWidth = Float.intBitsToFloat((int) (scope.params.size() >> 32)) - min;
                        float insetHeight = Float.intBitsToFloat((int) (scope.params.size() & 0xffffffffL)) - min;
                        long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        float doubled = min * 2.0F;
                        boolean fill;
                        // When two strokes overlap past the smaller side, the border covers the
                        // whole shape, so it is filled instead of stroked.
                        if (doubled > SizeUtil.minDimension(scope.params.size())) {
                            fill = true;
                        } else {
                            fill = false;
                        }
                        OutlineBase outline = border.shape.createOutline(scope.params.size(), scope.params.getLayoutDirection(), scope);
                        if (outline instanceof PathOutline) {
                            BrushSpec brush = border.brush;
                            PathOutline pathOutline = (PathOutline) outline;
                            PathHandle outlinePath = pathOutline.path;
                            if (fill) {
                                drawResult = scope.onDraw(new DrawDispatcher(11, pathOutline, brush));
                            } else {
                                int alphaOnly;
                                TintFilter tint;
                                // A plain colour brush draws the mask alpha only and is tinted
                                // later with that colour at full alpha.
                                if (DrawHelpers.isValid(brush)) {
                                    long color = Colors.withAlpha(1.0F, brush.color);
                                    tint = new TintFilter(color, 5);
                                    alphaOnly = 1;
                                } else {
                                    alphaOnly = 0;
                                    tint = null;
                                }
                                Bounds bounds = outlinePath.bounds();
                                float top = bounds.top;
                                float left = bounds.left;
                                if (border.cache == null) {
                                    border.cache = new BorderCache();
                                }
                                BorderCache cache = border.cache;
                                PathHandle path = cache.borderPath;
                                if (path == null) {
                                    path = Paths.create();
                                    cache.borderPath = path;
                                }
                                path.reset();
                                float rectLeft = bounds.left;
                                float rectBottom = bounds.bottom;
                                float rectRight = bounds.right;
                                float rectTop = bounds.top;
                                // Path rectangles refuse NaN edges, so bad bounds fail here before
                                // reaching the native path.
                                if (Float.isNaN(rectLeft) || Float.isNaN(rectTop) || Float.isNaN(rectRight) || Float.isNaN(rectBottom)) {
                                    Paths.fail("Invalid rectangle, make sure no value is NaN");
                                }
                                if (path.rect == null) {
                                    path.rect = new RectF();
                                }
                                RectF rect = path.rect;
                                rect.set(rectLeft, rectTop, rectRight, rectBottom);
                                Path nativePath = path.path;
                                RectF addedRect = path.rect;
                                nativePath.addRect(addedRect, Path.Direction.CCW);
                                // The path becomes the bounding rectangle minus the outline, the
                                // area outside the shape that masks the outer half of the doubled
                                // stroke.
                                path.op(path, outlinePath, 0);
                                ImageRef imageRef = new ImageRef();
                                // Bitmap size is the outline bounds rounded up to whole pixels in
                                // each direction.
                                long imageSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                        | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                                BorderCache borderCache = border.cache;
                                BitmapImage image = borderCache.image;
                                CanvasWrapper canvas = borderCache.canvas;
                                ImageConfig config;
                                if (image != null) {
                                    Bitmap.Config bitmapConfig = image.bitmap.getConfig();
                                    int configId = BitmapConfigs.toConfigId(bitmapConfig);
                                    config = new ImageConfig(configId);
                                } else {
                                    config = null;
                                }
                                int compatible;
                                // A bitmap is compatible when its config matches the wanted
                                // alpha-only mode; with no bitmap nothing is compatible.
                                if (config == null || config.value != 0) {
                                    ImageConfig currentConfig;
                                    if (image != null) {
                                        Bitmap.Config bitmapConfig = image.bitmap.getConfig();
                                        int configId = BitmapConfigs.toConfigId(bitmapConfig);
                                        currentConfig = new ImageConfig(configId);
                                    } else {
                                        currentConfig = null;
                                    }
                                    if (!DrawHelpers.isValid(currentConfig) || alphaOnly != currentConfig.value) {
                                        compatible = 0;
                                    } else {
                                        compatible = 1;
                                    }
                                } else {
                                    compatible = 1;
                                }
                                // reuse the cached bitmap only when it is large enough and of a matching config
                                reuse: {
                                    // A new bitmap and canvas are made whenever either is missing,
                                    // the layout size exceeds the cached bitmap, or the config
                                    // differs.
                                    if (image != null && canvas != null) {
                                        float cacheWidth = Float.intBitsToFloat((int) (scope.params.size() >> 32));
                                        Bitmap bitmap = image.bitmap;
                                        if (!(cacheWidth > bitmap.getWidth()) && (!(Float.intBitsToFloat((int) (scope.params.size()
                                                & 0xffffffffL)) > bitmap.getHeight()) && compatible != 0)) {
                                            break reuse;
                                        }
                                    }
                                    image = ImageFactory.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), alphaOnly);
                                    borderCache.image = image;
                                    Canvas emptyCanvas = CanvasHolder.EMPTY;
                                    canvas = new CanvasWrapper();
                                    canvas.canvas = new Canvas(image.bitmap);
                                    borderCache.canvas = canvas;
                                }
                                OffscreenDrawScope drawScope = borderCache.drawScope;
                                if (drawScope == null) {
                                    drawScope = new OffscreenDrawScope();
                                    borderCache.drawScope = drawScope;
                                }
                                DrawState drawState = drawScope.context;
                                DrawParams params = drawScope.params;
                                long drawSize = SizeConversions.toSize(imageSize);
                                Direction layoutDirection = scope.params.getLayoutDirection();
                                DensityProvider previousDensity = params.density;
                                Direction previousDirection = params.layoutDirection;
                                DrawCanvas previousCanvas = params.canvas;
                                long previousSize = params.size;
                                // Draw parameters are swapped to the offscreen canvas and restored
                                // afterwards so the shared draw scope is left as it was found.
                                params.density = scope;
                                params.layoutDirection = layoutDirection;
                                params.canvas = canvas;
                                params.size = drawSize;
                                canvas.save();
                                // The bitmap is cleared first so pixels from an earlier border do
                                // not show through.
                                DrawHelpers.drawRect(drawScope, Colors.BLACK, drawSize, 58);
                                // Translating by the negative bounds origin places the outline at
                                // the bitmap's top-left corner.
                                float offsetX = -left;
                                float offsetY = -top;
                                ((DrawOps) drawState.transform).translate(offsetX, offsetY);
                                try {
                                    // The stroke is twice the border width because the outer half
                                    // is cut away next, leaving one border width inside the shape.
                                    DrawHelpers.drawPath(drawScope, pathOutline.path, brush, 0.0F, new StrokeSpec(doubled, 0.0F, 0, 0, 30), 52);
                                    // Scaling by (size + 1) / size grows the mask by one pixel so
                                    // no thin ring of the outer stroke stays at the edge; 100 wide
                                    // gives 1.01.
                                    float scaleX = (Float.intBitsToFloat((int) (drawState.size() >> 32)) + 1.0F)
                                            / Float.intBitsToFloat((int) (drawState.size() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int) (drawState.size() & 0xffffffffL)) + 1.0F)
                                            / Float.intBitsToFloat((int) (drawState.size() & 0xffffffffL));
                                    long pivot = drawScope.center();
                                    long savedSize = drawState.size();
                                    drawState.canvas().save();
                                    try {
                                        ((DrawOps) drawState.transform).scale(scaleX, scaleY, pivot);
                                        DrawHelpers.drawPath(drawScope, path, brush, 0.0F, null, 28);
                                    } finally {
                                        drawState.canvas().restore();
                                        drawState.setSize(savedSize);
                                    }
                                } finally {
                                    ((DrawOps) drawState.transform).translate(-offsetX, -offsetY);
                                }
                                canvas.restore();
                                params.density = previousDensity;
                                params.layoutDirection = previousDirection;
                                params.canvas = previousCanvas;
                                params.size = previousSize;
                                // Preparing the bitmap here lets the upload happen before the draw
                                // call uses it.
                                image.bitmap.prepareToDraw();
                                imageRef.value = image;
                                drawResult = scope.onDraw(new CachedBorderDraw(bounds, imageRef, imageSize, tint));
                            }
                        } else if (outline instanceof RoundedOutline) {
                            BrushSpec brush = border.brush;
                            RoundRectShape roundRect = ((RoundedOutline) outline).roundRect;
                            // A rounded rectangle with equal corners is drawn as a single stroked
                            // round rect without path work.
                            if (RoundRects.isSimple(roundRect)) {
                                long radius = roundRect.topLeft;
                                StrokeSpec stroke = new StrokeSpec(min, 0.0F, 0, 0, 30);
                                drawResult = scope.onDraw(new RoundBorderDraw(fill, brush, radius, half, min, topLeft, insetSize, stroke));
                            } else {
                                if (border.cache == null) {
                                    border.cache = new BorderCache();
                                }
                                BorderCache cache = border.cache;
                                PathHandle path = cache.borderPath;
                                if (path == null) {
                                    path = Paths.create();
                                    cache.borderPath = path;
                                }
                                path.reset();
                                Helpers.addRoundRect(path, roundRect);
                                // For a ring, an inner round rect shrunk by the stroke on every
                                // side, with smaller radii, is cut out of the outer one.
                                if (!fill) {
                                    PathHandle inner = Paths.create();
                                    float innerRight = roundRect.right - roundRect.left - min;
                                    float innerBottom = roundRect.bottom - roundRect.top - min;
                                    long topLeftRadius = CornerRadii.shrink(min, roundRect.topLeft);
                                    long topRightRadius = CornerRadii.shrink(min, roundRect.topRight);
                                    long bottomLeftRadius = CornerRadii.shrink(min, roundRect.bottomLeft);
                                    long bottomRightRadius = CornerRadii.shrink(min, roundRect.bottomRight);
                                    Helpers.addRoundRect(inner, new RoundRectShape(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                    path.op(path, inner, 0);
                                }
                                drawResult = scope.onDraw(new DrawDispatcher(10, path, brush));
                            }
                        } else if (outline instanceof RectOutline) {
                            BrushSpec brush = border.brush;
                            // A filled rectangle covers the full size from the origin; a stroked
                            // one is inset by half the stroke.
                            long offset = fill ? 0L : topLeft;
                            long rectSize = fill ? scope.params.size() : insetSize;
                            StrokeOrFill style = fill ? FillStyle.INSTANCE : new StrokeSpec(min, 0.0F, 0, 0, 30);
                            drawResult = scope.onDraw(new RectBorderDraw(brush, offset, rectSize, style));
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                            drawResult = null;
                        }
                    } else {
                        drawResult = scope.onDraw(new NoArgDispatcher(21));
                    }
                    return drawResult;
                }
            case 16:
                {
                    ScopedNode node = (BoundsRequestNode) target;
                    Bounds bounds = (Bounds) arg;
                    // Work is launched only while the node is attached, since its coroutine scope
                    // is tied to attachment.
                    if (node.isAttached) {
                        Coroutines.launch(node.coroutineScope(), null, null, new SuspendDispatcher(node, bounds, null, 8), 3);
                    }
                    return unit;
                }
            case 17:
                {
                    CompletableTask task = (CompletableTask) target;
                    Throwable error = (Throwable) arg;
                    // Only a non-null error fails the task, and only if it is not already done, so
                    // a task completes at most once.
                    if (error != null && !task.isDone()) {
                        task.fail(error);
                    }
                    return unit;
                }
            case 18:
                {
                    NoArgAction action = (NoArgAction) target;
                    Throwable error = (Throwable) arg;
                    action.invoke();
                    return unit;
                }
            case 19:
                {
                    DestinationEntity entity = (DestinationEntity) target;
                    Context context = (Context) arg;
                    // A failure to start navigation is caught and returned as a failure result
                    // instead of being thrown to the caller.
                    try {
                        LocationService service = LocationServiceHelper.service;
                        LocationServiceHelper.startNavigation(context, entity);
                    } catch (Exception e) {
                        unit = new FailureResult(e);
                    }
                    return new ResultBox(unit);
                }
            case 20:
                {
                    ObdConnectSwitchScreen screen = (ObdConnectSwitchScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    screen.checkedState.setValue(checked);
                    DeviceSettings settings = screen.settings;
                    if (settings != null) {
                        settings.setConnectEnabled(booleanValue);
                    }
                    return unit;
                }
            case 21:
                {
                    ObdDevicePickerScreen screen = (ObdDevicePickerScreen) target;
                    int intValue = (Integer) arg;
                    screen.selectedIndex.set(intValue);
                    screen.dialogVisible.setValue(Boolean.FALSE);
                    // The index must be in range for the device list or get throws after the index
                    // is already stored and the dialog closed.
                    ObdDevice device = (ObdDevice) screen.devices.get(intValue);
                    Intent intent = new Intent(screen.requireContext(), Obd2Service.class).putExtra("extra_obd2_device_address", device.address);
                    screen.launchService(intent);
                    return unit;
                }
            case 22:
                {
                    ObdLoggingSwitchScreen screen = (ObdLoggingSwitchScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    screen.checkedState.setValue(checked);
                    DeviceSettings settings = screen.settings;
                    if (settings != null) {
                        settings.setLoggingEnabled(booleanValue);
                    }
                    return unit;
                }
            case 23:
                {
                    ObdAlertsSwitchScreen screen = (ObdAlertsSwitchScreen) target;
                    Boolean checked = (Boolean) arg;
                    boolean booleanValue = checked;
                    screen.checkedState.setValue(checked);
                    DeviceSettings settings = screen.settings;
                    if (settings != null) {
                        settings.setAlertsEnabled(booleanValue);
                    }
                    boolean initial = screen.initialValue;
                    DeviceSettings current = screen.settings;
                    screen.changed = initial != current.isAlertsEnabled() ? true : noChange;
                    return unit;
                }
            case 24:
                {
                    ToggleStateHolder holder = (ToggleStateHolder) target;
                    Boolean checked = (Boolean) arg;
                    holder.enabledState.setValue(checked);
                    return unit;
                }
            case 25:
                {
                    StringBuilder builder = (StringBuilder) target;
                    Byte value = (Byte) arg;
                    byte byteValue = value;
                    // Spaces are encoded as %20 rather than a plus sign; bytes outside the allowed
                    // sets are percent-encoded and the rest kept as characters.
                    if (byteValue == 32) {
                        builder.append("%20");
                    } else if (!UrlEncoding.UNRESERVED.contains(value) && !UrlEncoding.SPECIAL.contains(value)) {
                        builder.append(UrlEncoding.percentEncode(byteValue));
                    } else {
                        builder.append((char) byteValue);
                    }
                    return unit;
                }
            case 26:
                {
                    ShortcutHandler handler = (ShortcutHandler) target;
                    ShortcutAction action = (ShortcutAction) arg;
                    ActivityRef ref = handler.activityRef;
                    MainActivity activity = (MainActivity) ref.activity;
                    Activity hostActivity = (MainActivity) ref.activity;
                    switch (action.ordinal()) {
                        case 0:
                            ExternalLaunchers.open(activity, false);
                            break;
                        case 1:
                            ExternalLaunchers.open(activity, true);
                            break;
                        case 2:
                            activity.showDashboard();
                            break;
                        case 3:
                            {
                                activity.showMap();
                                // The page switch is repeated after 350 ms, after the map page has
                                // been shown.
                                hostActivity.getWindow().getDecorView().postDelayed(new RunnableDispatcher(15, ref, PageTarget.MAP), 350L);
                                break;
                            }
                        case 4:
                            {
                                MediaPlayerService player = MediaPlayers.service;
                                MediaPlayers.sendCommand(hostActivity, 28);
                                break;
                            }
                        case 5:
                            {
                                NavigationManager navigationManager = activity.navigationManager;
                                // The navigation manager is set late; reaching this before it is
                                // set throws.
                                if (navigationManager == null) {
                                    LateinitChecks.throwUninitialized("navigationManager");
                                    throw null;
                                }
                                navigationManager.selectPage(PageType.MEDIA_RADIO, false);
                                navigationManager.showFragment(new MediaRadioFragment(), false);
                                break;
                            }
                        case 6:
                            {
                                NavigationManager navigationManager = activity.navigationManager;
                                if (navigationManager == null) {
                                    LateinitChecks.throwUninitialized("navigationManager");
                                    throw null;
                                }
                                navigationManager.selectPage(PageType.MEDIA_NEWS, false);
                                navigationManager.showFragment(new MediaNewsFragment(), false);
                                break;
                            }
                        case 7:
                            {
                                NavigationManager navigationManager = activity.navigationManager;
                                if (navigationManager == null) {
                                    LateinitChecks.throwUninitialized("navigationManager");
                                    throw null;
                                }
                                navigationManager.selectPage(PageType.MEDIA_AUDIO, false);
                                navigationManager.showFragment(new MediaAudioFragment(), false);
                                break;
                            }
                        case 8:
                            {
                                NavigationManager navigationManager = activity.navigationManager;
                                if (navigationManager == null) {
                                    LateinitChecks.throwUninitialized("navigationManager");
                                    throw null;
                                }
                                navigationManager.selectPage(PageType.MEDIA_VIDEO, false);
                                navigationManager.showFragment(new MediaVideoFragment(), false);
                                break;
                            }
                        case 9:
                            activity.showApps();
                            break;
                        case 10:
                            activity.showPhone();
                            break;
                        case 11:
                            {
                                activity.showPhone();
                                // As with the map, the phone page target is applied again after
                                // 350 ms.
                                hostActivity.getWindow().getDecorView().postDelayed(new RunnableDispatcher(15, ref, PageTarget.PHONE), 350L);
                                break;
                            }
                        case 12:
                            activity.showPrevious();
                            break;
                        case 13:
                            activity.showNext();
                            break;
                        case 14:
                            OutlineBase.handleShortcut(activity);
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                            return result;
                    }
                    result = unit;
                    return result;
                }
            case 27:
                {
                    CancellationSignal signal = (CancellationSignal) target;
                    // Cancellation happens only on completion with an error; normal completion
                    // leaves the signal alone.
                    if ((Throwable) arg != null) {
                        signal.cancel();
                    }
                    return unit;
                }
            case 28:
                {
                    ComponentHolder holder = (ComponentHolder) target;
                    ComponentKey key = (ComponentKey) arg;
                    CachedComponent component = holder.cached;
                    // The component is built on first request and reused after; the key is not
                    // used, so every key gets the same instance.
                    if (component == null) {
                        component = new CachedComponent(holder.source);
                        holder.cached = component;
                    }
                    return component;
                }
            default:
                {
                    TaskQueue queue = (TaskQueue) target;
                    QueuedTask task = (QueuedTask) arg;
                    // Any kind not listed above is taken as a queued task and handed to the
                    // queue's executor.
                    queue.executor().execute(new TaskRunnable(queue, task, 1));
                    return unit;
                }
        }
    }
}
