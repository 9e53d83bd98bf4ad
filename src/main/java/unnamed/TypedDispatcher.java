/*
 * Fills several callback roles in one class, with the int type fixed at construction picking the
 * branch wherever a method switches on it. getFlagValue reads one measurement, test or upload flag
 * per type, and accept calls one lifecycle method on a listener per type. createPrimitive,
 * parseKey, toJson and convert never read the type. In turn they build a cipher primitive from a
 * parsed key, parse a serialized KMS AEAD key, render an ad request log as JSON and map a model
 * download status.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class TypedDispatcher implements PrimitiveFactory, KeySerializationParser, FlagSupplier, JsonConverter, ListenerEvent, StatusConverter, ListenerCallback, ValueSupplier {

    /**
     * Each shared instance carries one type code. Codes with no matching case, such as 26 and 27,
     * fall to the default branch of both getFlagValue and accept, and code 9 is handled only in
     * accept.
     */
    public static final TypedDispatcher FLAG_BACKOFF_HTTP_CODES = new TypedDispatcher(4);
    public static final TypedDispatcher FLAG_MAX_QUEUED_BATCHES = new TypedDispatcher(6);
    public static final TypedDispatcher FLAG_CONFIG_CACHE_TIME = new TypedDispatcher(7);
    public static final TypedDispatcher FLAG_ALARM_MIN_INTERVAL = new TypedDispatcher(8);
    public static final TypedDispatcher FLAG_RESERVED_9 = new TypedDispatcher(9);
    public static final TypedDispatcher ACTION_RESET = new TypedDispatcher(10);
    public static final TypedDispatcher ACTION_WRITE = new TypedDispatcher(11);
    public static final TypedDispatcher ACTION_FLUSH = new TypedDispatcher(12);
    public static final TypedDispatcher ACTION_DESTROY = new TypedDispatcher(13);
    public static final TypedDispatcher FLAG_AUDIENCE_MAX_COUNT = new TypedDispatcher(14);
    public static final TypedDispatcher ACTION_STOP = new TypedDispatcher(15);
    public static final TypedDispatcher ACTION_PAUSE = new TypedDispatcher(16);
    public static final TypedDispatcher FLAG_TEST_STRING = new TypedDispatcher(17);
    public static final TypedDispatcher FLAG_DOUBLE_TEST = new TypedDispatcher(18);
    public static final TypedDispatcher FLAG_MAX_PARAMETER_LENGTH = new TypedDispatcher(19);
    public static final TypedDispatcher FLAG_MAX_DAILY_DCU_EVENTS = new TypedDispatcher(20);
    public static final TypedDispatcher FLAG_MAX_TRIGGER_URIS = new TypedDispatcher(23);
    public static final TypedDispatcher ACTION_RELEASE = new TypedDispatcher(24);
    public static final TypedDispatcher FLAG_RESERVED_26 = new TypedDispatcher(26);
    public static final TypedDispatcher FLAG_RESERVED_27 = new TypedDispatcher(27);

    /**
     * Nothing checks the type against a range; any value without a case takes the default branch.
     */
    public final int type;

    public TypedDispatcher(int i) {
        this.type = i;
    }

    @Override
    public Object createPrimitive(ParsedKey key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherKey cipherKey = (CipherKey) key;

        ByteSequence outputPrefix = cipherKey.outputPrefix;

        SecretHolder keyBytes = cipherKey.keyBytes;

        if (ProviderCipherPrimitive.isSupported()) {
            // A Cipher is created here only so that its provider can be passed to the primitive.
            Cipher c = ProviderCipherPrimitive.createCipher();

            return new ProviderCipherPrimitive(((ByteSequence) keyBytes.value).toByteArray(), outputPrefix.toByteArray(), c.getProvider());
        }
        // Both branches hand over the raw key bytes and the output prefix as fresh arrays; only
        // the last argument differs from the provider path.
        return new FallbackCipherPrimitive(((ByteSequence) keyBytes.value).toByteArray(), outputPrefix.toByteArray(), 4);
    }

    @Override
    public ParsedKey parseKey(ContextHolder ds) throws GeneralSecurityException {
        // A key whose type URL differs is routed to Assertions.fail, and null is returned if that
        // call returns.
        if (!((String) ds.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            Assertions.fail("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
            return null;
        } else {

            KmsAeadKeyProto keyProto;
            try {
                keyProto = KmsAeadKeyProto.parseFrom((ByteString) ds.value, ProtoExtensionRegistry.EMPTY);
            } catch (ProtoParseException e) {
                // The parse error is reported and then rethrown wrapped, so callers only ever see
                // GeneralSecurityException.
                ErrorReporter.report("Parsing KmsAeadKey failed: ", e);
                throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
            }

            // Only version 0 passes; a key of version 1, for example, throws with the parsed proto
            // in the message.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got "
                + String.valueOf(keyProto));
            } else {
                String uri = keyProto.getParams().getKeyUri();

                OutputPrefixType ot = (OutputPrefixType) ds.outputPrefixType;

                Logger5 logger5;
                // Only TINK and RAW prefixes map to a variant, with RAW becoming NO_PREFIX; any
                // other output prefix type throws.
                if (ot == OutputPrefixType.TINK) {
                    logger5 = Logger5.TINK;
                } else if (ot == OutputPrefixType.RAW) {
                    logger5 = Logger5.NO_PREFIX;
                } else {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: "
                    + String.valueOf(ot));
                }

                // The key keeps its URI and variant and takes the serialized id requirement as
                // given.
                return KmsKey.create(new KmsKeyParameters(uri, logger5), (Integer) ds.idRequirement);
            }
        }
    }

    @Override
    public Object getFlagValue() {
        switch (this.type) {
        case 4: {
            // Reading FeatureFlagKeys.ALL forces that class to initialize, and the holder's get
            // result is discarded; each case starts with the same two steps.
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            return (String) MeasurementFlags.FLAGS.stringFlag(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
        }
        case 6: {
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            // Long flags are narrowed to int, so the default 5000L becomes 5000, but a stored
            // 4294967296L would wrap to 0.
            return (int) ((Long) MeasurementFlags.FLAGS.longFlag(5000L, 47, "measurement.sgtm.upload.max_queued_batches").get()).longValue();
        }
        case 7: {
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            // Cases 7 and 8 return the Long unnarrowed, unlike the other numeric cases.
            return (Long) MeasurementFlags.FLAGS.longFlag(86400000L, 5, "measurement.config.cache_time").get();
        }
        case 8: {
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            return (Long) MeasurementFlags.FLAGS.longFlag(60000L, 27, "measurement.alarm_manager.minimum_interval").get();
        }
        case 14: {
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            return (int) ((Long) MeasurementFlags.FLAGS.longFlag(200L, 22, "measurement.audience.filter_result_max_count").get()).longValue();
        }
        case 17: {
            List a = FeatureFlagKeys.ALL;

            TestFlagsHolder.INSTANCE.get();

            return (String) TestFlags.FLAGS.stringFlag(5, "measurement.test.string_flag", "---").get();
        }
        case 18: {
            List a = FeatureFlagKeys.ALL;

            TestFlagsHolder.INSTANCE.get();

            FlagCache cache = TestFlags.FLAGS;

            AtomicReferenceArray slots = (AtomicReferenceArray) cache.cache;

            // The double flag is created lazily and cached in slot 2.
            FlagValue flag = (FlagValue) slots.get(2);

            if (flag == null) {
                FlagStore store = (FlagStore) ((FlagSourceHolder) cache.source).store;

                flag = new DoubleFlagValue("measurement.test.double_flag", store);

                // If another thread installs a flag in slot 2 first, the compare fails, and that
                // thread's flag is taken instead, so all callers share one instance. When the slot
                // is still null, the loop retries the compare.
                while (!slots.compareAndSet(2, null, flag)) {
                    if (slots.get(2) != null) {
                        flag = (FlagValue) slots.get(2);

                        flag.getClass();
                        break;
                    }
                }
            }

            return (Double) flag.get();
        }
        case 19: {
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            return (int) ((Long) MeasurementFlags.FLAGS.longFlag(500L, 19, "measurement.upload.max_event_parameter_value_length").get()).longValue();
        }
        case 20: {
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            return (int) ((Long) MeasurementFlags.FLAGS.longFlag(1L, 18, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
        }
        case 23: {
            List a = FeatureFlagKeys.ALL;

            MeasurementFlagsHolder.INSTANCE.get();

            return (int) ((Long) MeasurementFlags.FLAGS.longFlag(0L, 25, "measurement.rb.attribution.max_trigger_uris_queried_at_once").get()).longValue();
        }
        default: {
            List a = FeatureFlagKeys.ALL;

            // The supplier value is only cast, which throws ClassCastException if it holds another
            // type; the result comes from UploadFlags.VALUE, narrowed to int.
            UploadFlags flags = (UploadFlags) UploadFlagsHolder.INSTANCE.supplier.value;

            return (int) ((Long) UploadFlags.VALUE.get()).longValue();
        }
        }
    }

    @Override
    public JSONObject toJson(Object obj) throws JSONException {
        AdRequestLog ds = (AdRequestLog) obj;

        JSONObject jSONObject = new JSONObject();

        JSONObject jSONObject2 = new JSONObject();

        JSONObject jSONObject3 = new JSONObject();

        BooleanFlagKey flag = FlagKeys.INCLUDE_AD_REQUEST_DETAILS;

        // The two request details below are added only when this boolean flag is set; base_url and
        // signals are always written.
        boolean enabled = (Boolean) FlagsRegistry.INSTANCE.flags.get(flag);

        if (enabled) {
            AdRequestInfo request = ds.request;

            jSONObject2.put("ad_request_url", request.adRequestUrl);

            jSONObject2.put("ad_request_post_body", request.adRequestPostBody);
        }

        AdRequestInfo request = ds.request;

        jSONObject2.put("base_url", request.baseUrl);

        jSONObject2.put("signals", ds.signals);

        AdResponseInfo response = ds.response;

        // The response half holds body, headers converted to JSON, response_code and latency.
        jSONObject3.put("body", response.body);

        jSONObject3.put("headers", ExecutorHolder4.INSTANCE.utils.headersToJson(response.headers));

        jSONObject3.put("response_code", response.responseCode);

        jSONObject3.put("latency", response.latency);

        jSONObject.put("request", jSONObject2);

        jSONObject.put("response", jSONObject3);

        // The result has the shape {"request": {...}, "response": {...}, "flags": ...}, with flags
        // taken from the request info, not the log itself.
        jSONObject.put("flags", request.flags);

        return jSONObject;
    }

    @Override
    public void accept(Object obj) {
        // Each type casts the argument to its own listener interface and calls one method. A
        // listener of the wrong interface throws ClassCastException.
        switch (this.type) {
        case 9:
            ((OnCompletionListener) obj).onFinished();
            break;
        case 10:
            ((AdStateListener) obj).onReset();
            break;
        case 11:
            ((AdEventListener) obj).onWrite();
            break;
        case 12:
            ((AdEventListener) obj).onFlush();
            break;
        case 13:
            ((DestroyListener) obj).onDestroy();
            break;
        case 15:
            ((StopListener) obj).onStop();
            break;
        case 16:
            ((PauseListener) obj).onPause();
            break;
        case 24:
            ((ReleaseListener) obj).onRelease();
            break;
        // Every unlisted type, including 26 and 27, calls onEvent.
        default:
            ((AdEventListener) obj).onEvent();
        }
    }

    @Override
    public MappedStatus convert(Object obj) {
        // The argument is cast to ModelDownloadStatus and mapped with no state of its own.
        return ModelStatusMapper.map((ModelDownloadStatus) obj);
    }
}
