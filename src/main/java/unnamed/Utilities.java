/*
 * Gathers small callback implementations and static throw helpers, with no fields and so no shared
 * state. Each instance method serves one interface: transform hands the context holder to
 * TransportRegistrar.a, onFailure logs that the weather service could not detect location,
 * parseKey turns a serialized XChaCha20Poly1305 key into a key object, and create gives every
 * OkHttp call the no-op EventListener.NONE. Most static methods build a message, often by
 * appending to a StringBuilder from the caller, and then throw. Several pass checked exceptions
 * through sneakyThrow so that they need no throws clause.
 */
package unnamed;

import android.content.pm.ApkChecksum;
import android.os.RemoteException;
import android.util.Log;
import android.view.WindowInsets;

import com.dradabex.service.weather.WeatherService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.datatransport.TransportRegistrar;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

import okhttp3.Call;
import okhttp3.EventListener;

public final class Utilities
        implements ValueTransformer, OnFailureListener, KeyParser, EventListener.Factory {
    @Override
    public Object transform(ContextHolder contextHolder) {
        return TransportRegistrar.a(contextHolder);
    }
    @Override
    public void onFailure(Exception exception) {
        int initialValue = WeatherService.initialValue;
        Log.d("WeatherService", "Weather service can't detect location");

    }
    /**
     * Checks the type URL, parses the proto value, accepts only version 0, maps the output prefix
     * type to a variant, then builds the key; a wrong URL is reported through
     * Preconditions3.throwError and unparsable bytes through HpkeErrors.throwError.
     */
    @Override
    public Key parseKey(SerializedKey keyInstance) throws GeneralSecurityException {
        if (!((String) keyInstance.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            Preconditions3.throwError("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            return null;
        }

        XChaCha20Poly1305KeyProto protoKey;
        try {
            protoKey =
                    XChaCha20Poly1305KeyProto.parseFrom((ByteString) keyInstance.value, ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            HpkeErrors.throwError("Parsing XChaCha20Poly1305Key failed");
            return null;
        }
        // Any version other than 0 is rejected before the key bytes are used.
        if (protoKey.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }

        OutputPrefixType outputPrefixType = (OutputPrefixType) keyInstance.outputPrefixType;
        Logger2 variant;
        // Maps the output prefix type, by ordinal, to the key variant.
        switch (outputPrefixType.ordinal()) {
            // Ordinals 2 and 4 both map to CRUNCHY; ordinal 0 and any ordinal above 4 go to the
            // default, whose message reports the enum's proto number, not its ordinal.
            case 1:
                variant = Logger2.TINK;
                break;
            case 2:
                variant = Logger2.CRUNCHY;
                break;
            case 3:
                variant = Logger2.NO_PREFIX;
                break;
            case 4:
                variant = Logger2.CRUNCHY;
                break;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
        }
        // Builds the key from the chosen variant, the raw key bytes and the id requirement carried
        // by the serialized key.
        return CodecUtil.create(
                variant,
                new PurchaseResponseListener(Bytes.of(protoKey.getKeyValue().toByteArray()), 20),
                (Integer) keyInstance.idRequirement);
    }
    @Override
    public EventListener create(Call call) {
        // Returns the same no-op listener for every call, so no call events are reported through
        // it.
        return EventListener.NONE;
    }

    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Wraps the platform stream of Unicode code points in the j$ IntStream type, so a surrogate
     * pair yields one value.
     */
    public static IntStream codePointStream(CharSequence schedule) {
        return IntStream$VivifiedWrapper.convert(schedule.codePoints());
    }

    public static void throwNoSuchElement() {

        throw new NoSuchElementException();
    }

    public static void throwCheckedException() throws InvalidWireTypeException {

        throw new InvalidWireTypeException();
    }

    /**
     * Wraps the cause in PositionException with 8 as its first argument; throwWrappedCause does
     * the same with 22.
     */
    public static void throwWrapped(Throwable cause) {
        throw new PositionException(8, cause);
    }

    /**
     * intValue only sets the builder's initial capacity and never appears in the message, e.g.
     * size -3 gives "serialized size must be non-negative, was -3".
     */
    public static void throwSerializedSizeError(int intValue, int size) {
        StringBuilder sb = new StringBuilder(intValue);
        sb.append((Object) "serialized size must be non-negative, was ");
        sb.append(size);
        String message = sb.toString();
        throw new IllegalStateException((message));
    }

    /**
     * Joins the parts as prefix, middle, index, separator, capacity with no spaces added, e.g.
     * index 5, capacity 3, prefix "index ", middle "" and separator " > " give "index 5 > 3".
     */
    public static void throwIllegalArgument(int index, int capacity, Object prefix, Object middle, Object separator) {
        throw new IllegalArgumentException("" + prefix + middle + index + separator + capacity);
    }

    /**
     * The builder from the caller already holds the start of the message; only the index is
     * appended.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder sb) {
        sb.append(index);
        String message = sb.toString();
        throw new IndexOutOfBoundsException((message));
    }

    public static void throwCheckedMessage(String message) {
        throw sneakyThrow(new CheckedMessageException(message));
    }

    /**
     * Like codePointStream but over UTF-16 chars, so a surrogate pair yields two values.
     */
    public static IntStream charStream(CharSequence in) {
        return IntStream$VivifiedWrapper.convert(in.chars());
    }

    /**
     * The message comes first and data is appended right after it, with no separator.
     */
    public static void throwIoException(Object data, String message) {
        throw sneakyThrow(new IOException(new StringBuilder(message).append(data).toString()));
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalArgumentMessage(String msg, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(first).append(second).append(third).toString());
    }

    public static void throwWrappedCause(Throwable cause) {
        throw new PositionException(22, cause);
    }

    public static void throwRemoteException() {
        throw sneakyThrow(new RemoteException());
    }

    public static void throwSecurityException() {
        throw sneakyThrow(new SecurityFailureException());
    }

    /**
     * Appends stateMin and then stateMax to the builder from the caller with no separator, so any
     * spacing must already be in options; the builder stays changed.
     */
    public static void throwIllegalArgumentBuilder(StringBuilder options, Object stateMin, Object stateMax) {
        options.append(stateMin);
        options.append(stateMax);
        String message = options.toString();
        throw new IllegalArgumentException(message);
    }

    public static ApkChecksum castToApkChecksum(Object input) {
        return (ApkChecksum) input;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the exception is rethrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
