/*
 * Groups many unrelated callback interfaces in one object whose final int mode, set at
 * construction, changes only launchApp and toString. It covers media-extractor hooks (several
 * throw UnsupportedOperationException or do nothing), logging of profile-installer result codes,
 * KeyPairGenerator and KeyFactory lookups, opening apps through intents, a lazily built shared
 * database and a flag read. The object itself holds no mutable state, and the database singleton
 * lives in a static field of GamificationDatabase. createSession and extractBits are static
 * helpers that do not use mode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.gamification.queue.GamificationDatabase;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public final class CompositeAdapter implements ExtractorSink, OggSeekerContract, ValueConsumer, ProfileDiagnostics, AppLauncher, LoaderFactory, KeyPairGeneratorEngine, KeyFactoryEngine, FlagSupplier, PlaybackState2, MediaSourceSetter {
    /**
     * Mode 29 matches no special case, so launchApp takes its default branch and toString uses
     * Object's form.
     */
    public static final CompositeAdapter INSTANCE = new CompositeAdapter(29);

    public final int mode;

    /**
     * Both arguments are ignored and mode is fixed at 6, which also takes the default branches.
     */
    public CompositeAdapter(SourceConfig sourceConfig, SourceRegistry sourceRegistry) {
        mode = 6;
    }

    /**
     * Reads the index-th 15-bit field of a packed long by shifting right 15 times index bits and
     * keeping the low 15. Example: index 1 with layers 0x8000 gives 1. Indexes 0 to 3 cover bits 0
     * to 59.
     */
    public static final int extractBits(int index, long layers) {
        return (int) (layers >> (index * 15)) & 0x7FFF;
    }

    /**
     * Wires a ClientConnection, a SessionFuture bound to it and two callback objects, then creates
     * and connects the client and returns the future without waiting for the connection.
     */
    public static final SessionFuture createSession(Context context, SessionRequest request) {
        ClientConnection connection = new ClientConnection(context, 13);
        SessionFuture future = new SessionFuture(connection);
        GamificationRemoteSource taggedHolder = new GamificationRemoteSource(19, connection, request, future, false);
        CryptoHelper cryptoHelper = new CryptoHelper(13, connection, future);
        // The client is stored and connected under connection.lock, so other code locking it sees
        // client already set.
        synchronized (connection.lock) {
            BaseClient client = new SessionClient(context, AdsGlobals.current.services.obtain(), taggedHolder, cryptoHelper, 0);
            connection.client = client;
            client.connect();
        }
        return future;
    }

    @Override
    public void seekMap(ExtractorSeekMap map) {
        // This object accepts no extractor output; seekMap, track and endTracks all throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackSink track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void launchApp(Context context, boolean z) {
        final int mode = this.mode;
        String packageName;
        String appName;

        // getClass on a null context throws NullPointerException at once, before any intent is
        // built.
        context.getClass();
        switch (mode) {
            // Only mode 7 opens the maps category with a fixed package; every other mode opens a
            // fixed web address with an empty package name. The flag z is passed through
            // unchanged.
            case 7:
                Intent launchIntent = new Intent("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.APP_MAPS");

                packageName = "com.google.android.apps.maps";
                appName = context.getText(R.string.apps_maps).toString();

                LogHelper.openApp(context, launchIntent, packageName, appName, z);
                break;
            default:
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/"));

                packageName = "";
                appName = context.getText(R.string.apps_youtube).toString();

                LogHelper.openApp(context, launchBrowser, packageName, appName, z);
                break;
        }
    }

    @Override
    public void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public long read(ExtractorInputSource input) {
        return -1L;
    }

    /**
     * Translates a result code to its name and logs it. A code not listed, such as 9, logs an
     * empty message.
     */
    @Override
    public void onResultCode(int v, Object tag) {
        String desc = "";
        switch (v) {
            case 10:
                desc = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 2:
                desc = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                desc = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                desc = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                desc = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                desc = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                desc = "RESULT_IO_EXCEPTION";
                break;
            case 1:
                desc = "RESULT_INSTALL_SUCCESS";
                break;
            case 8:
                desc = "RESULT_PARSE_EXCEPTION";
                break;
            case 11:
                desc = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log as errors, so tag must then be a Throwable or null, or the cast
        // throws ClassCastException.
        if (v == 6 || v == 7 || v == 8) {
            Log.e("ProfileInstaller", desc, (Throwable) tag);
        }
        else {
            Log.d("ProfileInstaller", desc);
        }
    }

    @Override
    public Object getKeyPairGenerator(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider search; an unknown algorithm throws
        // NoSuchAlgorithmException.
        if (provider == null) {
            return KeyPairGenerator.getInstance(str);
        }
        return KeyPairGenerator.getInstance(str, provider);
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void accept(Object o) {

    }

    @Override
    public OggSeekMap createSeekMap() {
        return new UnseekableSeekMap(-9223372036854775807L);
    }

    @Override
    public Object getKeyFactory(String str, Provider provider) {
        try {
            // Checked exceptions from getInstance, such as NoSuchAlgorithmException, escape
            // through sneakyThrow although this method declares none.
            return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object parcelFd) throws IOException {
        // parcelFd must be a ParcelFileDescriptor, or the cast throws ClassCastException; the same
        // holds for setRetrieverSource.
        extractor.setDataSource(((ParcelFileDescriptor) parcelFd).getFileDescriptor());
    }

    @Override
    public void startSeek(long l) {

    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object parcelFd) {
        retriever.setDataSource(((ParcelFileDescriptor) parcelFd).getFileDescriptor());
    }

    /**
     * Lazy creation with a double check: the unlocked read returns an existing database, and a
     * second read under the lock keeps two threads that both saw null from building two. The lock
     * is this adapter, so only calls through the same instance wait for each other.
     */
    public GamificationDatabase getGamificationDatabase(Context context) {
        context.getClass();

        GamificationDatabase instance = GamificationDatabase.instance;

        if(instance != null)
            return instance;

        synchronized (this) {
            instance = GamificationDatabase.instance;

            if (instance != null)
                return instance;

            Context applicationContext = context.getApplicationContext();
            applicationContext.getClass();

            GamificationDatabase build = (GamificationDatabase) ByteUtils2.databaseBuilder(
                    applicationContext,
                    GamificationDatabase.class,
                    "gamification_events.db").build();

            // Stored before returning, so later calls take the unlocked path.
            GamificationDatabase.instance = build;

            return build;
        }
    }

    @Override
    public String toString() {
        // Mode 13 shows the hash code in base 16 (255 becomes ff) after a fixed prefix, followed
        // by ExtrasValue's simple name in angle brackets.
        switch (mode) {
            case 13:
                int iHashCode = hashCode();
                CharUtils.checkRadix(16);
                String string = Integer.toString(iHashCode, 16);

                return TextJoin.join("CreationExtras.Key@", string, "<", ClassRefs.of(ExtrasValue.class).simpleName(), ">");
        }
        return super.toString();
    }

    @Override
    public StreamLoader createFetcher(MultiRoleHolder multiRoleHolder) {
        return new StreamLoaderWrapper(multiRoleHolder.build(ModelSource.class, InputStream.class), 1);
    }

    @Override
    public Object getFlag() {
        // A flag value of null throws NullPointerException on unboxing; the boolean is boxed again
        // on return.
        FlagValues values = (FlagValues) FlagRegistry.INSTANCE.holder.value;
        boolean booleanValue = (Boolean) FlagValues.flag.get();
        return booleanValue;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {
    }

    /**
     * Mode 7 selects the maps branch in launchApp and 13 the custom toString; any other value uses
     * the defaults.
     */
    public CompositeAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public void onStart() {

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original exception leaves unwrapped; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
