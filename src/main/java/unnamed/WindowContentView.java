/*
 * Hosts composable content inside a given window and sizes both to that content. The composable
 * lambda lives in contentState, and Content runs it. Measuring and layout handle only the first
 * child: they cap it by padding and, in some cases, by a height taken from the window, then centre
 * it. If the child overflows, the window can switch to full size. fixedWidth and applyWindowInsets
 * steer both measuring and inset handling.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

public final class WindowContentView extends ComposeHostView implements WindowInsetsListener {
    /**
     * Starts as Empty.VALUE; Content casts the current value to BinaryFunction and calls it with
     * the composer.
     */
    public final ObservableState contentState;
    public boolean fixedWidth;
    public boolean applyWindowInsets;
    public boolean fixedHeight;
    public boolean shouldCreateComposition;
    public final Window window;

    public WindowContentView(Context context, Window window) {
        super(context, null, 0);
        this.window = window;
        this.contentState = StateFactory.mutableStateOf(Empty.VALUE);
        // Touches the helper's static state before the listeners are installed
        WeakHashMap registry = ViewHelpers.registry;
        ViewTreeOwnerSetter.setOwners(this, this);
        ViewHelpers.setOnApplyWindowInsetsListener(this, new InsetsHandler(this, 1));
    }

    @Override
    public final void Content(ComposeNode node, int flags) {
        GroupComposer composer = (GroupComposer)node;
        composer.startGroup(1735448596);
        // dirty is the caller's flags ORed with 4 if this view changed or 2 if not. Its low two
        // bits decide whether shouldExecute runs the body or it is skipped.
        int dirty = (composer.changed(this) ? 4 : 2) | flags;
        if(composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ((BinaryFunction)this.contentState.getValue()).invoke(composer, 0);
        }
        else {
            composer.endGroup();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if(restartScope != null) {
            // Gives the restart scope a callback built from this view and the original flags, for
            // when this group restarts.
            restartScope.updateBlock = new ListCallback(this, flags, 8);
        }
    }

    @Override
    public final void internalOnLayout(int left, int top, int right, int bottom) {
        View child = this.getChildAt(0);
        if(child == null) {
            return;
        }
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int measuredWidth = child.getMeasuredWidth();
        int measuredHeight = child.getMeasuredHeight();
        int offsetLeft = this.getPaddingLeft();
        // Centres the child in the padded area. For example, width 1080, padding 20 left and 40
        // right and child 800 give (1080 − 800 − 60) / 2 + 20 = 130. A child wider than the area
        // gets a negative offset.
        int childLeft = ((right - left - measuredWidth - (paddingLeft + paddingRight)) / 2 + offsetLeft);
        int offsetTop = this.getPaddingTop();
        int childTop = ((bottom - top - measuredHeight - (paddingTop + paddingBottom)) / 2 + offsetTop);
        child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final void internalOnMeasure(int widthSpec, int heightSpec) {
        View child = this.getChildAt(0);
        if(child == null) {
            super.internalOnMeasure(widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        Window currentWindow = this.window;
        int availableHeight;
        // 0x80000000 is AT_MOST and -2 is WRAP_CONTENT. Only an AT_MOST height, in a wrap-content
        // window without fixedWidth, takes the limit from elsewhere.
        if(heightMode == 0x80000000 && !this.fixedWidth && currentWindow.getAttributes().height == -2) {
            if(!this.applyWindowInsets) {
                // One pixel past the limit lets the child measure taller than the view, which the
                // overflow check at the end detects; for example, limit 1000 lets the child reach
                // 1001.
                availableHeight = height + 1;
            }
            else if(Build.VERSION.SDK_INT < 30) {
                // With inset handling, a version-specific helper supplies the height below API 32;
                // from API 32 on, the spec size is used.
                availableHeight = Api30Helper.INSTANCE.computeHeight(currentWindow);
            }
            else if(Build.VERSION.SDK_INT < 0x20) {
                availableHeight = Api32Helper.INSTANCE.computeHeight(currentWindow);
            }
            else {
                availableHeight = height;
            }
        }
        else {
            availableHeight = height;
        }
        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        // Space left after padding is clamped at zero so the child's spec never gets a negative
        // size.
        int maxWidth = width - (paddingLeft + paddingRight);
        if(maxWidth < 0) {
            maxWidth = 0;
        }
        int maxHeight = availableHeight - (paddingTop + paddingBottom);
        if(maxHeight < 0) {
            maxHeight = 0;
        }
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        // An UNSPECIFIED (0) spec passes through unchanged; any other mode becomes AT_MOST of the
        // padded size.
        child.measure(widthMode != 0 ? View.MeasureSpec.makeMeasureSpec(maxWidth, 0x80000000) : widthSpec,
                heightMode != 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, 0x80000000) : heightSpec);
        // AT_MOST takes the smaller of the limit and child plus padding. EXACTLY keeps the spec
        // size, and UNSPECIFIED takes child plus padding. For example, AT_MOST 1080 with a 600
        // child and 24 + 24 padding gives 648.
        if(widthMode != 0x80000000) {
            if(widthMode != 0x40000000) {
                width = child.getMeasuredWidth() + (paddingLeft + paddingRight);
            }
        }
        else {
            width = Math.min(width, child.getMeasuredWidth() + (paddingLeft + paddingRight));
        }
        int measuredHeight;
        if(heightMode != 0x80000000) {
            if(heightMode != 0x40000000) {
                measuredHeight = child.getMeasuredHeight() + (paddingTop + paddingBottom);
            }
            else {
                measuredHeight = height;
            }
        }
        else {
            // The cap is height, not availableHeight, so the extra pixel never enlarges this view.
            measuredHeight = Math.min(height, child.getMeasuredHeight() + (paddingTop + paddingBottom));
        }
        this.setMeasuredDimension(width, measuredHeight);
        // This applies without inset handling, when the child plus padding is taller than the spec
        // height in a wrap-content window. The window then gets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // and, unless fixedWidth is set, MATCH_PARENT (-1) in both directions.
        if(!this.applyWindowInsets && child.getMeasuredHeight() + (paddingTop + paddingBottom) > height && currentWindow.getAttributes().height == -2) {
            currentWindow.addFlags(0x80000000);
            if(!this.fixedWidth) {
                currentWindow.setLayout(-1, -1);
            }
        }
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        // Without inset handling, the gaps between the child and this view's edges are taken off
        // the insets. For example, a 1080×1920 view with its child at 140, 560, 940, 1360 consumes
        // 140, 560, 140, 560. A child must be present on this path.
        if(!this.applyWindowInsets) {
            View child = this.getChildAt(0);
            int left = Math.max(0, child.getLeft());
            int top = Math.max(0, child.getTop());
            int right = Math.max(0, this.getWidth() - child.getRight());
            int bottom = Math.max(0, this.getHeight() - child.getBottom());
            if(left != 0 || top != 0 || right != 0 || bottom != 0) {
                return insets.impl.inset(left, top, right, bottom);
            }
        }
        return insets;
    }
}
