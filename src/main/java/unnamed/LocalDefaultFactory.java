/*
 * Produces a default value picked by the case index fixed at construction, running that case anew
 * on each invoke. Some cases build fresh objects (a random number, a UUID, an HTTP client, a frame
 * dispatcher), some return constants, booleans or null, and several never return normally, ending
 * in an exception that names the local that was not supplied.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.google.firebase.ai.type.AudioTranscriptionConfig;
import com.google.firebase.ai.type.Candidate;
import com.google.firebase.ai.type.CitationMetadata;
import com.google.maps.android.compose.CameraPositionStateKt;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

// Default-value factory; caseIndex selects which value invoke() produces.
public final class LocalDefaultFactory implements wm2 {
    /**
     * Values 0 to 28 select distinct cases; any other value, negatives included, reaches the
     * LocalAutofillManager failure in the default branch.
     */
    public final int caseIndex;

    public LocalDefaultFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        vo7 unit = vo7.a;

        switch (index) {
            case 0:
                // If nextBelow returns less than its bound, the sum lies between 65536 and
                // Integer.MAX_VALUE, since 2147418112 + 65536 is exactly Integer.MAX_VALUE + 1.
                return RangeConstants.generator.nextBelow(2147418112) + 65536;
            case 1:
                throw new IllegalStateException("LocalDashboardFragmentManager not provided — wrap DashboardScreen in CompositionLocalProvider");
            case 2:
                return unit;
            case 3:
                MissingLocalErrors.fail("LocalConfiguration");
                // The throw null after each fail call keeps the case from falling through; if fail
                // ever returned, a NullPointerException would be thrown instead.
                throw null;
            case 4:
                MissingLocalErrors.fail("LocalContext");
                throw null;
            case 5:
                MissingLocalErrors.fail("LocalImageVectorCache");
                throw null;
            case 6:
                MissingLocalErrors.fail("LocalResourceIdCache");
                throw null;
            case 7:
                MissingLocalErrors.fail("LocalView");
                throw null;
            case 8:
                return UUID.randomUUID();
            case 9:
                return "DEFAULT_TEST_TAG";
            case 10:
                return Boolean.FALSE;
            case 11: {
                Choreographer choreographer;
                // Choreographer.getInstance returns the calling thread's instance, so it is called
                // directly only on the main thread; other threads go through Blocking.run with
                // MainDispatcherHolder.dispatcher.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    choreographer = (Choreographer) Blocking.run(MainDispatcherHolder.dispatcher, new ChoreographerFetch(2, null, 0));
                }
                Handler handler = AsyncHandlers.create(Looper.getMainLooper());
                UiFrameDispatcher dispatcher = new UiFrameDispatcher(choreographer, handler);
                return ContextCombiner.combine(dispatcher, dispatcher.clock);
            }
            case 12:
                return unit;
            case 13:
                return FallbackValue.instance;
            case 14:
                return AudioTranscriptionConfig.Internal.a();
            case 15:
                return null;
            case 16:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Sets a 15-second value through builder.a and a 30-second value in builder.y;
                // each call builds a new client.
                builder.a(15L, TimeUnit.SECONDS);
                builder.y = _UtilJvmKt.b(30L, TimeUnit.SECONDS);
                return new OkHttpClient(builder);
            case 17:
                return CameraPositionStateKt.a();
            case 18:
                return Candidate.Internal.a();
            case 19:
                return CitationMetadata.Internal.a();
            case 20:
                return new SuspendCall();
            case 21:
                return LocalDefaults.createDefault();
            case 22:
                return Boolean.TRUE;
            case 23:
                return null;
            case 24:
                return null;
            case 25:
                return new NoOpCallback();
            case 26:
                return Boolean.FALSE;
            case 27:
                return Boolean.TRUE;
            case 28:
                AutofillLocalErrors.fail("LocalAutofillTree");
                throw null;
            default:
                AutofillLocalErrors.fail("LocalAutofillManager");
                throw null;
        }
    }
}
