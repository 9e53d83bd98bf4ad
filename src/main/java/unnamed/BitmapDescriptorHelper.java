/*
 * Holds static helpers: a composable tachometer, two binder calls that turn a bitmap or an image
 * source into a MapBitmapDescriptor, and small utilities for keyed lists, identity strings and
 * collection ordering. RpmGauge follows the composer protocol. It opens a restart group, then
 * either emits its box, canvas and text nodes or skips them. It then closes the group and
 * registers a restarter holding its arguments. fromBitmap and fromResource share the static
 * bitmapDescriptorFactory, which must be set before either is called or their precondition check
 * fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.dradabex.R;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

public abstract class BitmapDescriptorHelper {

    /**
     * Read afresh on every fromBitmap or fromResource call; while it is null both calls fail their
     * precondition check before building a parcel.
     */
    public static BitmapDescriptorFactoryInterface bitmapDescriptorFactory;

    /**
     * Color zone: above 6000 is DANGER, above 4500 WARNING, otherwise NORMAL. The fill fraction is
     * rpm/8000 clamped to 0..1, so 4000 gives 0.5, 9000 gives 1.0 and a negative rpm gives 0. Both
     * fraction and color animate over 600 ms tweens.
     */
    public static final void RpmGauge(int rpm, UiModifier modifier, float maxRpm, ComposerApi composer, int changed) {
        ComposerEngine composerImpl = (ComposerEngine) composer;
        composerImpl.startRestartGroup(2085077990);
        // Merges the caller's change flags with whether rpm changed since the last composition;
        // the resulting bits decide below whether the body runs.
        int i = changed | (composerImpl.changedInt(rpm) ? 4 : 2) | 432;
        boolean z = true;
        UiModifier resultModifier;
        // When this is false, the else branch skips to the group end and keeps the caller's
        // modifier untouched.
        if (composerImpl.shouldExecute(i & 1, (i & 147) != 146)) {
            String progressCaption = String.valueOf(rpm);
            // The pulse scale is keyed on the caption's length, so going from 999 to 1000 rpm (3
            // to 4 digits) recreates it at 1.0, while changes within the same digit count keep the
            // current scale.
            boolean captionChanged = composerImpl.changedInt(progressCaption.length());
            Object rememberedScale = composerImpl.rememberedValue();
            ModeConstant modeConstant = EmptyMarker.EMPTY;
            // EMPTY marks a slot with nothing stored yet, so a value is created on first
            // composition or when its inputs changed; every remembered value below uses the same
            // check.
            if (captionChanged || rememberedScale == modeConstant) {
                rememberedScale = new FloatStateHolder(1.0f);
                composerImpl.updateRememberedValue(rememberedScale);
            }
            FloatStateHolder pulseScale = (FloatStateHolder) rememberedScale;
            long danger = ThemeColors.resolveColorAttribute(composerImpl, R.attr.color_hover);
            int defaultZone = GaugeColors.DEFAULT_ZONE;
            long zone = rpm > 6000 ? GaugeColors.DANGER : rpm > 4500 ? GaugeColors.WARNING : GaugeColors.NORMAL;
            // z is true only above 6000 rpm, matching the DANGER zone, and selects the pulse
            // target below.
            if (rpm <= 6000) {
                z = false;
            }
            float fraction = MathUtils.clamp(rpm / 8000.0f, 0.0f, 1.0f);
            ValueHolder13 fractionState = FloatAnimations.animateFloat(fraction, SettingsFactory.tween(600, null, 6), "obd2TachFraction", composerImpl, 3120, 20);
            ValueHolder13 colorState = ColorAnimations.animateColor(zone, SettingsFactory.tween(600, null, 6), "obd2TachColor", composerImpl, 432);
            RepeatingTransition transition = InfiniteTransitions.rememberTransition(composerImpl, 0);
            // Outside the danger zone the repeating animation runs from 1.0 to 1.0 and holds
            // steady; above 6000 it cycles between 1.0 and 0.6, and that value becomes the
            // caption's alpha.
            float f = z ? 0.6f : 1.0f;
            RepeatingFloatValue anim = InfiniteTransitions.animateFloat(transition, 1.0f, f, SettingsFactory.repeatable(SettingsFactory.tween(900, EasingCurves.STANDARD, 2), 4), composerImpl, 28728, 0);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier sizedModifier = SizeModifiers.size(emptyModifier, 260.0f, 260.0f).then(emptyModifier);
            FillModifier fillModifier = SizeModifiers.FILL_MAX_SIZE;
            UiModifier boxModifier = sizedModifier.then(fillModifier);
            UTM2 boxPolicy = BoxLayouts.measurePolicy(MapHelper.anchorCenter, false);
            long boxKey = composerImpl.compositeKeyHash;
            // Fold the 64-bit key hash into an int
            int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
            LocalValuesMap boxLocals = composerImpl.currentLocalMap();
            UiModifier boxMaterialized = MathUtils2.materialize(composerImpl, boxModifier);
            UiNodeOps.INSTANCE.getClass();
            // A fresh node is created while inserting and the existing one reused otherwise.
            // Policy, locals and key hash are then set, pending work applied and the modifier set
            // last.
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor nodeConstructor = ValueCallbackHolder.nodeConstructor;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater setPolicy = DispatcherHolder.SET_POLICY;
            MapCapacity.updateNode(composerImpl, setPolicy, boxPolicy);
            NodeUpdater setLocals = DispatcherHolder.SET_LOCALS;
            MapCapacity.updateNode(composerImpl, setLocals, boxLocals);
            Integer boxKeyValue = boxKeyHash;
            NodeUpdater setKeyHash = DispatcherHolder.SET_KEY_HASH;
            MapCapacity.updateNode(composerImpl, setKeyHash, boxKeyValue);
            MapCapacity.applyPending(composerImpl);
            ModifierUpdater setModifier = DispatcherHolder.SET_MODIFIER;
            MapCapacity.updateNode(composerImpl, setModifier, boxMaterialized);
            UiModifier canvasModifier = ErrorLogger.padding(fillModifier, 12.0f);
            // The drawer is rebuilt whenever the danger color or any of the three animation states
            // changes, so TachDrawer reads the current holders.
            boolean drawChanged = composerImpl.changedLong(danger) | composerImpl.changedObject(fractionState) | composerImpl.changedObject(colorState) | composerImpl.changedObject(anim);
            Object drawer = composerImpl.rememberedValue();
            if (drawChanged || drawer == modeConstant) {
                drawer = new TachDrawer(danger, fractionState, colorState, anim);
                composerImpl.updateRememberedValue(drawer);
            }
            // The canvas fills the box minus 12 units of padding on each side and is painted by
            // the remembered TachDrawer.
            CanvasLayout.drawCanvas(canvasModifier, (UnaryFunction) drawer, composerImpl, 6);
            HorizontalAlignment alignment = MapHelper.centerHorizontally;
            // The column node is opened inside the still-open box node, so the two endNode calls
            // below close the column first, then the box.
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(FlowCollector5.verticalArrangement, alignment, composerImpl, 48);
            long columnKey = composerImpl.compositeKeyHash;
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            LocalValuesMap columnLocals = composerImpl.currentLocalMap();
            UiModifier columnMaterialized = MathUtils2.materialize(composerImpl, emptyModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            MapCapacity.updateNode(composerImpl, setPolicy, columnPolicy);
            MapCapacity.updateNode(composerImpl, setLocals, columnLocals);
            KeyHashing.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
            MapCapacity.updateNode(composerImpl, setModifier, columnMaterialized);
            LocalKey typographyKey = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyleSpec displayStyle = ((TextStyles) composerImpl.consumeLocal(typographyKey)).display;
            long baseFontSize = ((TextStyles) composerImpl.consumeLocal(typographyKey)).display.span.fontSize;
            float scale = pulseScale.getFloatValue();
            TextUnits.checkArithmetic(baseFontSize);
            // Multiplies the numeric font size by pulseScale while keeping bits 32-39 of the
            // original packed value; at scale 1.0 a 40-unit size stays 40.
            long fontSize = TextUnits.pack(TextUnitValues.value(baseFontSize) * scale, 0xff00000000L & baseFontSize);
            long emphasisColor = ThemeColors.resolveColorAttribute(composerImpl, R.attr.color_emphasis);
            // The number's alpha follows the repeating animation, so it fades toward 0.6 only in
            // the danger zone.
            long captionColor = ColorUtils2.withAlpha(((Number) anim.getValue()).floatValue(), emphasisColor);
            TextAlignValue textAlign = new TextAlignValue(3);
            boolean scaleChanged = composerImpl.changedObject(pulseScale);
            Object onLayout = composerImpl.rememberedValue();
            if (scaleChanged || onLayout == modeConstant) {
                // The layout callback holds pulseScale and is rebuilt only when that holder
                // changes.
                onLayout = new ScaleDownAction(pulseScale, 2);
                composerImpl.updateRememberedValue(onLayout);
            }
            TextComposables.text(progressCaption, null, captionColor, fontSize, null, 0L, textAlign, 0L, 2, false, 1, 0, (UnaryFunction) onLayout, displayStyle, composerImpl, 0, 28032, 35818);
            String rpmLabel = ResourceStrings.stringResource(composerImpl, R.string.car_engine_cluster_rpm_label);
            TextStyleSpec labelStyle = ((TextStyles) composerImpl.consumeLocal(typographyKey)).label;
            TextComposables.text(rpmLabel, null, ThemeColors.resolveColorAttribute(composerImpl, R.attr.color_low_emphasis), 0L, null, 0L, new TextAlignValue(3), 0L, 0, false, 1, 0, null, labelStyle, composerImpl, 0, 24576, 113658);
            // Each endNode pairs with one startReusableNode above: column first, then box.
            composerImpl.endNode(true);
            composerImpl.endNode(true);
            // After the body runs, the restarter receives 8000 and the empty modifier instead of
            // the passed-in values.
            maxRpm = 8000.0f;
            resultModifier = emptyModifier;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        // A null scope means nothing is registered; otherwise the restarter keeps the arguments
        // for re-invoking RpmGauge.
        if (restartScope != null) {
            restartScope.updateScope = new RpmGaugeRestarter(rpm, resultModifier, maxRpm, changed);
        }
    }

    /**
     * Calls use once per entry, casting each key to String and each value to List; an entry of
     * another type throws ClassCastException.
     */
    public static void forEachEntry(KeyedValues values, TwoArgCallback use) {
        for (Map.Entry entry : (Set<Map.Entry>) values.entries()) {
            use.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    /**
     * Writes the bitmap into a request parcel, sends it with transaction code 6 and wraps the
     * binder read from the reply. A null bitmap or an unset factory fails before any transaction.
     * A RemoteException goes to rethrowRemote, and null is returned only if that call returns.
     */
    public static MapBitmapDescriptor fromBitmap(Bitmap bitmap) {
        Preconditions4.checkNotNull(bitmap, "image must not be null");
        try {
            BitmapDescriptorFactoryInterface factory = bitmapDescriptorFactory;
            Preconditions4.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
            BinderProxyBase proxy = (BitmapDescriptorFactoryProxy) factory;
            Parcel request = proxy.obtainRequest();
            ParcelHelper.writeParcelable(request, bitmap);
            Parcel reply = proxy.transact(request, 6);
            AdRequestToken wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
            // Recycled only after the binder has been read, since a recycled Parcel must not be
            // read again.
            reply.recycle();
            return new MapBitmapDescriptor(wrapper);
        } catch (RemoteException e) {
            NoSuchElement.rethrowRemote(e);
            return null;
        }
    }

    /**
     * Same path as fromBitmap, but it writes the image source and sends transaction code 8.
     */
    public static MapBitmapDescriptor fromResource(ParcelableImageSource source) {
        try {
            BitmapDescriptorFactoryInterface factory = bitmapDescriptorFactory;
            Preconditions4.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
            BinderProxyBase proxy = (BitmapDescriptorFactoryProxy) factory;
            Parcel request = proxy.obtainRequest();
            ParcelHelper.writeParcelable(request, source);
            Parcel reply = proxy.transact(request, 8);
            AdRequestToken wrapper = ObjectWrapperStub.asInterface(reply.readStrongBinder());
            reply.recycle();
            return new MapBitmapDescriptor(wrapper);
        } catch (RemoteException e) {
            NoSuchElement.rethrowRemote(e);
            return null;
        }
    }

    /**
     * Joins the class name, "@" and the identity hash as at least 7 lowercase hex digits; hash
     * 0x1a2b on class Foo gives "Foo@0001a2b". Anonymous classes use getName because their simple
     * name is empty.
     */
    public static final String identityString(Object obj) {
        return TextJoin.concat3(obj.getClass().isAnonymousClass() ? obj.getClass().getName() : obj.getClass().getSimpleName(), "@",
                String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1)));
    }

    /**
     * True when elements is ordered by the given comparator. A SortedSet with a null comparator
     * counts as natural order, and a SortedImmutableSet supplies its comparator field. Any other
     * collection gives false. The comparator must be non-null, since equals is called on it.
     */
    public static boolean hasSameComparator(Comparator comparator, Collection elements) {
        Comparator ordering;
        if (elements instanceof SortedSet) {
            ordering = ((SortedSet) elements).comparator();
            if (ordering == null) {
                ordering = NaturalOrderComparator.INSTANCE;
            }
        } else {
            if (!(elements instanceof SortedImmutableSet)) {
                return false;
            }
            ordering = ((SortedImmutableSet) elements).comparator;
        }
        return comparator.equals(ordering);
    }
}
