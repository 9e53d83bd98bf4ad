/*
 * Runs one of six unrelated jobs in a single suspend-lambda class, chosen by the state fixed at
 * construction. The jobs are: pick a fixture for a state flow, move a map camera, open an HTTP
 * download stream, load font typefaces for a Composition, call BackupOptionDialog.t, and write a
 * video cache file as JSON. create copies the four captured objects into a new instance with the
 * same state, and invoke runs that copy's invokeSuspend. What scope, url, itemId and service hold
 * depends on state. Only state 2 stores create's first argument in scope, and uses it as the
 * coroutine scope it polls for cancellation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.application.BasicEntity;
import com.dradabex.service.download.MediaDownloadService;
import com.dradabex.service.player.MediaEntity;
import com.dradabex.service.player.cache.CachedVideo;
import com.dradabex.service.player.cache.VideoCache;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.maps.android.compose.CameraPositionState;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class CoroutineTask2 extends SuspendLambda implements Function22 {
    /**
     * Selects the job in create, invoke and invokeSuspend. Values 0 to 4 each have their own
     * branch, and any other value runs the video-cache save.
     */
    public final int state;
    /**
     * Not final, because create assigns it after construction for the download job.
     */
    public Object scope;
    public final Object url;
    public final Object itemId;
    public final Object service;

    public CoroutineTask2(Object scope, Object url, Object itemId, Object service, Continuation2 continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.scope = scope;
        this.url = url;
        this.itemId = itemId;
        this.service = service;
    }

    /**
     * Download constructor: it fixes state at 2 and leaves scope null until create fills it in.
     */
    public CoroutineTask2(String url, String itemId, MediaDownloadService service, Continuation2 continuation) {
        super(2, continuation);
        this.state = 2;
        this.url = url;
        this.itemId = itemId;
        this.service = service;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Each branch casts the captured objects to that job's types, so an object of the wrong
        // type passed at construction fails here with a ClassCastException.
        switch (state) {
            case 0:
                return new CoroutineTask2((LauncherPreferences)scope, (BasicFixtureState)url, (MainActivity)itemId, (MapStateFlow)service, completion, 0);
            case 1:
                return new CoroutineTask2((CameraPositionState)scope, (DoubleStateHolder)url, (DoubleStateHolder)itemId, (FloatStateHolder)service, completion, 1);
            case 2: {
                CoroutineTask2 result = new CoroutineTask2((String)url, (String)itemId, (MediaDownloadService)service, completion);
                // The value passed to create becomes the CoroutineScope that downloadStream checks
                // for activity.
                result.scope = value;
                return result;
            }
            case 3:
                return new CoroutineTask2((Composition)scope, (Context)url, (String) itemId, (String)service, completion, 3);
            case 4:
                return new CoroutineTask2((Context)scope, (ActionSize)url, (String)itemId, (String)service, completion, 4);
            default:
                return new CoroutineTask2((List)scope, (String)url, (VideoFolderCache)itemId, (LinkedHashMap)service, completion, 5);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // States 2 and 4 return what invokeSuspend produces, which is the stream or null for the
        // download and BackupOptionDialog.t's value for state 4. Every other state runs the job
        // and returns Unit.
        switch (state) {
            case 0: {
                CoroutineTask2 task = (CoroutineTask2)create(p1, (Continuation2) p2);
                Unit result = Unit.a;
                task.invokeSuspend(result);
                return result;
            }
            case 1: {
                CoroutineTask2 task2 = (CoroutineTask2)create(p1, (Continuation2) p2);
                Unit result2 = Unit.a;
                task2.invokeSuspend(result2);
                return result2;
            }
            case 2:
                return ((CoroutineTask2)create(p1, (Continuation2) p2)).invokeSuspend(Unit.a);
            case 3: {
                CoroutineTask2 task3 = (CoroutineTask2)create(p1, (Continuation2) p2);
                Unit result3 = Unit.a;
                task3.invokeSuspend(result3);
                return result3;
            }
            case 4:
                return ((CoroutineTask2)create(p1, (Continuation2) p2)).invokeSuspend(Unit.a);
            default: {
                CoroutineTask2 task4 = (CoroutineTask2)create(p1, (Continuation2) p2);
                Unit result4 = Unit.a;
                task4.invokeSuspend(result4);
                return result4;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object destination;
        switch (this.state) {
            case 0:
                // Rethrows any failure carried in the resumed value before doing work; every job,
                // the download included, does this first.
                ResultKt.throwOnFailure(result);
                destination = this.service;

                // Looks up the fixture using the state holder's F0 key. When there is none, it
                // falls back to CollectionUtils.U applied to what ApplicationProvider.l returns
                // for the activity, then publishes the chosen entity to the flow.
                BasicEntity currentFixture = ((LauncherPreferences)this.scope)
                        .getBasicFixture(((BasicFixtureState)this.url).F0);
                ((MapStateFlow)destination).setValue(currentFixture == null ? ((BasicEntity)CollectionUtils.U(ApplicationProvider.l((MainActivity)this.itemId, true))) : currentFixture);
                return Unit.a;
            case 1:
                // Then centres the camera on the latitude and longitude read from the two double
                // holders, at zoom 15 and tilt 0, with the bearing taken from the float holder.
                ResultKt.throwOnFailure(result);
                ((CameraPositionState)this.scope).setPosition(new CameraPosition(
                        new LatLng(((DoubleStateHolder)this.url).h(),
                                ((DoubleStateHolder)this.itemId).h()),
                        15,
                        0,
                        ((FloatStateHolder)this.service).h())
                );
                return Unit.a;
            case 2:
                return downloadStream(result);
            case 3: {

                ResultKt.throwOnFailure(result);

                // For each font, StringFormatter.z builds the asset path from itemId, the font's a
                // field and service. A font whose file fails to load is skipped and keeps no
                // typeface; the next font is still processed.
                for (FontAsset fontAsset : (Collection<FontAsset>) ((Composition)this.scope).fonts.values()) {
                    String fontPath = StringFormatter.z((String)this.itemId, fontAsset.a , (String)this.service);
                    Typeface typeface;
                    try {
                        typeface = Typeface.createFromAsset(((Context)this.url).getAssets() , fontPath);
                    }
                    catch (Exception e) {
                        LottieLogger.a.getClass();
                        continue;
                    }

                    try {
                        String styleName = fontAsset.c;
                        // These getClass calls throw NullPointerException on a null typeface or
                        // style name, which the surrounding catch absorbs and logs.
                        typeface.getClass();
                        styleName.getClass();
                        boolean isItalic = StringUtils2.y(styleName, "Italic", false);
                        boolean isBold = StringUtils2.y(styleName, "Bold", false);

                        // The values follow the Typeface style constants: 0 normal, 1 bold, 2
                        // italic, 3 bold and italic. When both style checks hold, the result is 3.
                        int finalStyle = 0;
                        if(isItalic && isBold) {
                            finalStyle = 3;
                        } else if (isItalic) {
                            finalStyle = 2;
                        } else if (isBold) {
                            finalStyle = 1;
                        }

                        // A restyled typeface is derived only when the loaded one's style differs;
                        // a font whose style already matches is kept as loaded.
                        if(typeface.getStyle() != finalStyle) {
                            typeface = Typeface.create(typeface , finalStyle);
                        }

                        // If anything in this block fails, the asset keeps its previous typeface
                        // and the loop continues.
                        fontAsset.d = typeface;
                    }
                    catch (Exception e) {
                        LottieLogger.a.getClass();
                    }
                }

                return Unit.a;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                // The dialog helper's result is returned as is, and invoke passes it back to the
                // caller.
                return BackupOptionDialog.t((Context)this.scope, (ActionSize)this.url, (String)this.itemId, (String)this.service);
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Past the failure check, any error while building or writing the cache is logged
                // and swallowed, so this job returns Unit even when nothing was saved.
                try {
                    Iterable videoEntries = (List)this.scope;
                    LinkedHashMap cachedTimestamps = (LinkedHashMap)this.service;

                    ArrayList cachedVideos = new ArrayList();
                    for (MediaEntity entity : (Iterable<MediaEntity>) videoEntries) {
                        CachedVideo cachedVideo;

                        String uri = entity.getContentUri();
                        String name = entity.getTitle();
                        Long size = entity.getSize();
                        Long video_duration = entity.getDuration();

                        // An entry with a null or empty URI or title, or a missing size or
                        // duration, is logged and left out; it does not stop the save.
                        if(uri == null || uri.length() == 0 || name == null || name.length() == 0 || size == null || video_duration == null) {
                            Log.w("VideoCacheManager", "Skipping invalid video for cache: " + name);
                            cachedVideo = null;
                        }
                        else {
                            // Keeps the timestamp already recorded for this URI. A URI that is not
                            // in the map gets the current time.
                            Long timestamp = (Long) cachedTimestamps.get(uri);
                            cachedVideo = new CachedVideo(uri, name, size, video_duration, timestamp != null ? timestamp : System.currentTimeMillis());
                        }

                        if (cachedVideo != null) {
                            cachedVideos.add(cachedVideo);
                        }
                    }

                    // The cache object wraps url, the save time and the kept videos. The Gson held
                    // by videoFolderCache serializes it, and FileUtil.B writes the JSON to that
                    // holder's file.
                    VideoCache videoCache = new VideoCache((String) this.url, System.currentTimeMillis(), cachedVideos);
                    VideoFolderCache videoFolderCache = (VideoFolderCache) this.itemId;

                    File file = (File) videoFolderCache.c;
                    String jsonString = ((Gson) videoFolderCache.b).toJson(videoCache);
                    jsonString.getClass();
                    FileUtil.B(file, jsonString);
                    Log.d("VideoCacheManager", "Saved " + cachedVideos.size() + " videos to cache");
                } catch (Exception e) {
                    Log.e("VideoCacheManager", "Failed to save cache", e);
                }
                return Unit.a;
            }
        }
    }

    /**
     * Opens a GET request to url and returns the response body stream on HTTP 200. It returns null
     * when the scope is found inactive at any of three checkpoints. On success the connection
     * stays open, so closing the stream is left to the caller. Network failures become Exceptions
     * with localized messages taken from the service's resources. Every throwable, including the
     * failure check's, leaves through sneakyThrow unchanged.
     */
    private Object downloadStream(Object result) {
        try {
            String url = (String) this.url;
            String itemId = (String) this.itemId;
            MediaDownloadService service = (MediaDownloadService) this.service;
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ResultKt.throwOnFailure(result);
            // The download service also serves as the Context for the localized error strings.
            Context context = service;
            try {
                Log.d("MediaDownloadService", "🌐 Establishing HTTP connection to: " + url + " for item=" + itemId);
                Log.d("MediaDownloadService", "  • Coroutine isActive at start: " + CoroutineScopeFactory.i(coroutineScope));

                URL downloadUrl = new URL(url);
                Log.d("MediaDownloadService", "📍 Target server: " + downloadUrl.getHost() + ":" + downloadUrl.getPort());

                // First checkpoint: no connection is opened if the scope is already inactive.
                if (!CoroutineScopeFactory.i(coroutineScope)) {
                    Log.w("MediaDownloadService", "⚠️ Job already cancelled before opening connection");
                    return null;
                }

                HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();

                connection.setRequestMethod("GET");
                connection.setConnectTimeout(15000); // 15 seconds
                connection.setReadTimeout(180000);   // 3 minutes

                connection.setRequestProperty("User-Agent", "DradaBex-HeadUnit/1.0");
                connection.setRequestProperty("Accept", "*/*");
                connection.setRequestProperty("Accept-Encoding", "identity"); // No compression
                connection.setRequestProperty("Connection", "Keep-Alive");
                connection.setRequestProperty("Keep-Alive", "timeout=300, max=1"); // 5-minute keep-alive

                connection.setUseCaches(false);
                connection.setDoInput(true);

                Log.d("MediaDownloadService", "🔗 Connecting with timeouts: connect=" + connection.getConnectTimeout() + "ms, read=" + connection.getReadTimeout() + "ms");

                connection.connect();

                // Second checkpoint, after connecting. It disconnects before returning null so the
                // socket is not left open.
                if (!CoroutineScopeFactory.i(coroutineScope)) {
                    Log.w("MediaDownloadService", "⚠️ Job cancelled during HTTP connection");
                    connection.disconnect();
                    return null;
                }

                int responseCode = connection.getResponseCode();

                Log.d("MediaDownloadService", "📡 HTTP Response Code: " + responseCode);
                Log.d("MediaDownloadService", "  • Coroutine isActive after response: " + CoroutineScopeFactory.i(coroutineScope));

                // Only 200 counts as success; any other status, including other 2xx codes, goes to
                // the error path.
                if (responseCode == 200) {
                    int contentLength = connection.getContentLength();
                    // getContentLength gives -1 when the length is unknown, which logs as -1B
                    // (0KB) because the integer division truncates.
                    Log.d("MediaDownloadService", "📦 Content Length: " + contentLength + "B (" + (contentLength / 1024) + "KB)");

                    // Last checkpoint before the stream is handed out; if the job was cancelled
                    // meanwhile, it disconnects and returns null.
                    if (!CoroutineScopeFactory.i(coroutineScope)) {
                        Log.w("MediaDownloadService", "⚠️ Job cancelled before returning input stream");
                        connection.disconnect();
                        return null;
                    }

                    InputStream inputStream = connection.getInputStream();

                    Log.d("MediaDownloadService", "✅ HTTP download stream opened successfully");
                    Log.d("MediaDownloadService", "  • Coroutine isActive: " + CoroutineScopeFactory.i(coroutineScope));
                    Log.d("MediaDownloadService", "  • Returning input stream to caller");

                    return inputStream;
                } else {
                    Log.e("MediaDownloadService", "❌ HTTP Error: " + responseCode + " " + connection.getResponseMessage());

                    // Try to read error response
                    InputStream errorStream = connection.getErrorStream();
                    // getErrorStream can be null when the server sent no body, so the error
                    // details are logged only when a stream exists.
                    if (errorStream != null) {
                        String errorResponse;
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream, Charsets.a), 8192);

                        // StreamCloser.a closes the reader on both paths. On failure it receives
                        // the original error, which is then rethrown; on success it receives null.
                        try {
                            errorResponse = ReaderUtils.g(bufferedReader);
                        } catch (Throwable e2) {
                            try {
                                throw e2;
                            } finally {
                                StreamCloser.a(bufferedReader, e2);
                            }
                        }

                        StreamCloser.a(bufferedReader, null);

                        Log.e("MediaDownloadService", "Error details: " + errorResponse);
                    }

                    // This Exception is caught by the generic handler below, so the caller sees
                    // the http-download-failed text with this message wrapped inside it.
                    String responseMessage;
                    throw new Exception(context.getString(R.string.error_http_error, ErrorLogger.c(responseCode),
                            (responseMessage = connection.getResponseMessage()) == null ? "" : responseMessage));
                }
            } catch (CancellationException e) {
                // This handler comes before the generic Exception handler, so a cancellation is
                // logged and rethrown as is instead of being wrapped.
                Log.w("MediaDownloadService", "⚠️ HTTP download cancelled for item=" + itemId);
                Log.w("MediaDownloadService", "  • Message: " + e.getMessage());
                Throwable cause = e.getCause();
                String causeMessage;
                // Falls back to None when there is no cause or the cause has no message.
                if (cause == null || (causeMessage = cause.getMessage()) == null) {
                    causeMessage = "None";
                }
                Log.w("MediaDownloadService", "  • Cause: " + causeMessage);
                throw e;
            }
            catch (SocketTimeoutException e) {
                // The network-specific handlers log hints and then throw a new Exception with a
                // localized message. An exception thrown from a catch clause skips its sibling
                // handlers, so these are not wrapped again by the generic handler.
                Log.e("MediaDownloadService", "⏰ Socket timeout during download - server may have stopped sending data: " + e.getMessage());
                Log.e("MediaDownloadService", "💡 Possible causes:");
                Log.e("MediaDownloadService", "   - Server HTTP timeout (check server logs)");
                Log.e("MediaDownloadService", "   - Network congestion or poor WiFi signal");
                Log.e("MediaDownloadService", "   - Server process was killed or restarted");
                Log.e("MediaDownloadService", "   - File being read from slow storage on server");
                throw new Exception(context.getString(R.string.error_download_timeout));
            }
            catch (ConnectException e) {
                Log.e("MediaDownloadService", "🚫 Connection failed - server may be unreachable: " + e.getMessage());
                Log.e("MediaDownloadService", "💡 Network troubleshooting tips:");
                Log.e("MediaDownloadService", "   - Check if both devices are on the same WiFi network");
                Log.e("MediaDownloadService", "   - Verify server is running on the phone");
                Log.e("MediaDownloadService", "   - Check firewall settings");
                throw new Exception(context.getString(R.string.error_cannot_connect_server));
            }
            catch (UnknownHostException e) {
                Log.e("MediaDownloadService", "🔍 Cannot resolve server address: " + e.getMessage());
                Log.e("MediaDownloadService", "💡 Check if server IP address is correct");
                throw new Exception(context.getString(R.string.error_cannot_find_server));
            }
            catch (Exception e) {
                // Catches everything else, including the non-200 error thrown above. It wraps that
                // exception's message, or the localized unknown text when the message is null.
                Log.e("MediaDownloadService", "💥 HTTP download failed (item=" + itemId + "): " + e.getMessage(), e);
                throw new Exception(context.getString(R.string.error_http_download_failed, (e.getMessage() != null ? e.getMessage() : context.getString(R.string.common_unknown))));
            }
        } catch (Throwable thrown) {
            // Lets any throwable, checked or not, propagate without wrapping, even though the
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable itself is thrown. The
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
