/*
 * Abstract base with two separate setups that share three loosely typed fields. Built from a
 * DatabaseHandle, it hands out one lazily compiled statement at a time: getPrimitive claims the
 * shared statement through an atomic flag, or compiles a fresh one from getPrimitiveName when the
 * flag is already taken, and releasePrimitive clears the flag when given the shared statement
 * back. Built from a class and factories, it instead keeps an unmodifiable map of factories keyed
 * by primitive class, rejects duplicates, and records the first factory's class.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PrimitiveManager {

    public final Serializable inUseFlag;

    public final Object lazyValue;

    public final Object primitiveType;

    public PrimitiveManager(DatabaseHandle holder) {
        holder.getClass();
        this.primitiveType = holder;
        this.inUseFlag = new AtomicBoolean(false);  // Primitive instance is NOT in use.
        this.lazyValue = new LazyValue(
                new DeferredTask(this, 14)
        );
    }

    public CompiledStatement getPrimitive() {
        ((DatabaseHandle) this.primitiveType).checkThread();
        final Object obj = this.inUseFlag;
        AtomicBoolean atomicBoolean = (AtomicBoolean) obj;
        // compareAndSet makes the claim atomic, so if two callers race only one gets the shared
        // statement; the other falls through and compiles its own.
        if (atomicBoolean.compareAndSet(false, true)) {
            return (CompiledStatement) ((LazyValue) this.lazyValue).getValue();
        }

        // The shared instance is in use, so a new one is compiled.
        String primitiveName = this.getPrimitiveName();
        DatabaseHandle holder = (DatabaseHandle) this.primitiveType;
        holder.getClass();
        holder.checkThread();
        holder.checkTransaction();
        return holder.getHelper().getWritable().compile(primitiveName);

    }

    public void releasePrimitive(CompiledStatement statement) {
        statement.getClass();
        // The comparison is by identity. Releasing a statement compiled in the fallback path
        // leaves the flag untouched, so only releasing the shared statement makes it available
        // again.
        if (statement == (CompiledStatement) ((LazyValue) this.lazyValue).getValue()) {
            ((AtomicBoolean) this.inUseFlag).set(false);
        }
    }

    public int getVersion() {
        return 1;
    }

    public abstract String getPrimitiveName();

    public abstract KeyDataInfo getKeyData();

    public abstract KeyMessage createKey(ByteBlock keyFormat) throws ProtoParseException;

    public abstract KeyFormatInfo getKeyFormat();

    public abstract String getTypeUrl();

    public abstract void validateKey(KeyMessage key) throws GeneralSecurityException;

    public PrimitiveManager(Class cls, PrimitiveFactory... factories) {
        this.primitiveType = cls;
        HashMap hashMap = new HashMap();
        for (PrimitiveFactory factory : factories) {
            Class keyClass = factory.primitiveClass;
            if (hashMap.containsKey(keyClass)) {
                Logger3.fail(keyClass.getCanonicalName(), "KeyTypeManager constructed with duplicate factories for primitive ");
                throw null;
            }
            hashMap.put(keyClass, factory);
        }
        if (factories.length > 0) {
            this.inUseFlag = factories[0].primitiveClass;
        } else {
            this.inUseFlag = Void.class;
        }
        this.lazyValue = DesugarCollections.unmodifiableMap(hashMap);
    }

}
