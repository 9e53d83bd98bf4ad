package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.dradabex.gamification.queue.GamificationUploadWorker;

import j$.util.DesugarCollections;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers covering Glide component registration, upload scheduling, immutable collection
 * copies, extension registry lookup and bit-level header skipping.
 */
public abstract class ImageLoaderSetup {
    public static final KeyedLambda defaultOptions = new KeyedLambda(
    513675346, false, new LambdaBody(1));



    public static final KeyedLambda alternateOptions = new KeyedLambda(804826683, false,
     new LambdaBody(2));


    /**
     * Builds Glide's decoder, encoder, loader and transcoder table. Order matters: within one
     * bucket and source type, entries are tried in the order added, and prepend puts an entry
     * ahead of all appended ones. modules must be empty, because any element makes the method
     * throw.
     */
    public static ComponentRegistry registerComponents(Glide builder, ArrayList modules) {
        PoolHandle pool = builder.bitmapPool;
        FormatOption option = builder.arrayPool;
        Context context = builder.glideContext.getApplicationContext();
        ExperimentSet settings = builder.glideContext.experiments;
        ComponentRegistry registry = new ComponentRegistry();
        registry.addImageHeaderParser(new ByteBufferParser());
        // The second header parser is added only on API 27 and later.
        if (Build.VERSION.SDK_INT >= 27) {
            registry.addImageHeaderParser(new ImageDecoderParser());
        }

        Resources resources = context.getResources();
        ArrayList parsers = registry.getImageHeaderParsers();
        AnimatedDecoder animatedDecoder = new AnimatedDecoder(context, parsers, pool, option);
        BitmapResourceDecoder bitmapRegionDecoderDecoder = new BitmapResourceDecoder(pool, new CompositeAdapter(19));
        BitmapDecoder downsampler = new BitmapDecoder(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), pool, option);
        // The ImageDecoder path needs both API 29 and the CompositeUtils experiment. Otherwise,
        // both ByteBuffer and InputStream decoding go through the downsampler.
        boolean imageDecoderEnabledForBitmaps = Build.VERSION.SDK_INT >= 29
                && ((Map) settings.delegate).containsKey(CompositeUtils.class);
        ImageStreamDecoder bufferBitmapDecoder;
        ImageStreamDecoder streamBitmapDecoder;
        ImageSourceDecoder imageSourceDecoder;
        if (imageDecoderEnabledForBitmaps) {
            streamBitmapDecoder = new StreamImageDecoder(parsers, ((Map) settings.delegate).containsKey(StreamMarker.class), option, ((Map) settings.delegate).containsKey(Coroutines.class));
            bufferBitmapDecoder = new ByteBufferDecoder(1);
            // Exists only when the SourceMarker experiment is also on, so every later use checks
            // it for null.
            imageSourceDecoder = ((Map) settings.delegate).containsKey(SourceMarker.class) ? new ImageSourceDecoder(context) : null;
        } else {
            bufferBitmapDecoder = new FrameDecoder(downsampler, 0);
            streamBitmapDecoder = new ModelLoaderWrapper(2, downsampler, option);
            imageSourceDecoder = null;
        }
        // On API 28 and later, these Drawable decoders are the first entries in the "Animation"
        // bucket, ahead of the AnimatedDrawable decoders appended further down.
        if (Build.VERSION.SDK_INT >= 28) {
        registry.appendDecoder("Animation", InputStream.class, Drawable.class, new AnimatedDrawableFactory(new AnimatedParser(parsers, option), 1));
        registry.appendDecoder("Animation", ByteBuffer.class, Drawable.class, new AnimatedDrawableFactory(new AnimatedParser(parsers, option), 0));
    }
        ContextLoader contextLoader = new ContextLoader(context);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(option);
        TimeoutQueue bytesTranscoder = new TimeoutQueue(3,(byte) 0);
        SubscriptionResolver subscriptionResolver = new SubscriptionResolver(3);
        ContentResolver contentResolver = context.getContentResolver();
        registry.appendEncoder(ByteBuffer.class, new PendingTask(22));
        registry.appendEncoder(InputStream.class, new ViewInitializer(option));
        registry.appendDecoder("Bitmap", ByteBuffer.class, Bitmap.class, bufferBitmapDecoder);
        registry.appendDecoder("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        // Prepending puts the ImageSource decoder before the Bitmap decoders appended above. The
        // cached adapter entries are then cleared under the holder's lock so earlier lookups do
        // not hide it.
        if (imageSourceDecoder != null) {
            registry.prepend(Bitmap.class, imageSourceDecoder);
            AdapterHolder adapters = registry.adapters;
            synchronized (adapters) {
                ((LoaderStateCombiner) adapters.primary).uri();
                ((LoaderCache) adapters.secondary).entries.clear();
            }
        }

        // Under Robolectric the fingerprint is "robolectric", so this ParcelFileDescriptor decoder
        // is left out. The ParcelFileDescriptor decoder appended below still handles that source.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new FrameDecoder(downsampler, 1));
        }

        registry.appendDecoder("Bitmap", AssetFileDescriptor.class, Bitmap.class, new BitmapResourceDecoder(pool, new SubscriptionResolver(18)));
        registry.appendDecoder("Bitmap", ParcelFileDescriptor.class, Bitmap.class, bitmapRegionDecoderDecoder);
        registry.appendLoader(Bitmap.class, Bitmap.class, SuspendFlow.PASSTHROUGH);

        registry.appendDecoder("Bitmap", Bitmap.class, Bitmap.class, new IdentityFactory(1));

        registry.appendResourceEncoder(Bitmap.class, bitmapEncoder);

        registry.appendDecoder("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new ModelLoaderWrapper( resources, bufferBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", InputStream.class, BitmapDrawable.class, new ModelLoaderWrapper( resources,  streamBitmapDecoder));
        registry.appendDecoder("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new ModelLoaderWrapper( resources, bitmapRegionDecoderDecoder));

        if (imageSourceDecoder != null) {
            registry.prepend(BitmapDrawable.class, new ModelLoaderWrapper( resources, imageSourceDecoder));
        }

        registry.appendResourceEncoder(BitmapDrawable.class, new ComponentFactory(4, pool, bitmapEncoder, false));

        registry.appendDecoder("Animation", InputStream.class, AnimatedDrawable.class, new AnimatedStreamDecoder(parsers, animatedDecoder, option));
        registry.appendDecoder("Animation", ByteBuffer.class, AnimatedDrawable.class, animatedDecoder);
        registry.appendResourceEncoder(AnimatedDrawable.class, new SchemaInfo2(3));

        registry.appendLoader(ImageSource.class, ImageSource.class, SuspendFlow.PASSTHROUGH);
        registry.appendDecoder("Bitmap", ImageSource.class, Bitmap.class, new FrameDecoder(pool, 2));
        registry.appendDecoder("legacy_append", Uri.class, Drawable.class, contextLoader);
        registry.appendDecoder("legacy_append", Uri.class, Bitmap.class, new ModelLoaderWrapper(1, contextLoader, pool));

        registry.appendDefault(new DecoderFactory(0));

        registry.appendLoader(File.class, ByteBuffer.class, new ByteSourceFactory(22));
        registry.appendLoader(File.class, InputStream.class, new MultiModelLoader(new PathUtils(1), 4));

        registry.appendDecoder("legacy_append", File.class, File.class, new IdentityFactory(0));
        registry.appendLoader(File.class, ParcelFileDescriptor.class, new MultiModelLoader(new InitConfig(1), 4));
        registry.appendLoader(File.class, File.class, SuspendFlow.PASSTHROUGH);

        registry.appendDefault(new ShaderHolder2( option));
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            registry.appendDefault(new DecoderFactory(2));
        }
        BubbleController resourceStreamFactory = new BubbleController(context,3);
        SwitchControllerTwo resourceDescriptorFactory = new SwitchControllerTwo( context, false);
        ResourceIdLoader resourceDrawableFactory = new ResourceIdLoader(context);

        // Resource-id loaders are registered for both int and Integer, so the model matches
        // whether it arrives primitive or boxed.
        registry.appendLoader(int.class, InputStream.class, resourceStreamFactory);
        registry.appendLoader(Integer.class, InputStream.class, resourceStreamFactory);
        registry.appendLoader(int.class, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.appendLoader(Integer.class, AssetFileDescriptor.class, resourceDescriptorFactory);
        registry.appendLoader(int.class, Drawable.class, resourceDrawableFactory);
        registry.appendLoader(Integer.class, Drawable.class, resourceDrawableFactory);
        registry.appendLoader(Uri.class, InputStream.class, new UriLoader( context, false));
        registry.appendLoader(Uri.class, AssetFileDescriptor.class, new PreferenceBackup( context, (byte) 0));
        SwitchTaskTarget resourceUriFactory = new SwitchTaskTarget( resources);
        ShaderHolder resourceAssetFactory = new ShaderHolder( resources);
        ResourceStreamLoader resourceInputFactory = new ResourceStreamLoader( resources);
        registry.appendLoader(Integer.class, Uri.class, resourceUriFactory);
        registry.appendLoader(int.class, Uri.class, resourceUriFactory);
        registry.appendLoader(Integer.class, AssetFileDescriptor.class, resourceAssetFactory);
        registry.appendLoader(int.class, AssetFileDescriptor.class, resourceAssetFactory);
        registry.appendLoader(Integer.class, InputStream.class, resourceInputFactory);
        registry.appendLoader(int.class, InputStream.class, resourceInputFactory);
        // Several loaders handle Uri or String to InputStream. They are appended in this order, so
        // earlier ones are consulted first.
        registry.appendLoader(String.class, InputStream.class, new HostCallbacks(9));
        registry.appendLoader(Uri.class, InputStream.class, new HostCallbacks(9));

        registry.appendLoader(String.class, InputStream.class, new SubscriptionResolver(15));
        registry.appendLoader(String.class, ParcelFileDescriptor.class, new PathUtils(15));
        registry.appendLoader(String.class, AssetFileDescriptor.class, new InitConfig(15));

        registry.appendLoader(Uri.class, InputStream.class, new ViewInitializer(context.getAssets()));
        registry.appendLoader(Uri.class, AssetFileDescriptor.class, new FlagInitializer(context.getAssets(), 3));

        registry.appendLoader(Uri.class, InputStream.class, new AppInitializer3( context, false));
        registry.appendLoader(Uri.class, InputStream.class, new NewsSettingsStore( context));

        // These two loaders are added only on API 29 and later.
        if (Build.VERSION.SDK_INT >= 29) {
            registry.appendLoader(Uri.class, InputStream.class, new BinderReceiver( 8, context, InputStream.class));
            registry.appendLoader(Uri.class, ParcelFileDescriptor.class, new BinderReceiver(8, context, ParcelFileDescriptor.class));
        }

        // The three ContentLoader instances share the UriMarker setting and differ only in their
        // last argument, one per data class.
        registry.appendLoader(Uri.class, InputStream.class, new ContentLoader(contentResolver, ((Map) settings.delegate).containsKey(UriMarker.class), 2));
        registry.appendLoader(Uri.class, ParcelFileDescriptor.class, new ContentLoader(contentResolver, ((Map) settings.delegate).containsKey(UriMarker.class), 1));
        registry.appendLoader(Uri.class, AssetFileDescriptor.class, new ContentLoader(contentResolver, ((Map) settings.delegate).containsKey(UriMarker.class), 0));
        registry.appendLoader(Uri.class, InputStream.class, new Dispatcher(18));

        registry.appendLoader(URL.class, InputStream.class, new CompositeAdapter(18));
        registry.appendLoader(Uri.class, File.class, new BubbleController(context ,4));
        registry.appendLoader(RemoteImageUrl.class, InputStream.class, new ShapeInitializer(11));
        registry.appendLoader(byte[].class, ByteBuffer.class, new ToastUtil(21));
        registry.appendLoader(byte[].class, InputStream.class, new SuspendFlow(22));
        registry.appendLoader(Uri.class, Uri.class, SuspendFlow.PASSTHROUGH);
        registry.appendLoader(Drawable.class, Drawable.class, SuspendFlow.PASSTHROUGH);

        registry.appendDecoder("legacy_append", Drawable.class, Drawable.class, new IdentityFactory(2));
        registry.appendTranscoder(Bitmap.class, BitmapDrawable.class, new ResourceStreamLoader( resources));
        registry.appendTranscoder(Bitmap.class, byte[].class, bytesTranscoder);
        registry.appendTranscoder(Drawable.class, byte[].class, new GamificationRemoteSource(pool, bytesTranscoder, subscriptionResolver, 6));
        registry.appendTranscoder(AnimatedDrawable.class, byte[].class, subscriptionResolver);


        BitmapResourceDecoder bufferFrameDecoder = new BitmapResourceDecoder(pool, new SchemaInfo2(18));
        registry.appendDecoder("legacy_append", ByteBuffer.class, Bitmap.class, bufferFrameDecoder);
        registry.appendDecoder("legacy_append", ByteBuffer.class, BitmapDrawable.class, new ModelLoaderWrapper( resources, bufferFrameDecoder));
        // Any module passed here causes a throw, so callers must pass an empty list.
        Iterator moduleIterator = modules.iterator();

        if (moduleIterator.hasNext()) {
           throw ModifierFormatter.unexpectedElement(moduleIterator);
        }

        return registry;
    }

    /**
     * Enqueues a one-time GamificationUploadWorker run under a unique name after delaySeconds.
     * Failures are not thrown: the returned value wraps the Throwable and a warning is logged. A
     * null context throws before the try block.
     */
    public static Object scheduleUpload( long delaySeconds , Context context) {
        context.getClass();
        Object result;
        Throwable error;
        try {
            JobBuilder builder = (BackoffJobBuilder) (new BackoffJobBuilder(GamificationUploadWorker.class)).setConstraints(GamificationUploadWorker.UPLOAD_CONSTRAINTS);
            TimeUnit out = TimeUnit.SECONDS;
            out.getClass();
            // Converts seconds to milliseconds, so 30 gives 30000. toMillis saturates at
            // Long.MAX_VALUE, which the next check rejects.
            builder.workSpec.initialDelay = out.toMillis(delaySeconds);
            // Rejects delays that would overflow when added to the current time. The exception is
            // caught below and returned as the result.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.workSpec.initialDelay) {
                throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            // Retries back off starting at one minute.
            OneTimeLink oneTimeWorkRequest = (OneTimeLink) ((BackoffJobBuilder) builder.setBackoffCriteria(1L, TimeUnit.MINUTES)).build();
            // Because the name is unique, a second call meets any work already queued under it.
            // The policy argument decides what happens then.
            result = WorkManagerHolder.getInstance(context.getApplicationContext()).enqueueUnique("gamification_upload_now", (int) 4, oneTimeWorkRequest);
        } catch (Throwable e) {
            result = new ErrorWrapper(e);
        }

        error = ResultHelper.exceptionOf(result);
        if (error != null) {
            LogUtils.warn("Could not schedule upload: ", error.getMessage(), "GamUploadWorker");
        }

        return result;
    }

    /**
     * Returns an unmodifiable list. Zero elements give the shared empty instance and one gives a
     * singleton. Larger lists are copied first, so later changes to list do not show through.
     */
    public static final List immutableListCopy(ArrayList list) {

        switch(list.size()) {
            case    0:
                return (List)EmptyList2.instance;
            case 1:
                return Collections.singletonList(CollectionUtils.single(list));
            default:
                ArrayList out = new ArrayList((Collection)list);
                return DesugarCollections.unmodifiableList(out);
        }
    }

    /**
     * Follows the same rule for maps. The LinkedHashMap copy keeps the input's iteration order.
     */
    public static final Map immutableMapCopy(Map map) {

        switch(map.size()) {
            case        0:
                return (Map)EmptyMap.instance;
            case         1:
                Map.Entry entry = (Map.Entry)CollectionUtils.first((Iterable) map.entrySet());
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            default:
                Map copy = (Map)(new LinkedHashMap(map));
                return DesugarCollections.unmodifiableMap(copy);
        }
    }

    // Tries the generated registry loader class first, then the service-loader path.
    public static GlobalRegistry loadExtensionRegistry() {
        ClassLoader classLoader = ImageLoaderSetup.class.getClassLoader();

        if (GlobalRegistry.class.equals(GlobalRegistry.class)) {
            Class loaderClass = null;
            try {
                loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
            } catch (ClassNotFoundException e) {
                // not available: fall through to the service-loader path
            }
            if (loaderClass != null) {
                try {
                    if (loaderClass.getConstructor().newInstance() != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw null;
            }
        }

        Iterator iterator;
        try {
            iterator = Arrays.<ImageLoaderSetup>asList(new ImageLoaderSetup[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        ArrayList<GlobalRegistry> registries = new ArrayList();

        while(iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                Logger.getLogger(RegistryLogger.class.getName())
                        .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load " + GlobalRegistry.class.getSimpleName(), e);
                continue;
            }
            throw null;
        }

        // A single registry is returned as is, none gives null, and several are merged through the
        // reflective combine method.
        if (registries.size() == 1) {
            return registries.get(0);
        }
        if (registries.size() == 0) {
            return null;
        }
        try {
            return (GlobalRegistry) GlobalRegistry.class.getMethod("combine", Collection.class).invoke(null, registries);
        } catch (ReflectiveOperationException e) {
            FailureUtils.fail(e);
            return null;
        }
    }

    /**
     * Advances reader past a header whose 2-bit mode picks the layout. Mode 0 skips 6 more bits
     * and mode 1 skips count 7-bit entries. Mode 2 walks count variable-width entries, and mode 3
     * consumes only the count.
     */
    public static void skipFrameHeader(BitReader reader) {
        int mode = reader.readBits(2);
        int valueBits = 6;
        if (mode == 0) {
            reader.skipBits(6);
            return;
        }
        int prefixBits = 5;
        // count is readVarBits plus one, so a short stream returning -1 gives zero entries, and a
        // 5-bit value of 4 gives 5 entries.
        int count = readVarBits(reader, 5, 8, 16) + 1;
        if (mode == 1) {
            reader.skipBits(count * 7);
            return;
        }
        if (mode == 2) {
            boolean flag = reader.readFlag();
            int scale;
            // When set, the flag means scale 1, a 7-bit prefix and an 8-bit value. When clear, it
            // means scale 5, a 5-bit prefix and a 6-bit value, so a raw 36 becomes 180.
            if (true != flag) {
                scale = 5;
            } else {
                scale = 1;
            }

            if (true == flag) {
                prefixBits = 7;
            }

            if (true == flag) {
                valueBits = 8;
            }

            for (int index = 0; index < count; index++) {
                int value;
                if (reader.readFlag()) {
                    reader.skipBits(7);
                    value = 0;
                } else {
                    if (reader.readBits(2) == 3 && reader.readBits(prefixBits) * scale != 0) {
                        reader.skipBit();
                    }

                    value = reader.readBits(valueBits) * scale;
                    if (value != 0 && value != 180) {
                        reader.skipBit();
                    }

                    reader.skipBit();
                }

                // Values other than 0 and 180 may carry a flag that also consumes the next index,
                // so the loop can finish after fewer than count iterations.
                if (value != 0 && value != 180 && reader.readFlag()) {
                    index++;
                }
            }
        }
    }

    /**
     * Skips a fixed 11 bits, then reads two flags that gate 5 and 6 optional bits. The total is 13
     * bits at minimum and 24 at most.
     */
    public static void skipQuantHeader(BitReader reader) {
        reader.skipBits(3);
        reader.skipBits(8);
        boolean first = reader.readFlag();
        boolean second = reader.readFlag();
        if (first) {
            reader.skipBits(5);
        }

        if (second) {
            reader.skipBits(6);
        }

    }

    // Reads an escaped value: each all-ones field is followed by a wider extension field.
    public static int readVarBits(BitReader reader, int length0, int length1, int length2) {
        // Widths above 31 would overflow the shifts. The sums below ensure the largest possible
        // result fits in an int.
        StreamCloser.checkArgument(Math.max(Math.max(length0, length1), length2) <= 31);
        int mask0 = (1 << length0) - 1;
        int mask1 = (1 << length1) - 1;
        long sum = (long)mask0 + mask1;
        long narrowed = (int)sum;
        if (sum != narrowed) {
            throw new ArithmeticException();
        }
        // With widths 5, 8 and 16, the largest result is 31 + 255 + 65535 = 65821.
        long total = narrowed + (1 << length2);
        if (total != (int)total) {
            throw new ArithmeticException();
        }
        // Returns -1 whenever fewer bits remain than the next field needs. With widths 5, 8 and
        // 16, the bits 11111 followed by 00000011 give 31 + 3 = 34.
        if (reader.bitsRemaining() >= length0) {
            int value = reader.readBits(length0);
            if (value == mask0) {
                if (reader.bitsRemaining() < length1) {
                    return -1;
                }

                int extension = reader.readBits(length1);
                value += extension;
                if (extension == mask1) {
                    if (reader.bitsRemaining() < length2) {
                        return -1;
                    }

                    return reader.readBits(length2) + value;
                }
            }

            return value;
        }
        return -1;
    }
}
