/*
 * Provides a base bottom-sheet dialog fragment that inflates a shared frame, puts a subclass's
 * content layout inside it, and closes on an outside tap, a long enough downward drag on the
 * handle, or back. onCreateDialog and onStart configure the window, onCreateView builds the views,
 * and onViewCreated wires the touch listeners before passing the first content child to
 * onDialogViewCreated. The drag fields are shared between the handle listener's successive events,
 * and every close path goes through the overridable dismissDialog.
 */
package com.dradabex.ui.shared.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.DialogFragment
import com.dradabex.R

/**
 * 可拖拽底部弹框基类
 *
 * 功能：
 * - 从底部弹出
 * - 背景灰色透明遮罩（延伸到底部导航栏）
 * - 拖拽手柄滑动关闭
 *
 * 使用方式：
 * 1. 继承此类
 * 2. 实现 [getDialogContentLayoutId] 返回您的弹框内容布局
 * 3. (可选) 重写 [getDimAmount] 修改遮罩透明度
 * 4. (可选) 重写 [onDialogViewCreated] 处理内容视图初始化
 * 5. 调用 [dismissDialog] 关闭弹框
 */
abstract class DraggableBottomSheet : DialogFragment() {

    /**
     * Frame that moves during a drag and whose on-screen rectangle decides whether a tap counts as
     * outside; null before onCreateView and after onDestroyView.
     */
    protected var bottomSheetRoot: View? = null
    /**
     * 内容容器，供子类在 onDialogViewCreated 中获取
     */
    protected var contentContainer: ViewGroup? = null

    private var listener: DialogListener? = null

    /**
     * Distance in raw screen pixels, not dp, that a downward drag must exceed to close; for
     * example, releasing 250 px below the press point closes, 200 px snaps back.
     */
    private val dismissThreshold: Float = 200f

    // 拖拽相关
    private var initialY: Float = 0f
    /**
     * Translation of the frame at ACTION_DOWN, so a drag starting while the frame is still offset
     * continues from that offset.
     */
    private var initialTranslationY: Float = 0f
    private var isDragging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置自定义主题
        setStyle(STYLE_NORMAL, R.style.SlideFromBottomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // 设置窗口位置在底部
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            // 设置全屏宽度
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 允许窗口延伸到系统窗口下方，确保遮罩穿透底部导航栏
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // 设置默认遮罩
            setDimAmount(getDimAmount())
            // 让遮罩延伸到整个屏幕（包括导航栏）
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // No vertical offset from the bottom gravity, so the sheet sits on the bottom
                // edge.
                y = 0
                flags = flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用基础布局
        val baseView = inflater.inflate(R.layout.dialog_base, container, false)
        bottomSheetRoot = baseView.findViewById(R.id.bottom_sheet_root)
        contentContainer = baseView.findViewById(R.id.bottom_sheet_content_container)

        // 加载子类提供的内容布局
        val contentLayoutId = getDialogContentLayoutId()
        // A subclass returning 0 gets no content inflated, so onViewCreated has no inflated child
        // to pass on.
        if (contentLayoutId != 0) {
            inflater.inflate(contentLayoutId, contentContainer, true)
        }

        return baseView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDismissOnTouchOutside(view)
        setupDragGesture()
        
        // 通知子类内容视图已创建
        val contentView = contentContainer?.getChildAt(0)
        contentView?.let { 
            onDialogViewCreated(it, savedInstanceState) 
        }
    }

    /**
     * 设置触摸外部关闭
     *
     * 仅当触摸事件在弹框区域外时关闭
     */
    private fun setupDismissOnTouchOutside(view: View) {
        // Consumes only an ACTION_DOWN outside the frame; every other event returns false and
        // carries on to the children. Example: frame at screen y=1200 with height 800; a press at
        // rawY 900 is above it and dismisses, while rawY 1500 is inside and passes through.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val rootView = bottomSheetRoot
                if (rootView != null) {
                    val location = IntArray(2)
                    rootView.getLocationOnScreen(location)
                    val x = location[0]
                    val y = location[1]
                    val width = rootView.width
                    val height = rootView.height

                    // 检查是否在内容区域外（使用屏幕绝对坐标）
                    if (event.rawX < x || event.rawX > x + width ||
                        event.rawY < y || event.rawY > y + height
                    ) {
                        dismissDialog()
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }
    }

    override fun onStart() {
        super.onStart()

        // 窗口铺满屏幕并刷新遮罩
        dialog?.window?.apply {
            // Replaces the WRAP_CONTENT height from onCreateDialog with full screen, so taps over
            // the dimmed area land in this window where the outside-tap check sees them; the dim
            // is applied again after the change.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setDimAmount(getDimAmount())
        }
    }

    /**
     * 设置拖拽手势
     *
     * 只监听拖拽手柄的触摸事件，根据移动距离决定是关闭还是回弹
     */
    private fun setupDragGesture() {
        // Only the handle container gets this listener, so drags that start on the content do not
        // move the sheet.
        val dragHandle = bottomSheetRoot?.findViewById<View>(R.id.bottom_sheet_drag_handle_container)
        val rootView = bottomSheetRoot

        // 仅对拖拽手柄设置触摸监听
        dragHandle?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialY = event.rawY
                    initialTranslationY = rootView?.translationY ?: 0f
                    isDragging = true
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (isDragging) {
                        // deltaY is measured from the press point, not from the previous MOVE;
                        // with initialTranslationY 0, a finger 120 px below the press gives
                        // translationY 120.
                        val deltaY = event.rawY - initialY
                        // A negative delta leaves the last translation in place rather than moving
                        // the frame above its start.
                        if (deltaY > 0) {
                            // 只允许手指向下滑动
                            rootView?.translationY = initialTranslationY + deltaY
                        }
                    }
                    true
                }
                // CANCEL is handled like UP so an interrupted gesture still ends in a close or a
                // snap-back instead of leaving the frame offset.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isDragging) {
                        // The decision uses the finger's total movement, not the frame's
                        // translation: dragging down 300 px and then back to 50 px above the press
                        // gives deltaY -50 and snaps back.
                        val deltaY = event.rawY - initialY
                        handleDragEnd(deltaY, rootView)
                        isDragging = false
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * 处理拖拽手势结束
     *
     * @param deltaY 垂直滑动距离（正值表示向下）
     */
    private fun handleDragEnd(deltaY: Float, rootView: View?) {
        if (rootView == null) return

        // Only a downward drag past the threshold dismisses; upward movement snaps back.
        if (deltaY > dismissThreshold) {
            // 移动距离足够大，执行关闭动画
            animateDismiss(rootView)
        } else {
            // 移动距离不足，执行回弹
            animateSnapBack(rootView)
        }
    }

    /**
     * 执行关闭动画
     */
    private fun animateDismiss(rootView: View) {
        val startY = rootView.translationY
        // Ends one full frame height below the resting position, starting from wherever the drag
        // left it, over 200 ms.
        val endY = rootView.height.toFloat()
        val animator = ValueAnimator.ofFloat(startY, endY).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                rootView.translationY = valueAnimator.animatedValue as Float
            }
        }
        // dismissDialog runs only on natural end; a cancelled animation leaves the dialog open.
        animator.doOnEnd {
            dismissDialog()
        }
        animator.start()
    }

    /**
     * 执行回弹动画
     */
    private fun animateSnapBack(rootView: View) {
        val startY = rootView.translationY
        // 0 is the resting position; starting from the current translation keeps the motion
        // continuous, for example from 150 px back to 0 over 150 ms.
        val endY = 0f
        val animator = ValueAnimator.ofFloat(startY, endY).apply {
            duration = 150
            interpolator = DecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                rootView.translationY = valueAnimator.animatedValue as Float
            }
        }
        animator.start()
    }
    
    /**
     * ValueAnimator 的 doOnEnd 扩展函数
     */
    private fun ValueAnimator.doOnEnd(action: () -> Unit) {
        addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {}
            override fun onAnimationEnd(animation: android.animation.Animator) = action()
            override fun onAnimationCancel(animation: android.animation.Animator) {}
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
    }

    /**
     * 设置遮罩透明度
     * 子类可重写此方法修改遮罩透明度
     */
    protected open fun getDimAmount(): Float {
        // Fraction of window dimming from 0 (none) to 1 (opaque black), read in onCreateDialog and
        // again in onStart.
        return 0.75f  // 75% 不透明度
    }

    /**
     * 关闭弹框
     * 子类通过调用此方法关闭弹框
     */
    open fun dismissDialog() {
        // Outside taps, a finished dismiss animation and onCancel all call this, so an override
        // sees every close that this class starts.
        dismiss()
    }

    /** Back cancels the dialog; it closes through dismissDialog too, so what a subclass does there runs. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissDialog()
    }

    /**
     * 获取弹框内容布局资源ID
     * 子类必须实现此方法，返回弹框的内容布局
     *
     * @return 内容布局资源ID
     */
    protected abstract fun getDialogContentLayoutId(): Int

    /**
     * 内容视图创建后的回调
     * 子类可在此方法中初始化内容视图
     *
     * @param view 内容视图
     * @param savedInstanceState 保存的实例状态
     */
    protected open fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        // 默认空实现，子类可选择重写
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDragging = false
        // Releases references to the destroyed view hierarchy; isDragging is reset so a drag cut
        // off by teardown does not carry over.
        bottomSheetRoot = null
        contentContainer = null
        listener = null
    }
}
