/*
 * Styles views from the user's accent colour, stored in preferences, and from the current theme's
 * attributes, and also handles a few image and layout-sizing chores for the same screens.
 * getAccentColor is the central colour source: it reads the stored hex string, seeds it from a
 * resource colour when absent, and swaps pure black or white for a day/night-dependent colour.
 * resolveColorAlpha wraps it with flag bits, and resolveThemeColor turns a theme attribute into a
 * colour int; most styling methods combine these two with background selectors resolved from the
 * theme. Each preference read goes through PreferenceHelper and falls back to
 * DefaultPreferences.fallback when that helper throws. Images move through preferences as
 * Base64-encoded PNG strings, and the landscape and nested-bar helpers feed the bar and action
 * sizing at the end.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Pair;
import androidx.core.content.ContextCompat;
import com.dradabex.provider.LayoutProvider;
import kotlin.jvm.functions.Function1;
import com.dradabex.ui.activity.content.SchemeType;
import androidx.fragment.app.Fragment;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.notification.NotifyType;
import com.dradabex.notification.SnackbarType;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Set;

/**
 * Stateless holder of styling helpers; instance methods and static methods both reach shared work
 * through the single INSTANCE, and no fields are kept between calls.
 */
public final class LayoutProvider2 {
    /**
     * Shared instance used by the static wrappers such as configureWithDefaults and toggleLayout,
     * and passed as the provider argument to the static resolvers.
     */
    public static final LayoutProvider2 INSTANCE = new LayoutProvider2();

    /**
     * Returns the accent colour as an ARGB int. alphaOverride of -1 keeps the stored alpha, and
     * any other value replaces it (for example 255 forces opaque). When transparentAsFilter is
     * true and the stored alpha is 0, the theme's color_filter attribute is returned instead of
     * the accent. Example: stored "#80FF0000" with alphaOverride -1 gives 0x80FF0000, and with 255
     * gives 0xFFFF0000.
     */
    public final int getAccentColor(int alphaOverride, Context context, boolean transparentAsFilter) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        // A missing key is the only case that seeds a default; an existing but malformed string
        // reaches Color.parseColor below, which throws IllegalArgumentException.
        String accentColor = prefs.getString("pref_user_config_accent_color", null);
        if (accentColor == null) {
            // Formats the resource colour as "#AARRGGBB" with eight upper-case hex digits, so the
            // seeded value later parses back to the same int and keeps its alpha.
            accentColor = String.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(context.getColor(R.color.accent_color_0))}, 1));
            SharedPreferences target;
            try {
                target = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e2) {
                target = DefaultPreferences.fallback;
            }
            // Writes the seeded default back so later reads, including the raw string reads in
            // tintAccentProgressBar and applyShapeBackground, see the same value.
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(target, "pref_user_config_accent_color", accentColor);
        }
        // The alpha is taken from the stored value before the default-colour swap, so the swap
        // below keeps the user's transparency.
        int color = Color.parseColor(accentColor);
        int alpha = Color.alpha(color);
        // Pure black or white, with or without alpha digits, counts as "default". It is replaced
        // by black by day and white at night, and the stored alpha is kept.
        if (isDefaultColor(accentColor)) {
            color = androidx.core.graphics.ColorUtils.setAlphaComponent(com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDayTheme() ? -16777216 : -1, alpha);
        }
        // Transparency is judged on the stored alpha, not on alphaOverride, so a caller forcing
        // 255 still gets the filter colour for a transparent accent when this flag is on.
        if (transparentAsFilter && alpha == 0) {
            int filter = resolveThemeColor(this, context, R.attr.color_filter);
            return alphaOverride == -1 ? filter : androidx.core.graphics.ColorUtils.setAlphaComponent(filter, alphaOverride);
        }
        return alphaOverride == -1 ? color : androidx.core.graphics.ColorUtils.setAlphaComponent(color, alphaOverride);
    }

    /**
     * Matches only these four exact strings, case-insensitively. A transparent black such as
     * "#00000000" or a shorthand "#FFF" is not treated as default and keeps its literal colour.
     */
    public static boolean isDefaultColor(String hexColor) {
        return hexColor.equalsIgnoreCase("#FF000000") || hexColor.equalsIgnoreCase("#000000") ||
               hexColor.equalsIgnoreCase("#FFFFFFFF") || hexColor.equalsIgnoreCase("#FFFFFF");
    }

    /**
     * Maps flag bits to getAccentColor arguments: bit 2 set keeps the stored alpha (-1), clear
     * forces 255; bit 4 set disables the transparent-to-filter substitution, clear enables it. So
     * 2 keeps alpha with substitution, 4 forces opaque without it, and 6 keeps alpha without it.
     */
    public static int resolveColorAlpha(LayoutProvider2 provider, Context context, int flags) {
        return provider.getAccentColor((flags & 2) != 0 ? -1 : 255, context,
                (flags & 4) == 0);
    }

    /**
     * Tints progress and indeterminate parts with the accent at its stored alpha, with a
     * transparent accent replaced by the filter colour; the track behind uses the theme's hover
     * colour.
     */
    public void tintProgressBar(Context context, ProgressBar progressBar) {
        ColorStateList tint = ColorStateList.valueOf(resolveColorAlpha(this, context, 2));
        progressBar.setProgressTintList(tint);
        progressBar.setIndeterminateTintList(tint);
        progressBar.setProgressBackgroundTintList(
                ColorStateList.valueOf(resolveThemeColor(this, context, R.attr.color_hover)));
    }

    /**
     * Picks a contrasting colour for progress shown on a filter-coloured background, whose track
     * uses color_filter. A transparent accent or a default black/white accent switches the bars to
     * color_on_filter; any other accent is used fully opaque.
     */
    public void tintAccentProgressBar(Context context, ProgressBar progressBar) {
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            prefs = fallback;
        }
        String accentHex = prefs.getString("pref_user_config_accent_color", null);
        int accentAlpha;
        // An unparsable string is treated here as opaque (alpha 255) rather than failing, so this
        // first read never throws.
        if (accentHex != null) {
            try {
                accentAlpha = Color.alpha(Color.parseColor(accentHex));
            } catch (Exception e) {
                accentAlpha = 255;
            }
        } else {
            accentAlpha = 255;
        }
        int color;
        // Example: "#00123456" has alpha 0 and goes straight to color_on_filter; "#FFFFFF" has
        // alpha 255 but matches isDefaultColor, so it also gets color_on_filter.
        if (accentAlpha != 0) {
            try {
                fallback = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
            }
            String currentHex = fallback.getString("pref_user_config_accent_color", null);
            // A null value here means no accent has ever been stored; resolveColorAlpha then seeds
            // and uses the resource default.
            if (currentHex == null || !isDefaultColor(currentHex)) {
                color = resolveColorAlpha(this, context, 4);
            } else {
                color = resolveThemeColor(this, context, R.attr.color_on_filter);
            }
        } else {
            color = resolveThemeColor(this, context, R.attr.color_on_filter);
        }
        ColorStateList tint = ColorStateList.valueOf(color);
        progressBar.setProgressTintList(tint);
        progressBar.setIndeterminateTintList(tint);
        progressBar.setProgressBackgroundTintList(
                ColorStateList.valueOf(resolveThemeColor(this, context, R.attr.color_filter)));
    }

    public void tintIndeterminateDrawable(Context context, ProgressBar progressBar) {
        int color = resolveColorAlpha(this, context, 2);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        ColorFilter filter = null;
        // Mode 10 (SRC_ATOP) tints the indeterminate drawable with the accent colour, as
        // LayoutProvider.highlightProgress does.
        filter = androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, androidx.core.graphics.BlendModeCompat.SRC_ATOP);
        drawable.setColorFilter(filter);
    }

    /**
     * Loads a fresh drawable for the resource and tints it with the accent at its stored alpha
     * before assigning it; the resource must exist, since the returned drawable is dereferenced
     * directly.
     */
    public void tintIcon(Context context, ImageView imageView, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        drawable.setTint(resolveColorAlpha(this, context, 2));
        imageView.setImageDrawable(drawable);
    }

    // Bits in flags mark arguments that fall back to their defaults.
    public static void configureWithDefaults(Context context, SchemeType placement, View rootView,
                                             TextView labelView, ImageView iconView, int iconRes,
                                             ImageView extraIconView, boolean enabled, int flags) {
        // Bits 1 and 2 are never tested, so context and placement are always taken as passed; bit
        // 4 upward each replace one argument with the value that skips its step in
        // applyButtonStyle, and bit 128 forces the enabled look.
        if ((flags & 4) != 0) rootView = null;
        if ((flags & 8) != 0) labelView = null;
        if ((flags & 16) != 0) iconView = null;
        if ((flags & 32) != 0) iconRes = -1;
        if ((flags & 64) != 0) extraIconView = null;
        if ((flags & 128) != 0) enabled = true;
        INSTANCE.applyButtonStyle(context, placement, rootView, labelView, iconView, iconRes, extraIconView, enabled);
    }

    /**
     * Styles a button-like group in up to four steps, each skipped when its view is null:
     * background selector, icon tint, label colour and extra-icon background. The chosen
     * attributes depend on both the SchemeType ordinal and the enabled flag.
     */
    public void applyButtonStyle(Context context, SchemeType placement, View rootView,
                                 TextView labelView, ImageView iconView, int iconRes,
                                 ImageView extraIconView, boolean enabled) {
        if (rootView != null) {
            TypedValue tv = new TypedValue();
            // All five placements use the hover selector when enabled; only the disabled case
            // differs: ordinals 0 and 1 use the bound selector, 2 and 4 the surface selector, and
            // 3 the focus selector.
            switch (placement.ordinal()) {
                case 0:
                    if (enabled) {
                        context.getTheme().resolveAttribute(R.attr.selector_hover_corner, tv, true);
                    } else {
                        context.getTheme().resolveAttribute(R.attr.selector_bound_corner, tv, true);
                    }
                    break;
                case 1:
                    if (enabled) {
                        context.getTheme().resolveAttribute(R.attr.selector_hover_corner, tv, true);
                    } else {
                        context.getTheme().resolveAttribute(R.attr.selector_bound_corner, tv, true);
                    }
                    break;
                case 2:
                    if (enabled) {
                        context.getTheme().resolveAttribute(R.attr.selector_hover_corner, tv, true);
                    } else {
                        context.getTheme().resolveAttribute(R.attr.selector_surface_corner, tv, true);
                    }
                    break;
                case 3:
                    if (enabled) {
                        context.getTheme().resolveAttribute(R.attr.selector_hover_corner, tv, true);
                    } else {
                        context.getTheme().resolveAttribute(R.attr.selector_focus_corner, tv, true);
                    }
                    break;
                case 4:
                    if (enabled) {
                        context.getTheme().resolveAttribute(R.attr.selector_hover_corner, tv, true);
                    } else {
                        context.getTheme().resolveAttribute(R.attr.selector_surface_corner, tv, true);
                    }
                    break;
                default:
                    // A SchemeType ordinal outside 0 to 4 throws here, but only when rootView is
                    // non-null; the later steps switch differently and do not throw.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            // resourceId is the drawable or selector the attribute points to; it is applied as a
            // resource so state-dependent selectors keep working.
            rootView.setBackgroundResource(tv.resourceId);
        }

        if (iconView != null && iconRes != -1) {
            // NAVBAR and NESTED icons are set untinted, keeping the drawable's own colours; every
            // other placement gets a theme-tinted copy.
            if (placement == SchemeType.NAVBAR || placement == SchemeType.NESTED) {
                iconView.setImageResource(iconRes);
            } else {
                int color;
                if (enabled) {
                    color = resolveThemeColor(this, context, R.attr.color_emphasis);
                } else {
                    // When disabled, only GADGET dims the icon to low emphasis; other placements
                    // keep the emphasis colour for the icon.
                    color = placement == SchemeType.GADGET
                            ? resolveThemeColor(this, context, R.attr.color_low_emphasis)
                            : resolveThemeColor(this, context, R.attr.color_emphasis);
                }
                Drawable icon = ContextCompat.getDrawable(context, iconRes);
                icon.setTint(color);
                iconView.setImageDrawable(icon);
            }
        }

        if (labelView != null) {
            int textColor;
            if (enabled) {
                textColor = resolveThemeColor(this, context, R.attr.color_emphasis);
            } else {
                // Disabled label colours: ordinals 0 and 1 use low emphasis, ordinal 2 keeps full
                // emphasis, and every other ordinal falls to low emphasis. Unlike the background
                // switch, no ordinal throws here.
                switch (placement.ordinal()) {
                    case 0:
                    case 1:
                        textColor = resolveThemeColor(this, context, R.attr.color_low_emphasis);
                        break;
                    case 2:
                        textColor = resolveThemeColor(this, context, R.attr.color_emphasis);
                        break;
                    default:
                        textColor = resolveThemeColor(this, context, R.attr.color_low_emphasis);
                        break;
                }
            }
            labelView.setTextColor(textColor);
        }

        if (extraIconView != null) {
            int bgColor;
            if (enabled) {
                // Flags 6 keep the stored alpha and skip the filter substitution, so a transparent
                // accent leaves the extra icon's background transparent rather than
                // filter-coloured.
                bgColor = resolveColorAlpha(this, context, 6);
            } else {
                bgColor = context.getColor(R.color.shared_transparent);
            }
            extraIconView.setBackgroundColor(bgColor);
        }
    }

    /**
     * Resolves a theme attribute following references and returns TypedValue.data. That is a
     * colour only when the attribute holds a colour; for other types data carries a different
     * meaning. provider is only dereferenced, so a null provider throws.
     */
    public static int resolveThemeColor(LayoutProvider2 provider, Context context, int attrId) {
        TypedValue tv = new TypedValue();
        provider.getClass();
        context.getTheme().resolveAttribute(attrId, tv, true);
        return tv.data;
    }

    /**
     * Builds a typeface from the family name stored in the font_regular string resource at normal
     * weight; the platform substitutes a default family when the name is unknown.
     */
    public static void applyRegularFont(Context context, Paint paint) {
        paint.setTypeface(Typeface.create(context.getString(R.string.font_regular), Typeface.NORMAL));
    }

    /**
     * Styles a control on a filter-coloured background: on-filter colour for label and icon and
     * the filter corner selector for the root. The views may be null, but iconRes must name a
     * drawable, since it is loaded and tinted before the view check.
     */
    public void applyFilterStyle(Context context, View rootView, TextView labelView,
                                 ImageView iconView, int iconRes) {
        if (labelView != null) {
            labelView.setTextColor(resolveThemeColor(this, context, R.attr.color_on_filter));
        }
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        icon.setTint(resolveThemeColor(this, context, R.attr.color_on_filter));
        if (iconView != null) {
            iconView.setImageDrawable(icon);
        }
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selector_filter_corner, tv, true);
        int bg = tv.resourceId;
        if (rootView != null) {
            rootView.setBackgroundResource(bg);
        }
    }

    /**
     * Unlike the other style helpers, every view here must be non-null; labelView, iconView and
     * rootView are all dereferenced without a check.
     */
    public void applyEmphasisStyle(Context context, View rootView, TextView labelView,
                                   ImageView iconView, int iconRes) {
        labelView.setTextColor(resolveThemeColor(this, context, R.attr.color_emphasis));
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        icon.setTint(resolveThemeColor(this, context, R.attr.color_emphasis));
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selector_float_corner, tv, true);
        iconView.setImageDrawable(icon);
        rootView.setBackgroundResource(tv.resourceId);
    }

    /**
     * Round filter selector plus on-filter text; either view may be null, and the selector is
     * resolved before checking.
     */
    public void applyFilterRoundStyle(MainActivity activity, View rootView, TextView labelView) {
        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.selector_filter_round, tv, true);
        int bg = tv.resourceId;
        if (labelView != null) {
            labelView.setTextColor(resolveThemeColor(this, activity, R.attr.color_on_filter));
        }
        if (rootView != null) {
            rootView.setBackgroundResource(bg);
        }
    }

    /**
     * labelView is required while rootView is optional; the label gets full emphasis on the round
     * contrast surface selector.
     */
    public void applySurfaceRoundStyle(Context context, View rootView, TextView labelView) {
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selector_surface_round_contrast, tv, true);
        int bg = tv.resourceId;
        labelView.setTextColor(resolveThemeColor(this, context, R.attr.color_emphasis));
        if (rootView != null) {
            rootView.setBackgroundResource(bg);
        }
    }

    /**
     * Same layout as applySurfaceRoundStyle but with low-emphasis text on the plain round surface
     * selector; labelView is required.
     */
    public void applyLowEmphasisStyle(Context context, View rootView, TextView labelView) {
        labelView.setTextColor(resolveThemeColor(this, context, R.attr.color_low_emphasis));
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.selector_surface_round, tv, true);
        int bg = tv.resourceId;
        if (rootView != null) {
            rootView.setBackgroundResource(bg);
        }
    }

    /**
     * Round shade selector with emphasis text; both views are optional.
     */
    public void applyShadeRoundStyle(MainActivity activity, View rootView, TextView labelView) {
        if (labelView != null) {
            labelView.setTextColor(resolveThemeColor(this, activity, R.attr.color_emphasis));
        }
        TypedValue tv = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.selector_shade_round, tv, true);
        int bg = tv.resourceId;
        if (rootView != null) {
            rootView.setBackgroundResource(bg);
        }
    }

    /**
     * Turns the text view off for both enabled and click handling, then draws it as a disabled
     * oval with disabled text colour; nothing here restores the previous state.
     */
    public void disableView(MainActivity activity, TextView textView) {
        textView.setEnabled(false);
        textView.setClickable(false);
        TypedValue shapeRes = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.shape_disabled_oval, shapeRes, true);
        int shapeId = shapeRes.resourceId;
        textView.setBackgroundResource(shapeId);
        textView.setTextColor(resolveThemeColor(this, activity, R.attr.color_disabled));
    }

    /**
     * Sizes the text by its character count, with sizes read from dimension resources in pixels so
     * the resource's sp scaling is already applied. Null views and empty text leave the size
     * unchanged.
     */
    public static void autoScaleText(MainActivity activity, TextView textView) {
        if (textView == null) return;
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) return;
        int len = textView.getText().length();
        // Example: "12" (2 chars) takes the 24sp dimension, "12345" (5 chars) the 20sp one, and
        // "1234567" (7 chars) or longer the 16sp one.
        if (1 <= len && len < 4) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_24sp));
        } else if (4 <= len && len < 7) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_20sp));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.text_16sp));
        }
    }

    /**
     * highlighted selects the contrasting shade corner background with low-emphasis text;
     * otherwise the surface corner background with full emphasis. frame is required, and textView
     * may be null.
     */
    public void applyFrameStyle(Context context, FrameLayout frame, TextView textView, boolean highlighted) {
        TypedValue tv = new TypedValue();
        if (highlighted) {
            if (textView != null) {
                textView.setTextColor(resolveThemeColor(this, context, R.attr.color_low_emphasis));
            }
            context.getTheme().resolveAttribute(R.attr.selector_shade_corner_contrast, tv, true);
        } else {
            if (textView != null) {
                textView.setTextColor(resolveThemeColor(this, context, R.attr.color_emphasis));
            }
            context.getTheme().resolveAttribute(R.attr.selector_surface_corner, tv, true);
        }
        frame.setBackgroundResource(tv.resourceId);
    }

    // flags: 8 drops the icon view, 0x10 drops the search icon, 0x40 uses the plain accent color,
    // 0x100 skips the shadow layer.
    public static void applyShapeBackground(LayoutProvider2 provider, Context context, View targetView,
                                            com.dradabex.ui.activity.content.ShapeType frameStyle, ImageView iconView, int flags) {
        // Bits 0x20 and 0x80 are never tested. Bit 8 drops only the icon step at the end; the
        // background is still built when targetView is non-null.
        if ((flags & 8) != 0) iconView = null;
        int iconRes = (flags & 0x10) != 0 ? -1 : R.drawable.ic_fab_search;
        // With 0x40 clear the tint is the accent at alpha 32 of 255, about 12.5%, with a
        // transparent accent turned into the filter colour; with 0x40 set it is the accent at its
        // stored alpha.
        boolean useAvatarTint = (flags & 0x40) == 0;
        boolean withShadow = (flags & 0x100) == 0;
        int tintColor;
        int shadowColor;

        if (targetView != null) {
            // The tint is chosen by the when on NONE, while the corner radius below uses
            // the raw ordinal. Reordering ShapeType can shift one and not the other.
            switch (frameStyle == com.dradabex.ui.activity.content.ShapeType.NONE ? 1 : 0) {
                case 1:
                    tintColor = resolveThemeColor(provider, context, R.attr.color_transparent);
                    break;
                default:
                    if (useAvatarTint) {
                        tintColor = provider.getAccentColor(32, context, true);
                    } else {
                        tintColor = resolveColorAlpha(provider, context, 2);
                    }
                    break;
            }

            GradientDrawable background = new GradientDrawable();
            background.setColor(tintColor);
            float radiusPx = 0.0f;
            // Only ordinals 2 and 3 get a corner radius; every other shape stays at 0, which gives
            // square corners unless the shape is OVAL.
            switch (frameStyle.ordinal()) {
                case 2:
                    radiusPx = context.getResources().getDimension(R.dimen.common_12dp);
                    break;
                case 3:
                    radiusPx = context.getResources().getDimension(R.dimen.standard_width_height_small);
                    break;
            }
            // GradientDrawable shape 1 is OVAL and 0 is RECTANGLE; the corner radius only applies
            // to the rectangle.
            if (frameStyle == com.dradabex.ui.activity.content.ShapeType.OVAL) {
                background.setShape(1);
            } else {
                background.setShape(0);
                background.setCornerRadius(radiusPx);
            }
            // NONE never gets the shadow layer even when the flag allows it, since its transparent
            // fill would otherwise show the shadow colour alone.
            if (withShadow && frameStyle != com.dradabex.ui.activity.content.ShapeType.NONE) {
                GradientDrawable strokeBg = new GradientDrawable();
                shadowColor = resolveThemeColor(provider, context, R.attr.color_float_core);
                strokeBg.setColor(shadowColor);
                if (frameStyle == com.dradabex.ui.activity.content.ShapeType.OVAL) {
                    strokeBg.setShape(1);
                } else {
                    strokeBg.setShape(0);
                    strokeBg.setCornerRadius(radiusPx);
                }
                GradientDrawable[] layers = {strokeBg, background};
                LayerDrawable layered = new LayerDrawable(layers);
                // Two density-independent pixels rounded down to whole pixels. Example at density
                // 3: 6px. The shadow layer is inset 6 left, 12 top, 6 right and 0 bottom, the fill
                // 6 on all sides, so the shadow shows as a 6px band under the bottom edge only.
                int density = (int) (2.0f * context.getResources().getDisplayMetrics().density);
                layered.setLayerInset(0, density, density * 2, density, 0);
                layered.setLayerInset(1, density, density, density, density);
                targetView.setBackground(layered);
            } else {
                targetView.setBackground(background);
            }
        }

        // The icon colour is chosen separately from the background, from the raw stored accent
        // string, so it runs even when targetView is null.
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        String accentHex = prefs.getString("pref_user_config_accent_color", null);
        int accentAlpha = 255;
        if (accentHex != null) {
            try {
                accentAlpha = Color.alpha(Color.parseColor(accentHex));
            } catch (Exception e2) {
                accentAlpha = 255;
            }
        }

        // A transparent accent gives on-filter icons; otherwise the icon is white in the dark
        // theme and black in the day theme. An unparsable or missing accent counts as opaque here.
        if (accentAlpha == 0) {
            shadowColor = resolveThemeColor(provider, context, R.attr.color_on_filter);
        } else {
            boolean isDark = !com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDayTheme();
            if (isDark) {
                shadowColor = resolveThemeColor(provider, context, R.attr.color_white);
            } else {
                if (isDark) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                shadowColor = resolveThemeColor(provider, context, R.attr.color_black);
            }
        }

        if (iconView != null && iconRes != -1) {
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            icon.setTint(shadowColor);
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * Sizes a dock bar to the current orientation: in landscape it sets the width from the
     * bar-width dimensions, in portrait the height from the bar-height dimensions; isSecondary
     * picks the nested bar's dimension over the main navigation bar's.
     */
    public static void applyNavBarSize(Context context, View targetView, boolean isSecondary) {
        boolean landscape = isLandscape(context);
        float sizePx;
        if (landscape) {
            if (isSecondary) {
                sizePx = context.getResources().getDimension(R.dimen.dock_nested_bar_width);
            } else if (!isSecondary) {
                sizePx = context.getResources().getDimension(R.dimen.dock_nav_bar_width);
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        } else if (landscape) {
            throw new kotlin.NoWhenBranchMatchedException();
        } else if (isSecondary) {
            sizePx = context.getResources().getDimension(R.dimen.dock_nested_bar_height);
        } else if (!isSecondary) {
            sizePx = context.getResources().getDimension(R.dimen.dock_nav_bar_height);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The cast requires targetView's parent to be a ConstraintLayout; any other parent's
        // layout params make this throw ClassCastException.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) targetView.getLayoutParams();
        if (landscape) {
            layoutParams.width = (int) sizePx;
        } else if (!landscape) {
            layoutParams.height = (int) sizePx;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Setting the params again is what requests a new layout; changing the fields alone would
        // not resize the view.
        targetView.setLayoutParams(layoutParams);
        // Only the secondary bar in landscape follows the hide preference.
        if (landscape && isSecondary) {
            targetView.setVisibility(shouldHideNestedBar(context) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Disables and restyles a MaterialButton with the disabled corner shape and disabled text
     * colour. iconRes is only compared with -1 to decide whether to tint the button's existing
     * icon; it is not loaded.
     */
    public void disableButton(Context context, MaterialButton materialButton, int iconRes) {
        materialButton.setEnabled(false);
        materialButton.setClickable(false);
        TypedValue shapeRes = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.shape_disabled_corner, shapeRes, true);
        int shapeId = shapeRes.resourceId;
        materialButton.setBackgroundResource(shapeId);
        materialButton.setTextColor(resolveThemeColor(this, context, R.attr.color_disabled));
        if (iconRes != -1) {
            materialButton.setIconTint(
                    ColorStateList.valueOf(resolveThemeColor(this, context, R.attr.color_disabled)));
        }
    }

    /**
     * Toggles with automatic scrolling and the popup background both enabled.
     */
    public static void toggleLayout(MainActivity activity, ImageView btnToggleVoice,
                                    LinearLayout popupLayout, ScrollView scrollView) {
        INSTANCE.toggleCollapse(activity, btnToggleVoice, popupLayout, scrollView, true, true);
    }

    /**
     * Flips the popup between GONE and VISIBLE and swaps the arrow icon to match: up when opening,
     * down when closing. With applyBackground the popup background is rebuilt on every call,
     * including the calls that close it.
     */
    public void toggleCollapse(MainActivity activity, ImageView btnToggleVoice,
                               LinearLayout popupLayout, ScrollView scrollView,
                               boolean autoScroll, boolean applyBackground) {
        if (applyBackground) {
            // 440 is 0x1B8: bits 8 and 0x10 drop the icon step, 0x100 drops the shadow, and 0x40
            // is clear, so the fill is the accent at alpha 32 on a CORNER shape.
            applyShapeBackground(this, activity, popupLayout, com.dradabex.ui.activity.content.ShapeType.CORNER, null, 440);
        }
        ScrollView scroll;
        // A popup that is INVISIBLE, or a null popup, is left untouched.
        if (popupLayout != null && popupLayout.getVisibility() == View.GONE) {
            popupLayout.setVisibility(View.VISIBLE);
            TypedValue iconRes = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.ic_global_arrow_up, iconRes, true);
            int iconId = iconRes.resourceId;
            if (btnToggleVoice != null) {
                btnToggleVoice.setImageResource(iconId);
            }
            if (!autoScroll || scrollView == null) {
                return;
            }
            scroll = scrollView;
            // post queues the action on the UI thread instead of running it inside this call, so
            // it runs after the popup's change to VISIBLE has been applied.
            scroll.post(new PostedAction(scrollView, 2));
            return;
        } else if (popupLayout != null && popupLayout.getVisibility() == View.VISIBLE) {
            popupLayout.setVisibility(View.GONE);
            TypedValue iconRes = new TypedValue();
            activity.getTheme().resolveAttribute(R.attr.ic_global_arrow_down, iconRes, true);
            int iconId = iconRes.resourceId;
            if (btnToggleVoice != null) {
                btnToggleVoice.setImageResource(iconId);
            }
        }
    }

    /**
     * Returns the stored display photo as a bitmap, or null when none is stored. Non-Base64 text
     * makes Base64.decode throw IllegalArgumentException, and bytes that are not an image make
     * decodeByteArray return null.
     */
    public static Bitmap loadCarDisplayPhoto(MainActivity activity) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        String base64 = prefs.getString("pref_user_car_display_photo", null);
        if (base64 == null || base64.length() == 0) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT, the same flag encodeUploadedPhoto writes with.
        byte[] data = Base64.decode(base64, 0);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Nothing happens for empty input or a null view; otherwise loadImageAsync hands the callback
     * either a decoded Bitmap or the URL string.
     */
    public static void loadProfilePhoto(Fragment fragment, String photo, ImageView imageView) {
        if (photo == null || photo.length() == 0) return;
        if (imageView != null) {
            loadImageAsync(photo, imageView, new DispatchLambda3(24, fragment, imageView));
        }
    }

    /**
     * Context-based twin of loadProfilePhoto with the same empty-input and null-view rules.
     */
    public static void loadImageIntoView(Context context, String imageData, ImageView imageView) {
        if (imageData == null || imageData.length() == 0) return;
        if (imageView != null) {
            loadImageAsync(imageData, imageView, new DispatchLambda3(23, context, imageView));
        }
    }

    // Decodes Base64 image data; data that is not valid Base64 is handed on as a URL if it looks like one.
    public static void loadImageAsync(String imageData, ImageView imageView, Function1 callback) {
        // Decoding runs on the calling thread; only the callback is posted to the view's thread.
        // Valid Base64 that is not an image gives a null bitmap and ends the call without trying
        // the URL path.
        try {
            byte[] data = Base64.decode(imageData, 0);
            Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (decoded != null) {
                imageView.post(() -> callback.invoke(decoded));
                return;
            }
        } catch (IllegalArgumentException e) {
            Log.w("LayoutProvider", "Invalid Base64 data for profile photo, attempting to load as URL: " + e.getMessage());
            if (StringsKt.startsWith(imageData, "http://", false) ||
                    StringsKt.startsWith(imageData, "https://", false)) {
                imageView.post(() -> callback.invoke(imageData));
            }
        }
    }

    // Stores the picked image as Base64 for kinds 0 and 1, otherwise returns the Base64 string.
    public static String encodeUploadedPhoto(MainActivity activity, Intent data, ImageKind kind) {
        Bitmap bitmap = null;
        // Null is also returned for a missing intent or URI, so callers cannot tell these apart
        // from a save for kinds 0 and 1, which also return null.
        if (data == null) return null;
        Uri uri = data.getData();
        if (uri == null) return null;
        float sizeMB = 0.0f;
        try {
            // Reads the provider's "_size" column (MediaStore size, in bytes); the cursor is
            // closed in finally even when the read fails.
            Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        int sizeIdx = cursor.getColumnIndex("_size");
                        if (sizeIdx != -1) {
                            // Converts bytes to MiB. Example: 800,000 bytes / 1,048,576 = 0.76,
                            // which exceeds 0.7 below and is rejected; 500,000 bytes gives 0.48
                            // and passes.
                            sizeMB = cursor.getFloat(sizeIdx) / 1048576.0f;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            Log.e("LayoutProvider", "Failed to resolve image size for URI: " + uri, e);
            sizeMB = 0.0f;
        }

        // An unknown size stays 0 and passes this check, so images without a "_size" column are
        // never rejected by size.
        if (sizeMB > 0.7f) {
            String msg = activity.getString(R.string.toast_car_display_photo_upload_max);
            AppNotifyHelper.saveSnackbar(activity, msg, SnackbarType.ERROR);
            return null;
        }

        try {
            // ImageDecoder exists from API 28 (P); older versions use the MediaStore helper. A
            // decode failure is logged and leaves bitmap null, handled next.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.Source src = ImageDecoder.createSource(activity.getContentResolver(), uri);
                bitmap = ImageDecoder.decodeBitmap(src);
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
            }
        } catch (Exception e) {
            Log.e("LayoutProvider", "Failed to decode image stream", e);
        }

        if (bitmap == null) {
            Log.w("LayoutProvider", "Decoded bitmap was null. Aborting.");
            return null;
        }

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // PNG is lossless and ignores the quality value, so the stored string can be much
                // larger than the source file that passed the 0.7 check.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] bytes = stream.toByteArray();
                String encoded = Base64.encodeToString(bytes, 0);

                // Ordinal 0 stores under the display photo key read by loadCarDisplayPhoto,
                // ordinal 1 under the logo key; both use apply, which writes asynchronously. Every
                // other kind returns the string to the caller.
                switch (kind.ordinal()) {
                    case 0: {
                        SharedPreferences prefs;
                        try {
                            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                        } catch (Exception ex) {
                            prefs = DefaultPreferences.fallback;
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("pref_user_car_display_photo", encoded);
                        editor.apply();
                        return null;
                    }
                    case 1: {
                        SharedPreferences prefs;
                        try {
                            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
                        } catch (Exception ex) {
                            prefs = DefaultPreferences.fallback;
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("pref_user_car_display_logo", encoded);
                        editor.apply();
                        return null;
                    }
                    default:
                        return encoded;
                }
            } finally {
                stream.close();
            }
        } catch (Exception e) {
            Log.e("LayoutProvider", "Failed to compress or store the uploaded photo", e);
            return null;
        }
    }

    /**
     * Sets a floating button icon from a StatusActionType ordinal. Ordinals 0 to 18 resolve a
     * theme attribute, so the icon follows the theme; 19 to 22 use fixed drawables; any other
     * ordinal throws.
     */
    public static void setFabIcon(Context context, ImageView imageView, StatusActionType type) {
        int resId;
        TypedValue tv = new TypedValue();

        switch (type.ordinal()) {
            case 0:
                context.getTheme().resolveAttribute(R.attr.ic_fab_add, tv, true);
                break;
            case 1:
                context.getTheme().resolveAttribute(R.attr.ic_fab_calendar, tv, true);
                break;
            case 2:
                context.getTheme().resolveAttribute(R.attr.ic_fab_up, tv, true);
                break;
            case 3:
                context.getTheme().resolveAttribute(R.attr.ic_fab_reset, tv, true);
                break;
            case 4:
                context.getTheme().resolveAttribute(R.attr.ic_fab_list_row, tv, true);
                break;
            case 5:
                context.getTheme().resolveAttribute(R.attr.ic_fab_list_table, tv, true);
                break;
            case 6:
                context.getTheme().resolveAttribute(R.attr.ic_fab_list_map, tv, true);
                break;
            case 7:
                context.getTheme().resolveAttribute(R.attr.ic_fab_speech_on, tv, true);
                break;
            case 8:
                context.getTheme().resolveAttribute(R.attr.ic_fab_speech_off, tv, true);
                break;
            case 9:
                context.getTheme().resolveAttribute(R.attr.ic_fab_visible, tv, true);
                break;
            case 10:
                context.getTheme().resolveAttribute(R.attr.ic_fab_invisible, tv, true);
                break;
            case 11:
                context.getTheme().resolveAttribute(R.attr.ic_fab_info, tv, true);
                break;
            case 12:
                context.getTheme().resolveAttribute(R.attr.ic_fab_list, tv, true);
                break;
            case 13:
                context.getTheme().resolveAttribute(R.attr.ic_fab_turn_off, tv, true);
                break;
            case 14:
                context.getTheme().resolveAttribute(R.attr.ic_fab_clear, tv, true);
                break;
            case 15:
                context.getTheme().resolveAttribute(R.attr.ic_fab_indicator_1, tv, true);
                break;
            case 16:
                context.getTheme().resolveAttribute(R.attr.ic_fab_indicator_2, tv, true);
                break;
            case 17:
                context.getTheme().resolveAttribute(R.attr.ic_fab_play_all, tv, true);
                break;
            case 18: {
                // Shows the prompt icon while rewards are still claimable.
                Resources.Theme theme = context.getTheme();
                SharedPreferences prefs;
                try {
                    prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                } catch (Exception e) {
                    prefs = DefaultPreferences.fallback;
                }
                int lifetimePoints = prefs.getInt("pref_user_gam_lifetime_points", 0);
                SharedPreferences prefs2;
                try {
                    prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                } catch (Exception e2) {
                    prefs2 = DefaultPreferences.fallback;
                }
                Set<String> claimedSet =
                        prefs2.getStringSet("pref_user_gam_claimed_rewards", null);
                Set claimed = claimedSet != null ? CollectionsKt.toSet(claimedSet) : null;
                // A null claimed set counts as empty, so with no claims stored any reward unlocked
                // by the lifetime points shows the prompt icon.
                if (RewardTiers.findUnclaimedRewards(lifetimePoints, claimed == null ? kotlin.collections.SetsKt.emptySet() : claimed).isEmpty()) {
                    theme.resolveAttribute(R.attr.ic_fab_reward, tv, true);
                } else {
                    theme.resolveAttribute(R.attr.ic_fab_reward_prompt, tv, true);
                }
                break;
            }
            case 19:
                // These four audio icons return directly, skipping the theme lookup after the
                // switch.
                imageView.setImageResource(R.drawable.ic_fab_audio_all_on);
                return;
            case 20:
                imageView.setImageResource(R.drawable.ic_fab_audio_nav_only);
                return;
            case 21:
                imageView.setImageResource(R.drawable.ic_fab_audio_guide_only);
                return;
            case 22:
                imageView.setImageResource(R.drawable.ic_fab_audio_muted);
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        // Reached only by ordinals 0 to 18; resourceId is whatever drawable the resolved attribute
        // points to.
        resId = tv.resourceId;
        imageView.setImageResource(resId);
    }

    /**
     * Builds a round icon from a day-of-week background with a log-type symbol drawn on top, then
     * loads it into the view with a circle crop.
     */
    public static void setLogDayIcon(Context context, ImageView imageView, int dayOfWeek,
                                     com.dradabex.ui.activity.content.IconType logDay) {
        int dayBgRes;
        // Values 0 and 5 share one background, 1 to 4 and 6 each have their own, and any other
        // value, negative or above 6, gets the remaining background.
        switch (dayOfWeek) {
            case 0:
            case 5:
                dayBgRes = R.drawable.shape_log_th;
                break;
            case 1:
                dayBgRes = R.drawable.shape_log_su;
                break;
            case 2:
                dayBgRes = R.drawable.shape_log_mo;
                break;
            case 3:
                dayBgRes = R.drawable.shape_log_tu;
                break;
            case 4:
                dayBgRes = R.drawable.shape_log_we;
                break;
            case 6:
                dayBgRes = R.drawable.shape_log_fr;
                break;
            default:
                dayBgRes = R.drawable.shape_log_sa;
                break;
        }

        int overlayRes;
        switch (logDay.ordinal()) {
            case 0:
                overlayRes = R.drawable.ic_content_log_icon;
                break;
            case 1:
                overlayRes = R.drawable.ic_content_record_icon;
                break;
            case 2:
                overlayRes = R.drawable.ic_content_history_icon;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        // The bitmap is built on the calling thread before it is handed to the image loader.
        Bitmap composed = composeIconBitmap(context, dayBgRes, overlayRes);
        com.bumptech.glide.Glide.with(context).as(Drawable.class).load(composed).circleCrop().into(imageView);
    }

    // Draws the overlay at 70% size centered on the base drawable.
    public static Bitmap composeIconBitmap(Context context, int baseResId, int overlayResId) {
        Drawable base = context.getDrawable(baseResId);
        // The base drawable must report a positive intrinsic size; a drawable without one (such as
        // a shape with no size) gives -1, and Bitmap.createBitmap rejects it.
        int w = base.getIntrinsicWidth();
        int h = base.getIntrinsicHeight();
        base.setBounds(0, 0, w, h);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        base.draw(canvas);

        Drawable overlay = context.getDrawable(overlayResId);
        // Example: a 100x100 base gives a 70x70 overlay at left 15, top 15; with odd space such as
        // 101 wide, the 70 integer result leaves 31, split as 15 left and 16 right.
        int overlayW = (int) (w * 0.7f);
        int overlayH = (int) (h * 0.7f);
        int left = (w - overlayW) / 2;
        int top = (h - overlayH) / 2;
        overlay.setBounds(left, top, left + overlayW, top + overlayH);
        overlay.draw(canvas);

        return result;
    }

    /**
     * Picks the column icon when showAsGrid is true, otherwise the row icon; the view may be null,
     * in which case only the attribute is resolved.
     */
    public static void setViewModeIcon(MainActivity activity, ImageView imageView, boolean showAsGrid) {
        TypedValue tv = new TypedValue();
        if (showAsGrid) {
            activity.getTheme().resolveAttribute(R.attr.ic_global_view_column, tv, true);
        } else if (!showAsGrid) {
            activity.getTheme().resolveAttribute(R.attr.ic_global_view_row, tv, true);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        int iconId = tv.resourceId;
        if (imageView != null) {
            imageView.setImageResource(iconId);
        }
    }

    /**
     * Shows the next icon when showNext is true, otherwise the previous icon; imageView must be
     * non-null.
     */
    public static void setMediaNavIcon(MainActivity activity, ImageView imageView, boolean showNext) {
        TypedValue tv = new TypedValue();
        if (showNext) {
            activity.getTheme().resolveAttribute(R.attr.ic_media_next, tv, true);
        } else if (!showNext) {
            activity.getTheme().resolveAttribute(R.attr.ic_media_previous, tv, true);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        int iconId = tv.resourceId;
        imageView.setImageResource(iconId);
    }

    public static void setNotifyIcons(ImageView colorIcon, ImageView messageIcon, NotifyType type) {
        // A null type is treated as MESSAGE, which has no case of its own and falls to the default
        // blue info pair; any other unlisted type does the same.
        switch (type == null ? NotifyType.MESSAGE : type) {
            case INFO:
                colorIcon.setImageResource(R.drawable.ic_notion_blue);
                messageIcon.setImageResource(R.drawable.ic_message_info);
                return;
            case WARNING:
                colorIcon.setImageResource(R.drawable.ic_notion_orange);
                messageIcon.setImageResource(R.drawable.ic_message_warning);
                return;
            case NEW:
                colorIcon.setImageResource(R.drawable.ic_notion_rose);
                messageIcon.setImageResource(R.drawable.ic_message_new);
                return;
            case ERROR:
                colorIcon.setImageResource(R.drawable.ic_notion_red);
                messageIcon.setImageResource(R.drawable.ic_message_error);
                return;
            case BUBBLE_SCIENCE:
                colorIcon.setImageResource(R.drawable.ic_notion_green);
                messageIcon.setImageResource(R.drawable.ic_message_bubble_science);
                return;
            case BUBBLE_QUOTE:
                colorIcon.setImageResource(R.drawable.ic_notion_purple);
                messageIcon.setImageResource(R.drawable.ic_message_bubble_quote);
                return;
            case BUBBLE_HISTORY:
                colorIcon.setImageResource(R.drawable.ic_notion_red);
                messageIcon.setImageResource(R.drawable.ic_message_bubble_history);
                return;
            case BUBBLE_JOKE:
                colorIcon.setImageResource(R.drawable.ic_notion_orange);
                messageIcon.setImageResource(R.drawable.ic_message_bubble_joke);
                return;
            default:
                colorIcon.setImageResource(R.drawable.ic_notion_blue);
                messageIcon.setImageResource(R.drawable.ic_message_info);
                return;
        }
    }

    /**
     * Dims and disables each arrow at 50% alpha when it cannot act. canScrollVertically(1) tests
     * for content further down, (-1) for content further up. Any null argument skips the update.
     */
    public static void updateScrollButtons(RecyclerView recyclerView, ImageView scrollDownView, ImageView scrollUpView) {
        if (recyclerView == null || scrollDownView == null || scrollUpView == null) return;

        // Exactly one of the four blocks matches. Example: a list resting at its bottom edge
        // (cannot go down, can go up) dims scrollUpView and enables scrollDownView.
        if (!recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
            scrollDownView.setAlpha(0.5f);
            scrollDownView.setEnabled(false);
            scrollUpView.setAlpha(0.5f);
            scrollUpView.setEnabled(false);
        }
        if (recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
            scrollDownView.setAlpha(1.0f);
            scrollDownView.setEnabled(true);
            scrollUpView.setAlpha(1.0f);
            scrollUpView.setEnabled(true);
        }
        if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
            scrollUpView.setAlpha(0.5f);
            scrollUpView.setEnabled(false);
            scrollDownView.setAlpha(1.0f);
            scrollDownView.setEnabled(true);
        }
        if (recyclerView.canScrollVertically(1) && !recyclerView.canScrollVertically(-1)) {
            scrollDownView.setAlpha(0.5f);
            scrollDownView.setEnabled(false);
            scrollUpView.setAlpha(1.0f);
            scrollUpView.setEnabled(true);
        }
    }

    /**
     * A count of 2 or more enables the view; 0, 1 or a negative count dims and disables it; a null
     * count leaves the view as it was.
     */
    public static void updateEnabledByCount(View view, Integer count) {
        if (count != null) {
            if (count.intValue() > 1) {
                view.setAlpha(1.0f);
                view.setEnabled(true);
                return;
            }
            view.setAlpha(0.5f);
            view.setEnabled(false);
        }
    }

    /**
     * Bit 4 clear makes the spacing horizontal and bit 8 clear selects the 3dp gap, otherwise 2dp.
     * The dimension is read even when recyclerView is null, and each call adds another decoration,
     * so repeated calls stack the spacing.
     */
    public static void addSpacingDecoration(Context context, RecyclerView recyclerView, int flags) {
        boolean horizontal = (flags & 4) == 0;
        boolean forSpinner = (flags & 8) == 0;
        int spacing;
        if (forSpinner) {
            spacing = context.getResources().getDimensionPixelSize(R.dimen.common_3dp);
        } else if (!forSpinner) {
            spacing = context.getResources().getDimensionPixelSize(R.dimen.common_2dp);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        if (recyclerView != null) {
            SpacingItemDecoration decoration = new SpacingItemDecoration(spacing, horizontal);
            recyclerView.addItemDecoration(decoration);
        }
    }

    /**
     * Applies only when the build variant is ENTERPRISE and also reports OEM; it locks the
     * activity to the display's natural orientation while still letting the sensor flip it.
     */
    public static void applyOrientationForDisplay(AppCompatActivity activityHost) {
        if (com.dradabex.config.BuildVariant.Companion.current(activityHost) == com.dradabex.config.BuildVariant.ENTERPRISE &&
                com.dradabex.config.BuildVariant.Companion.current(activityHost).isOEM()) {
            Object service = activityHost.getSystemService("window");
            Display display = ((WindowManager) service).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);

            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Rotations 1 and 3 are 90 and 270 degrees; swapping undoes them so width and height
            // describe the unrotated panel. Example: a 1920x1200 panel turned 90 degrees reports
            // 1200x1920 and is swapped back to 1920x1200.
            int rotation = display.getRotation();
            if (rotation == 1 || rotation == 3) {
                int temp = width;
                width = height;
                height = temp;
            }
            // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE and 7 SCREEN_ORIENTATION_SENSOR_PORTRAIT; a
            // square panel (equal sides) gets portrait.
            activityHost.setRequestedOrientation(width > height ? 6 : 7);
        }
    }

    // Uses the custom size from preferences when set, otherwise shrinks the default size on small screens.
    public static Pair computeActionSize(Context context, boolean fullTopBar) {
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
            prefs = fallback;
        }
        // -1 marks an unset size. Only when both stored values are positive are they returned
        // as-is, without the screen checks below.
        int width = prefs.getInt("pref_custom_action_width", -1);
        try {
            fallback = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
        } catch (Exception e) {
        }
        int height = fallback.getInt("pref_custom_action_height", -1);
        // A single positive custom value is kept and still goes through the shrink checks; only
        // the non-positive one falls back to its dimension resource.
        if (width > 0 && height > 0) {
            return new Pair(width, height);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        Object service = context.getSystemService("window");
        ((WindowManager) service).getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        float topHeight;
        if (fullTopBar) {
            topHeight = context.getResources().getDimension(R.dimen.dock_top_height);
        } else {
            topHeight = context.getResources().getDimension(R.dimen.dock_top_height_compact);
        }
        int topBarHeight = (int) topHeight;
        int navBarWidth = (int) context.getResources().getDimension(R.dimen.dock_nav_bar_width);
        // The nested bar counts as 0 wide when it is hidden in landscape, which leaves more free
        // width for the action.
        int sideBarsWidth = getNestedBarWidth(context) + navBarWidth;
        int thickSize = (int) context.getResources().getDimension(R.dimen.standard_width_height_thick);
        int navBarHeight = (int) context.getResources().getDimension(R.dimen.dock_nav_bar_height);
        if (width <= 0) {
            width = (int) context.getResources().getDimension(R.dimen.action_width);
        }
        if (height <= 0) {
            height = (int) context.getResources().getDimension(R.dimen.action_height);
        }
        // The action must leave at least 340dp of height and 320dp of width free. Example at
        // density 2 (680px): height 1200px, nav 100, top 120, action 400 leaves 580px, which is
        // under 680, so the height is halved to 200.
        int minFreeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0f, metrics);
        boolean tooShort = heightPixels - (navBarHeight + topBarHeight + height)
                < (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 340.0f, metrics);
        boolean tooNarrow = widthPixels - (sideBarsWidth + thickSize + width) < minFreeWidth;
        // Narrow screens shrink the width to two thirds with integer division, for example 600 to
        // 400 or 301 to 200.
        int resultWidth = tooNarrow ? width * 2 / 3 : width;
        int resultHeight = tooShort ? height / 2 : height;
        return new Pair(resultWidth, resultHeight);
    }

    // Mirrors the model image horizontally when the configured direction is 1.
    public static Bitmap loadModelBitmap(MainActivity activity) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.model);
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        // Only the value 1 mirrors; any other stored direction, including the default 0, returns
        // the decoded resource unchanged.
        if (prefs.getInt("pref_user_config_direction", 0) == 1) {
            Matrix matrix = new Matrix();
            // Scaling x by -1 about the bitmap's centre flips it left to right in place;
            // createBitmap with filtering then returns a new mirrored bitmap.
            matrix.postScale(-1.0f, 1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Returns 0 when the nested bar is hidden, otherwise its dimension in pixels truncated to an
     * int.
     */
    public static int getNestedBarWidth(Context context) {
        return shouldHideNestedBar(context)
                ? 0
                : (int) context.getResources().getDimension(R.dimen.dock_nested_bar_width);
    }

    /**
     * The hide preference is consulted only in landscape; in portrait the bar is never reported
     * hidden, whatever the preference holds.
     */
    public static boolean shouldHideNestedBar(Context context) {
        if (isLandscape(context)) {
            SharedPreferences prefs;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }
            if (prefs.getBoolean("pref_app_config_hide_nested_bar", false)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLandscape(Context context) {
        Resources resources = context.getResources();
        Configuration config = (resources == null) ? null : resources.getConfiguration();
        Integer orientation = (config == null) ? null : config.orientation;
        // Configuration orientation 2 is ORIENTATION_LANDSCAPE; missing resources or configuration
        // count as not landscape instead of throwing.
        return orientation != null && orientation.intValue() == 2;
    }
}
