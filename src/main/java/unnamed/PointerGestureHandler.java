package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final kotlin.jvm.functions.Function0 onPress;
    public final kotlin.jvm.functions.Function0 onRelease;
    public final kotlin.jvm.functions.Function1 onClick;
    public final boolean enabled;

    public PointerGestureHandler(kotlin.jvm.functions.Function0 onPress2, kotlin.jvm.functions.Function0 onRelease2, kotlin.jvm.functions.Function1 onClick2, boolean enabled2) {
        this.onPress = onPress2;
        this.onRelease = onRelease2;
        this.onClick = onClick2;
        this.enabled = enabled2;
    }

    @Override
    public final Object invoke(RemoteDeviceSession session, kotlin.coroutines.Continuation completion) {
        PressCallback pressCallback = new PressCallback(this.onPress, 1);
        kotlin.jvm.functions.Function0 release = this.onRelease;
        SearchCallback2 releaseFirst = new SearchCallback2(release, 1);
        SearchCallback2 releaseSecond = new SearchCallback2(release, 2);
        FloatCallbackAdapter clickAdapter = new FloatCallbackAdapter(this.onClick, this.enabled);
        float defaultValue = GestureDefaults.DEFAULT;
        ActionLambda4 pressAction = new ActionLambda4(pressCallback, 3);
        FontFallback releaseAction = new FontFallback(releaseFirst, 3);
        IndexedAction startAction = new IndexedAction(21);
        Object result = MathUtilsKt.launch(session, new SessionStartCoroutine(startAction, pressAction, clickAdapter, releaseSecond, releaseAction, null), completion);
        Unit unit = kotlin.Unit.INSTANCE;
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = unit;
        }
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = unit;
        }
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    }
}
