package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Lambda;

/**
 * switchKey selects which deferred action invoke runs on first and second.
 */
public final class ProtoDataStoreLambda extends Lambda<Object> implements Function0<Object> {
    public final int switchKey;
    public final Object first;
    public final Object second;

    public ProtoDataStoreLambda(int switchKey, Object first, Object second) {
        super(0);
        this.switchKey = switchKey;
        this.first = first;
        this.second = second;
    }

    @Override 
    public final Object invoke() {
        Object obj;
        switch (this.switchKey) {
            case 3: {
                StoreSpec spec = (StoreSpec)this.second;
                // Names the preferences DataStore file as the store name with a .preferences_pb
                // suffix.
                return DataStoreFiles.fileFor((Context)this.first, spec.name.concat(".preferences_pb"));
            }
            default: {
                Context context = (Context)this.first;
                String string2 = (String)this.second;
                // Mode 0 is MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences(string2, 0);
                sharedPreferences.getClass();
                return sharedPreferences;
            }
            case 2: {
                ValueOwner value = (ValueOwner)((LazyValue)this.second).getValue();
                ExtrasProvider provider = value instanceof ExtrasProvider ? (ExtrasProvider)value : null;
                // The provider's extras are used if they are present; otherwise the fragment's
                // defaults apply.
                if (provider != null && (obj = provider.defaultExtras()) != null) {
                    return obj;
                }
                obj = ((ForYouFragment)this.first).defaultExtras();
                obj.getClass();
                return obj;
            }
            case 1: {
                ColorInitializer settings = (ColorInitializer)((DecodeContext)this.first).settings;
                RawBody body = (RawBody)this.second;
                body.getClass();
                byte[] bytes = body.source.readBytes();
                return new String(bytes, (Charset)settings.charset);
            }
            case 0: {
                StateHolder3 holder = ((ListenerRegistration)this.first).holder;
                StateListener listener = (StateListener)this.second;
                holder.getClass();
                synchronized (holder.lock) {
                    // The holder is released only when this removal empties the list. A listener
                    // that was already gone never triggers a release.
                    if (holder.listeners.remove(listener) && holder.listeners.isEmpty()) {
                        holder.release();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
