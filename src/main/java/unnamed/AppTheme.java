/*
 * Supplies the app's Compose theming helpers. screenShapeOf reads the window size, through
 * WindowMetrics on Android R and later or display metrics before that, and maps it to one of four
 * shape singletons. resolveColorAttribute looks up a color attribute in the current Context theme
 * during composition. Content wraps its lambda in MaterialTheme with a dark or light scheme picked
 * from the day/night setting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppTheme {
    /**
     * Shared instance through which Content is called; the class keeps no state of its own.
     */
    public static final AppTheme COMPAT = new AppTheme();

    // Classifies the window by orientation and by whether its aspect ratio reaches 7:3.
    public static ScreenShape screenShapeOf(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Pair size;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = manager.getCurrentWindowMetrics().getBounds();
            size = new Pair(bounds.width(), bounds.height());
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            size = new Pair(metrics.widthPixels, metrics.heightPixels);
        }
        // A 2560x1080 portrait window gives 2560/1080 ≈ 2.37, past 7:3, so TallPortraitShape;
        // 2400x1080 gives ≈ 2.22, so PortraitShape.
        int width = ((Number) size.getFirst()).intValue();
        int height = ((Number) size.getSecond()).intValue();
        // A square window takes the landscape branch. Because the division is in float, a zero
        // height gives Infinity (wide landscape), and a zero width and height give NaN, which
        // fails the test and yields LandscapeShape.
        if (width >= height) {
            if ((float) width / height >= 2.3333333F) {
                return WideLandscapeShape.INSTANCE;
            }
            return LandscapeShape.INSTANCE;
        }
        if ((float) height / width >= 2.3333333F) {
            return TallPortraitShape.INSTANCE;
        }
        return PortraitShape.INSTANCE;
    }

    public static long resolveColorAttribute(Composer composer, int attrId) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The TypedValue is kept in the composer's slot so recompositions reuse one object; the
        // empty marker means this is the first composition.
        Object remembered = composer.rememberedValue();
        TypedValue typedValue;
        if (remembered == Composer.Companion.getEmpty()) {
            typedValue = new TypedValue();
            composer.updateRememberedValue(typedValue);
        } else {
            typedValue = (TypedValue) remembered;
        }
        // Attributes that point at other resources are followed; a missing attribute gives the
        // unspecified color, otherwise data is read as an ARGB int.
        if (!context.getTheme().resolveAttribute(attrId, typedValue, true)) {
            return ComposeInterop.unspecifiedColor();
        }
        return ColorKt.Color(typedValue.data);
    }

    public void Content(Function2 content, Composer composer, int i) {
        composer = composer.startRestartGroup(1503674374);
        int i2 = i & 1;
        // The body runs unless the changed flags show the content argument unchanged and the
        // composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Night theme: Material 3's dark scheme; day: its light scheme (the library defaults).
            ColorScheme palette = ComposeInterop.defaultColorScheme(!com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDayTheme());
            // shapes and typography take their defaults (mask 6)
            MaterialThemeKt.MaterialTheme(palette, null, null, content, composer, 3456, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { Content(content, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}
