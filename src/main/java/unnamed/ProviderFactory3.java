package unnamed;

import com.dradabex.service.download.MediaDownloadService;
import com.dradabex.ui.activity.MediaReceiveActivity;
import com.google.firebase.ai.type.LiveClientSetupMessage;
import com.google.firebase.ai.type.LiveGenerationConfig;
import com.google.firebase.ai.type.LiveServerToolCall;
import com.google.firebase.ai.type.LiveServerToolCallCancellation;
import com.google.firebase.ai.type.LiveSession;
import com.google.firebase.ai.type.MultiSpeakerVoiceConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

public final class ProviderFactory3 implements NoArgFunction {
    public final int index;

    public ProviderFactory3(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ContentInboxRepository contentInboxRepository = null;
        switch (i) {
            case 0:
                StaticLocalKey local = BooleanLocalHolder.LOCAL;
                return Boolean.TRUE;
            case 1:
                return new DimensionValue(48.0f);
            case 2:
                return SharedDefaults.INSTANCE;
            case 3:
                return CommonDefaults.INSTANCE;
            case 4:
                return BaseDefaults.INSTANCE;
            case 5:
                return StandardDefaults.INSTANCE;
            case 6:
                return FallbackDefaults.INSTANCE;
            case 7:
                return new ValueCallbackHolder(3);
            case 8:
                return new IntPair(0, 0);
            case 9:
                return LiveClientSetupMessage.Internal.LiveClientSetup.a();
            case 10:
                return LiveClientSetupMessage.Internal.LiveClientSetup.b();
            case 11:
                return LiveClientSetupMessage.Internal.LiveClientSetup.c();
            case 12:
                return LiveGenerationConfig.Internal.a();
            case 13:
                return LiveServerToolCall.Internal.a();
            case 14:
                return LiveServerToolCallCancellation.Internal.a();
            case 15:
                return LiveSession.BidiGenerateContentClientContentSetup.Internal.BidiGenerateContentClientContent.a();
            case 16:
                return LiveSession.BidiGenerateContentRealtimeInputSetup.Internal.BidiGenerateContentRealtimeInput.a();
            case 17:
                return LiveSession.BidiGenerateContentToolResponseSetup.Internal.BidiGenerateContentToolResponse.a();
            case 18:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 19:
                DynamicLocalKey local2 = DefaultLocalHolder.LOCAL;
                return LocalDefaultValue.INSTANCE;
            case 20:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 21:
                return new StatusObserver();
            case 22:
                DynamicLocalKey local3 = FlagLocalHolder.LOCAL;
                return Boolean.FALSE;
            case 23:
                return DefaultConfig.INSTANCE;
            case 24:
                int stable = MediaDownloadService.stable;
                ContentInboxRepository contentInboxRepository2 = ContentInboxRepository.instance;
                if (contentInboxRepository2 != null) {
                    contentInboxRepository = contentInboxRepository2;
                } else {
                    Preconditions3.fail("ContentInboxRepository not initialized");
                }
                return contentInboxRepository;
            case 25:
                int stable2 = MediaReceiveActivity.stable;
                ContentInboxRepository contentInboxRepository3 = ContentInboxRepository.instance;
                if (contentInboxRepository3 != null) {
                    contentInboxRepository = contentInboxRepository3;
                } else {
                    Preconditions3.fail("ContentInboxRepository not initialized");
                }
                return contentInboxRepository;
            case 26:
                return MultiSpeakerVoiceConfig.Internal.a();
            case 27:
                // A scope that is cancelled from the start
                ScopeHandle scope = CoroutineScopeFactory.createScope(CoroutineDispatchers.DEFAULT);
                CoroutineScopeFactory.cancel(scope, null);
                return scope;
            case 28:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a(15L, unit);
                builder.y = _UtilJvmKt.b(30L, unit);
                return new OkHttpClient(builder);
            default:
                TraceMarker.mark(-1);
                return UnitValue.INSTANCE;
        }
    }
}
