/*
 * Groups unrelated static helpers: a composable thermometer gauge, a header copier, an image
 * decoder that downsamples and applies EXIF rotation, a class-to-wrapper lookup and span
 * replacement on a SpannableStringBuilder. The helpers share no state, and each works only on its
 * arguments. The gauge emits a box that holds a drawn arc and a centered column of two texts. It
 * depends on the composer's group, remembered-value and node calls being made in matching start
 * and end order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;

import com.dradabex.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AppUtils {

    /**
     * Composable gauge for one temperature, run between startRestartGroup and endRestartGroup. It
     * either emits the gauge or skips to the group end. The min and max arguments do not affect
     * drawing, because the range used is fixed at -20 to 130.
     */
    public static final void ObdThermometer(int temperature, Modifier modifier, int minTemperature, int maxTemperature, ComposeNode composerNode, int changed) {
        Composer composer = (Composer) composerNode;
        composer.startRestartGroup(972548186);
        // The dirty word ORs in 4 when temperature changed and 2 otherwise, plus fixed bits;
        // shouldExecute uses it to choose between running the body and skipToGroupEnd.
        int dirty = changed | (composer.changed(temperature) ? 4 : 2) | 0xd80;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            long trackColor = ColorUtils2.withAlpha(0.25F, AppTheme.resolveColorAttribute(composer, R.attr.color_hover));
            int level = ThermometerColors.level;
            // Bands are tested from the top down: above 115 is critical, 105 to 115 is warning, 70
            // to 104 is normal and anything below 70 is cold; for example 105 and 115 are both
            // warning.
            long activeTrackColor = temperature > 115 ? ThermometerColors.critical : temperature >= 105 ? ThermometerColors.warning : temperature >= 70 ? ThermometerColors.normal : ThermometerColors.cold;
            float maxSize = DimensionResources.dimensionResource(composer, R.dimen.gauge_max_size);
            float gaugeStroke = DimensionResources.dimensionResource(composer, R.dimen.gauge_main_stroke);
            // Maps -20..130 onto 0..1 and clamps it; for example 55 gives 75 / 150 = 0.5 and 200
            // clamps to 1. Both the fraction and the color animate over a 600 ms tween.
            ToggleValue fractionState = FloatAnimations.animateFloatAsState(AnimationUtils.coerceIn((temperature + 20) / 150.0F, 0.0F, 1.0F), AudioServiceLocator.tween(600, null, 6), "obd2ThermometerFraction", composer, 3120,
                    20);
            ToggleValue colorState = ColorAnimations.animateColorAsState(activeTrackColor, AudioServiceLocator.tween(600, null, 6), "obd2ThermometerColor", composer, 432);
            String value = temperature + "";
            // The text scale is remembered at 1.0 and rebuilt whenever the digit count changes,
            // for example from 99 to 100, so a new width starts again from full size.
            boolean changedLength = composer.changed(value.length());
            Object remembered = composer.rememberedValue();
            ComposerEmpty empty = ComposerState.empty;
            if (changedLength || remembered == empty) {
                remembered = new FloatStateHolder(1.0F);
                composer.updateRememberedValue(remembered);
            }
            FloatStateHolder textScale = (FloatStateHolder) remembered;
            HeaderDefaults emptyModifier = HeaderDefaults.EMPTY;
            // The caller's modifier follows the square gauge_max_size, and fillMaxSize then fills
            // that square.
            Modifier sizedModifier = SizeModifiers.size(emptyModifier, maxSize, maxSize).then(modifier);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            Modifier boxModifier = sizedModifier.then(fillMaxSize);
            LayoutPolicy boxMeasurePolicy = BoxLayout.measurePolicy(MapHelper.anchorCenter, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the long compound key hash into an int by XORing its high and low halves.
            int boxHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocals boxLocals = composer.currentLocals();
            Modifier boxMaterialized = MathUtils2.materialize(composer, boxModifier);
            ComposeUiNodes.companion.getClass();
            // Node emission order: startReusableNode, then create or reuse the node depending on
            // inserting, then set the measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = ValueCallbackHolder.nodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = DispatcherHolder.setMeasurePolicy;
            MapCapacity.set(composer, setMeasurePolicy, boxMeasurePolicy);
            NodeSetter setLocals = DispatcherHolder.setLocals;
            MapCapacity.set(composer, setLocals, boxLocals);
            Integer boxHashValue = boxHash;
            NodeSetter setKeyHash = DispatcherHolder.setKeyHash;
            MapCapacity.set(composer, setKeyHash, boxHashValue);
            MapCapacity.update(composer);
            ModifierSetter setModifier = DispatcherHolder.setModifier;
            MapCapacity.set(composer, setModifier, boxMaterialized);
            Modifier canvasModifier = ErrorLogger.padding(fillMaxSize, 8.0F);
            // The arc painter is rebuilt only when the stroke, the track color or either animated
            // state object changes; otherwise the remembered instance is reused.
            boolean arcChanged = composer.changed(gaugeStroke) | composer.changed(trackColor) | composer.changed(colorState) | composer.changed(fractionState);
            Object arcPainter = composer.rememberedValue();
            if (arcChanged || arcPainter == empty) {
                arcPainter = new GaugeArcPainter(gaugeStroke, trackColor, colorState, fractionState, 1);
                composer.updateRememberedValue(arcPainter);
            }
            DrawingCanvas.draw(canvasModifier, (kotlin.jvm.functions.Function1) arcPainter, composer, 6);
            HorizontalAlignment centerHorizontally = MapHelper.centerHorizontally;
            Modifier columnModifier = ErrorLogger.paddingSymmetric(emptyModifier, 28.0F, 0.0F, 2);
            ColumnPolicy columnMeasurePolicy = ColumnLayout.measurePolicy(Arrangements.top, centerHorizontally, composer, 48);
            long columnKeyHash = composer.compoundKeyHash;
            int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            CompositionLocals columnLocals = composer.currentLocals();
            Modifier columnMaterialized = MathUtils2.materialize(composer, columnModifier);
            // The column node opens inside the still-open box, so it becomes the box's second
            // child after the canvas.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            MapCapacity.set(composer, setMeasurePolicy, columnMeasurePolicy);
            MapCapacity.set(composer, setLocals, columnLocals);
            Hashing.applyLayoutConstraints(columnHash, composer, setKeyHash, composer);
            MapCapacity.set(composer, setModifier, columnMaterialized);
            LocalKey typographyKey = TypographyLocals.localTypography;
            TextStyleSpec displayStyle = ((TypographyTokens) composer.consume(typographyKey)).displaySmall;
            long fontSize = ((TypographyTokens) composer.consume(typographyKey)).displaySmall.spanStyle.fontSize;
            // For example, a displaySmall size of 36 with scale 0.5 becomes 18 in the same unit.
            float scale = textScale.floatValue();
            TextUnits.validate(fontSize);
            // Scale the font size value while keeping its unit type bits
            long scaledFontSize = TextUnits.pack(TextUnitValues.value(fontSize) * scale, 0xff00000000L & fontSize);
            long textColor = AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis);
            TextAlignment textAlign = new TextAlignment(3);
            boolean scaleChanged = composer.changed(textScale);
            Object scaleDown = composer.rememberedValue();
            // scaleDown holds the same textScale object, so it is rebuilt only when that holder is
            // replaced, which happens when the digit count changes.
            if (scaleChanged || scaleDown == empty) {
                scaleDown = new ScaleDownAction(textScale, 3);
                composer.updateRememberedValue(scaleDown);
            }
            TextComposables.text(value, null, textColor, scaledFontSize, null, 0L, textAlign, 0L, 2, false, 1, 0, (kotlin.jvm.functions.Function1) scaleDown, displayStyle, composer, 0, 28032, 35818);
            String label = StringResources.get(composer, R.string.car_engine_coolant_temp_label);
            TextStyleSpec bodyStyle = ((TypographyTokens) composer.consume(typographyKey)).bodySmall;
            TextComposables.text(label, null, AppTheme.resolveColorAttribute(composer, R.attr.color_low_emphasis), 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 2, 0, null,
                    bodyStyle, composer, 0, 24576, 113658);
            // The first end closes the column and the second closes the box, in reverse order of
            // opening.
            composer.end(true);
            composer.end(true);
            // These assignments matter only to the recompose block below, which is built with the
            // fixed range.
            minTemperature = -20;
            maxTemperature = 130;
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup can return null; otherwise the scope gets a block built from the same
        // arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ObdThermometerRecompose(temperature, modifier, minTemperature, maxTemperature, changed);
        }
    }

    /**
     * Passes each source entry's key and value list to target.appendAll; the getClass calls throw
     * NullPointerException early on a null target or source.
     */
    public static final void copyEntries(HeaderValues target, HeaderValues source) {
        target.getClass();
        source.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) source.entries()) {
            target.appendAll((String) entry.getKey(), (List) entry.getValue());
        }
    }

    /**
     * Decodes an image, optionally downsampled so that its longer side is at most
     * maximumOutputDimension, and rotates it by EXIF orientation. A value of -1 disables the
     * limit, and a null decode result throws ParserException.
     */
    public static Bitmap decodeOrientedBitmap(byte[] data, int length, int maximumOutputDimension) throws IOException {
        BitmapFactory.Options decodeOptions = null;
        if (maximumOutputDimension != -1) {
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inJustDecodeBounds = true;
            // This pass fills only outWidth and outHeight and allocates no pixels.
            BitmapFactory.decodeByteArray(data, 0, length, decodeOptions);
            int actualMaximumOutputDimension = Math.max(decodeOptions.outWidth, decodeOptions.outHeight);
            decodeOptions.inJustDecodeBounds = false;
            decodeOptions.inSampleSize = 1;
            // inSampleSize doubles until the halved longer side fits; for example 4000 with a
            // limit of 1000 goes to 2000, then 1000, giving 4. A side already within the limit
            // keeps 1.
            while (actualMaximumOutputDimension > maximumOutputDimension) {
                decodeOptions.inSampleSize *= 2;
                actualMaximumOutputDimension /= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, decodeOptions);
        if (decodeOptions != null) {
            decodeOptions.inSampleSize = 1;
        }
        if (bitmap == null) {
            throw ParserException.createForMalformedContainer("Could not decode image data", new IllegalStateException());
        }
        ExifReader exifInterface;
        // EXIF is read from the whole data array, not only the first length bytes, and
        // try-with-resources closes the stream.
        try (InputStream inputStream = new ByteArrayInputStream(data)) {
            exifInterface = new ExifReader(inputStream);
        }
        int orientation = exifInterface.getOrientation();
        int rotationDegrees = 0;
        // Orientation values that share a rotation are grouped; any other value leaves 0, and the
        // decoded bitmap is returned as is.
        switch (orientation) {
            case 3:
            case 4:
                rotationDegrees = 180;
                break;
            case 5:
            case 8:
                rotationDegrees = 270;
                break;
            case 6:
            case 7:
                rotationDegrees = 90;
                break;
        }
        if (rotationDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) rotationDegrees);
            // The rotated copy swaps width and height for 90 and 270 degrees, and filtering is
            // off.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    /**
     * Unwraps a ClassReference to its Java class; the cast throws ClassCastException for any other
     * CombinedScope type.
     */
    public static final Class toJavaClass(CombinedScope type) {
        type.getClass();
        Class javaClass = ((ClassReference) type).getJavaClass();
        javaClass.getClass();
        return javaClass;
    }

    /**
     * Like toJavaClass, but maps primitive classes, including void, to their boxed types;
     * reference classes pass through unchanged.
     */
    public static final Class toWrapperClass(CombinedScope type) {
        type.getClass();
        Class javaClass = ((ClassReference) type).getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // The hash code picks a candidate name and equals confirms it, so an unmatched primitive
        // name returns the class itself.
        switch (name.hashCode()) {
            case 104431:
                return !name.equals("int") ? javaClass : Integer.class;
            case 3039496:
                return !name.equals("byte") ? javaClass : Byte.class;
            case 3052374:
                return !name.equals("char") ? javaClass : Character.class;
            case 3327612:
                return !name.equals("long") ? javaClass : Long.class;
            case 3625364:
                return !name.equals("void") ? javaClass : Void.class;
            case 64711720:
                return !name.equals("boolean") ? javaClass : Boolean.class;
            case 97526364:
                return !name.equals("float") ? javaClass : Float.class;
            case 109413500:
                return !name.equals("short") ? javaClass : Short.class;
            case -1325958191:
                return !name.equals("double") ? javaClass : Double.class;
            default:
                return javaClass;
        }
    }

    /**
     * Removes spans of the same class that have exactly this range and flag value 33, then sets
     * the new span with those same flags. Repeated calls therefore leave one such span instead of
     * stacking them, while spans with other ranges or flags stay.
     */
    public static void setSingleSpan(SpannableStringBuilder stringBuilder, Object span, int start, int end) {
        for (Object spanToRemove : stringBuilder.getSpans(start, end, span.getClass())) {
            if (stringBuilder.getSpanStart(spanToRemove) == start && stringBuilder.getSpanEnd(spanToRemove) == end && stringBuilder.getSpanFlags(spanToRemove) == 33) {
                stringBuilder.removeSpan(spanToRemove);
            }
        }
        stringBuilder.setSpan(span, start, end, 33);
    }
}
