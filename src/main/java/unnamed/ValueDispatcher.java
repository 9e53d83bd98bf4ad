/*
 * One class implements many single-method interfaces, and the kind fixed at construction picks the
 * behavior inside getValue, accept and createPrimitive. The other methods ignore kind. Shared
 * instances exist for a fixed set of kinds, and callers use whichever instance matches the
 * interface they need. Any kind without its own case falls into each switch's default branch, so
 * the same instance can act differently in each method.
 */
package unnamed;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueDispatcher implements JsonStreamConverter, ResultMapper, PrimitiveConstructor, ExtractorSetFactory, KeySerializer, ComponentFactory, SizeCallback, ValueSupplier, ValueConsumer, AsyncTransform, FlagSupplier, ListenerAction {
    /**
     * Read only by the three switch methods. A kind missing from a switch takes that switch's
     * default path.
     */
    public final int kind;

    public ValueDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * One shared instance per listed kind.
     */
    public static final ValueDispatcher KIND_ZERO = new ValueDispatcher(0);
    public static final ValueDispatcher KIND_ONE = new ValueDispatcher(1);
    public static final ValueDispatcher KIND_TWO = new ValueDispatcher(2);
    public static final ValueDispatcher KIND_FOUR = new ValueDispatcher(4);
    public static final ValueDispatcher KIND_FIVE = new ValueDispatcher(5);
    public static final ValueDispatcher KIND_SIX = new ValueDispatcher(6);
    public static final ValueDispatcher KIND_EIGHT = new ValueDispatcher(8);
    public static final ValueDispatcher KIND_NINE = new ValueDispatcher(9);
    public static final ValueDispatcher KIND_TEN = new ValueDispatcher(10);
    public static final ValueDispatcher KIND_ELEVEN = new ValueDispatcher(11);
    public static final ValueDispatcher KIND_TWELVE = new ValueDispatcher(12);
    public static final ValueDispatcher KIND_FOURTEEN = new ValueDispatcher(14);
    public static final ValueDispatcher KIND_FIFTEEN = new ValueDispatcher(15);
    public static final ValueDispatcher KIND_SIXTEEN = new ValueDispatcher(16);
    public static final ValueDispatcher KIND_SEVENTEEN = new ValueDispatcher(17);
    public static final ValueDispatcher KIND_TWENTY = new ValueDispatcher(20);
    public static final ValueDispatcher KIND_TWENTY_ONE = new ValueDispatcher(21);
    public static final ValueDispatcher KIND_TWENTY_TWO = new ValueDispatcher(22);
    public static final ValueDispatcher KIND_TWENTY_THREE = new ValueDispatcher(23);
    public static final ValueDispatcher KIND_TWENTY_FIVE = new ValueDispatcher(25);
    public static final ValueDispatcher KIND_TWENTY_SEVEN = new ValueDispatcher(27);
    public static final ValueDispatcher KIND_TWENTY_EIGHT = new ValueDispatcher(28);

    @Override
    public Object toInputStream(JSONObject jsonObject) {
        return new ByteArrayInputStream(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object apply(Object holder) {
        return ((ResultHolder) holder).getResult();
    }

    @Override
    public Object createPrimitive(KeyObject key) throws GeneralSecurityException {
        switch (kind) {
            case 18: {
                KeyDataFactory keyData = (KeyDataFactory) key;
                ModeConstant mode = ModeConstant.KEY_CHECK;
                ContextHolder keyTemplate = keyData.keyTemplate;
                KeyDataFactory.validateKey(keyTemplate, mode);
                BasePrimitive primitive = (BasePrimitive) KeyManagerRegistry.GLOBAL.getManager(BasePrimitive.class, (String) keyTemplate.typeUrl).newPrimitive((PrimitiveParameters) keyTemplate.parameters);
                // The prefix bytes come from the template's prefix type and its id requirement,
                // and are kept alongside the primitive in PrefixedPrimitive.
                byte[] prefixBytes = OutputPrefixes.forType((PrefixType) keyTemplate.prefixType, (Integer) keyTemplate.idRequirement).toBytes();
                return new PrefixedPrimitive(primitive, prefixBytes);
            }
            default:
                return PrimitiveBuilders.newAesGcmSivPrimitive((AeadKey) key);
        }
    }

    @Override
    public StreamExtractor[] createExtractors(Uri uri, Map map) {
        AtomicInteger idCounter = IdGenerator.NEXT_ID;
        DefaultExtractor defaultExtractor = new DefaultExtractor();
        FallbackExtractor fallbackExtractor = new FallbackExtractor();
        Object extractorFactory = ConfiguredExtractor.FACTORY;
        ExtractorConfig config = ExtractorConfig.DEFAULT;
        ClockSource clock = Clocks.SYSTEM;
        // Built with the system clock, the constant 32 and the default extractor config.
        ConfiguredExtractor configuredExtractor = new ConfiguredExtractor(clock, 32, config);
        return new StreamExtractor[]{defaultExtractor, fallbackExtractor, configuredExtractor};
    }

    @Override
    public SerializedKey buildKey(KeyParameters parameters) throws GeneralSecurityException {
        KmsKeyParameters kmsParameters = (KmsKeyParameters) parameters;
        PrefixType prefixType = VariantMapper.toPrefixType(kmsParameters.variant);
        ProtoBuilder builder = KmsKeyFormat.newBuilder();
        String keyUri = kmsParameters.keyUri;
        // copyOnWrite is called before the setter writes into builder.instance.
        builder.copyOnWrite();
        KmsKeyFormat.setKeyUri((KmsKeyFormat) builder.instance, keyUri);
        return SerializedKey.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", prefixType, ((KmsKeyFormat) builder.build()).toByteString());
    }

    @Override
    public Object transform(ContextHolder holder) {
        Object regions = RegionPredictionHelper.cachedRegions;
        RequiredDependency dependency = (RequiredDependency) holder.getComponent(RequiredDependency.class);
        return new RegionPredictionHelper(0);
    }

    @Override
    public void initialize(SizeInitializer initializer) {
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 1: {
                List list = FlagDefinitions.ALL;
                TextStyles styles = (TextStyles) ServiceFlags.INSTANCE.delegate.value;
                return (String) TextStyles.fallbackStyle.get();
            }
            case 2: {
                List list2 = FlagDefinitions.ALL;
                MeasurementConfig.INSTANCE.get();
                // The (int) cast keeps the low 32 bits. The default 10000 stays 10000, but a
                // stored value above Integer.MAX_VALUE would wrap.
                return (int)((Long) MeasurementFlags.FACTORY.longFlag(10000L, 68, "measurement.upload.max_conversions_per_day").get()).longValue();
            }
            case 4: {
                List list3 = FlagDefinitions.ALL;
                MeasurementConfig.INSTANCE.get();
                // Returns the stored string, or the empty-string default.
                return (String) MeasurementFlags.FACTORY.stringFlag(44, "measurement.sgtm.service_upload_apps_list", "").get();
            }
            case 5: {
                List list4 = FlagDefinitions.ALL;
                MeasurementConfig.INSTANCE.get();
                return (Long) MeasurementFlags.FACTORY.longFlag(86400000L, 29, "measurement.monitoring.sample_period_millis").get();
            }
            case 8: {
                List list5 = FlagDefinitions.ALL;
                MeasurementConfig.INSTANCE.get();
                return (Long) MeasurementFlags.FACTORY.longFlag(500L, 28, "measurement.upload.minimum_delay").get();
            }
            case 9: {
                List list6 = FlagDefinitions.ALL;
                MeasurementConfig.INSTANCE.get();
                return (Long) MeasurementFlags.FACTORY.longFlag(15000L, 64, "measurement.upload.initial_upload_delay_time").get();
            }
            case 13: {
                return new TreeMap();
            }
            case 20: {
                List list7 = FlagDefinitions.ALL;
                MeasurementConfig.INSTANCE.get();
                return (int)((Long) MeasurementFlags.FACTORY.longFlag(7L, 26, "measurement.rb.attribution.client.min_ad_services_version").get()).longValue();
            }
            case 23: {
                List list8 = FlagDefinitions.ALL;
                MeasurementConfig.INSTANCE.get();
                return (int)((Long) MeasurementFlags.FACTORY.longFlag(16L, 54, "measurement.rb.attribution.max_retry_delay_seconds").get()).longValue();
            }
            default: {
                List list9 = FlagDefinitions.ALL;
                FeatureFlags flags = (FeatureFlags) FeatureFlagHolder.INSTANCE.delegate.value;
                return (Boolean) FeatureFlags.ENABLED.get();
            }
        }
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 10:
                ((AdStateListener) obj).onStateChanged();
                return;
            case 11:
                ((AdEventCallback) obj).onAdEvent();
                return;
            case 12:
                ((AdCallback) obj).onCallback();
                return;
            case 14:
                ((EventHandler) obj).handle();
                return;
            case 15:
                ((ImpressionCallback) obj).onImpression();
                return;
            case 16: {
                ChainState chainState = (ChainState) obj;
                // The done check makes repeat calls no-ops. done is set only after dispatch
                // returns, so if dispatch throws, a later call tries again.
                if (!chainState.done) {
                    chainState.handler.dispatch(chainState.source, chainState.payload);
                    chainState.done = true;
                }
                return;
            }
            case 17:
                ((AdTask) obj).execute();
                return;
            case 27:
                ((AdEventCallback) obj).onAdEvent();
                return;
            default:
                ((RemoteCallback2) obj).onComplete();
        }
    }

    @Override
    public Object parse(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        AdLog.debug("Ad request signals:");
        AdLog.debug(jSONObject.toString(2));
        return jSONObject;
    }
}
