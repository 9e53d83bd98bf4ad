package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * Composable effect: while it stays in the composition a receiver for filter is registered on the
 * local context and hands every intent to onReceive; it is unregistered when the effect leaves.
 */
public final class BroadcastReceiverEffect {
    private BroadcastReceiverEffect() {
    }

    public static void observe(IntentFilter filter, Function1 onReceive, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        EffectsKt.DisposableEffect(context, filter, (Function1) scope -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    onReceive.invoke(intent);
                }
            };
            com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(context, receiver, filter);
            return (DisposableEffectResult) () -> context.unregisterReceiver(receiver);
        }, composer, 0);
    }
}
