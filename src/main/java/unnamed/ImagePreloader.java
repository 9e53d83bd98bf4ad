/*
 * Keeps a disk cache of logo images under the app cache directory. Each file is named by a string
 * built from the SHA-256 digest of its URL. fetchAsync queues work on a shared three-thread pool,
 * while getLogoFile does the blocking part. It reuses a fresh cached file; otherwise, when a
 * network is available, it downloads to a temporary file and renames it into place. After a
 * successful download it trims the directory to a size limit.
 */
package unnamed;

import java.io.InputStream;
import java.util.Arrays;

public abstract class ImagePreloader {

    /**
     * Fixed pool of three threads, so at most three tasks on this pool run at once and later ones
     * wait in its queue.
     */
    public static final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newFixedThreadPool(3);

    /**
     * Creates radio_logos if it is absent. The result of mkdirs is ignored, so a failure only
     * shows later when files are written.
     */
    public static java.io.File getLogoDir(android.content.Context context) {
        java.io.File dir = new java.io.File(context.getApplicationContext().getCacheDir(), "radio_logos");
        dir.mkdirs();
        return dir;
    }

    public static void fetchAsync(android.content.Context context, String url, UnaryFunction onResult) {
        // Throws NullPointerException for a null url before anything is queued.
        url.getClass();
        // The queued task gets the application context rather than the caller's context.
        android.content.Context appContext = context.getApplicationContext();
        TaskRunnable2 task = new TaskRunnable2(onResult, appContext, url, 10);
        executor.execute(task);
    }

    /**
     * Returns the cached file for url, refreshed if needed, or null when nothing usable is cached
     * and the download fails. Any throwable from the body leaves unchanged through rethrow.
     */
    public static java.io.File getLogoFile(android.content.Context context, String url) {
        java.security.MessageDigest digest;
        try {
            digest = java.security.MessageDigest.getInstance("SHA-256");
            byte[] bytes = url.getBytes(cp0.a);
            bytes.getClass();
            byte[] hash = digest.digest(bytes);
            hash.getClass();
            // The digest bytes are joined with no separator, so the same URL always maps to the
            // same file name.
            String str = ListUtils.joinToString(hash, "", new ConfigBlockFunction(21), 30);
            java.io.File logoFile = new java.io.File(getLogoDir(context), str);
            long now = System.currentTimeMillis();
            // A cached logo is reused for up to 45 days.
            boolean hitCache = logoFile.exists() && logoFile.length() > 0 && now - logoFile.lastModified() < 3888000000L;
            // A missing or empty file, or one at least 45 days old, is refetched. Any other file
            // is returned at once from the end of the method.
            if (!hitCache) {
                Object systemService = context.getSystemService("connectivity");
                android.net.ConnectivityManager cm = systemService instanceof android.net.ConnectivityManager ? (android.net.ConnectivityManager) systemService : null;
                boolean hasNetwork;
                // Without a ConnectivityManager the code assumes a network is present and tries
                // the download anyway.
                if (cm == null) {
                    hasNetwork = true;
                } else {
                    android.net.Network activeNetwork = cm.getActiveNetwork();
                    android.net.NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                    // Capability 12 is NET_CAPABILITY_INTERNET. Null capabilities count as no
                    // network, so no download is tried.
                    hasNetwork = caps != null && caps.hasCapability(12);
                }
                boolean downloaded;
                if (!hasNetwork) {
                    downloaded = false;
                } else {
                    // The temporary name includes the current thread id, so two pool threads
                    // fetching the same URL write separate files.
                    java.io.File t = new java.io.File(logoFile.getParentFile(), StringFormatter.concat(logoFile.getName(), "." + Thread.currentThread().getId() + ".tmp"));
                    downloaded = false;
                    java.net.HttpURLConnection conn = null;
                    try {
                        java.net.URLConnection urlConnection = new java.net.URL(url).openConnection();
                        urlConnection.getClass();
                        conn = (java.net.HttpURLConnection) urlConnection;
                        conn.setConnectTimeout(8000);
                        conn.setReadTimeout(8000);
                        conn.setInstanceFollowRedirects(true);
                        int code = conn.getResponseCode();
                        // Only 2xx responses are saved. Redirects are followed by the connection
                        // first, so a redirect that ends in 200 still counts.
                        boolean success = 200 <= code && code < 300;
                        if (success) {
                            InputStream in = conn.getInputStream();
                            try {
                                java.io.FileOutputStream out = new java.io.FileOutputStream(t);
                                try {
                                    in.getClass();
                                    StreamUtils.copy(in, out);
                                } catch (Throwable th) {
                                    // On a copy failure the output stream is closed with the
                                    // throwable attached and the throwable is rethrown. The outer
                                    // handlers then close the input stream and drop the temporary
                                    // file.
                                    CloseableUtils.closeFinally(out, th);
                                    throw th;
                                }
                                out.close();
                            } catch (Throwable th) {
                                CloseableUtils.closeFinally(in, th);
                                throw th;
                            }
                            in.close();
                            // The old file is deleted first because File.renameTo can fail when
                            // the target already exists. downloaded records whether the rename
                            // worked.
                            logoFile.delete();
                            downloaded = t.renameTo(logoFile);
                        }
                    } catch (Exception e) {
                        // A failed download falls back to whatever is already cached.
                    } finally {
                        if (conn != null) conn.disconnect();
                        // After a successful rename the temporary path no longer exists, so this
                        // only removes partial or unrenamed downloads.
                        if (t.exists()) t.delete();
                    }
                }
                if (!downloaded) {
                    // On failure any non-empty cached file is still returned even if stale, for
                    // example a 50-day-old logo while offline.
                    return logoFile.exists() && logoFile.length() > 0 ? logoFile : null;
                }
                // Trimming runs only after a new file was written, and the listing includes that
                // new file.
                java.io.File[] files = getLogoDir(context).listFiles();
                if (files != null) {
                    // The eviction order is whatever ao5(8) defines, so the just-written file can
                    // itself be deleted if it sorts early enough.
                    ao5 comparator = new ao5(8);
                    int count = files.length;
                    Object[] sortedArray;
                    if (count == 0) {
                        sortedArray = files;
                    } else {
                        // A copy is sorted, leaving the listing array untouched. An empty listing
                        // skips the copy, and one file needs no sort.
                        java.io.File[] tmp = (java.io.File[]) Arrays.copyOf(files, files.length);
                        if (tmp.length > 1) {
                            Arrays.sort(tmp, comparator);
                        }
                        sortedArray = tmp;
                    }
                    java.util.List list = Arrays.asList(sortedArray);
                    list.getClass();

                    long totalSize = 0;
                    java.util.Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        java.io.File log = (java.io.File) item;
                        totalSize += log.length();
                    }
                    // Delete files in sorted order until the cache is at most 50 MiB.
                    java.util.Iterator iter = list.iterator();
                    while (iter.hasNext()) {
                        Object item = iter.next();
                        java.io.File log = (java.io.File) item;
                        // Example: files of 30, 20 and 10 MiB total 60 MiB, which is above
                        // 52428800 bytes (50 MiB). The first file in sorted order is deleted, 30
                        // MiB remain, and the loop stops.
                        if (totalSize <= 52428800L) break;
                        totalSize -= log.length();
                        log.delete();
                    }
                }
                return logoFile;
            }
            return logoFile;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws e as an unchecked type by casting it to the inferred T, so checked exceptions leave
     * getLogoFile without being wrapped. The return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
