/*
 * Packs ten distinct two-argument UI callbacks into one Function2 class. The constructor used
 * fixes classId and fills five untyped capture slots, and invoke switches on classId to cast those
 * slots back to the types that body needs. Cases 0 to 3 emit layout nodes directly through
 * UiComposerImpl when shouldUpdate allows, and otherwise only call incrementThreadCount; the other
 * cases forward their captures to another composable with a fixed flag value. Bodies 1 and 2 build
 * the same row of artwork, title, subtitle and a clickable bordered label, and differ in where the
 * label text and placeholder image come from. Each constructor's slot order must match what its
 * case reads, because a mismatch surfaces only as a ClassCastException inside invoke.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.graphics.Bitmap;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class MediaTileLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body that invoke runs. Ids 0 to 8 have their own case, while 9 or any other
     * value falls to the default case, which expects an AppWidgetHostView in capture2.
     */
    public final int classId;

    /**
     * The five capture slots hold whatever the chosen body needs, typed only as Object. Which slot
     * holds what is fixed per classId by the constructors and the casts in invoke, not by argument
     * position.
     */
    public final Object capture0;

    public final Object capture1;

    public final Object capture2;

    public final Object capture3;

    /**
     * capture4 usually holds a content lambda or callback, but body 1 reads it as the badge state
     * and body 2 as the subtitle state.
     */
    public final Object capture4;

    /**
     * Generic constructor where the caller supplies the id as i2 and the fifth capture must be a
     * Function2; the int i is not stored. The caller must pick an id whose case reads these slots
     * with matching types.
     */
    public MediaTileLambda(Object obj, Object obj2, Object obj3, Object obj4, kotlin.jvm.functions.Function2 twoArgCallback, int i, int i2) {
        this.classId = i2;
        this.capture0 = obj;
        this.capture1 = obj2;
        this.capture2 = obj3;
        this.capture3 = obj4;
        this.capture4 = twoArgCallback;
    }

    /**
     * Stores five values in argument order and uses i as classId, with no type checks. A wrong
     * slot type for the chosen id fails only when invoke casts it; for example, id 1 needs a
     * MainActivity as the second argument.
     */
    public MediaTileLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.classId = i;
        this.capture0 = obj;
        this.capture1 = obj2;
        this.capture2 = obj3;
        this.capture3 = obj4;
        this.capture4 = obj5;
    }

    /**
     * Body 8 expects the modifier in capture2 and the kotlin.jvm.functions.Function1 in capture3. Those slots
     * differ from the argument order, so a new caller has to respect them. The trailing int is
     * ignored.
     */
    public MediaTileLambda(kotlin.jvm.functions.Function0 function0, TransformedValue transformedValue, kotlin.jvm.functions.Function0 function02, ComposableContent composableLambda, kotlin.jvm.functions.Function1 unaryFunction, int i) {
        this.classId = 8;
        this.capture0 = function0;
        this.capture2 = transformedValue;
        this.capture1 = function02;
        this.capture4 = composableLambda;
        this.capture3 = unaryFunction;
    }

    /**
     * Fixes id 6 and swaps the two content lambdas: composableLambda lands in capture4 and
     * composableLambda2 in capture3. Body 6 reads them back as firstContent and secondContent, so
     * list receives them in this constructor's argument order. The int is not stored.
     */
    public MediaTileLambda(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, TransformedValue transformedValue, ComposableContent composableLambda, ComposableContent composableLambda2, int i) {
        this.classId = 6;
        this.capture0 = function0;
        this.capture1 = function02;
        this.capture2 = transformedValue;
        this.capture4 = composableLambda;
        this.capture3 = composableLambda2;
    }

    /**
     * Fixes id 5 and puts gridState in capture2 although it is the first argument. Body 5 reads
     * capture2 as the grid, capture0 and capture1 as the first two actions, capture3 as the
     * Function1 and capture4 as the last action. The int is not stored.
     */
    public MediaTileLambda(GridState gridState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 unaryFunction, kotlin.jvm.functions.Function0 function03, int i) {
        this.classId = 5;
        this.capture2 = gridState;
        this.capture0 = function0;
        this.capture1 = function02;
        this.capture3 = unaryFunction;
        this.capture4 = function03;
    }

    /**
     * Fixes id 3 for the gauge counters body. The counters state sits in capture2 and the four
     * click handlers fill the other slots, which body 3 pairs with speed, minute, distance and
     * second in that order.
     */
    public MediaTileLambda(CarGaugeCountersUiState counters, kotlin.jvm.functions.Function0 onSpeedClick, kotlin.jvm.functions.Function0 onMinuteClick, kotlin.jvm.functions.Function0 onDistanceClick, kotlin.jvm.functions.Function0 onSecondClick) {
        this.classId = 3;
        this.capture2 = counters;
        this.capture0 = onSpeedClick;
        this.capture1 = onMinuteClick;
        this.capture3 = onDistanceClick;
        this.capture4 = onSecondClick;
    }

    /**
     * Fixes id 9, which reaches invoke's default case. The host view goes to capture2 and the
     * modifier to capture3, matching the casts there. The int is not stored.
     */
    public MediaTileLambda(AppWidgetHostView appWidgetHostView, kotlin.jvm.functions.Function0 function0, TransformedValue transformedValue, kotlin.jvm.functions.Function0 function02, ComposableContent composableLambda, int i) {
        this.classId = 9;
        this.capture2 = appWidgetHostView;
        this.capture0 = function0;
        this.capture3 = transformedValue;
        this.capture1 = function02;
        this.capture4 = composableLambda;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int classId = this.classId;
        // Cases 0 to 2 compare selectUi results with this marker by identity to tell whether a
        // remembered value still has to be created.
        EmptySlot empty = SlotDefaults.EMPTY;
        NodeFactory nodeFactory = NodeFactories.layoutNodeFactory;
        VoidResult unit = VoidResult.INSTANCE;
        Object capture4 = this.capture4;
        Object capture1 = this.capture1;
        Object capture3 = this.capture3;
        Object capture0 = this.capture0;
        Object capture2 = this.capture2;
        // each id is a separate lambda body sharing this class
        switch (classId) {
            // Body 0 emits one box node whose modifier reports size changes to sizeState and
            // handles click and long click. It then invokes content with a size picked from the
            // box's converted width.
            case 0:
                {
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) capture0;
                    kotlin.jvm.functions.Function0 onLongClick = (kotlin.jvm.functions.Function0) capture1;
                    SizeState sizeState = (SizeState) capture2;
                    DensityScope density = (DensityScope) capture3;
                    ComposableContent content = (ComposableContent) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    // The low two bits of changed decide notSkipping: a value of 2 (binary 10)
                    // gives false, while 0, 1 or 3 give true. Bit 0 also goes to shouldUpdate on
                    // its own.
                    boolean notSkipping = (changed & 3) != 2;
                    UiComposerImpl uiComposer = (UiComposerImpl) composer;
                    // When shouldUpdate returns false, no node is emitted and the else branch only
                    // calls incrementThreadCount. Bodies 1 to 3 use the same guard and fallback.
                    if (uiComposer.shouldUpdate(changed & 1, notSkipping)) {
                        ModifierBase baseModifier = ModifierFactory.baseModifier;
                        Object sizeListener = uiComposer.selectUi();
                        // The SizeLambda is created only when selectUi returns the EMPTY marker,
                        // and is then handed to publishOnce. Otherwise the object selectUi
                        // returned is used as the listener.
                        if (sizeListener == empty) {
                            sizeListener = new SizeLambda(sizeState, 1);
                            uiComposer.publishOnce(sizeListener);
                        }
                        TransformedValue sizedModifier = SizeModifiers.observeSize(baseModifier, (kotlin.jvm.functions.Function1) sizeListener);
                        Object interactions = uiComposer.selectUi();
                        // Same select-or-create step for the InteractionTracker, which is then
                        // passed to withClicks together with the ripple and both click handlers.
                        if (interactions == empty) {
                            interactions = new InteractionTracker();
                            uiComposer.publishOnce(interactions);
                        }
                        TransformedValue clickModifier = ClickModifiers.withClicks(sizedModifier, (InteractionTracker) interactions, RippleFactory.create(7, 0.0F), onClick, onLongClick, 444);
                        LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.start, false);
                        long hash = uiComposer.compositeHash;
                        // Folds the 64-bit compositeHash into an int by XOR-ing its high half into
                        // its low half. For example, a hash of 0x0000000100000002 gives 1 ^ 2 = 3.
                        // The same fold runs before every node in this class.
                        int keyHash = (int) (hash ^ hash >>> 32);
                        LocalValueMap locals = uiComposer.snapshotLog();
                        TransformedValue materialized = ScopeRunner.materializeModifier(uiComposer, clickModifier);
                        uiComposer.crosstabForTimeSeries();
                        // mapName decides whether the node is built through the layout node
                        // factory or queryByID is called instead. Either way, the NodeUpdater.set
                        // calls that follow target the current node.
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        // The policy, local map, key hash and materialized modifier are written in
                        // this order, with commitKeyHash right after the hash. The other nodes
                        // follow the same order, some using LayoutHelpers.setCompositeHash for the
                        // hash step.
                        NodeUpdater.set(uiComposer, DispatcherHolder.modifierKey, boxPolicy);
                        NodeUpdater.set(uiComposer, DispatcherHolder.localMapKey, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(uiComposer, DispatcherHolder.compositeHashKey, keyHashValue);
                        NodeUpdater.commitKeyHash(uiComposer);
                        NodeUpdater.set(uiComposer, DispatcherHolder.materializerKey, materialized);
                        // The size reported into sizeState is converted through density, so the
                        // thresholds below are checked against the converted width.
                        float width = density.toDp(sizeState.getSize());
                        // content size grows in steps with the measured width
                        float contentSize = DpValue.compare(width, 100.0F) < 0 ? 48.0F : DpValue.compare(width, 200.0F) < 0 ? 64.0F : 96.0F;
                        // content receives the chosen size as a DpValue, the composer, and a
                        // changed value of 0.
                        content.invoke(new DpValue(contentSize), uiComposer, Integer.valueOf(0));
                        // Throughout this class, processQueued(true) follows each node's children,
                        // while processQueued(false) follows each startHelper group. Keep these
                        // pairs matched when adding or removing children.
                        uiComposer.processQueued(true);
                    } else {
                        uiComposer.incrementThreadCount();
                    }
                    return unit;
                }
            // Body 1 builds a padded row holding a rounded square artwork box and a weighted
            // column. The column has a title, an optional subtitle, and a clickable badge whose
            // text comes from the badge state and whose click runs an ActivityActionLambda on the
            // activity.
            case 1:
                {
                    // No constructor fixes id 1, so these captures come through a generic
                    // constructor in the order: artwork state, activity, title state, subtitle
                    // state, badge state.
                    ValueState artwork = (MutableValueState) capture0;
                    MainActivity activity = (MainActivity) capture1;
                    ValueState title = (MutableValueState) capture2;
                    ValueState subtitle = (MutableValueState) capture3;
                    ValueState badge = (MutableValueState) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    boolean notSkipping = (changed & 3) != 2;
                    UiComposerImpl uiComposer = (UiComposerImpl) composer;
                    if (uiComposer.shouldUpdate(changed & 1, notSkipping)) {
                        ModifierBase baseModifier = ModifierFactory.baseModifier;
                        TransformedValue rowModifier = ViewKeyUtils.getPadding(baseModifier, 12.0F, 8.0F);
                        AlignmentVector rowAlignment = Alignments.insetZero;
                        ClipShape rowPolicy = RowPolicies.rowPolicy(new ShapeSpec(12.0F, true, new SpacingAlignment(3)), rowAlignment, uiComposer, 54);
                        long hash = uiComposer.compositeHash;
                        int keyHash = (int) (hash ^ hash >>> 32);
                        LocalValueMap locals = uiComposer.snapshotLog();
                        TransformedValue rowMaterialized = ScopeRunner.materializeModifier(uiComposer, rowModifier);
                        uiComposer.crosstabForTimeSeries();
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        // The four setter keys are fetched once here and reused for the artwork
                        // box and text column nodes below.
                        NodeSetter policyKey = DispatcherHolder.modifierKey;
                        NodeUpdater.set(uiComposer, policyKey, rowPolicy);
                        NodeSetter localsKey = DispatcherHolder.localMapKey;
                        NodeUpdater.set(uiComposer, localsKey, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter hashKey = DispatcherHolder.compositeHashKey;
                        NodeUpdater.set(uiComposer, hashKey, keyHashValue);
                        NodeUpdater.commitKeyHash(uiComposer);
                        ModifierSetter modifierKey = DispatcherHolder.materializerKey;
                        NodeUpdater.set(uiComposer, modifierKey, rowMaterialized);
                        // The artwork box modifier starts from fillModifier and chains square, a
                        // clip to a 12 rounded corner shape and a color_focus background. The
                        // image or icon inside uses only baseModifier.
                        TransformedValue artworkModifier = BackgroundModifiers.withBackground(ClipModifiers.clip(AspectModifiers.square(ModifierFactory.fillModifier), CornerShapes.rounded(12.0F)), ThemeColors.getColor(uiComposer, R.attr.color_focus), Shapes.RECTANGLE);
                        LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.start, false);
                        long boxHash = uiComposer.compositeHash;
                        int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
                        LocalValueMap boxLocals = uiComposer.snapshotLog();
                        TransformedValue boxMaterialized = ScopeRunner.materializeModifier(uiComposer, artworkModifier);
                        uiComposer.crosstabForTimeSeries();
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        NodeUpdater.set(uiComposer, policyKey, boxPolicy);
                        NodeUpdater.set(uiComposer, localsKey, boxLocals);
                        // setCompositeHash takes the place of the set plus commitKeyHash pair used
                        // for the row node.
                        LayoutHelpers.setCompositeHash(boxKeyHash, uiComposer, hashKey, uiComposer);
                        NodeUpdater.set(uiComposer, modifierKey, boxMaterialized);
                        // A non-null bitmap in artwork is drawn with ScaleModes.COVER; a null one
                        // falls back to the vector placeholder icon.
                        if ((Bitmap) artwork.getValue() != null) {
                            // Each branch opens its own startHelper group under a distinct
                            // constant and closes it with processQueued(false) before the box node
                            // is closed.
                            uiComposer.startHelper(-541183494);
                            Bitmap bitmap = (Bitmap) artwork.getValue();
                            ImageComposables.image(new BitmapImage(bitmap), null, baseModifier, ScaleModes.COVER, uiComposer, 25008, 232);
                            uiComposer.processQueued(false);
                        } else {
                            uiComposer.startHelper(-540849934);
                            VectorIcon icon = HeadphonesIcon.cached;
                            // the headphones icon is built once and cached
                            if (icon == null) {
                                // The placeholder is a 24 by 24 vector with one solid black path.
                                // The icon call below passes the color_low_emphasis theme color to
                                // draw it.
                                VectorIconBuilder builder = new VectorIconBuilder("Rounded.Headphones", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int fillType = PathDefaults.DEFAULT_FILL_TYPE;
                                SolidBrush brush = new SolidBrush(ColorPalette.BLACK);
                                VectorPathBuilder path = new VectorPathBuilder(3);
                                path.moveTo(3.0F, 12.0F);
                                path.verticalLineToRelative(7.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineToRelative(-4.0F);
                                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                                path.horizontalLineTo(5.0F);
                                path.verticalLineToRelative(-1.0F);
                                path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
                                path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
                                path.verticalLineToRelative(1.0F);
                                path.horizontalLineToRelative(-2.0F);
                                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                                path.verticalLineToRelative(4.0F);
                                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                path.verticalLineToRelative(-7.0F);
                                path.curveToRelative(0.0F, -4.97F, -4.03F, -9.0F, -9.0F, -9.0F);
                                path.reflectiveCurveTo(3.0F, 7.03F, 3.0F, 12.0F);
                                path.close();
                                VectorIconBuilder.addPath(builder, path.nodes, brush);
                                icon = builder.build();
                                // Stored in a static field, so any later run of this branch in any
                                // instance skips building the path.
                                HeadphonesIcon.cached = icon;
                            }
                            IconComposables.icon(icon, null, baseModifier, ThemeColors.getColor(uiComposer, R.attr.color_low_emphasis), uiComposer, 432);
                            uiComposer.processQueued(false);
                        }
                        // processQueued(true) for the artwork box, so the column that follows is
                        // emitted after it inside the row.
                        uiComposer.processQueued(true);
                        // The column's only modifier is a WeightModifier of 1.0 with the flag
                        // true, and its children are arranged spaceBetween.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spaceBetween, Alignments.vertical, uiComposer, 6);
                        long columnHash = uiComposer.compositeHash;
                        int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
                        LocalValueMap columnLocals = uiComposer.snapshotLog();
                        TransformedValue columnMaterialized = ScopeRunner.materializeModifier(uiComposer, weight);
                        uiComposer.crosstabForTimeSeries();
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        NodeUpdater.set(uiComposer, policyKey, columnPolicy);
                        NodeUpdater.set(uiComposer, localsKey, columnLocals);
                        LayoutHelpers.setCompositeHash(columnKeyHash, uiComposer, hashKey, uiComposer);
                        NodeUpdater.set(uiComposer, modifierKey, columnMaterialized);
                        // The title is cast from the state and drawn with titleStyle from the
                        // typography local, in the color_emphasis theme color.
                        String titleText = (String) title.getValue();
                        LocalKey typography = TypographyLocals.LOCAL;
                        TextStyleSpec titleStyle = ((TextStyles) uiComposer.setInset(typography)).titleStyle;
                        TextComposables.text(titleText, null, ThemeColors.getColor(uiComposer, R.attr.color_emphasis), 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                null, titleStyle, uiComposer, 0, 24960, 110586);
                        String subtitleText = (String) subtitle.getValue();
                        // Null and empty subtitles are treated alike: for example, both "" and
                        // null become null and take the branch that emits only an empty group.
                        if (subtitleText == null || subtitleText.length() <= 0) {
                            subtitleText = null;
                        }
                        if (subtitleText == null) {
                            uiComposer.startHelper(1732543699);
                            uiComposer.processQueued(false);
                        } else {
                            uiComposer.startHelper(1732543700);
                            TextStyleSpec subtitleStyle = ((TextStyles) uiComposer.setInset(typography)).subtitleStyle;
                            TextComposables.text(subtitleText, null, ThemeColors.getColor(uiComposer, R.attr.color_low_emphasis), 0L, null, 0L, null, 0L, 2, false,
                                    1, 0, null, subtitleStyle, uiComposer, 0, 24960, 110586);
                            uiComposer.processQueued(false);
                        }
                        // The badge text is read from the badge state on each pass and drawn in
                        // white with labelStyle.
                        String badgeText = (String) badge.getValue();
                        TextStyleSpec labelStyle = ((TextStyles) uiComposer.setInset(typography)).labelStyle;
                        long white = ColorResources.get(uiComposer, R.color.global_white);
                        HorizontalAlign badgeAlignment = Alignments.centerEnd;
                        // The badge modifier chain starts from an AlignModifier with centerEnd and
                        // adds paddingWithMask with 5 and 0.
                        TransformedValue badgeModifier = ViewKeyUtils.paddingWithMask(new AlignModifier(badgeAlignment), 5.0F, 0.0F, 13);
                        // The click lambda is rebuilt when requireBoost returns true for activity
                        // or when nothing is stored yet, and is then passed to publishOnce.
                        // Otherwise the stored lambda is used.
                        boolean activityChanged = uiComposer.requireBoost(activity);
                        Object onBadgeClick = uiComposer.selectUi();
                        if (activityChanged || onBadgeClick == empty) {
                            onBadgeClick = new ActivityActionLambda(22, activity);
                            uiComposer.publishOnce(onBadgeClick);
                        }
                        TransformedValue clickableBadge = ClickModifiers.withClick(badgeModifier, (kotlin.jvm.functions.Function0) onBadgeClick);
                        // The clickable badge modifier is wrapped in order: a white border of
                        // width 1.0 with 4 rounded corners, a black background with the same
                        // shape, then padding of 10 and 5.
                        TextComposables.text(badgeText,
                                ViewKeyUtils.getPadding(BackgroundModifiers.withBackground(BorderModifiers.border(1.0F, ColorResources.get(uiComposer, R.color.global_white), clickableBadge, CornerShapes.rounded(4.0F)),
                                ColorResources.get(uiComposer, R.color.global_black), CornerShapes.rounded(4.0F)), 10.0F, 5.0F), white, 0L, null, 0L, null, 0L,
                                0, false, 1, 0, null, labelStyle, uiComposer, 0, 24576, 114680);
                        // These two calls pair with the column and then the row node, closing them
                        // in reverse order of opening.
                        uiComposer.processQueued(true);
                        uiComposer.processQueued(true);
                    } else {
                        uiComposer.incrementThreadCount();
                    }
                    return unit;
                }
            // Body 2 repeats body 1's layout, with three differences. The bordered label shows the
            // fixed string from capture2, the placeholder is the ic_media_spotify drawable, and
            // the click runs an ActivityLinkLambda built with 6 and the activity.
            case 2:
                {
                    // No constructor fixes id 2, so the slots come through a generic constructor
                    // as: artwork state, activity, label string, title state, subtitle state.
                    ValueState artwork = (MutableValueState) capture0;
                    MainActivity activity = (MainActivity) capture1;
                    // The label text is captured once at construction rather than read from a
                    // state, so it stays the same on every pass of this instance.
                    String label = (String) capture2;
                    ValueState title = (MutableValueState) capture3;
                    ValueState subtitle = (MutableValueState) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    boolean notSkipping = (changed & 3) != 2;
                    UiComposerImpl uiComposer = (UiComposerImpl) composer;
                    if (uiComposer.shouldUpdate(changed & 1, notSkipping)) {
                        ModifierBase baseModifier = ModifierFactory.baseModifier;
                        TransformedValue rowModifier = ViewKeyUtils.getPadding(baseModifier, 12.0F, 8.0F);
                        AlignmentVector rowAlignment = Alignments.insetZero;
                        ClipShape rowPolicy = RowPolicies.rowPolicy(new ShapeSpec(12.0F, true, new SpacingAlignment(3)), rowAlignment, uiComposer, 54);
                        long hash = uiComposer.compositeHash;
                        int keyHash = (int) (hash ^ hash >>> 32);
                        LocalValueMap locals = uiComposer.snapshotLog();
                        TransformedValue rowMaterialized = ScopeRunner.materializeModifier(uiComposer, rowModifier);
                        uiComposer.crosstabForTimeSeries();
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        NodeSetter policyKey = DispatcherHolder.modifierKey;
                        NodeUpdater.set(uiComposer, policyKey, rowPolicy);
                        NodeSetter localsKey = DispatcherHolder.localMapKey;
                        NodeUpdater.set(uiComposer, localsKey, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter hashKey = DispatcherHolder.compositeHashKey;
                        NodeUpdater.set(uiComposer, hashKey, keyHashValue);
                        NodeUpdater.commitKeyHash(uiComposer);
                        ModifierSetter modifierKey = DispatcherHolder.materializerKey;
                        NodeUpdater.set(uiComposer, modifierKey, rowMaterialized);
                        TransformedValue artworkModifier = BackgroundModifiers.withBackground(ClipModifiers.clip(AspectModifiers.square(ModifierFactory.fillModifier), CornerShapes.rounded(12.0F)), ThemeColors.getColor(uiComposer, R.attr.color_focus), Shapes.RECTANGLE);
                        LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.start, false);
                        long boxHash = uiComposer.compositeHash;
                        int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
                        LocalValueMap boxLocals = uiComposer.snapshotLog();
                        TransformedValue boxMaterialized = ScopeRunner.materializeModifier(uiComposer, artworkModifier);
                        uiComposer.crosstabForTimeSeries();
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        NodeUpdater.set(uiComposer, policyKey, boxPolicy);
                        NodeUpdater.set(uiComposer, localsKey, boxLocals);
                        LayoutHelpers.setCompositeHash(boxKeyHash, uiComposer, hashKey, uiComposer);
                        NodeUpdater.set(uiComposer, modifierKey, boxMaterialized);
                        if ((Bitmap) artwork.getValue() != null) {
                            uiComposer.startHelper(-1449344966);
                            Bitmap bitmap = (Bitmap) artwork.getValue();
                            ImageComposables.image(new BitmapImage(bitmap), null, baseModifier, ScaleModes.COVER, uiComposer, 25008, 232);
                            uiComposer.processQueued(false);
                        } else {
                            uiComposer.startHelper(-1449010755);
                            // The placeholder drawable is loaded through PainterResources each
                            // time this branch runs, and is given the color_low_emphasis theme
                            // color as in body 1.
                            IconComposables.iconPainter(PainterResources.load(R.drawable.ic_media_spotify, uiComposer, 0), null, baseModifier,
                                    ThemeColors.getColor(uiComposer, R.attr.color_low_emphasis), uiComposer, 440, 0);
                            uiComposer.processQueued(false);
                        }
                        uiComposer.processQueued(true);
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.spaceBetween, Alignments.vertical, uiComposer, 6);
                        long columnHash = uiComposer.compositeHash;
                        int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
                        LocalValueMap columnLocals = uiComposer.snapshotLog();
                        TransformedValue columnMaterialized = ScopeRunner.materializeModifier(uiComposer, weight);
                        uiComposer.crosstabForTimeSeries();
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        NodeUpdater.set(uiComposer, policyKey, columnPolicy);
                        NodeUpdater.set(uiComposer, localsKey, columnLocals);
                        LayoutHelpers.setCompositeHash(columnKeyHash, uiComposer, hashKey, uiComposer);
                        NodeUpdater.set(uiComposer, modifierKey, columnMaterialized);
                        String titleText = (String) title.getValue();
                        LocalKey typography = TypographyLocals.LOCAL;
                        TextStyleSpec titleStyle = ((TextStyles) uiComposer.setInset(typography)).titleStyle;
                        TextComposables.text(titleText, null, ThemeColors.getColor(uiComposer, R.attr.color_emphasis), 0L, null, 0L, null, 0L, 2, false, 1, 0,
                                null, titleStyle, uiComposer, 0, 24960, 110586);
                        String subtitleText = (String) subtitle.getValue();
                        // An empty subtitle becomes null, so it takes the branch that emits only
                        // an empty group.
                        if (subtitleText.length() <= 0) {
                            subtitleText = null;
                        }
                        if (subtitleText == null) {
                            uiComposer.startHelper(1911933683);
                            uiComposer.processQueued(false);
                        } else {
                            uiComposer.startHelper(1911933684);
                            TextStyleSpec subtitleStyle = ((TextStyles) uiComposer.setInset(typography)).subtitleStyle;
                            TextComposables.text(subtitleText, null, ThemeColors.getColor(uiComposer, R.attr.color_low_emphasis), 0L, null, 0L, null, 0L, 2, false,
                                    1, 0, null, subtitleStyle, uiComposer, 0, 24960, 110586);
                            uiComposer.processQueued(false);
                        }
                        TextStyleSpec labelStyle = ((TextStyles) uiComposer.setInset(typography)).labelStyle;
                        long white = ColorResources.get(uiComposer, R.color.global_white);
                        HorizontalAlign labelAlignment = Alignments.centerEnd;
                        TransformedValue labelModifier = ViewKeyUtils.paddingWithMask(new AlignModifier(labelAlignment), 5.0F, 0.0F, 13);
                        // Same select-or-create rule as body 1's badge click, with
                        // requireBoost(activity) as the rebuild condition.
                        boolean activityChanged = uiComposer.requireBoost(activity);
                        Object onLabelClick = uiComposer.selectUi();
                        if (activityChanged || onLabelClick == empty) {
                            onLabelClick = new ActivityLinkLambda(6, activity);
                            uiComposer.publishOnce(onLabelClick);
                        }
                        TransformedValue clickableLabel = ClickModifiers.withClick(labelModifier, (kotlin.jvm.functions.Function0) onLabelClick);
                        // Same bordered, padded, clickable modifier chain as body 1's badge,
                        // applied to the captured label.
                        TextComposables.text(label, ViewKeyUtils.getPadding(BackgroundModifiers.withBackground(BorderModifiers.border(1.0F, ColorResources.get(uiComposer, R.color.global_white), clickableLabel, CornerShapes.rounded(4.0F)),
                                ColorResources.get(uiComposer, R.color.global_black), CornerShapes.rounded(4.0F)), 10.0F, 5.0F), white, 0L, null, 0L, null, 0L,
                                0, false, 1, 0, null, labelStyle, uiComposer, 0, 24576, 114680);
                        // As in body 1, these pair with the column and then the row node.
                        uiComposer.processQueued(true);
                        uiComposer.processQueued(true);
                    } else {
                        uiComposer.incrementThreadCount();
                    }
                    return unit;
                }
            // Body 3 builds a column of gauge counters laid out in rows. Each counter is paired
            // with its click handler and drawn by ItemComposables.item.
            case 3:
                {
                    // The four NodeUpdater keys are fetched before the guard because the column
                    // and every row node in the loop reuse them.
                    ModifierSetter modifierKey = DispatcherHolder.materializerKey;
                    NodeSetter hashKey = DispatcherHolder.compositeHashKey;
                    NodeSetter localsKey = DispatcherHolder.localMapKey;
                    NodeSetter policyKey = DispatcherHolder.modifierKey;
                    CarGaugeCountersUiState counters = (CarGaugeCountersUiState) capture2;
                    kotlin.jvm.functions.Function0 onSpeedClick = (kotlin.jvm.functions.Function0) capture0;
                    kotlin.jvm.functions.Function0 onMinuteClick = (kotlin.jvm.functions.Function0) capture1;
                    kotlin.jvm.functions.Function0 onDistanceClick = (kotlin.jvm.functions.Function0) capture3;
                    kotlin.jvm.functions.Function0 onSecondClick = (kotlin.jvm.functions.Function0) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) flagsArg;
                    boolean notSkipping = (changed & 3) != 2;
                    UiComposerImpl uiComposer = (UiComposerImpl) composer;
                    if (uiComposer.shouldUpdate(changed & 1, notSkipping)) {
                        CarGaugeCounterState speed = counters.speed;
                        ActionSize speedEntry = new ActionSize(speed, onSpeedClick);
                        CarGaugeCounterState minute = counters.minute;
                        ActionSize minuteEntry = new ActionSize(minute, onMinuteClick);
                        CarGaugeCounterState distance = counters.distance;
                        ActionSize distanceEntry = new ActionSize(distance, onDistanceClick);
                        CarGaugeCounterState second = counters.second;
                        // The four ActionSize pairs are built in the fixed order speed, minute,
                        // distance, second. Each pair is a new object, so listOfNotNull keeps all
                        // four even when a counter state inside a pair is null.
                        List entries = CollectionHelpers.listOfNotNull(new ActionSize[]{speedEntry, minuteEntry, distanceEntry, new ActionSize(second, onSecondClick)});
                        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                        // The column and each row use fillWidth with fraction 1.0, starting from
                        // EmptyModifier rather than baseModifier.
                        TransformedValue columnModifier = ModifierFactory.fillWidth(emptyModifier, 1.0F);
                        // Column children are separated by a spacing spec of 8, the same value
                        // used between counters within a row.
                        ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(new ShapeSpec(8.0F, true, new SpacingAlignment(3)), Alignments.vertical, uiComposer, 6);
                        long hash = uiComposer.compositeHash;
                        int keyHash = (int) (hash ^ hash >>> 32);
                        LocalValueMap locals = uiComposer.snapshotLog();
                        TransformedValue columnMaterialized = ScopeRunner.materializeModifier(uiComposer, columnModifier);
                        uiComposer.crosstabForTimeSeries();
                        if (uiComposer.mapName) {
                            uiComposer.createNode(nodeFactory);
                        } else {
                            uiComposer.queryByID();
                        }
                        NodeUpdater.set(uiComposer, policyKey, columnPolicy);
                        NodeUpdater.set(uiComposer, localsKey, locals);
                        NodeUpdater.set(uiComposer, hashKey, keyHash);
                        NodeUpdater.commitKeyHash(uiComposer);
                        NodeUpdater.set(uiComposer, modifierKey, columnMaterialized);
                        // This startHelper group wraps the whole row loop and is closed by the
                        // processQueued(false) after the loop.
                        uiComposer.startHelper(-49991175);
                        // counters are laid out two per row
                        ArrayList rows = CollectionUtils.windowed(entries, 2, 2);
                        int size = rows.size();
                        int index = 0;
                        // Each row opens a node with Alignments.top and spacing 8, emits its items
                        // inside an inner startHelper group, then ends with processQueued(true).
                        while (index < size) {
                            Object row = rows.get(index);
                            index++;
                            List rowEntries = (List) row;
                            TransformedValue rowModifier = ModifierFactory.fillWidth(emptyModifier, 1.0F);
                            ClipShape rowPolicy = RowPolicies.rowPolicy(new ShapeSpec(8.0F, true, new SpacingAlignment(3)), Alignments.top, uiComposer, 6);
                            long rowHash = uiComposer.compositeHash;
                            int rowKeyHash = (int) (rowHash ^ rowHash >>> 32);
                            LocalValueMap rowLocals = uiComposer.snapshotLog();
                            TransformedValue rowMaterialized = ScopeRunner.materializeModifier(uiComposer, rowModifier);
                            uiComposer.crosstabForTimeSeries();
                            if (uiComposer.mapName) {
                                uiComposer.createNode(nodeFactory);
                            } else {
                                uiComposer.queryByID();
                            }
                            NodeUpdater.set(uiComposer, policyKey, rowPolicy);
                            NodeUpdater.set(uiComposer, localsKey, rowLocals);
                            NodeUpdater.set(uiComposer, hashKey, rowKeyHash);
                            NodeUpdater.commitKeyHash(uiComposer);
                            NodeUpdater.set(uiComposer, modifierKey, rowMaterialized);
                            uiComposer.startHelper(-896371967);
                            for (ActionSize entry : (List<ActionSize>) rowEntries) {
                                // Each item gets the counter state cast back from the pair's first
                                // element, its click handler from the second, and
                                // LayoutHelpers.defaultModifier.
                                ItemComposables.item((CarGaugeCounterState) entry.first, (kotlin.jvm.functions.Function0) entry.second, LayoutHelpers.defaultModifier(), uiComposer, 0);
                            }
                            uiComposer.processQueued(false);
                            // a lone counter gets a spacer to keep its half width
                            if (rowEntries.size() == 1) {
                                uiComposer.startHelper(-2017378573);
                                SpacerComposables.spacer(uiComposer, LayoutHelpers.defaultModifier());
                                uiComposer.processQueued(false);
                            } else {
                                // Full rows still open and close an empty group under a different
                                // constant, so exactly one startHelper group follows the items
                                // either way.
                                uiComposer.startHelper(-2017295927);
                                uiComposer.processQueued(false);
                            }
                            uiComposer.processQueued(true);
                        }
                        // The false call closes the group opened before the loop, and the true
                        // call pairs with the column node.
                        uiComposer.processQueued(false);
                        uiComposer.processQueued(true);
                    } else {
                        uiComposer.incrementThreadCount();
                    }
                    return unit;
                }
            // Bodies 4 to 8 and the default emit no nodes themselves. Each casts its captures and
            // calls one composable with the composer and a fixed value from ChangedFlags.update,
            // without reading flagsArg.
            case 4:
                {
                    TransformedValue modifier = (TransformedValue) capture0;
                    ItemLayout layout = (ItemLayout) capture1;
                    ItemColors colors = (ItemColors) capture2;
                    ItemStyle style = (ItemStyle) capture3;
                    ComposableContent content = (ComposableContent) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    // Body 4 forwards modifier, layout, colors, style and content to bentoItem in
                    // slot order 0 to 4.
                    BentoComposables.bentoItem(modifier, layout, colors, style, content, composer, ChangedFlags.update(196609));
                    return unit;
                }
            case 5:
                {
                    // Body 5 reads capture2 first because its constructor stored the grid state
                    // there. grid receives the state, the two actions, the Function1, then the
                    // last action.
                    GridState gridState = (GridState) capture2;
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) capture0;
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) capture1;
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) capture3;
                    kotlin.jvm.functions.Function0 thirdAction = (kotlin.jvm.functions.Function0) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    GridComposables.grid(gridState, firstAction, secondAction, onChange, thirdAction, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 6:
                {
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) capture0;
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) capture1;
                    TransformedValue modifier = (TransformedValue) capture2;
                    ComposableContent firstContent = (ComposableContent) capture4;
                    // capture3 and capture4 are read in swapped roles, matching the swap in the id
                    // 6 constructor, so list gets the lambdas in that constructor's argument
                    // order.
                    ComposableContent secondContent = (ComposableContent) capture3;
                    UiComposer composer = (UiComposer) composerArg;
                    ListComposables.list(firstAction, secondAction, modifier, firstContent, secondContent, composer, ChangedFlags.update(27649));
                    return unit;
                }
            case 7:
                {
                    // No constructor fixes id 7. This body needs three ThreeStateHolder values, a
                    // Function1 and a Function2 in slots 0 to 4, supplied in order through a
                    // generic constructor.
                    ThreeStateHolder firstHolder = (ThreeStateHolder) capture0;
                    ThreeStateHolder secondHolder = (ThreeStateHolder) capture1;
                    ThreeStateHolder thirdHolder = (ThreeStateHolder) capture2;
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) capture3;
                    kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    TriStateComposables.triState(firstHolder, secondHolder, thirdHolder, onChange, content, composer, ChangedFlags.update(1));
                    return unit;
                }
            case 8:
                {
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) capture0;
                    TransformedValue modifier = (TransformedValue) capture2;
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) capture1;
                    ComposableContent content = (ComposableContent) capture4;
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) capture3;
                    UiComposer composer = (UiComposer) composerArg;
                    // column receives the first action, modifier, second action, content and
                    // Function1 in that order, which does not follow the slot numbering.
                    ColumnComposables.column(firstAction, modifier, secondAction, content, onChange, composer, ChangedFlags.update(3073));
                    return unit;
                }
            default:
                {
                    // Reached for id 9 and for any id outside 0 to 8. The casts require an
                    // AppWidgetHostView in capture2 and a modifier in capture3, where the id 9
                    // constructor stores them.
                    AppWidgetHostView view = (AppWidgetHostView) capture2;
                    kotlin.jvm.functions.Function0 firstAction = (kotlin.jvm.functions.Function0) capture0;
                    TransformedValue modifier = (TransformedValue) capture3;
                    kotlin.jvm.functions.Function0 secondAction = (kotlin.jvm.functions.Function0) capture1;
                    ComposableContent content = (ComposableContent) capture4;
                    UiComposer composer = (UiComposer) composerArg;
                    // renderWidget receives the host view first, then the first action, modifier,
                    // second action and content, in the id 9 constructor's argument order.
                    WidgetFixtureContent.renderWidget(view, firstAction, modifier, secondAction, content, composer, ChangedFlags.update(24577));
                    return unit;
                }
        }
    }
}
