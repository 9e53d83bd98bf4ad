/*
 * Styles views from the app theme, the user's stored preferences and the screen's metrics. Many
 * helpers resolve a theme attribute with Theme.resolveAttribute, then apply either the resource id
 * it points to as a background or image, or its color data (through getColorFromAttr) as a text
 * color or tint. getAccentColor reads the accent from ConfigPrefs, storing a default on first use;
 * highlights, progress bars, switches and accent icons build on it. Other helpers size dock bars
 * and action toggles against the display, draw round card icons into bitmaps, and move user images
 * between Base64 strings in CarPrefs and ImageViews.
 */
package com.dradabex.provider

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dradabex.R
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.theme.ThemeHelper
import com.dradabex.notification.NotifyType
import com.dradabex.notification.SnackbarType
import com.dradabex.ui.activity.content.FabType
import com.dradabex.ui.activity.content.IconType
import com.dradabex.ui.activity.content.MediaType
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType
import com.dradabex.ui.activity.content.ShapeType
import com.dradabex.ui.activity.content.UploadType
import unnamed.SpacingItemDecoration
import com.google.android.material.button.MaterialButton

import java.io.ByteArrayOutputStream

/**
 * A Kotlin object, so it has a single instance with no fields; each preference read builds a fresh
 * ConfigPrefs or CarPrefs inside the call, so a changed setting takes effect on the next call.
 */
object LayoutProvider {

    // //-->DIMENSIONS_REGION
    fun isLandscapeOrientation(activity: Context?): Boolean {
        // A null context makes the safe-call chain yield null, which never equals
        // ORIENTATION_LANDSCAPE, so the result is false.
        return activity?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Returns (width, height) in pixels for an action toggle. Stored custom sizes win only when
     * both are positive. Otherwise each missing side falls back to its dimen, and each side may
     * then shrink if the screen space left around the docks is below a dp threshold.
     */
    fun getAdaptiveToggleDimensions(context: Context, isLandscape: Boolean): Pair<Int, Int> {
        val configPrefs = ConfigPrefs(context)
        var finalWidth = configPrefs.loadCustomActionWidth()
        var finalHeight = configPrefs.loadCustomActionHeight()


        // Both stored values must be positive for this early return, so a user-set pair is never
        // shrunk by the checks below.
        if (finalWidth > 0 && finalHeight > 0) {

            return Pair(finalWidth, finalHeight)
        }


        // The metrics serve twice: for the screen size in pixels and as the density that turns the
        // dp thresholds into pixels.
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val screenWidth = displayMetrics.widthPixels


        // Landscape uses the taller dock top and portrait the compact one; only the height check
        // below uses this value.
        val dockTopHeight = if (isLandscape) {

            context.resources.getDimension(R.dimen.dock_top_height).toInt()
        } else {

            context.resources.getDimension(R.dimen.dock_top_height_compact).toInt()
        }


        val combinedDockWidth = (context.resources.getDimension(R.dimen.dock_nav_bar_width).toInt() +
                context.resources.getDimension(R.dimen.dock_nested_bar_width).toInt())
        val centralInfoWidth = context.resources.getDimension(R.dimen.standard_width_height_thick).toInt()
        val navBarHeight = context.resources.getDimension(R.dimen.dock_nav_bar_height).toInt()


        // Only a side that is not already positive falls back to its dimen, so a stored width can
        // pair with the default height.
        if (finalWidth <= 0) {
            finalWidth = context.resources.getDimension(R.dimen.action_width).toInt()
        }
        if (finalHeight <= 0) {
            finalHeight = context.resources.getDimension(R.dimen.action_height).toInt()
        }



        val minWidthThresholdDp = 320f
        val minWidthThresholdPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, minWidthThresholdDp, displayMetrics
        ).toInt()

        // The toggle's own width counts as used space, so the test asks whether the screen still
        // has room once it is placed. Example: at density 2 the threshold is 640 px; on a 1280 px
        // screen with 200 px of docks, 150 px of central info and a 300 px toggle, 630 px remain,
        // so the width becomes 200.
        val availableWidth = screenWidth - (combinedDockWidth + centralInfoWidth + finalWidth)

        if (availableWidth < minWidthThresholdPx) {

            // Integer arithmetic: multiplying before dividing keeps precision, so 300 becomes
            // exactly 200 and 301 becomes 200 as well.
            finalWidth = (finalWidth * 2) / 3
        }



        val minHeightThresholdDp = 340f
        val minHeightThresholdPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, minHeightThresholdDp, displayMetrics
        ).toInt()

        // Example: a 720 px tall screen with an 80 px nav bar, a 60 px dock top and a 200 px
        // toggle leaves 380 px. That is below 680 px (340dp at density 2), so the height halves to
        // 100.
        val availableHeight = screenHeight - (navBarHeight + dockTopHeight + finalHeight)

        if (availableHeight < minHeightThresholdPx) {

            finalHeight /= 2
        }

        return Pair(finalWidth, finalHeight)
    }

    /**
     * Sizes a dock bar along the axis it spans. In landscape the bar stands vertically and only
     * its width is set; in portrait only its height is set. isNested picks the nested bar's dimens
     * over the main nav bar's.
     */
    fun setBarSize(context: Context, v: View?, isNested: Boolean = false) {
        val isLandscapeOrientation = isLandscapeOrientation(context)

        val size = if (isLandscapeOrientation) {

            if (isNested) {
                context.resources.getDimension(R.dimen.dock_nested_bar_width)

            } else {
                context.resources.getDimension(R.dimen.dock_nav_bar_width)

            }
        } else {

            if (isNested) {
                context.resources.getDimension(R.dimen.dock_nested_bar_height)

            } else {
                context.resources.getDimension(R.dimen.dock_nav_bar_height)

            }
        }


        // The view must sit in a ConstraintLayout, since its params are cast to
        // ConstraintLayout.LayoutParams.
        val params = v?.layoutParams as ConstraintLayout.LayoutParams


        if (isLandscapeOrientation) {
            params.width = size.toInt()
        } else {
            params.height = size.toInt()
        }

        // Assigning the params again makes the view request a new layout, so the new size is
        // applied.
        v?.layoutParams = params
    }


    // //-->TEXT_REGION
    fun setFontFamily(context: Context, paint: Paint, isBold: Boolean = false) {

        // The weight comes only from which family name is chosen; the style passed to
        // Typeface.create is always NORMAL.
        val fontResId = if (isBold) {
            com.dradabex.R.string.font_bold
        } else {
            com.dradabex.R.string.font_regular
        }


        val fontFamilyName = context.getString(fontResId)


        val typeface = Typeface.create(fontFamilyName, Typeface.NORMAL)


        paint.typeface = typeface
    }

    /**
     * Applies the selected or unselected look to whichever parts are passed: container background,
     * tinted icon, text color and accent strip. The icon is styled only when a drawable id other
     * than the -1 default is also given. The scheme picks the set of theme attributes each part
     * uses.
     */
    fun setDecoration(
        context: Context,
        scheme: SchemeType,
        container: View? = null,
        txt: TextView? = null,
        icon: ImageView? = null,
        res: Int = -1,
        accent: ImageView? = null,
        selected: Boolean = true
    ) {
        if (container != null) setDecorationContainer(context, scheme, container, selected)
        if (icon != null && res != -1) setDecorationIcon(context, scheme, icon, res, selected)
        if (txt != null) setDecorationText(context, scheme, txt, selected)
        if (accent != null) setDecorationAccent(context, accent, selected)
    }

    private fun setDecorationContainer(
        context: Context,
        scheme: SchemeType,
        container: View,
        selected: Boolean
    ) {
        val typedValue = TypedValue()
        when (scheme) {
            SchemeType.NAVBAR -> {
                if (selected) {
                    // NAVBAR and NESTED share the same pair: a hover selector when selected and a
                    // bound selector otherwise.
                    context.theme.resolveAttribute(R.attr.selector_hover, typedValue, true)
                } else {
                    context.theme.resolveAttribute(R.attr.selector_bound, typedValue, true)
                }
            }

            SchemeType.NESTED -> {
                if (selected) {
                    context.theme.resolveAttribute(R.attr.selector_hover, typedValue, true)
                } else {
                    context.theme.resolveAttribute(R.attr.selector_bound, typedValue, true)
                }
            }

            SchemeType.LIST -> {
                if (selected) {
                    // LIST and DATA use the corner variants, hover when selected and surface
                    // otherwise.
                    context.theme.resolveAttribute(
                        R.attr.selector_hover_corner,
                        typedValue,
                        true
                    )
                } else {
                    context.theme.resolveAttribute(
                        R.attr.selector_surface_corner,
                        typedValue,
                        true
                    )
                }
            }

            SchemeType.DATA -> {
                if (selected) {
                    context.theme.resolveAttribute(
                        R.attr.selector_hover_corner,
                        typedValue,
                        true
                    )
                } else {
                    context.theme.resolveAttribute(
                        R.attr.selector_surface_corner,
                        typedValue,
                        true
                    )
                }
            }

            SchemeType.GADGET -> {
                if (selected) {
                    // GADGET differs only when unselected, where it uses the focus selector
                    // instead of a bound or surface one.
                    context.theme.resolveAttribute(R.attr.selector_hover, typedValue, true)
                } else {
                    context.theme.resolveAttribute(R.attr.selector_focus, typedValue, true)
                }
            }
        }
        container.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * Sets a direction arrow: in landscape it follows the stored direction, with 0 giving a left
     * arrow and any other value a right arrow; in portrait it always points down. With a null icon
     * nothing changes, although the preference is still read in landscape.
     */
    fun setArrowsDirection(context: Context, icon: ImageView?) {
        val isLandscapeOrientation = isLandscapeOrientation(context)
        if (isLandscapeOrientation) {
            val cfgPrefs = ConfigPrefs(context)

            when (cfgPrefs.loadConfigDirection()) {
                0 -> {
                    if (icon != null) {
                        icon.setImageResource(R.drawable.ic_global_arrows_left)
                    }
                }

                else -> {
                    if (icon != null) {
                        icon.setImageResource(R.drawable.ic_global_arrows_right)
                    }
                }
            }
        } else {
            if (icon != null) {
                icon.setImageResource(R.drawable.ic_global_arrows_bottom)
            }
        }
    }

    private fun setDecorationIcon(
        context: Context,
        scheme: SchemeType,
        icon: ImageView,
        res: Int,
        selected: Boolean
    ) {
        // Nav bar and nested icons are set as they are, with no tint; the drawable itself carries
        // their look.
        if (scheme == SchemeType.NAVBAR || scheme == SchemeType.NESTED) {
            icon.setImageResource(res)
        } else {
            // The tint: selected icons take color_emphasis, an unselected GADGET icon takes
            // color_low_emphasis, and an unselected LIST or DATA icon keeps color_emphasis.
            val color = when {
                selected -> getColorFromAttr(
                    context,
                    R.attr.color_emphasis
                )

                scheme == SchemeType.GADGET -> getColorFromAttr(
                    context,
                    R.attr.color_low_emphasis
                )

                else -> getColorFromAttr(context, R.attr.color_emphasis)
            }
            // The double-bang makes an id that AppCompatResources cannot load throw at once,
            // instead of passing on a null drawable.
            val drawable = AppCompatResources.getDrawable(context, res)!!
            drawable.let {
                val wrappedDrawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(wrappedDrawable, color)
                icon.setImageDrawable(it)
            }
        }
    }

    /**
     * Loads a drawable and tints it with the current accent color at full alpha before showing it
     * in the icon.
     */
    fun setAccentIcon(context: Context, icon: ImageView, res: Int) {
        val drawable = AppCompatResources.getDrawable(context, res)!!
        drawable.let {
            val wrappedDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrappedDrawable, getAccentColor(context))
            icon.setImageDrawable(it)
        }
    }

    private fun setDecorationText(
        context: Context,
        scheme: SchemeType,
        txt: TextView,
        selected: Boolean
    ) {
        // Text colors: selected text is always color_emphasis; unselected NAVBAR and NESTED text
        // goes low-emphasis, unselected LIST text stays color_emphasis, and unselected DATA or
        // GADGET text goes low-emphasis.
        val color = when {
            selected -> getColorFromAttr(context, R.attr.color_emphasis)
            scheme == SchemeType.NAVBAR || scheme == SchemeType.NESTED -> getColorFromAttr(
                context,
                R.attr.color_low_emphasis
            )

            scheme == SchemeType.LIST -> getColorFromAttr(context, R.attr.color_emphasis)
            else -> getColorFromAttr(context, R.attr.color_low_emphasis)
        }
        txt.setTextColor(color)
    }

    /**
     * The accent strip gets the accent as its background when selected and the transparent color
     * otherwise, so it stays in place but shows nothing.
     */
    private fun setDecorationAccent(context: Context, accent: ImageView, selected: Boolean) {
        val color = if (selected) {
            getAccentColor(context)
        } else {
            ContextCompat.getColor(context, R.color.transparent_color)
        }
        accent.setBackgroundColor(color)
    }

    // //-->PROGRESS_REGION
    fun highlightProgress(context: Context, bar: ProgressBar) {
        val color = getAccentColor(context)
        // SRC_ATOP draws the accent only where the spinner's own pixels are, recoloring the
        // indeterminate animation but keeping its shape.
        bar.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
    }

    /**
     * A determinate bar gets the accent for its progress and the theme's hover color for the
     * unfilled track, each as a single-color tint list.
     */
    fun setProgressBarColors(context: Context, progressBar: ProgressBar) {
        val foregroundColor = getAccentColor(context)
        val backgroundColor = getColorFromAttr(context, R.attr.color_hover)

        progressBar.progressTintList = ColorStateList.valueOf(foregroundColor)
        progressBar.progressBackgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    // //-->COLOR_REGION
    fun getAccentColor(context: Context, withAlpha: Int = 255): Int {
        val configPrefs = ConfigPrefs(context)
        var accentColor = configPrefs.loadConfigAccentColor()

        // On first use the resource default is saved, so later calls, and anything else reading
        // the preference, find a stored value. %08X prints the int as eight unsigned hex digits
        // with alpha first, for example 0xFF112233 becomes "#FF112233".
        if (accentColor == null) {
            val defaultColor = ContextCompat.getColor(context, R.color.accent_color_0)
            accentColor = String.format("#%08X", defaultColor)
            configPrefs.storeConfigAccentColor(accentColor)
        }

        // Color.parseColor accepts both "#RRGGBB" and "#AARRGGBB", which is why both spellings of
        // black and white are matched below.
        val currentAccentColor = Color.parseColor(accentColor)

        // Pure black or white accents follow the day/night theme for contrast
        val color = when {
            // Matching ignores case, so "#ff000000" also matches. Example: a stored "#FFFFFFFF" in
            // the day theme yields Color.BLACK, and in the night theme Color.WHITE.
            accentColor.equals("#FF000000", true) || accentColor.equals("#000000", true) -> {
                if (ThemeHelper.isDayTheme()) Color.BLACK else Color.WHITE
            }

            accentColor.equals("#FFFFFFFF", true) || accentColor.equals("#FFFFFF", true) -> {
                if (ThemeHelper.isDayTheme()) Color.BLACK else Color.WHITE
            }

            else -> currentAccentColor
        }

        // Example: withAlpha 32 turns an opaque accent 0xFF2196F3 into 0x202196F3, a faint wash
        // used for dimmed backgrounds.
        return getDegreeColor(color, withAlpha)
    }

    fun getDegreeColor(color: Int, alpha: Int): Int {
        // Only the top alpha byte changes; the RGB channels pass through untouched.
        return ColorUtils.setAlphaComponent(color, alpha)
    }

    /**
     * Returns a theme attribute's resolved data. With resolveRefs true, an attribute that points
     * to a color resource is followed through, so data holds the final ARGB color. A caller that
     * passes its own TypedValue gets it filled as a side effect.
     */
    private fun getColorFromAttr(
        context: Context,
        attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        context.theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

    // //-->HIGHLIGHT_REGION
    private fun setHighlightBackground(context: Context, v: View, shape: ShapeType, isDim: Boolean) {
        // NONE gets the theme's transparent color; every other shape gets the accent at alpha 32
        // when dimmed or 255 otherwise.
        val color = when (shape) {
            ShapeType.NONE -> getColorFromAttr(context, R.attr.color_transparent)
            else -> if (isDim) getAccentColor(context, 32) else getAccentColor(context, 255)
        }
        // A new GradientDrawable is built on every call, so the view's background is replaced
        // rather than recolored in place.
        val drawable = GradientDrawable().apply { setColor(color) }
        when (shape) {
            ShapeType.NONE -> {
                drawable.cornerRadius = 0f
            }

            ShapeType.FLAT -> {
                drawable.cornerRadius = 0f
            }

            ShapeType.CORNER -> {
                drawable.cornerRadius = context.resources.getDimension(R.dimen.common_7_5dp)
            }

            ShapeType.ROUND -> {
                drawable.cornerRadius =
                    context.resources.getDimension(R.dimen.standard_width_height_small)
            }

            // The OVAL radius comes from the view's current height, so the view must already be
            // laid out for a pill shape; before layout its height is 0 and the corners stay
            // square.
            ShapeType.OVAL -> {
                drawable.cornerRadius = v.height / 2f
            }
        }
        v.background = drawable
    }

    /**
     * Paints v with a shaped background, then colors the optional icon and text so they read
     * against it. An explicit backgroundColor replaces the accent fill; isDim matters only when no
     * color is given. The icon is styled only when res is not -1.
     */
    fun setHighlightAction(
        context: Context,
        v: View?,
        shape: ShapeType,
        icon: ImageView? = null,
        res: Int = -1,
        txt: TextView? = null,
        isDim: Boolean = false,
        backgroundColor: Int? = null
    ) {
        v?.let {
            if (backgroundColor != null) {
                setHighlightBackgroundWithColor(context, it, shape, backgroundColor)
            } else {
                setHighlightBackground(context, it, shape, isDim)
            }
        }

        // When ThemeHelper.isDarkColor reports true, icon and text take color_white; otherwise
        // they take color_black.
        val isDarkColor = ThemeHelper.isDarkColor(context)
        val themedColor = if (isDarkColor) {
            getColorFromAttr(context, R.attr.color_white)
        } else {
            getColorFromAttr(context, R.attr.color_black)
        }

        // Both the icon view and a real resource id are needed; either one missing leaves the icon
        // as it was.
        icon?.let { iconView ->
            res.takeIf { it != -1 }?.let { resId ->
                val drawable = AppCompatResources.getDrawable(context, resId)!!
                drawable.let {
                    val wrappedDrawable = DrawableCompat.wrap(it)
                    DrawableCompat.setTint(wrappedDrawable, themedColor)
                    iconView.setImageDrawable(it)
                }
            }
        }

        txt?.setTextColor(themedColor)
    }

    /**
     * Same shape rules as setHighlightBackground, but it fills with the caller's color. Even NONE
     * gets that color rather than transparency.
     */
    private fun setHighlightBackgroundWithColor(
        context: Context,
        v: View,
        shape: ShapeType,
        backgroundColor: Int
    ) {
        val drawable = GradientDrawable().apply { setColor(backgroundColor) }
        when (shape) {
            ShapeType.NONE -> {
                drawable.cornerRadius = 0f
            }

            ShapeType.FLAT -> {
                drawable.cornerRadius = 0f
            }

            ShapeType.CORNER -> {
                drawable.cornerRadius = context.resources.getDimension(R.dimen.common_7_5dp)
            }

            ShapeType.ROUND -> {
                drawable.cornerRadius =
                    context.resources.getDimension(R.dimen.standard_width_height_small)
            }

            ShapeType.OVAL -> {
                drawable.cornerRadius = v.height / 2f
            }
        }
        v.background = drawable
    }

    fun setHighlightSwitch(context: Context, switchCompat: SwitchCompat?) {
        if (switchCompat == null) return
        // The not-checked spec comes first; a ColorStateList takes the first spec that matches the
        // view's state, and the color arrays below follow this same order.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(
            getColorFromAttr(context, R.attr.color_switch_thumb_off),
            getAccentColor(context, 255)
        )
        // The checked track is the accent with reduced alpha (see getSelectorAlphaColor), so the
        // opaque accent thumb stands out against it.
        val trackColors = intArrayOf(
            getColorFromAttr(context, R.attr.color_switch_track_off),
            getSelectorAlphaColor(context, getAccentColor(context))
        )

        DrawableCompat.setTintList(
            DrawableCompat.wrap(switchCompat.thumbDrawable),
            ColorStateList(states, thumbColors)
        )
        DrawableCompat.setTintList(
            DrawableCompat.wrap(switchCompat.trackDrawable),
            ColorStateList(states, trackColors)
        )
    }

    /**
     * Picks the alpha for a checked switch track: 64 in the day theme when ThemeHelper.isDarkColor
     * is true, and 128 in every other case. Example: accent 0xFF2196F3 becomes 0x402196F3 or
     * 0x802196F3.
     */
    private fun getSelectorAlphaColor(context: Context, color: Int): Int {
        val isDayTheme = ThemeHelper.isDayTheme()
        return if (isDayTheme) {
            if (ThemeHelper.isDarkColor(context)) {
                ColorUtils.setAlphaComponent(color, 64)
            } else {
                ColorUtils.setAlphaComponent(color, 128)
            }
        } else {
            ColorUtils.setAlphaComponent(color, 128)
        }
    }

    /**
     * A page that belongs to no navbar module ([module] null: alerts, clock) shows itself in the
     * navbar's home entry while [selected]; cleared, the navbar shows the stored current page again.
     */
    fun setHighlightNavbar(context: Context, module: ModuleType?, page: PageType, selected: Boolean) {
        // Ends quietly, with no change, when the context is not a FragmentActivity or when
        // R.id.fragment_navbar holds no NavbarFragment.
        val activity = context as? androidx.fragment.app.FragmentActivity ?: return
        val navbar = activity.supportFragmentManager.findFragmentById(R.id.fragment_navbar)
                as? com.dradabex.ui.shared.navbar.NavbarFragment ?: return
        // A page that has a module leaves the home entry as it is.
        if (module != null) return
        navbar.updateHomeIcon(if (selected) page else ConfigPrefs(context).loadConfigCurrentPage())
    }

    /**
     * Tag on-state: a solid tag gets the filter background with on-filter text, and an outlined
     * one gets the contrasting hover background with emphasis text. Either view may be null and is
     * then skipped.
     */
    fun setHighlightTag(context: Context, bar: View?, txt: TextView?, isSolid: Boolean = true) {
        val typedValue = TypedValue()

        if (isSolid) {
            context.theme.resolveAttribute(R.attr.selector_filter_round, typedValue, true)
            txt?.setTextColor(getColorFromAttr(context, R.attr.color_on_filter))
        } else {
            context.theme.resolveAttribute(
                R.attr.selector_hover_round_contrast, typedValue, true
            )
            txt?.setTextColor(getColorFromAttr(context, R.attr.color_emphasis))
        }
        bar?.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * Tag off-state, the counterpart of setHighlightTag; the text always returns to
     * color_emphasis, and only the background differs between solid and outlined tags.
     */
    fun setHighlightTagOff(context: Context, bar: View?, txt: TextView?, isSolid: Boolean = true) {
        txt?.setTextColor(getColorFromAttr(context, R.attr.color_emphasis))
        val typedValue = TypedValue()

        if (isSolid) {
            context.theme.resolveAttribute(R.attr.selector_shade_round, typedValue, true)
        } else {
            context.theme.resolveAttribute(
                R.attr.selector_surface_round_contrast, typedValue, true
            )
        }
        bar?.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * Shortcut on-state: text and icon both take color_on_filter over the corner filter
     * background. The drawable load throws if res cannot be loaded, even when icon is null.
     */
    fun setHighlightShortcut(
        context: Context,
        bar: View?,
        txt: TextView?,
        icon: ImageView?,
        res: Int
    ) {
        txt?.setTextColor(getColorFromAttr(context, R.attr.color_on_filter))
        val drawable = AppCompatResources.getDrawable(context, res)!!
        drawable.let {
            val wrappedDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrappedDrawable, getColorFromAttr(context, R.attr.color_on_filter))
            icon?.setImageDrawable(it)
        }
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_filter_corner, typedValue, true)
        bar?.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * Shortcut off-state: emphasis-colored text and icon over the floating corner background; it
     * resets exactly the three parts that setHighlightShortcut sets.
     */
    fun setHighlightShortcutOff(
        context: Context,
        bar: View?,
        txt: TextView?,
        icon: ImageView?,
        res: Int
    ) {
        txt?.setTextColor(getColorFromAttr(context, R.attr.color_emphasis))
        val drawable = AppCompatResources.getDrawable(context, res)!!
        drawable.let {
            val wrappedDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrappedDrawable, getColorFromAttr(context, R.attr.color_emphasis))
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selector_float_corner, typedValue, true)
            icon?.setImageDrawable(it)
            bar?.setBackgroundResource(typedValue.resourceId)
        }
    }

    /**
     * Filter on-state. CORNER, ROUND and OVAL each map to their own filter selector; FLAT and NONE
     * fall through to the plain one.
     */
    fun setHighlightFilter(
        context: Context,
        bar: View?,
        txt: TextView?,
        shape: ShapeType = ShapeType.ROUND
    ) {
        txt?.setTextColor(getColorFromAttr(context, R.attr.color_on_filter))
        val typedValue = TypedValue()

        when (shape) {
            ShapeType.CORNER -> context.theme.resolveAttribute(R.attr.selector_filter_corner, typedValue, true)
            ShapeType.ROUND -> context.theme.resolveAttribute(R.attr.selector_filter_round, typedValue, true)
            ShapeType.OVAL -> context.theme.resolveAttribute(R.attr.selector_filter_oval, typedValue, true)
            else -> context.theme.resolveAttribute(R.attr.selector_filter, typedValue, true)
        }
        bar?.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * Filter off-state. isFocus picks the focus selector family over the shade family, and the
     * shape picks the variant in the same way as setHighlightFilter.
     */
    fun setHighlightFilterOff(
        context: Context,
        bar: View?,
        txt: TextView?,
        shape: ShapeType = ShapeType.ROUND,
        isFocus: Boolean = true
    ) {
        txt?.setTextColor(getColorFromAttr(context, R.attr.color_emphasis))
        val typedValue = TypedValue()

        when (shape) {
            ShapeType.CORNER -> if (isFocus)
                context.theme.resolveAttribute(R.attr.selector_focus_corner, typedValue, true)
            else
                context.theme.resolveAttribute(R.attr.selector_shade_corner, typedValue, true)

            ShapeType.ROUND -> if (isFocus) context.theme.resolveAttribute(
                R.attr.selector_focus_round,
                typedValue,
                true
            )
            else
                context.theme.resolveAttribute(R.attr.selector_shade_round, typedValue, true)

            ShapeType.OVAL -> if (isFocus) context.theme.resolveAttribute(
                R.attr.selector_focus_oval,
                typedValue,
                true
            )
            else
                context.theme.resolveAttribute(R.attr.selector_shade_oval, typedValue, true)

            else -> if (isFocus) context.theme.resolveAttribute(
                R.attr.selector_focus, typedValue, true
            )
            else context.theme.resolveAttribute(R.attr.selector_shade, typedValue, true)
        }
        bar?.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * Initial badge: the text stays emphasis-colored in both states, and only the background
     * switches, to a bordered shade when selected and a bound corner otherwise.
     */
    fun setHighlightInitial(context: Context, txt: TextView, selected: Boolean) {
        txt.setTextColor(getColorFromAttr(context, R.attr.color_emphasis))
        val typedValue = TypedValue()

        if (selected) {
            context.theme.resolveAttribute(
                R.attr.selector_shade_corner_border, typedValue, true
            )
        } else {
            context.theme.resolveAttribute(R.attr.selector_bound_corner, typedValue, true)
        }
        txt.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * In right-to-left layouts the next and previous icons are swapped, so isNext shows the
     * previous icon there. The icons come from theme attributes, so each theme can supply its own
     * drawables.
     */
    fun setPlayerIcon(context: Context, icon: ImageView?, isNext: Boolean) {
        if (isNext) {
            if (!ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_global_media_next, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)

            } else if (ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_global_media_previous, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)
            }
        } else {
            if (!ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_global_media_previous, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)

            } else if (ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_global_media_next, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)

            }
        }
    }

    /**
     * Every MediaType sets a title; NOTIFICATION uses the same local-player string as LOCAL_MEDIA.
     */
    fun setMediaFixtureTitle(context: Context, title: TextView?, type: MediaType) {
        when (type) {
            MediaType.LOCAL_MEDIA -> {
                title?.text = context.getText(R.string.player_type_local)
            }
            MediaType.SPOTIFY -> {
                title?.text = context.getText(R.string.player_type_spotify)
            }
            MediaType.NOTIFICATION -> {
                title?.text = context.getText(R.string.player_type_local)
            }
            MediaType.NEWS -> {
                title?.text = context.getText(R.string.player_type_news)
            }
            MediaType.RADIO -> {
                title?.text = context.getText(R.string.player_type_radio)
            }
        }
    }

    /**
     * Same right-to-left swap as setPlayerIcon, drawn from the ic_media_* attributes instead of
     * the ic_global_media_* ones.
     */
    fun setMediaPlayerIcon(context: Context, icon: ImageView?, isNext: Boolean) {
        if (isNext) {
            if (!ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_media_next, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)

            } else if (ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_media_previous, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)
            }
        } else {
            if (!ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_media_previous, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)

            } else if (ThemeHelper.isRtl()) {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_media_next, typedValue, true)
                icon?.setImageResource(typedValue.resourceId)

            }
        }
    }

    /**
     * Sets the colored notion marker and the message icon as a pair. A null type and any value not
     * listed fall to the INFO look.
     */
    fun setNotificationIcon(notion: ImageView?, icon: ImageView?, type: NotifyType?) {
        when (type) {
            NotifyType.INFO -> {
                notion?.setImageResource(R.drawable.ic_notion_blue)
                icon?.setImageResource(R.drawable.ic_message_info)
            }

            NotifyType.WARNING -> {
                notion?.setImageResource(R.drawable.ic_notion_orange)
                icon?.setImageResource(R.drawable.ic_message_warning)
            }

            NotifyType.NEW -> {
                notion?.setImageResource(R.drawable.ic_notion_rose)
                icon?.setImageResource(R.drawable.ic_message_new)
            }

            NotifyType.ERROR -> {
                notion?.setImageResource(R.drawable.ic_notion_red)
                icon?.setImageResource(R.drawable.ic_message_error)
            }

            NotifyType.BUBBLE_SCIENCE -> {
                notion?.setImageResource(R.drawable.ic_notion_green)
                icon?.setImageResource(R.drawable.ic_message_bubble_science)
            }

            NotifyType.BUBBLE_QUOTE -> {
                notion?.setImageResource(R.drawable.ic_notion_purple)
                icon?.setImageResource(R.drawable.ic_message_bubble_quote)
            }

            NotifyType.BUBBLE_HISTORY -> {
                notion?.setImageResource(R.drawable.ic_notion_red)
                icon?.setImageResource(R.drawable.ic_message_bubble_history)
            }

            NotifyType.BUBBLE_JOKE -> {
                notion?.setImageResource(R.drawable.ic_notion_orange)
                icon?.setImageResource(R.drawable.ic_message_bubble_joke)
            }

            else -> {
                notion?.setImageResource(R.drawable.ic_notion_blue)
                icon?.setImageResource(R.drawable.ic_message_info)
            }
        }
    }

    /**
     * Landscape gets a square-cornered FLAT background and portrait a pill-shaped OVAL. The label
     * is looked up inside v as R.id.text_fab, so v must contain that view for the text to be
     * tinted.
     */
    private fun setHighlightFab(context: Context, type: FabType, v: View, icon: ImageView) {
        val isLandscapeOrientation = isLandscapeOrientation(context)
        val shape = if (isLandscapeOrientation) ShapeType.FLAT else ShapeType.OVAL
        when (type) {
            FabType.SEARCH -> setHighlightAction(context, v, shape, icon, R.drawable.ic_fab_search, v.findViewById(R.id.text_fab))
            FabType.CALL -> {
                // The color resource is read as text and then parsed with Color.parseColor into an
                // int, which setHighlightAction uses instead of the accent.
                val color = context.resources.getString(R.color.phone_call)
                val backgroundColor = Color.parseColor(color)
                setHighlightAction(
                    context,
                    v,
                    shape,
                    icon,
                    R.drawable.ic_fab_call,
                    v.findViewById(R.id.text_fab),
                    backgroundColor = backgroundColor
                )
            }
            else -> {}
        }
    }

    /**
     * Sets the floating button's label, icon and backgrounds for the given type. SEARCH and CALL
     * restyle only the content frame and icon; any other type turns it into a close button with an
     * oval outer frame and a transparent content frame.
     */
    fun setFab(
        context: Context,
        type: FabType,
        frameFab: FrameLayout,
        frameContent: FrameLayout,
        iconFab: ImageView,
    ) {
        // The button's word: Call, Search, or none beside the close icon.
        frameContent.findViewById<TextView>(R.id.text_fab)?.text = when (type) {
            FabType.CALL -> context.getString(R.string.common_call)
            FabType.SEARCH -> context.getString(R.string.common_search)
            else -> ""
        }
        // SEARCH and CALL leave frameFab's background as it is, so the oval set in the close
        // branch stays until something else replaces it.
        when (type) {
            FabType.SEARCH -> setHighlightFab(context, FabType.SEARCH, frameContent, iconFab)
            FabType.CALL -> setHighlightFab(context, FabType.CALL, frameContent, iconFab)
            else -> {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.selector_bound_oval, typedValue, true
                )
                frameFab.setBackgroundResource(typedValue.resourceId)

                val closeIconValue = TypedValue()
                context.theme.resolveAttribute(R.attr.ic_fab_close, closeIconValue, true)
                iconFab.setImageResource(closeIconValue.resourceId)
                frameContent.setBackgroundResource(R.color.transparent_color)
            }
        }
    }

    /**
     * Every OptionType maps to its own theme icon attribute. The when is used as a statement, so a
     * new enum value without a branch would leave typedValue empty.
     */
    fun setFabOption(context: Context, iconFab: ImageView, type: OptionType) {
        val typedValue = TypedValue()
        when (type) {
            OptionType.ADD -> context.theme.resolveAttribute(R.attr.ic_fab_add, typedValue, true)
            OptionType.CALENDAR -> context.theme.resolveAttribute(
                R.attr.ic_fab_calendar, typedValue, true
            )

            OptionType.UP -> context.theme.resolveAttribute(R.attr.ic_fab_up, typedValue, true)
            OptionType.INVISIBLE -> context.theme.resolveAttribute(
                R.attr.ic_fab_invisible, typedValue, true
            )

            OptionType.VISIBLE -> context.theme.resolveAttribute(
                R.attr.ic_fab_visible, typedValue, true
            )

            OptionType.PLAY -> context.theme.resolveAttribute(
                R.attr.ic_fab_media_play, typedValue, true
            )

            OptionType.RESET -> context.theme.resolveAttribute(R.attr.ic_fab_reset, typedValue, true)
            OptionType.SPEECH_OFF -> context.theme.resolveAttribute(
                R.attr.ic_fab_speech_off, typedValue, true
            )

            OptionType.SPEECH_ON -> context.theme.resolveAttribute(
                R.attr.ic_fab_speech_on, typedValue, true
            )

            OptionType.MAP -> context.theme.resolveAttribute(
                R.attr.ic_fab_list_map, typedValue, true
            )

            OptionType.ROW -> context.theme.resolveAttribute(
                R.attr.ic_fab_list_row, typedValue, true
            )

            OptionType.TABLE -> context.theme.resolveAttribute(
                R.attr.ic_fab_list_table, typedValue, true
            )

            OptionType.LIST -> context.theme.resolveAttribute(
                R.attr.ic_fab_list, typedValue, true
            )

            OptionType.INFO -> context.theme.resolveAttribute(R.attr.ic_fab_info, typedValue, true)
            OptionType.TURN_OFF -> context.theme.resolveAttribute(
                R.attr.ic_fab_turn_off, typedValue, true
            )

            OptionType.ALERTS -> context.theme.resolveAttribute(
                R.attr.ic_fab_alerts, typedValue, true
            )

            OptionType.CLEAR -> context.theme.resolveAttribute(R.attr.ic_fab_clear, typedValue, true)
        }
        iconFab.setImageResource(typedValue.resourceId)
    }

    /**
     * Mute wins over max when both flags are true; otherwise the theme's low-emphasis color is
     * used.
     */
    fun setVolumeTextColor(context: Context, txt: TextView?, isMute: Boolean = false, isMax: Boolean = false) {
        if (isMute) {
            txt?.setTextColor(ContextCompat.getColor(context, R.color.volume_mute))
        } else if (isMax) {
            txt?.setTextColor(ContextCompat.getColor(context, R.color.volume_max))
        } else {
            txt?.setTextColor(getColorFromAttr(context, R.attr.color_low_emphasis))
        }
    }

    /**
     * show applies the bound oval background and hide the focus oval; the frame stays visible
     * either way, only its look changes.
     */
    fun showHideOvalButton(context: Context, frame: FrameLayout?, show: Boolean) {
        if (show) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selector_bound_oval, typedValue, true)
            val background = typedValue.resourceId
            frame?.setBackgroundResource(background)
        } else {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.selector_focus_oval, typedValue, true)
            val background = typedValue.resourceId
            frame?.setBackgroundResource(background)
        }
    }

    /**
     * Shown menus display the down arrow and hidden ones the up arrow.
     */
    fun showHideMenu(context: Context, icon: ImageView?, show: Boolean) {
        if (show) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.ic_global_arrow_menu_down, typedValue, true)
            icon?.setImageResource(typedValue.resourceId)
        } else {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.ic_global_arrow_menu_up, typedValue, true)
            icon?.setImageResource(typedValue.resourceId)
        }
    }

    /**
     * Picks the vertical shadow drawn for the current reading direction.
     */
    fun setShadowLandscape(context: Context, rtl: Boolean, shadowFixed: ImageView?) {
        val typedValue = TypedValue()
        if (!rtl) {
            context.theme.resolveAttribute(R.attr.shape_shadow_ver_ltr, typedValue, true)
        } else {
            context.theme.resolveAttribute(R.attr.shape_shadow_ver_rtl, typedValue, true)
        }
        shadowFixed?.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * Each call adds a new listener, so it should run once per RecyclerView. Visibility changes
     * only on scroll events; the shadow's first state is whatever its layout sets.
     */
    fun setShadeDynamicLandscape(shadowDynamic: ImageView?, recyclerView: RecyclerView?) {
        // Shows the shadow only once the list has been scrolled away from its top
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(-1) is true once content sits above the viewport, that is,
                // when the list is not at its top.
                shadowDynamic?.visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Toggles a tips panel between GONE and VISIBLE and swaps the arrow icon to match. A panel in
     * any other visibility state is left alone. When isTip is set, the dimmed accent background is
     * reapplied on each call whether the panel opens or closes.
     */
    fun showHideExtraConfig(
        context: Context,
        tipsIcon: ImageView?,
        tipsLinear: LinearLayout?,
        scroll: ScrollView?,
        focusDown: Boolean = true,
        isTip: Boolean = true
    ) {
        if (isTip) {
            setHighlightAction(
                context, tipsLinear, ShapeType.CORNER, isDim = true
            )
        }
        if (tipsLinear != null && tipsLinear.visibility == View.GONE) {
            tipsLinear.visibility = View.VISIBLE
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.ic_global_arrow_up, typedValue, true)
            tipsIcon?.setImageResource(typedValue.resourceId)

            if (focusDown) {
                // Posting defers the scroll until after the next layout pass, when the newly shown
                // panel has a height; scrolling right away would stop short of it.
                scroll?.post {
                    scroll.fullScroll(View.FOCUS_DOWN)
                }
            }
        } else if (tipsLinear != null && tipsLinear.visibility == View.VISIBLE) {
            tipsLinear.visibility = View.GONE
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.ic_global_arrow_down, typedValue, true)
            tipsIcon?.setImageResource(typedValue.resourceId)
        }
    }

    /**
     * Tints a drawable with color_emphasis. It is loaded even when icon is null, so an invalid res
     * throws.
     */
    fun emphasisIcon(context: Context, icon: ImageView?, res: Int) {
        val drawable = AppCompatResources.getDrawable(context, res)!!
        drawable.let {
            val wrappedDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(wrappedDrawable, getColorFromAttr(context, R.attr.color_emphasis))
            icon?.setImageDrawable(it)
        }
    }

    /**
     * Fixture lists get 3dp spacing and the others 2dp, passed in pixels. Each call adds another
     * decoration, so repeated calls stack spacing.
     */
    fun addRecyclerDecoration(context: Context, recyclerView: RecyclerView?, isEpic: Boolean = false, isFixture: Boolean = false) {
        val margin = if (isFixture) {
            context.resources.getDimensionPixelSize(R.dimen.common_3dp)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.common_2dp)
        }
        recyclerView?.addItemDecoration(SpacingItemDecoration(margin, isEpic))
    }

    // //-->LIST_CONTROLS_REGION
    /**
     * The page's guideline frame under its options shows while [recyclerView] is scrolled away
     * from its top, as [ShadowDynamicScrollListener] does for a shadow (phone area).
     */
    fun handleRecyclerScroll(context: Context, recyclerView: RecyclerView?, frameGuideline: FrameLayout?) {
        // Each call adds a listener, and the frame changes only once scrolling starts. A frame
        // passed as null is skipped on every event.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                frameGuideline?.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
    }

    /**
     * Dims (alpha 0.5) and disables each arrow whose direction cannot scroll;
     * canScrollVertically(1) means content remains below. The four checks cover all four
     * combinations and only one applies. Example: at the top of a long list the up arrow goes dim
     * and down stays active.
     */
    fun handleListScroll(list: RecyclerView?, scrollUp: ImageView?, scrollDown: ImageView?) {
        if (list != null && scrollUp != null && scrollDown != null) {
            if (!list.canScrollVertically(1) && !list.canScrollVertically(-1)) {
                scrollUp.alpha = 0.5f
                scrollUp.isEnabled = false
                scrollDown.alpha = 0.5f
                scrollDown.isEnabled = false
            }
            if (list.canScrollVertically(1) && list.canScrollVertically(-1)) {
                scrollUp.alpha = 1f
                scrollUp.isEnabled = true
                scrollDown.alpha = 1f
                scrollDown.isEnabled = true
            }
            if (!list.canScrollVertically(1) && list.canScrollVertically(-1)) {
                scrollDown.alpha = 0.5f
                scrollDown.isEnabled = false
                scrollUp.alpha = 1f
                scrollUp.isEnabled = true
            }
            if (list.canScrollVertically(1) && !list.canScrollVertically(-1)) {
                scrollUp.alpha = 0.5f
                scrollUp.isEnabled = false
                scrollDown.alpha = 1f
                scrollDown.isEnabled = true
            }
        }
    }

    /**
     * Sorting needs at least two items: a count of 0 or 1 dims and disables the control.
     */
    fun handleSortScroll(v: View?, adapter: BaseAdapter?) {
        if (v != null && adapter != null) {
            if (adapter.count > 1) {
                v.alpha = 1f
                v.isEnabled = true

            } else {
                v.alpha = 0.5f
                v.isEnabled = false
            }
        }
    }

    /**
     * Same rule as the adapter overload, for callers that hold only a count; a null count leaves
     * the view as it is.
     */
    fun handleSortScroll(v: View?, count: Int?) {
        if (v != null && count != null) {
            if (count > 1) {
                v.alpha = 1f
                v.isEnabled = true

            } else {
                v.alpha = 0.5f
                v.isEnabled = false
            }
        }
    }

    /**
     * A linear list shows the column icon and any other layout shows the row icon.
     */
    fun switchListView(context: Context, icon: ImageView?, isLinear: Boolean) {
        val typedValue = TypedValue()
        if (isLinear) {
            context.theme.resolveAttribute(R.attr.ic_global_view_column, typedValue, true)
        } else {
            context.theme.resolveAttribute(R.attr.ic_global_view_row, typedValue, true)
        }
        icon?.setImageResource(typedValue.resourceId)
    }

    /**
     * Marked items get the contrasting shade background with low-emphasis text; unmarked ones
     * return to the surface background with emphasis text.
     */
    fun applyListFrame(context: Context, v: View, txt: TextView? = null, marked: Boolean) {
        val typedValue = TypedValue()
        if (marked) {
            txt?.setTextColor(getColorFromAttr(context, R.attr.color_low_emphasis))
            context.theme.resolveAttribute(R.attr.selector_shade_corner_contrast, typedValue, true)
        } else {
            txt?.setTextColor(getColorFromAttr(context, R.attr.color_emphasis))
            context.theme.resolveAttribute(R.attr.selector_surface_corner, typedValue, true)
        }
        v.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * iconRes is only checked against -1 to decide whether to tint the existing icon; its value is
     * never loaded.
     */
    fun disableMaterialButton(context: Context, button: MaterialButton, iconRes: Int = -1) {
        button.isEnabled = false
        button.isClickable = false
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.shape_disabled_corner, typedValue, true)
        button.setBackgroundResource(typedValue.resourceId)
        button.setTextColor(getColorFromAttr(context, R.attr.color_disabled))
        if (iconRes != -1) {
            button.iconTint = ColorStateList.valueOf(getColorFromAttr(context, R.attr.color_disabled))
        }
    }

    /**
     * The counterpart of disableMaterialButton: enables the button and restores the corner filter
     * background and on-filter colors.
     */
    fun enableMaterialButton(context: Context, button: MaterialButton, iconRes: Int = -1) {
        button.isEnabled = true
        button.isClickable = true
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.selector_filter_corner, typedValue, true)
        button.setBackgroundResource(typedValue.resourceId)
        button.setTextColor(getColorFromAttr(context, R.attr.color_on_filter))
        if (iconRes != -1) {
            button.iconTint = ColorStateList.valueOf(getColorFromAttr(context, R.attr.color_on_filter))
        }
    }

    /**
     * Turns a key off and gives it the disabled oval background and disabled text color; each step
     * is skipped when txt is null.
     */
    fun applyDisableKey(context: Context, txt: TextView?) {
        txt?.isEnabled = false
        txt?.isClickable = false
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.shape_disabled_oval, typedValue, true)
        txt?.setBackgroundResource(typedValue.resourceId)
        txt?.setTextColor(getColorFromAttr(context, R.attr.color_disabled))
    }

    /**
     * Dims to half alpha and disables, leaving background and colors as they are.
     */
    fun applyDisableOption(v: View?) {
        v?.isEnabled = false
        v?.isClickable = false
        v?.alpha = 0.5f
    }

    /**
     * Picks the listening or stopped color for the speech status text.
     */
    fun applyTextSpeechStatus(context: Context, txt: TextView?, isEnabled: Boolean) {
        if (isEnabled) {
            txt?.setTextColor(ContextCompat.getColor(context, R.color.start_listen))
        } else {
            txt?.setTextColor(ContextCompat.getColor(context, R.color.stop_listen))
        }
    }

    // //-->CARDS_REGION
    private fun getBackgroundByDay(dayId: Int): Int {
        // Maps a day id to a card background drawable; any value outside 0..7 gets the same
        // drawable as 7.
        return when (dayId) {
            0 -> R.drawable.shape_log_th
            1 -> R.drawable.shape_log_su
            2 -> R.drawable.shape_log_mo
            3 -> R.drawable.shape_log_tu
            4 -> R.drawable.shape_log_we
            5 -> R.drawable.shape_log_th
            6 -> R.drawable.shape_log_fr
            7 -> R.drawable.shape_log_sa
            else -> R.drawable.shape_log_sa
        }
    }

    /**
     * Builds the icon bitmap over the day's background, then Glide crops it to a circle and loads
     * it into photo asynchronously.
     */
    fun setIconHolder(context: Context, photo: ImageView, dayId: Int, iconType: IconType) {
        val backgroundRes = getBackgroundByDay(dayId)
        val iconRes = when (iconType) {
            IconType.RECORD -> R.drawable.ic_content_record_icon
            IconType.HISTORY -> R.drawable.ic_content_history_icon
            IconType.LOG -> R.drawable.ic_content_log_icon
        }
        val combinedBitmap = getComplexIcon(context, backgroundRes, iconRes)
        Glide.with(context).asDrawable().load(combinedBitmap).circleCrop().into(photo)
    }


    /**
     * Draws the icon over its background in one bitmap. The bitmap takes the background's
     * intrinsic size, so the background must have a positive intrinsic width and height for
     * createBitmap to succeed.
     */
    fun getComplexIcon(context: Context, backgroundRes: Int, iconRes: Int): Bitmap {
        val backgroundDrawable = ContextCompat.getDrawable(context, backgroundRes)!!
        val width = backgroundDrawable.intrinsicWidth
        val height = backgroundDrawable.intrinsicHeight
        backgroundDrawable.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        backgroundDrawable.draw(canvas)
        val iconDrawable = ContextCompat.getDrawable(context, iconRes)!!
        val scaleFactor = 0.7f
        val scaledWidth = (width * scaleFactor).toInt()
        val scaledHeight = (height * scaleFactor).toInt()
        // The icon is scaled to 70% and centered. Example: a 100 x 100 background puts the icon at
        // bounds (15, 15, 85, 85).
        val left = (width - scaledWidth) / 2
        val top = (height - scaledHeight) / 2
        iconDrawable.setBounds(left, top, left + scaledWidth, top + scaledHeight)
        iconDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Draws white text, centered, over the background. Only the first character is measured for
     * vertical centering, so letter must not be empty.
     */
    fun getComplexLetter(context: Context, backgroundRes: Int, letter: String): Bitmap {
        val backgroundDrawable = ContextCompat.getDrawable(context, backgroundRes)!!
        val width = backgroundDrawable.intrinsicWidth
        val height = backgroundDrawable.intrinsicHeight
        backgroundDrawable.setBounds(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        backgroundDrawable.draw(canvas)
        val paint = Paint().apply {
            color = Color.WHITE
            // Text size is half the bitmap width; for a 96 px background that is 48 px.
            textSize = width / 2f
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        val bounds = Rect()
        paint.getTextBounds(letter, 0, 1, bounds)
        val xPos = width / 2f
        // Text bounds are measured from the baseline, so their center is negative. Example: a
        // glyph from -34 to 0 has center -17, so on a 96 px bitmap the baseline sits at 48 + 17 =
        // 65 and the glyph's middle lands at 48.
        val yPos = (height / 2f) - (bounds.exactCenterY())
        canvas.drawText(letter, xPos, yPos, paint)
        return bitmap
    }

    /**
     * With a stroke the icon gets the theme border shape as background; without one it gets the
     * transparent shape.
     */
    fun setStrokeIcon(context: Context, icon: ImageView?, applyStroke: Boolean) {
        if (applyStroke) {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(R.attr.shape_border, typedValue, true)
            val background = typedValue.resourceId
            icon?.setBackgroundResource(background)
        } else {
            icon?.setBackgroundResource(R.drawable.shape_transparent)
        }
    }

    // //-->HOMING_REGION
    fun getCarModelBitmap(context: Context): Bitmap? {
        // Only a stored direction of 1 returns a mirrored copy; any other value returns the
        // decoded bitmap as it is.
        val modelBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.model)
        val cfgPrefs = ConfigPrefs(context)
        val direction = cfgPrefs.loadConfigDirection()
        if (direction == 1) {
            return getFlippedBitmap(modelBitmap!!)
        } else {
            return modelBitmap
        }
    }

    private fun getFlippedBitmap(source: Bitmap): Bitmap {
        val matrix = Matrix()
        // Scaling x by -1 around the center mirrors the image left to right in place; the true
        // flag asks for filtering when the bitmap is transformed.
        matrix.postScale(-1f, 1f, source.width / 2f, source.height / 2f)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Text of one character gets the largest dimen, and longer readings get smaller ones. Null or
     * empty text keeps its size. The size is passed in pixels because getDimension already returns
     * pixels; an SP unit would scale it a second time.
     */
    fun setSpeedometerSize(context: Context, data: TextView?) {
        if (data != null) {
            if (!data.text.isNullOrEmpty()) {
                val count = data.text.length
                when (count) {
                    1 -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.standard_width_height_bold)
                        )
                    }

                    in 2..3 -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.standard_width_height_medium)
                        )
                    }

                    in 4..5 -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.standard_width_height_fat)
                        )
                    }

                    in 5..6 -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.standard_width_height_small)
                        )
                    }

                    else -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.common_20dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Size by character count: 1 to 3 get 24sp, 4 to 6 get 20sp, 7 or more get 16sp, each passed
     * in pixels. Empty text keeps its current size.
     */
    fun setDataSize(context: Context, data: TextView?) {
        if (data != null) {
            if (!data.text.isNullOrEmpty()) {
                val count = data.text.length
                when (count) {
                    in 1..3 -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.text_24sp)
                        )
                    }

                    in 4..6 -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.text_20sp)
                        )
                    }

                    else -> {
                        data.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            context.resources.getDimension(R.dimen.text_16sp)
                        )
                    }
                }
            }
        }
    }

    /**
     * A null or empty stored value returns null. Otherwise the Base64 string is decoded to bytes,
     * and BitmapFactory returns null if those bytes are not an image.
     */
    fun retrieveUploadedPhoto(context: Context): Bitmap? {
        val carPrefs = CarPrefs(context)
        val previouslyEncoded = carPrefs.loadCarDisplayPhoto()
        if (previouslyEncoded.isNullOrEmpty()) {
            return null
        } else {
            val b = Base64.decode(previouslyEncoded, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
            return bitmap
        }
    }

    /**
     * Same decoding as retrieveUploadedPhoto, for the stored logo string.
     */
    fun retrieveUploadedLogo(context: Context): Bitmap? {
        val carPrefs = CarPrefs(context)
        val previouslyEncoded = carPrefs.loadCarDisplayLogo()
        if (previouslyEncoded.isNullOrEmpty()) {
            return null
        } else {
            val b = Base64.decode(previouslyEncoded, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
            return bitmap
        }
    }

    /**
     * Does nothing for a null or empty value or a null view. Glide errors thrown while starting
     * the load are logged instead of passed on.
     */
    fun retrieveUploadedProfile(context: Context, previouslyEncoded: String?, imagePhoto: ImageView?) {
        if (previouslyEncoded.isNullOrEmpty()) return
        imagePhoto?.let {
            loadProfileImage(previouslyEncoded, it) { encodedOrUrl ->
                try {
                    Glide.with(context).asBitmap().circleCrop().load(encodedOrUrl).into(it)
                } catch (e: Exception) {
                    android.util.Log.e("LayoutProvider", "Error loading profile image: ${e.message}", e)
                }
            }
        }
    }

    /**
     * The attachment check runs inside the posted action, so it reflects the fragment's state when
     * the load actually starts. If Glide rejects the fragment, the load is retried with its
     * context.
     */
    fun retrieveUploadedProfile(fragment: androidx.fragment.app.Fragment, previouslyEncoded: String?, imagePhoto: ImageView?) {
        if (previouslyEncoded.isNullOrEmpty()) return
        imagePhoto?.let {
            loadProfileImage(previouslyEncoded, it) { encodedOrUrl ->
                if (fragment.isAdded && fragment.context != null && !fragment.isDetached) {
                    try {
                        Glide.with(fragment).asBitmap().circleCrop().load(encodedOrUrl).into(it)
                    } catch (e: IllegalArgumentException) {
                        android.util.Log.w("LayoutProvider", "Fragment not attached, using context instead: ${e.message}")
                        fragment.context?.let { ctx -> Glide.with(ctx).asBitmap().circleCrop().load(encodedOrUrl).into(it) }
                    }
                } else {
                    android.util.Log.w("LayoutProvider", "Fragment is not attached, skipping image load")
                }
            }
        }
    }

    // Loads the value as Base64 image data, falling back to treating it as an http(s) URL
    private fun loadProfileImage(previouslyEncoded: String, imagePhoto: ImageView, loadAction: (Any) -> Unit) {
        // A string that decodes as Base64 but not as an image gives a null bitmap and loads
        // nothing. The URL fallback runs only when Base64.decode throws.
        try {
            val b = Base64.decode(previouslyEncoded, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
            if (bitmap != null) {
                // Posting queues the load on the view's UI thread until after any pending layout,
                // which is also when the fragment check above runs.
                imagePhoto.post { loadAction(bitmap) }
            }
        } catch (e: IllegalArgumentException) {
            android.util.Log.w("LayoutProvider", "Invalid Base64 data for profile photo, attempting to load as URL: ${e.message}")
            // Only http and https strings are passed on as URLs; anything else that fails to
            // decode loads nothing.
            if (previouslyEncoded.startsWith("http://") || previouslyEncoded.startsWith("https://")) {
                imagePhoto.post { loadAction(previouslyEncoded) }
            }
        }
    }

    /**
     * Reads the picked image and Base64-encodes it as PNG. MODEL and LOGO images are stored in
     * CarPrefs and return null, while any other type returns the string unstored. Files over 0.7
     * MB show an error message and return null.
     */
    fun storeUploadedPhoto(context: Context, data: Intent?, type: UploadType): String? {
        val imageUri = data?.data
        val imageSize = getImageSize(context, imageUri)
        // Example: 0.7 MB is about 734,003 bytes, so an 800,000-byte file (0.763 MB) is rejected.
        if (imageSize > 0.7f) {
            NotificationProvider.showMessage(
                context,
                context.getString(R.string.toast_car_display_photo_upload_max),
                SnackbarType.ERROR
            )
            return null
        }
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, imageUri)
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored; the stored size depends on the
        // pixels, not on the file's original size.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // DEFAULT flags insert line breaks into the output; the decoders in this object use the
        // same flags.
        val encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT)
        val carPrefs = CarPrefs(context)
        when (type) {
            UploadType.MODEL -> carPrefs.storeCarDisplayPhoto(encodedImage)
            UploadType.LOGO -> carPrefs.storeCarDisplayLogo(encodedImage)
            else -> return encodedImage
        }
        return null
    }

    // Returns the file size in megabytes
    private fun getImageSize(context: Context, uri: Uri?): Float {
        // The size column comes from the provider's metadata query; a null cursor gives 0.
        val cursor = context.contentResolver.query(uri!!, null, null, null, null)
        if (cursor != null) {
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            val fileSize = cursor.getFloat(sizeIndex)
            cursor.close()
            // Divides bytes by 1,048,576: 524,288 bytes gives 0.5.
            return fileSize / (1024 * 1024)
        }
        return 0f
    }

    // //-->SELECTOR_REGION
    fun getSpinnerItem(): Int {
        // Right-to-left layouts get the mirrored spinner item layout.
        val isRtl = ThemeHelper.isRtl()
        return if (isRtl) {
            R.layout.item_spinner_rtl
        } else {
            R.layout.item_spinner_ltr
        }
    }

    fun getSpinnerTitle(): Int {
        // The title layout follows the same direction rule as getSpinnerItem.
        val isRtl = ThemeHelper.isRtl()
        return if (isRtl) {
            R.layout.item_spinner_title_rtl
        } else {
            R.layout.item_spinner_title_ltr
        }
    }

}
