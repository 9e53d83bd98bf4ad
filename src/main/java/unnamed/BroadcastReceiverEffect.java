package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * Composable effect: while it stays in the composition a receiver for filter is registered on the
 * local context and hands every intent to the latest onReceive (CompositeLambda case 4 is the
 * effect's body); it is unregistered when the effect leaves.
 */
public final class BroadcastReceiverEffect {
    private BroadcastReceiverEffect() {
    }

    public static void observe(IntentFilter filter, Function1 onReceive, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object handler = SnapshotStateKt.rememberUpdatedState(onReceive, composer, 0);
        EffectsKt.DisposableEffect(context, filter, new CompositeLambda(context, filter, handler, 4), composer, 0);
    }
}
