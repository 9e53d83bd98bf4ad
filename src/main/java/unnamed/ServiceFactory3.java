/*
 * Serves as a no-argument factory whose variant selects the outcome. Variants 0 to 5 run a startup
 * or service lifecycle hook and return UnitValue.INSTANCE. The others build or fetch an object for
 * the caller. Objects made with new, such as the HTTP clients of variants 6 and 11, are fresh on
 * every call, so a caller that wants to share one must keep the result.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.google.firebase.ai.type.PromptFeedback;
import com.google.firebase.ai.type.SafetySetting;
import com.google.firebase.ai.type.Schema;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

public final class ServiceFactory3 implements NullaryFunction {
    public final int variant;

    public ServiceFactory3(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                StartupTasks.schedule(1);
                return unit;
            case 1:
                ServiceHooks.onCreate();
                return unit;
            case 2:
                ServiceHooks.onStart();
                return unit;
            case 3:
                ServiceHooks.onStart();
                return unit;
            case 4:
                ServiceHooks.onStop();
                return unit;
            case 5:
                ServiceHooks.onDestroy();
                return unit;
            case 6: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                return new OkHttpClient(builder);
            }
            case 7:
                return new ConfigState();
            case 8:
                return new PathSampler(new PathMeasure());
            case 9: {
                ModelSettings settings = ModelDefaults.SETTINGS;
                // Variants 9, 12 and 17 return null, so callers must handle a null result; 9 and
                // 17 still read a static settings value first.
                return null;
            }
            case 10:
                return PromptFeedback.Internal.a();
            case 11: {
                // Unlike variant 6, this builder gets two more settings before the client is
                // built: builder.a with 10 seconds, and builder.y set from _UtilJvmKt.b with 15
                // seconds.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unitSeconds = TimeUnit.SECONDS;
                builder.a(10L, unitSeconds);
                builder.y = _UtilJvmKt.b(15L, unitSeconds);
                return new OkHttpClient(builder);
            }
            case 12:
                return null;
            case 13:
                return new ColorSpec(ColorUtils2.PRIMARY, null);
            case 14:
                return SafetySetting.Internal.b();
            case 15:
                return SafetySetting.Internal.a();
            case 16:
                return new MapSource(new LinkedHashMap<>());
            case 17: {
                JsonSettings settings = JsonDefaults.SETTINGS;
                return null;
            }
            case 18:
                // Variants 18 to 22 pick among Schema's non-null internal factories, and 23 to 28
                // among the nullable ones, by a fixed mapping.
                return Schema.InternalJsonNonNull.b();
            case 19:
                return Schema.InternalJsonNonNull.d();
            case 20:
                return Schema.InternalJsonNonNull.a();
            case 21:
                return Schema.InternalJsonNonNull.c();
            case 22:
                return Schema.InternalJsonNonNull.e();
            case 23:
                return Schema.InternalJsonNullable.b();
            case 24:
                return Schema.InternalJsonNullable.a();
            case 25:
                return Schema.InternalJsonNullable.d();
            case 26:
                return Schema.InternalJsonNullable.e();
            case 27:
                return Schema.InternalJsonNullable.f();
            case 28:
                return Schema.InternalJsonNullable.c();
            // Variant 29, any higher value and any negative value reach
            // Schema.InternalOpenAPI.a().
            default:
                return Schema.InternalOpenAPI.a();
        }
    }
}
