/*
 * A single function object that picks an action or lookup on a ComposeViewOwner, based on the kind
 * fixed at construction. Kind 0 runs a block on the owner's handler thread: inline when already on
 * that looper, and posted otherwise. Kind 1 tries to move focus for a key event. Kinds 2 to 7, and
 * any other value, ignore the argument and return one of the owner's services.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class OwnerAccessorFunction implements UnaryFunction {
    public final int kind;
    public final ComposeViewOwner owner;

    public OwnerAccessorFunction(ComposeViewOwner composeViewOwner, int kind) {
        this.kind = kind;
        this.owner = composeViewOwner;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ComposeViewOwner composeViewOwner = this.owner;
        switch (kind) {
            case 0:
                NoArgFunction block = (NoArgFunction) obj;
                Handler handler = composeViewOwner.getHandler();
                // If the handler is null, the null looper matches Looper.myLooper() only on a
                // thread without a looper, so the block runs inline there. Otherwise it is
                // skipped.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    block.invoke();
                } else {
                    Handler handler2 = composeViewOwner.getHandler();
                    if (handler2 != null) {
                        // If the handler is still null here, the block is dropped without running.
                        handler2.post(new RunnablePoster(block, 0));
                    }
                }
                // Case 0 returns unit whether the block ran, was posted or was dropped.
                return unit;
            case 1:
                KeyEvent2 keyEvent = (KeyEvent2) obj;
                FocusController focusOwner = composeViewOwner.getFocusOwner();
                int keyCode = keyEvent.keyCode;
                FocusTargetHolder focusTargetHolder = (FocusTargetHolder) focusOwner;
                ComposeViewOwner composeViewOwner2 = (ComposeViewOwner) focusTargetHolder.owner;
                FocusNode focusedNode = focusTargetHolder.findFocusedNode();
                // A focus search runs only when there is no attached focused node, or when moving
                // focus among children for this key code fails.
                if (focusedNode == null || !focusedNode.attached || !composeViewOwner2.moveFocusInChildren(keyCode)) {
                    // The holder starts as false and is passed, together with the key code, to the
                    // focus request lambda.
                    ObjectHolder booleanRef = new ObjectHolder();
                    booleanRef.value = Boolean.FALSE;
                    FocusNode previousFocusedNode = focusTargetHolder.findFocusedNode();
                    Boolean searchResult = focusTargetHolder.searchFocus(keyCode, composeViewOwner2.getEmbeddedViewFocusRect(), new FocusRequestLambda(booleanRef, keyCode, 1));
                    if ((!ObjectsUtil.areEqual(searchResult, Boolean.TRUE) || previousFocusedNode == focusTargetHolder.findFocusedNode())
                            && searchResult != null && booleanRef.value != null && searchResult.booleanValue()) {
                        ((Boolean) booleanRef.value).booleanValue();
                    }
                }
                return unit;
            case 2:
                ScopeReceiver it = (ScopeReceiver) obj;
                return composeViewOwner.getSavedStateRegistry();
            case 3:
                ScopeReceiver it2 = (ScopeReceiver) obj;
                return composeViewOwner.getScrollCaptureInProgress();
            case 4:
                ScopeReceiver it3 = (ScopeReceiver) obj;
                return composeViewOwner.getInputModeManagerImpl();
            case 5:
                ScopeReceiver it4 = (ScopeReceiver) obj;
                return composeViewOwner.getTextInputService();
            case 6:
                ScopeReceiver it5 = (ScopeReceiver) obj;
                return composeViewOwner.getSoftwareKeyboardController();
            case 7:
                ScopeReceiver it6 = (ScopeReceiver) obj;
                return composeViewOwner.getTextToolbar();
            // Any kind outside 0 to 7 falls here and returns the pointer icon service.
            default:
                ScopeReceiver it7 = (ScopeReceiver) obj;
                return composeViewOwner.getPointerIconService();
        }
    }
}
