package unnamed

/** A view or popup that TargetAction (kind 2) hides when it is showing. */
interface DismissibleView {
    fun isShowing(): Boolean

    fun hide()
}
