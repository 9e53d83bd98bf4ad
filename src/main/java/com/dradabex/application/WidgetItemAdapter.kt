/*
 * Binds WidgetEntity items into cards for a horizontal RecyclerView and calls onSelect with the
 * entity when a card is tapped. Each card takes one of three looks. A shortcut shows its own icon
 * in the small image, a greyed and nearly transparent copy of that icon as the background, and
 * themed info text. An entry with a preview shows that preview as the background. Any other entry
 * shows the owning app's icon, passed in as appIcon.
 */
package com.dradabex.application

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.databinding.ItemWidgetCardBinding

class WidgetItemAdapter(
    private val context: Context,
    private val appIcon: Drawable?,
    private val items: List<WidgetEntity>,
    private val onSelect: (WidgetEntity) -> Unit,
) : RecyclerView.Adapter<WidgetItemAdapter.WidgetViewHolder>() {

    inner class WidgetViewHolder(private val binding: ItemWidgetCardBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any bind has changed the views, so these are
         * the layout's own starting values.
         */
        private val defaultShortcutVisibility = binding.imageViewWidgetShortcut.visibility
        private val defaultBackgroundAlpha = binding.imageViewWidgetBackground.alpha
        private val defaultInfoColors = binding.textWidgetInfo.textColors

        fun bind(widget: WidgetEntity) {
            val widgetDescription = widget.getInfo
            val label = widget.getLabel
            val preview = widget.getPreview
            binding.textWidgetLabel.text = label
            binding.textWidgetInfo.text = widgetDescription
            // Views are reset first so a recycled holder does not keep a previous item's
            // visibility, filter, alpha or text colour.
            binding.imageViewWidgetShortcut.visibility = defaultShortcutVisibility
            binding.imageViewWidgetBackground.clearColorFilter()
            binding.imageViewWidgetBackground.alpha = defaultBackgroundAlpha
            binding.textWidgetInfo.setTextColor(defaultInfoColors)
            // The listener is replaced on every bind, so a reused card reports the entity now
            // bound to it rather than an earlier one.
            binding.root.setOnClickListener { onSelect(widget) }
            when {
                // The shortcut check comes first, so a shortcut that also has a preview gets the
                // shortcut look and its preview is not shown.
                widget.getIsShortcut -> {
                    handleShortcutResources(
                        binding.textWidgetInfo,
                        binding.imageViewWidgetShortcut,
                        binding.imageViewWidgetBackground,
                        widget.getIcon,
                    )
                }

                preview != null -> {
                    binding.imageViewWidgetBackground.setImageDrawable(preview)
                }

                else -> {
                    binding.imageViewWidgetShortcut.visibility = View.VISIBLE
                    binding.imageViewWidgetShortcut.setImageDrawable(appIcon)
                }
            }
        }
    }

    private fun handleShortcutResources(
        textLabel: TextView,
        imageShortcut: ImageView,
        imagePreview: ImageView,
        shortcutIcon: Drawable?,
    ) {
        setShortcutTextColor(textLabel)
        imageShortcut.visibility = View.VISIBLE
        imageShortcut.setImageDrawable(shortcutIcon)
        // A null icon yields no bitmap, and the background is cleared.
        drawableToBitmap(shortcutIcon)?.let {
            imagePreview.setImageBitmap(it)
            dimShortcutIcon(imagePreview)
            // 0.05 leaves the greyed background icon at five percent opacity behind the label and
            // info text.
            imagePreview.alpha = 0.05f
        } ?: imagePreview.setImageDrawable(null)
    }

    private fun setShortcutTextColor(textLabel: TextView) {
        val typedValue = TypedValue()
        // The theme must define color_filter as a reference to a colour resource: resourceId is
        // filled only for references, and a zero id makes getColor fail.
        context.theme.resolveAttribute(R.attr.color_filter, typedValue, true)
        textLabel.setTextColor(ContextCompat.getColor(context, typedValue.resourceId))
    }

    private fun dimShortcutIcon(imageView: ImageView) {
        val filter = ColorMatrix().apply {
            // Saturation 0 turns every pixel into its grey value, so the background copy of the
            // icon shows without colour.
            setSaturation(0f)
        }
        imageView.colorFilter = ColorMatrixColorFilter(filter)
    }

    /**
     * Returns null only for a null drawable. A BitmapDrawable's own bitmap is returned directly,
     * without a copy. Any other drawable is drawn into a new ARGB_8888 bitmap of its intrinsic
     * size, so a 48×48 vector gives 48×48. A drawable without a positive width and height, such as
     * a plain colour, gets a 1×1 bitmap.
     */
    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw, because a drawable with its default empty bounds paints
        // nothing. This call leaves the drawable's bounds changed afterwards.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val item = items[position] ?: return
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val binding = ItemWidgetCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WidgetViewHolder(binding)
    }
}
