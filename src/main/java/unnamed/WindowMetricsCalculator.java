package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements ActionHandler, WindowMetricsLoader {
    public static final WindowMetricsCalculator FIRST = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator SECOND = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator THIRD = new WindowMetricsCalculator();

    // Classifies the window by orientation and by whether its aspect ratio reaches 7:3.
    public static ScreenShape screenShapeOf(Context context) {
        Object systemService = context.getSystemService("window");
        WindowManager manager = (WindowManager) systemService;
        ValuePair size;
        if (Build.VERSION.SDK_INT >= 30) {
            Rect bounds = manager.getCurrentWindowMetrics().getBounds();
            size = new ValuePair(bounds.width(), bounds.height());
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
            size = new ValuePair(metrics.widthPixels, metrics.heightPixels);
        }
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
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

    public static long resolveColorAttribute(UiComposer composerHandle, int i) {
        LazyStateFactory lazyStateFactory = AndroidLocals.localContext;
        UiComposerImpl composer = (UiComposerImpl) composerHandle;
        Context context = (Context) composer.consume(lazyStateFactory);
        Object remembered = composer.rememberedValue();
        TypedValue typedValue2 = (TypedValue) (remembered == EmptyMarker.EMPTY ? ThemeHelpers.rememberTypedValue(composer) : remembered);
        if (!context.getTheme().resolveAttribute(i, typedValue2, true)) {
            return ColorUtils2.unspecified;
        }
        return ColorConverter.fromArgb(typedValue2.data);
    }

    @Override
    public Rect currentWindowBounds(Activity activity) {
        Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        bounds.getClass();
        return bounds;
    }

    @Override
    public MetricsSnapshot currentWindowMetrics(Context context, ScaleProvider scaleProvider) {
        scaleProvider.getClass();
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new MetricsSnapshot(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }

    public void Content(ComposableContent content, UiComposer composerHandle, int i) {
        UiComposerImpl composer = (UiComposerImpl) composerHandle;
        composer.startGroup(1503674374);
        int i2 = i & 1;
        if (composer.shouldExecute(i2, (i & 3) != 2)) {
            ColorPalette palette;
            if (DarkModeChecker.enabled) {
                palette = ColorSchemes.current();
            } else {
                LazyStateFactory lazyStateFactory = ColorSchemes.localScheme;
                palette = new ColorPalette(PaletteTokens.primary, PaletteTokens.onPrimary, PaletteTokens.primaryContainer, PaletteTokens.onPrimaryContainer, PaletteTokens.inversePrimary, PaletteTokens.secondary, PaletteTokens.onSecondary, PaletteTokens.secondaryContainer, PaletteTokens.onSecondaryContainer, PaletteTokens.tertiary, PaletteTokens.onTertiary, PaletteTokens.tertiaryContainer, PaletteTokens.onTertiaryContainer, PaletteTokens.background, PaletteTokens.onBackground, PaletteTokens.surface, PaletteTokens.onSurface, PaletteTokens.surfaceVariant, PaletteTokens.onSurfaceVariant, PaletteTokens.primary, PaletteTokens.inverseSurface, PaletteTokens.inverseOnSurface, PaletteTokens.error, PaletteTokens.onError, PaletteTokens.errorContainer, PaletteTokens.onErrorContainer, PaletteTokens.outline, PaletteTokens.outlineVariant, PaletteTokens.scrim, PaletteTokens.surfaceBright, PaletteTokens.surfaceDim, PaletteTokens.surfaceContainer, PaletteTokens.surfaceContainerHigh, PaletteTokens.surfaceContainerHighest, PaletteTokens.surfaceContainerLow, PaletteTokens.surfaceContainerLowest, PaletteTokens.primaryFixed, PaletteTokens.primaryFixedDim, PaletteTokens.onPrimaryFixed, PaletteTokens.onPrimaryFixedVariant, PaletteTokens.secondaryFixed, PaletteTokens.secondaryFixedDim, PaletteTokens.onSecondaryFixed, PaletteTokens.onSecondaryFixedVariant, PaletteTokens.tertiaryFixed, PaletteTokens.tertiaryFixedDim, PaletteTokens.onTertiaryFixed, PaletteTokens.onTertiaryFixedVariant);
            }
            ContentBlocks.DrawContentWithDefaults(palette, null, TextStyles.defaults, content, composer, 3456);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(this, content, i, 7);
        }
    }
}
