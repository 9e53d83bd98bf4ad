package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls from the app's compiled composables (Java) into Compose 1.7.0 / material3 1.3.1 functions
 * that Java source cannot name: Kotlin gives functions with value-class parameters (Dp, TextAlign,
 * Color...) JVM names such as "Text--4IGK_g", so they are looked up once by that name.
 * Updater.set (an inline value-class member) is written out as the compiler inlines it.
 */
public final class ComposeInterop {

    private static Method textMethod;
    private static Method paddingMethod;

    private ComposeInterop() {
    }

    /** Updater.set(value, block): applies block to the current node when value is new. */
    public static <T, V> void set(Composer composer, Function2<T, V, Unit> block, V value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** material3 Text(text, textAlign = textAlign, style = style); the other parameters take their defaults. */
    public static void text(String text, int textAlign, TextStyle style, Composer composer) {
        text(text, null, 0L, textAlign, style, composer);
    }

    /** material3 Text(text, modifier, color, textAlign = textAlign, style = style); color 0 = the default (Unspecified). */
    public static void text(String text, Modifier modifier, long color, int textAlign, TextStyle style, Composer composer) {
        try {
            textMethod();
            // defaults: every parameter but text (0), textAlign (9) and style (16)
            int defaults = 0x1FFFE & ~(1 << 9) & ~(1 << 16);
            if (modifier != null) {
                defaults &= ~(1 << 1);
            }
            if (color != 0L) {
                defaults &= ~(1 << 2);
            }
            if (textAlign == 0) {
                defaults |= 1 << 9;
            }
            textMethod.invoke(null, text, modifier, color, 0L, null, null, null, 0L, null, textAlign == 0 ? null : TextAlign.class.getMethod("box-impl", int.class).invoke(null, textAlign), 0L,
                    0, true, 0, 0, null, style, composer, 0, 0, defaults);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Modifier.padding(vertical = dp). */
    public static Modifier paddingVertical(Modifier modifier, float dp) {
        try {
            if (paddingMethod == null) {
                paddingMethod = androidx.compose.foundation.layout.PaddingKt.class.getMethod("padding-VpY3zN4",
                        Modifier.class, float.class, float.class);
            }
            return (Modifier) paddingMethod.invoke(null, modifier, 0f, dp);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Modifier.background(color, shape). */
    public static Modifier background(Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return (Modifier) call(androidx.compose.foundation.BackgroundKt.class, "background-bw27NRU",
                new Class<?>[] {Modifier.class, long.class, androidx.compose.ui.graphics.Shape.class}, modifier, color, shape);
    }

    /** Modifier.padding(horizontal = horizontal, vertical = vertical). */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return (Modifier) call(androidx.compose.foundation.layout.PaddingKt.class, "padding-VpY3zN4",
                new Class<?>[] {Modifier.class, float.class, float.class}, modifier, horizontal, vertical);
    }

    /** Modifier.padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return (Modifier) call(androidx.compose.foundation.layout.PaddingKt.class, "padding-3ABfNKs",
                new Class<?>[] {Modifier.class, float.class}, modifier, all);
    }

    /** Arrangement.spacedBy(space). */
    public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy(float space) {
        try {
            return (androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical) androidx.compose.foundation.layout.Arrangement.class
                    .getMethod("spacedBy-0680j_4", float.class).invoke(androidx.compose.foundation.layout.Arrangement.INSTANCE, space);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Modifier.size(width, height). */
    public static Modifier size(Modifier modifier, float width, float height) {
        return (Modifier) call(androidx.compose.foundation.layout.SizeKt.class, "size-VpY3zN4",
                new Class<?>[] {Modifier.class, float.class, float.class}, modifier, width, height);
    }

    /** IconButtonDefaults.iconButtonColors(contentColor = contentColor). */
    public static androidx.compose.material3.IconButtonColors iconButtonColors(long contentColor, Composer composer) {
        return (androidx.compose.material3.IconButtonColors) callOn(androidx.compose.material3.IconButtonDefaults.INSTANCE,
                "iconButtonColors-ro_MJ88", 0L, contentColor, 0L, 0L, composer, 0, 13);
    }

    /** IconButtonDefaults.filledIconButtonColors(containerColor, contentColor). */
    public static androidx.compose.material3.IconButtonColors filledIconButtonColors(long containerColor, long contentColor, Composer composer) {
        return (androidx.compose.material3.IconButtonColors) callOn(androidx.compose.material3.IconButtonDefaults.INSTANCE,
                "filledIconButtonColors-ro_MJ88", containerColor, contentColor, 0L, 0L, composer, 0, 12);
    }

    /** The packed (x, y) floats of a boxed Offset (Offset.unbox-impl). */
    public static long packedOffset(Object offset) {
        return (Long) invoke(androidx.compose.ui.geometry.Offset.class, "unbox-impl", new Class<?>[0], offset, new Object[0]);
    }

    /** The packed (width, height) ints of a boxed IntSize (IntSize.unbox-impl). */
    public static long packedIntSize(Object intSize) {
        return (Long) invoke(androidx.compose.ui.unit.IntSize.class, "unbox-impl", new Class<?>[0], intSize, new Object[0]);
    }

    /** color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        Class<?> c = androidx.compose.ui.graphics.Color.class;
        Class<?>[] one = new Class<?>[] {long.class};
        float red = (Float) call(c, "getRed-impl", one, color);
        float green = (Float) call(c, "getGreen-impl", one, color);
        float blue = (Float) call(c, "getBlue-impl", one, color);
        return (Long) call(c, "copy-wmQWz5c", new Class<?>[] {long.class, float.class, float.class, float.class, float.class},
                color, alpha, red, green, blue);
    }

    /** Color.Unspecified. */
    public static long unspecifiedColor() {
        return (Long) invoke(androidx.compose.ui.graphics.Color.Companion.getClass(), "getUnspecified-0d7_KjU", new Class<?>[0],
                androidx.compose.ui.graphics.Color.Companion, new Object[0]);
    }

    /** darkColorScheme() / lightColorScheme() with every colour at its default. */
    public static androidx.compose.material3.ColorScheme defaultColorScheme(boolean dark) {
        Class<?>[] types = new Class<?>[39];
        Object[] args = new Object[39];
        for (int i = 0; i < 36; i++) {
            types[i] = long.class;
            args[i] = 0L;
        }
        types[36] = int.class;
        types[37] = int.class;
        types[38] = Object.class;
        args[36] = -1;
        args[37] = -1;
        return (androidx.compose.material3.ColorScheme) call(androidx.compose.material3.ColorSchemeKt.class,
                dark ? "darkColorScheme-C-Xl9yA$default" : "lightColorScheme-C-Xl9yA$default", types, args);
    }

    /**
     * Opens a layout node as the compiler inlines Row/Column/Box: node created or reused, then its
     * measure policy, locals, key hash and modifier set. Close it with composer.endNode().
     */
    public static void startLayout(Composer composer, androidx.compose.ui.layout.MeasurePolicy policy, Modifier modifier) {
        int hash = composer.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        set(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
        set(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
        set(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash(), (Integer) hash);
        set(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier(), materialized);
    }

    /** Modifier.clickable(onClick = onClick). */
    public static Modifier clickable(Modifier modifier, kotlin.jvm.functions.Function0 onClick) {
        return (Modifier) call(androidx.compose.foundation.ClickableKt.class, "clickable-XHw0xAI$default",
                new Class<?>[] {Modifier.class, boolean.class, String.class, androidx.compose.ui.semantics.Role.class,
                        kotlin.jvm.functions.Function0.class, int.class, Object.class}, modifier, true, null, null, onClick, 7, null);
    }

    /** Modifier.border(width, color, shape). */
    public static Modifier border(Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return (Modifier) call(androidx.compose.foundation.BorderKt.class, "border-xT4_qwU",
                new Class<?>[] {Modifier.class, float.class, long.class, androidx.compose.ui.graphics.Shape.class}, modifier, width, color, shape);
    }

    /** material3 Icon(painter, contentDescription, modifier, tint). */
    public static void icon(androidx.compose.ui.graphics.painter.Painter painter, String description, Modifier modifier, long tint, Composer composer) {
        call(androidx.compose.material3.IconKt.class, "Icon-ww6aTOc", new Class<?>[] {androidx.compose.ui.graphics.painter.Painter.class,
                String.class, Modifier.class, long.class, Composer.class, int.class, int.class}, painter, description, modifier, tint, composer, 0, 0);
    }

    /** material3 Icon(imageVector, contentDescription, modifier, tint). */
    public static void icon(androidx.compose.ui.graphics.vector.ImageVector image, String description, Modifier modifier, long tint, Composer composer) {
        call(androidx.compose.material3.IconKt.class, "Icon-ww6aTOc", new Class<?>[] {androidx.compose.ui.graphics.vector.ImageVector.class,
                String.class, Modifier.class, long.class, Composer.class, int.class, int.class}, image, description, modifier, tint, composer, 0, 0);
    }

    /** material3 HorizontalDivider(thickness = thickness, color = color). */
    public static void horizontalDivider(float thickness, long color, Composer composer) {
        call(androidx.compose.material3.DividerKt.class, "HorizontalDivider-9IZ8Weo", new Class<?>[] {Modifier.class, float.class,
                long.class, Composer.class, int.class, int.class}, null, thickness, color, composer, 0, 1);
    }

    /** Modifier.width(dp). */
    public static Modifier width(Modifier modifier, float dp) {
        return (Modifier) call(androidx.compose.foundation.layout.SizeKt.class, "width-3ABfNKs", new Class<?>[] {Modifier.class, float.class}, modifier, dp);
    }

    /** Modifier.height(dp). */
    public static Modifier height(Modifier modifier, float dp) {
        return (Modifier) call(androidx.compose.foundation.layout.SizeKt.class, "height-3ABfNKs", new Class<?>[] {Modifier.class, float.class}, modifier, dp);
    }

    /** Modifier.heightIn(min = dp). */
    public static Modifier heightIn(Modifier modifier, float dp) {
        return (Modifier) call(androidx.compose.foundation.layout.SizeKt.class, "heightIn-VpY3zN4", new Class<?>[] {Modifier.class, float.class, float.class}, modifier, dp, Float.NaN);
    }

    /** Modifier.size(dp). */
    public static Modifier size(Modifier modifier, float dp) {
        return (Modifier) call(androidx.compose.foundation.layout.SizeKt.class, "size-3ABfNKs", new Class<?>[] {Modifier.class, float.class}, modifier, dp);
    }

    /** MaterialTheme.typography. */
    public static androidx.compose.material3.Typography typography(Composer composer) {
        return (androidx.compose.material3.Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography());
    }

    /**
     * material3 Text with fontSize, fontWeight, textAlign (0 = default), overflow and maxLines set;
     * color 0 and a null style take their defaults.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, androidx.compose.ui.text.font.FontWeight weight,
            int textAlign, int overflow, int maxLines, TextStyle style, Composer composer) {
        int defaults = 0;
        defaults |= modifier == null ? 1 << 1 : 0;
        defaults |= color == 0L ? 1 << 2 : 0;
        defaults |= (1 << 4) | (1 << 6) | (1 << 7) | (1 << 8) | (1 << 10) | (1 << 12) | (1 << 14) | (1 << 15);
        defaults |= weight == null ? 1 << 5 : 0;
        defaults |= textAlign == 0 ? 1 << 9 : 0;
        defaults |= style == null ? 1 << 16 : 0;
        try {
            textMethod().invoke(null, text, modifier, color, fontSize, null, weight, null, 0L, null,
                    textAlign == 0 ? null : TextAlign.class.getMethod("box-impl", int.class).invoke(null, textAlign), 0L,
                    overflow, true, maxLines, 0, null, style, composer, 0, 0, defaults);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** RoundedCornerShape(dp). */
    public static androidx.compose.foundation.shape.RoundedCornerShape roundedShape(float dp) {
        return (androidx.compose.foundation.shape.RoundedCornerShape) call(androidx.compose.foundation.shape.RoundedCornerShapeKt.class,
                "RoundedCornerShape-0680j_4", new Class<?>[] {float.class}, dp);
    }

    /** material3 CircularProgressIndicator(modifier, color, strokeWidth); track colour and cap take their defaults. */
    public static void circularProgress(Modifier modifier, long color, float strokeWidth, Composer composer) {
        call(androidx.compose.material3.ProgressIndicatorKt.class, "CircularProgressIndicator-LxG7B9w", new Class<?>[] {Modifier.class,
                long.class, float.class, long.class, int.class, Composer.class, int.class, int.class},
                modifier, color, strokeWidth, 0L, 0, composer, 0, 24);
    }

    private static Method textMethod() throws NoSuchMethodException {
        if (textMethod == null) {
            textMethod = androidx.compose.material3.TextKt.class.getMethod("Text--4IGK_g", String.class,
                    Modifier.class, long.class, long.class, androidx.compose.ui.text.font.FontStyle.class,
                    androidx.compose.ui.text.font.FontWeight.class, androidx.compose.ui.text.font.FontFamily.class,
                    long.class, androidx.compose.ui.text.style.TextDecoration.class, TextAlign.class, long.class,
                    int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class,
                    Composer.class, int.class, int.class, int.class);
        }
        return textMethod;
    }

    /** foundation Image(bitmap, contentDescription = null, modifier); the rest take their defaults. */
    public static void image(androidx.compose.ui.graphics.ImageBitmap bitmap, Modifier modifier, Composer composer) {
        call(androidx.compose.foundation.ImageKt.class, "Image-5h-nEew", new Class<?>[] {androidx.compose.ui.graphics.ImageBitmap.class,
                String.class, Modifier.class, androidx.compose.ui.Alignment.class, androidx.compose.ui.layout.ContentScale.class, float.class,
                androidx.compose.ui.graphics.ColorFilter.class, int.class, Composer.class, int.class, int.class},
                bitmap, null, modifier, null, null, 0.0F, null, 0, composer, 48, 248);
    }

    /** A boxed Dp (Dp.box-impl), for composable lambdas that take a Dp argument. */
    public static Object dp(float value) {
        return call(androidx.compose.ui.unit.Dp.class, "box-impl", new Class<?>[] {float.class}, value);
    }

    private static Object callOn(Object target, String name, Object... args) {
        return invoke(target.getClass(), name, new Class<?>[] {long.class, long.class, long.class, long.class,
                Composer.class, int.class, int.class}, target, args);
    }

    private static Object call(Class<?> owner, String name, Class<?>[] types, Object... args) {
        return invoke(owner, name, types, null, args);
    }

    private static Object invoke(Class<?> owner, String name, Class<?>[] types, Object target, Object[] args) {
        try {
            return owner.getMethod(name, types).invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
