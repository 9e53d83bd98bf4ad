/*
 * Abstract base decoder that serves as both the Decoder and the CompositeDecoder, so
 * beginStructure and decodeInline return this object. Each element-level method null-checks its
 * descriptor, ignores the index and delegates to the matching plain decode call. The plain
 * boolean, char, double, float and string decoders, plus decodeCollectionSize, always throw a
 * SerializationException through throwUntypedError. Byte, int, long and short decoding are left
 * abstract for subclasses. Serializable values go to the strategy's deserialize with this decoder
 * passed in. The class also holds members unrelated to decoding: a Google ID request bundle
 * builder, a main-thread posting helper, and abstract list and font accessors.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseUntypedDecoder implements Decoder, CompositeDecoder {

    public static final ComposableLambda defaultConfig = new ComposableLambda(-1759434350, false, new HashFunction(28));
    public static SessionHolder instance;

    /**
     * Only the server client id comes from the argument. The nonce, linked service id, deposition
     * scopes and hosted domain filter are stored as null, and the authorized-account filter,
     * verified phone number and auto-select flags are all false.
     */
    public static final Bundle buildRequestBundle(String serverClientId) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID", serverClientId);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", false);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null);
        bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false);
        bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false);
        bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null);
        return bundle;
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        // Calling getClass() acts as an explicit null check: a null descriptor throws
        // NullPointerException before anything else runs, and the same pattern repeats in the
        // methods below.
        descriptor.getClass();
        return this;
    }

    @Override
    public boolean decodeBoolean() {
        throwUntypedError();
        // throwUntypedError always throws, so this statement is never reached; it only gives the
        // compiler a terminating statement in place of a return value.
        throw null;
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeBoolean();
    }

    @Override
    public abstract byte decodeByte();

    @Override
    public byte decodeByteElement(FieldInfo fieldInfo, int index) {
        fieldInfo.getClass();
        return decodeByte();
    }

    @Override
    public char decodeChar() {
        throwUntypedError();
        throw null;
    }

    @Override
    public char decodeCharElement(FieldInfo fieldInfo, int index) {
        fieldInfo.getClass();
        return decodeChar();
    }

    @Override
    public int decodeCollectionSize(SerialDescriptor descriptor) {
        descriptor.getClass();
        throwUntypedError();
        throw null;
    }

    @Override
    public double decodeDouble() {
        throwUntypedError();
        throw null;
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeDouble();
    }

    @Override
    public float decodeFloat() {
        throwUntypedError();
        throw null;
    }

    @Override
    public float decodeFloatElement(FieldInfo fieldInfo, int index) {
        fieldInfo.getClass();
        return decodeFloat();
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        descriptor.getClass();
        return this;
    }

    @Override
    public Decoder decodeInlineElement(FieldInfo fieldInfo, int index) {
        fieldInfo.getClass();
        return decodeInline(fieldInfo.getElementDescriptor(index));
    }

    @Override
    public abstract int decodeInt();

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeInt();
    }

    @Override
    public abstract long decodeLong();

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeLong();
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializationStrategy, Object obj) {
        descriptor.getClass();
        deserializationStrategy.getClass();
        return decodeSerializableValue(deserializationStrategy);
    }

    @Override
    public Object decodeNullableSerializableValue(SerialDescriptor descriptor, int index, DeserializationStrategy deserializationStrategy, Object obj) {
        descriptor.getClass();
        deserializationStrategy.getClass();
        // Null is returned without decoding only when the target descriptor is not nullable and
        // isNullableSupported is false. Because this class returns true there, decoding always
        // proceeds unless a subclass overrides it; a subclass returning false turns a non-nullable
        // target into null.
        if (!deserializationStrategy.getDescriptor().isNullable()) {
            if (!isNullableSupported()) {
                return null;
            }
        }
        return decodeSerializableValue(deserializationStrategy);
    }

    @Override
    public Object decodeSerializableValue(DeserializationStrategy deserializationStrategy) {
        deserializationStrategy.getClass();
        return deserializationStrategy.deserialize(this);
    }

    @Override
    public abstract short decodeShort();

    @Override
    public short decodeShortElement(FieldInfo fieldInfo, int index) {
        fieldInfo.getClass();
        return decodeShort();
    }

    @Override
    public String decodeString() {
        throwUntypedError();
        throw null;
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        descriptor.getClass();
        return decodeString();
    }

    @Override
    public boolean isNullableSupported() {
        return true;
    }

    /**
     * The Handler is bound to the main looper, and post only enqueues the RunnableTask (this
     * decoder, restartEvent and the constant 5). The task therefore runs later on the main thread,
     * even if this method is itself called from there.
     */
    public void postToMainThread(int restartEvent) {
        Handler handler = new Handler(Looper.getMainLooper());
        RunnableTask task = new RunnableTask(this, restartEvent, 5);
        handler.post(task);
    }

    public abstract ListNode getItemAt(int i);
    public abstract Object getItem(int i);

    public void throwUntypedError() {
        // The message is built from getClass(), so it reflects the concrete subclass that was
        // asked for an untyped value rather than this base class.
        throw new SerializationException(ClassNames.nameOf(getClass()) + " can't retrieve untyped values");
    }

    public abstract Object convertItem(ListNode layoutNode);

    public abstract void setFontStyle(int fontStyle);
    public abstract int getFontStyle();
    public abstract void setTypeface(Typeface typeface);

    @Override
    public void endStructure(SerialDescriptor descriptor) {
        // Only the null check happens here; there is nothing to release, because beginStructure
        // handed back this same object.
        descriptor.getClass();
    }
}
