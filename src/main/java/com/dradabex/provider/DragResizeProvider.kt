/*
 * Lets the user resize an action frame by dragging a handle: its width in landscape and its height
 * in portrait. Each setup method computes the minimum and maximum size once from the screen size
 * and dimension resources, then installs a touch listener. That listener resizes the frame live,
 * clamps the size to those bounds, saves the final size to ConfigPrefs and broadcasts
 * BROADCAST_ACTION_RESIZE_COMPLETE. A touch that never passes the movement threshold counts as a
 * tap and calls MainActivity.toggle. Both listeners share the object's drag fields, so only one
 * gesture at a time is tracked. The apply methods restore the saved size, or an adaptive default,
 * when the frame is built.
 */
package com.dradabex.provider

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.ui.activity.MainActivity

object DragResizeProvider {

    const val BROADCAST_ACTION_RESIZE_COMPLETE = "com.dradabex.resize.RESIZE_COMPLETE"

    // Movement below this distance is treated as a tap
    private const val CLICK_THRESHOLD_PX = 10

    /**
     * Drag state shared by both orientations' listeners. ACTION_DOWN resets it and ACTION_UP or
     * ACTION_CANCEL closes it, so a move without a preceding down is ignored.
     */
    private var isDragging = false
    private var initialTouchPosition = 0f
    private var initialDimension = 0
    private var hasMoved = false

    fun setupLandscapeDragResize(
        context: android.content.Context,
        dragHandle: View,
        actionFrame: FrameLayout
    ) {
        val configPrefs = ConfigPrefs(context)
        // A stored direction of 1 marks the frame as sitting on the right, which mirrors the drag
        // direction below.
        val isRightModeEnabled = (configPrefs.loadConfigDirection() == 1)

        // Get screen width for constraints
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The bounds are captured here once. A later change of screen size does not affect them
        // until setup runs again.
        val screenWidth = displayMetrics.widthPixels

        // Calculate width constraints
        val minWidth = context.resources.getDimension(R.dimen.action_width_min).toInt()
        val dockNavBarWidth = context.resources.getDimension(R.dimen.dock_nav_bar_width).toInt()
        val dockWidth = context.resources.getDimension(R.dimen.dock_nested_bar_width).toInt()
        val dockNestedWidth = context.resources.getDimension(R.dimen.standard_width_height_thick).toInt()
        val minRemainingSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            320f,
            displayMetrics
        ).toInt()
        // For example, with a 2400px screen, 300px of docks and 320dp giving 640px at density 2,
        // maxWidth is 2400 - 300 - 640 = 1460. coerceIn throws if this falls below minWidth.
        val maxWidth = screenWidth - (dockNavBarWidth + dockWidth + dockNestedWidth) - minRemainingSpace

        dragHandle.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = true
                    hasMoved = false
                    // Raw screen coordinates are used, so resizing the frame under the finger does
                    // not shift the reference point.
                    initialTouchPosition = event.rawX
                    initialDimension = actionFrame.layoutParams.width
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        // Current minus start: moving right gives a positive delta, e.g. start 440,
                        // now 500, delta 60, so the frame grows by 60px.
                        val deltaX = event.rawX - initialTouchPosition
                        // With the frame on the right, dragging left should widen it, so the sign
                        // is flipped: a drag from 500 to 440 gives -60, which becomes +60.
                        val adjustedDelta = if (isRightModeEnabled) -deltaX else deltaX

                        // The threshold applies to the total offset from the down point. Once it
                        // has been passed, hasMoved stays true even if the finger returns, so the
                        // gesture is saved rather than treated as a tap. For example, an 8px drift
                        // changes nothing, while 11px resizes by the full 11px.
                        if (kotlin.math.abs(adjustedDelta) > CLICK_THRESHOLD_PX) {
                            hasMoved = true
                            val newWidth = (initialDimension + adjustedDelta.toInt())
                                .coerceIn(minWidth, maxWidth)

                            // This hard cast requires the frame to sit in a ConstraintLayout; the
                            // apply methods use a safe cast instead.
                            val params = actionFrame.layoutParams as ConstraintLayout.LayoutParams
                            params.width = newWidth
                            actionFrame.layoutParams = params
                        }
                    }
                    true
                }
                // A cancelled gesture is handled like a release, so a cancel after movement still
                // saves and broadcasts, and a cancelled tap still toggles.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        isDragging = false
                        if (hasMoved) {
                            // User was dragging - save the resized value
                            val newWidth = actionFrame.layoutParams.width
                                .coerceIn(minWidth, maxWidth)
                            val params = actionFrame.layoutParams as ConstraintLayout.LayoutParams
                            params.width = newWidth
                            actionFrame.layoutParams = params

                            // Save the new width to preferences
                            configPrefs.storeCustomActionWidth(newWidth)

                            // Send broadcast to notify UI
                            context.sendBroadcast(Intent(BROADCAST_ACTION_RESIZE_COMPLETE))
                        } else {
                            // User tapped without dragging - toggle the action
                            if (context is MainActivity) {
                                (context as MainActivity).toggle()
                            }
                        }
                    }
                    true
                }
                else -> false
            }
        }
    }

    fun setupPortraitDragResize(
        activity: MainActivity,
        dragHandle: View,
        actionFrame: FrameLayout
    ) {
        val configPrefs = ConfigPrefs(activity)

        val displayMetrics = DisplayMetrics()
        val windowManager = activity.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        val minHeight = activity.resources.getDimension(R.dimen.action_height_min).toInt()
        val dockTopHeight = activity.resources.getDimension(R.dimen.dock_top_height_compact).toInt()
        val dockNavBarHeight = activity.resources.getDimension(R.dimen.dock_nav_bar_height).toInt()
        val minRemainingSpace = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            340f,
            displayMetrics
        ).toInt()
        // The same bound as in landscape, vertically: screen height minus the top and navigation
        // docks and 340dp of space that is left free.
        val maxHeight = screenHeight - (dockTopHeight + dockNavBarHeight) - minRemainingSpace

        dragHandle.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = true
                    hasMoved = false
                    initialTouchPosition = event.rawY
                    initialDimension = actionFrame.layoutParams.height
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        // Start minus current, so dragging up (smaller rawY) grows the frame. For
                        // example, start 1200 and now 1100 give +100px of height. There is no
                        // mirrored mode here.
                        val deltaY = initialTouchPosition - event.rawY

                        if (kotlin.math.abs(deltaY) > CLICK_THRESHOLD_PX) {
                            hasMoved = true
                            val newHeight = (initialDimension + deltaY.toInt())
                                .coerceIn(minHeight, maxHeight)

                            val params = actionFrame.layoutParams as ConstraintLayout.LayoutParams
                            params.height = newHeight
                            actionFrame.layoutParams = params
                        }
                    }
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        isDragging = false
                        if (hasMoved) {
                            val newHeight = actionFrame.layoutParams.height
                                .coerceIn(minHeight, maxHeight)
                            val params = actionFrame.layoutParams as ConstraintLayout.LayoutParams
                            params.height = newHeight
                            actionFrame.layoutParams = params

                            configPrefs.storeCustomActionHeight(newHeight)

                            activity.sendBroadcast(Intent(BROADCAST_ACTION_RESIZE_COMPLETE))
                        } else {
                            // The tap path needs no type check, because the parameter is already a
                            // MainActivity.
                            activity.toggle()
                        }
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * A stored width of 0 or less means none was saved, and the first value of the adaptive
     * defaults is used instead. The chosen width is returned even when the frame's params are not
     * ConstraintLayout params and nothing is applied.
     */
    fun applyCustomActionWidth(context: android.content.Context, actionFrame: FrameLayout): Int {
        val configPrefs = ConfigPrefs(context)
        val customWidth = configPrefs.loadCustomActionWidth()

        val initialWidth = if (customWidth > 0) {
            customWidth
        } else {
            // Use adaptive default based on icon size preference
            val defaults = LayoutProvider.getAdaptiveToggleDimensions(context, true)
            defaults.first.toInt()
        }

        val params = actionFrame.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.width = initialWidth
            actionFrame.layoutParams = params
        }
        return initialWidth
    }

    /**
     * The same as applyCustomActionWidth, but for height: it falls back to the second value of the
     * adaptive defaults.
     */
    fun applyCustomActionHeight(context: android.content.Context, actionFrame: FrameLayout): Int {
        val configPrefs = ConfigPrefs(context)
        val customHeight = configPrefs.loadCustomActionHeight()

        val initialHeight = if (customHeight > 0) {
            customHeight
        } else {
            // Use adaptive default based on icon size preference
            val defaults = LayoutProvider.getAdaptiveToggleDimensions(context, false)
            defaults.second.toInt()
        }

        val params = actionFrame.layoutParams as? ConstraintLayout.LayoutParams
        if (params != null) {
            params.height = initialHeight
            actionFrame.layoutParams = params
        }
        return initialHeight
    }
}
