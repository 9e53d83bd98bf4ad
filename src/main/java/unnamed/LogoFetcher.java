package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

/**
 * Loads radio station logos (ImageLoader): the image at a logo URL is fetched through Glide (which
 * keeps its own caches) on a small background pool, and the result, or null when it cannot be
 * loaded, is handed to the callback on the main thread.
 */
public final class LogoFetcher {
    public static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LogoFetcher() {
    }

    public static void fetch(Context context, String url, Function1<Bitmap, ?> onResult) {
        Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
            } catch (Exception e) {
                Log.w("LogoFetcher", "Logo not loaded: " + url, e);
            }
            Bitmap result = bitmap;
            mainHandler.post(() -> onResult.invoke(result));
        });
    }
}
