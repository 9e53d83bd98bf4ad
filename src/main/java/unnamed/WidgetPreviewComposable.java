/*
 * Compose content lambda, taking padding, a Composer and change flags, that renders a full-size
 * centred box in one of three states. It shows the fragment's icon drawable as an image when one
 * is set. Otherwise it shows a themed placeholder icon with a label while loadingState is true, or
 * a progress indicator when it is false. Layout nodes are emitted by hand through the Composer,
 * and the foundation and material3 composables are called reflectively through cached Method
 * lookups, with any reflective failure rethrown as IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class WidgetPreviewComposable implements kotlin.jvm.functions.Function3 {
    /**
     * activity is used only for the progress colour; context supplies the theme for the icon
     * attribute and the emphasis colour.
     */
    public final MainActivity activity;
    public final Context context;
    public final WidgetFixtureFragment fragment;

    public WidgetPreviewComposable(Context context, WidgetFixtureFragment widgetFixtureFragment, MainActivity mainActivity) {
        this.context = context;
        this.fragment = widgetFixtureFragment;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.unit.Dp dp = (androidx.compose.ui.unit.Dp) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the caller has not yet classified dp (bits 1 and 2 clear), the Composer decides: 4
        // if its value changed, 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(dp.getValue()) ? 4 : 2;
        }
        // The body is skippable only when bits 0, 1 and 4 read exactly 18, meaning dp unchanged
        // (2) plus the caller's bit 16: flags 16 with an unchanged dp give 16 | 2 = 18 and a
        // skipping composer jumps to the group end, while flags 0 give 2 and the body always runs.
        boolean mustRun = (intValue & 19) != 18;
        Composer composer2 = composer;
        if (mustRun || !composer2.getSkipping()) {
            Context context = this.context;
            boolean changed = composer2.changed(context);
            Object value = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The resource id is resolved from the theme only when context changed or nothing is
            // remembered yet, so recompositions with the same context reuse it.
            if (changed || value == empty) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.ic_global_widget, typedValue, true);
                // Only resourceId is kept, so the attribute must name a resource that
                // painterResource can load later.
                value = typedValue.resourceId;
                composer2.updateRememberedValue(value);
            }
            int intValue2 = ((Number) value).intValue();
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy create = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int i2 = composer2.getCompoundKeyHash();
            CompositionLocalMap l = composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, modifier);
            // Node emission follows Compose's layout order: start the node, create it when
            // inserting or reuse it otherwise, then set measure policy, locals, key hash and
            // modifier; the matching endNode is the last call before the return.
            composer2.startReusableNode();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), create);
            ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), l);
            Integer keyHash = i2;
            ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
            ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetModifier(), materializeModifier);
            WidgetFixtureFragment widgetFixtureFragment = this.fragment;
            MutableState mutableState = widgetFixtureFragment.iconState;
            Object iconValue = mutableState.getValue();
            Modifier alignmentDefaults = Modifier.Companion;
            // A non-null icon takes priority over loadingState.
            if (iconValue != null) {
                // Each branch has its own replace-group key, so switching state replaces that part
                // of the slot table instead of reusing slots laid out for another branch.
                composer2.startReplaceGroup(750954823);
                boolean changed2 = composer2.changed((Drawable) mutableState.getValue());
                Object rememberedValue2 = composer2.rememberedValue();
                // The ImageBitmap conversion is remembered and redone only when the drawable
                // compares as changed.
                if (changed2 || rememberedValue2 == empty) {
                    Object value2 = mutableState.getValue();
                    value2.getClass();
                    Bitmap bitmap = toBitmap((Drawable) value2);
                    rememberedValue2 = AndroidImageBitmap_androidKt.asImageBitmap(bitmap);
                    composer2.updateRememberedValue(rememberedValue2);
                }
                image((ImageBitmap) rememberedValue2, ComposeInterop.padding(alignmentDefaults, dp.getValue()), composer2);
                composer2.endReplaceGroup();
            } else if (((Boolean) widgetFixtureFragment.loadingState.getValue()).booleanValue()) {
                composer2.startReplaceGroup(751433804);
                // The loading column centres its children on both axes and is built by the same
                // nodeFactory as the outer box.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer2, 54);
                int i4 = composer2.getCompoundKeyHash();
                CompositionLocalMap l2 = composer2.getCurrentCompositionLocalMap();
                Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, alignmentDefaults);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), l2);
                ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetCompositeKeyHash(), (Integer) i4);
                ComposeInterop.set(composer2, ComposeUiNode.Companion.getSetModifier(), materializeModifier2);
                Painter painter = PainterResources_androidKt.painterResource(intValue2, composer2, 0);
                // One emphasis colour tints both the placeholder icon and its label.
                long emphasisColor = themeColor(context, R.attr.color_emphasis);
                icon(painter, ComposeInterop.padding(alignmentDefaults, dp.getValue()), emphasisColor, composer2);
                // A spacer with vertical padding 4 separates icon and label.
                SpacerKt.Spacer(ComposeInterop.paddingVertical(alignmentDefaults, 4.0f), composer2, 0);
                String stringResource = StringResources_androidKt.stringResource(R.string.frame_external_widget, composer2, 0);
                TextStyle textStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                ComposeInterop.text(stringResource, null, emphasisColor, 3, textStyle, composer2);
                // Closes the column node; the outer box is closed after the branches.
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(752485448);
                // With no icon and loadingState false, a progress ring with stroke width 2 is
                // drawn in a colour LayoutProvider2 resolves for the activity.
                progress(ComposeInterop.padding(alignmentDefaults, dp.getValue()), ColorKt.Color(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.activity, 6)), 2.0f, composer2);
                composer2.endReplaceGroup();
            }
            composer2.endNode();
        } else {
            // When skipping is allowed, the previous output stays in place.
            composer2.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * These Method caches are filled on first use without locking, so concurrent first calls may
     * each do the lookup.
     */
    private static java.lang.reflect.Method iconMethod;
    private static java.lang.reflect.Method imageMethod;

    /** The drawable at its intrinsic size (1 x 1 when it has none). */
    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is, not copied, so later changes to it show
        // in the image.
        if (drawable instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap() != null) {
            return ((android.graphics.drawable.BitmapDrawable) drawable).getBitmap();
        }
        // Intrinsic sizes of -1 or 0 are raised to 1: a drawable reporting -1 by 24 is drawn into
        // a 1 by 24 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // Bounds are set to the bitmap size before drawing, which also changes the drawable's own
        // bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** foundation Image(bitmap, null, modifier); the rest at their defaults. */
    private static void image(ImageBitmap bitmap, Modifier modifier, Composer composer) {
        // 248 sets default bits 3 to 7 (8 + 16 + 32 + 64 + 128), so the nulls and zeros passed for
        // those positions are replaced by the composable's defaults.
        try {
            // The name carries the library's mangled suffix and must match its compiled signature,
            // or the lookup fails with NoSuchMethodException.
            if (imageMethod == null) {
                imageMethod = androidx.compose.foundation.ImageKt.class.getMethod("Image-5h-nEew", ImageBitmap.class, String.class,
                        Modifier.class, Alignment.class, androidx.compose.ui.layout.ContentScale.class, float.class,
                        androidx.compose.ui.graphics.ColorFilter.class, int.class, Composer.class, int.class, int.class);
            }
            // defaults: alignment (3) to filterQuality (7)
            imageMethod.invoke(null, bitmap, null, modifier, null, null, 0.0f, null, 0, composer, 48, 248);
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is also a ReflectiveOperationException, so errors thrown
            // inside the composable surface here as IllegalStateException too.
            throw new IllegalStateException(e);
        }
    }
    private static java.lang.reflect.Method progressMethod;

    /** The theme's colour attribute attr as a Compose colour. */
    private static long themeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // value.data is read as a packed ARGB int, so attr must resolve to a colour; with
        // resolveRefs true, a reference to a colour is followed first.
        return ColorKt.Color(value.data);
    }

    /** material3 Icon(painter, null, modifier, tint). */
    private static void icon(Painter painter, Modifier modifier, long tint, Composer composer) {
        try {
            // The last argument 0 marks no parameter as defaulted, so all four given values are
            // used.
            if (iconMethod == null) {
                iconMethod = androidx.compose.material3.IconKt.class.getMethod("Icon-ww6aTOc", Painter.class, String.class,
                        Modifier.class, long.class, Composer.class, int.class, int.class);
            }
            iconMethod.invoke(null, painter, null, modifier, tint, composer, 48, 0);
        } catch (ReflectiveOperationException e) {
            // Failures from the lookup and from the icon composable itself both become
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** material3 CircularProgressIndicator(modifier, color, strokeWidth); the rest at their defaults. */
    private static void progress(Modifier modifier, long color, float strokeWidth, Composer composer) {
        try {
            // 24 sets default bits 3 and 4 (8 + 16), so the 0L and 0 passed for trackColor and
            // strokeCap give way to their defaults.
            if (progressMethod == null) {
                progressMethod = androidx.compose.material3.ProgressIndicatorKt.class.getMethod("CircularProgressIndicator-LxG7B9w",
                        Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class);
            }
            // defaults: trackColor (3), strokeCap (4)
            progressMethod.invoke(null, modifier, color, strokeWidth, 0L, 0, composer, 0, 24);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
