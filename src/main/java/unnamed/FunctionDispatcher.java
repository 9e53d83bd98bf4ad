/*
 * Single function object whose fixed id picks one of many unrelated conversions or side effects;
 * invoke casts its argument to the type that branch expects and returns a computed value or the
 * shared unit value. Passing the wrong argument type for the id throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.firebase.ai.common.APIController;
import com.google.firebase.ai.common.APIControllerKt;
import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.Content;
import com.google.maps.android.compose.CameraPositionState;

import java.util.Arrays;
import java.util.Map;

public final class FunctionDispatcher implements UnaryFunction {
    /**
     * Fixed at construction; ids 0 to 28 have their own branch and any other id falls to the
     * default.
     */
    public final int id;

    public FunctionDispatcher(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        int id = this.id;
        UnitValue unit = UnitValue.INSTANCE;
        switch (id) {
            case 0:
                return APIController.d((ApiClientConfig) p0);
            case 1:
                return APIControllerKt.a((RequestOptions) p0);
            case 2: {
                FilterItem item = (FilterItem) p0;
                return true;
            }
            case 3: {
                Map.Entry entry = (Map.Entry) p0;
                Object key = entry.getKey();
                // State 1 prints NOT_READY, 2 prints READY and anything else the text null; for
                // example key a with state 2 gives a=READY.
                int state = ((LoadState) entry.getValue()).getState();
                return new StringBuilder().append(key).append("=")
                        .append(state != 1 ? state != 2 ? "null" : "READY" : "NOT_READY").toString();
            }
            case 4: {
                FragmentContainerView view = (FragmentContainerView) p0;
                return unit;
            }
            case 5: {
                Float value = (Float) p0;
                CompositionLocalKey local = AnimationLocals.LOCAL;
                return unit;
            }
            case 6: {
                ModifierNode node = (ModifierNode) p0;
                Class nodeClass = NodeClasses.NODE_CLASS;
                return Boolean.TRUE;
            }
            case 7:
                // Ids 7 and 10 run the same conversion.
                return ItemConverter.convert((SourceItem) p0);
            case 8:
                return (ResultValue) p0;
            case 9: {
                NodeScope scope = (NodeScope) p0;
                StaticLocalKey configurationKey = AndroidLocals.CONFIGURATION;
                LocalConsumerNode consumer = (LocalConsumerNode) scope;
                // The configuration local is read before the context one, but only the context's
                // resources are returned.
                LocalReader.read(consumer, configurationKey);
                CompositionLocalKey contextKey = AndroidLocals.CONTEXT;
                return ((Context) LocalReader.read((LocalConsumerNode) scope, contextKey)).getResources();
            }
            case 10:
                return ItemConverter.convert((SourceItem) p0);
            case 11: {
                SemanticsReceiver receiver = (SemanticsReceiver) p0;
                PropertyRef[] properties = SemanticsDelegates.PROPERTIES;
                receiver.set(SemanticsKeys.FLAG_KEY, unit);
                return unit;
            }
            case 12: {
                StateEvent event = (StateEvent) p0;
                return unit;
            }
            case 13: {
                HostView hostView = (HostView) p0;
                // getHandler returns null while the view is not attached, so this branch needs an
                // attached host view.
                Handler handler = hostView.getHandler();
                RefreshAction action = hostView.refreshAction;
                // Posted rather than run, so the ActionRunnable executes later on the handler's
                // thread, not inside invoke.
                handler.post(new ActionRunnable(action, 3));
                return unit;
            }
            case 14: {
                SemanticsReceiver receiver = (SemanticsReceiver) p0;
                FunctionDispatcher dispatcher = HostView.DISPATCHER;
                return unit;
            }
            case 15: {
                View view = (View) p0;
                return unit;
            }
            case 16:
                // True for every modifier element except BoundaryElement ones.
                return !(((ModifierElement) p0) instanceof BoundaryElement);
            case 17:
                return String.format("",
                        Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) p0).byteValue() & 0xff)}, 1));
            case 18: {
                LayoutNodeRef target = (LayoutNodeRef) p0;
                NodeActions.attach(target);
                return unit;
            }
            case 19:
                ((LayoutNodeRef) p0).invalidate();
                return unit;
            case 20: {
                HandlerRegistry registry = (HandlerRegistry) p0;
                // Registers one handler for each of the two event types before returning unit.
                registry.register(FirstEvents.TYPE, new FirstHandler(3, null));
                registry.register(SecondEvents.TYPE, new SecondHandler(2, null, 0));
                return unit;
            }
            case 21:
                ((Releasable) p0).release();
                return unit;
            case 22: {
                NodeScope scope = (NodeScope) p0;
                CompositionLocalKey contextKey = AndroidLocals.CONTEXT;
                LocalConsumerNode consumer = (LocalConsumerNode) scope;
                PlatformStyle style;
                // Devices reporting the leanback feature get TvStyle; all others get MobileStyle.
                if (!((Context) LocalReader.read(consumer, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    PlatformStyleFactory.COMPANION.getClass();
                    style = MobileStyle.DEFAULT;
                } else {
                    style = TvStyle.DEFAULT;
                }
                return style;
            }
            case 23:
                return CameraPositionState.d((CameraPosition) p0);
            case 24:
                return Candidate.Internal.b((Content.Builder) p0);
            case 25: {
                Map.Entry entry = (Map.Entry) p0;
                String name = ((KeyName) entry.getKey()).value;
                Object value = entry.getValue();
                // Keys are unwrapped from KeyName to plain strings, with tag 0 and the value kept.
                return new TaggedPair(0, name, value);
            }
            case 26: {
                Map.Entry entry = (Map.Entry) p0;
                String key = (String) entry.getKey();
                KeyName keyName = new KeyName(key);
                Object value = entry.getValue();
                // Reverse of the branch above: string keys are wrapped into KeyName.
                return new TaggedPair(0, keyName, value);
            }
            case 27: {
                KeyName keyName = (KeyName) p0;
                // Branches 27 and 28 convert between KeyName and its string value, one direction
                // each.
                return keyName.value;
            }
            case 28: {
                String s = (String) p0;
                return new KeyName(s);
            }
            // Ids without their own branch, negative ones included, only cast to SemanticsReceiver
            // and return unit.
            default: {
                SemanticsReceiver receiver = (SemanticsReceiver) p0;
                return unit;
            }
        }
    }
}
