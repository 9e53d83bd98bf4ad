/*
 * A single class that implements many small interfaces, chosen by a kind number passed to the
 * constructor, and serves them as helpers. Most methods ignore kind and return fixed answers;
 * showAppLink and toString branch on it. The substantial parts are recursive file deletion that
 * collects failures and throws them together, typeface creation with a weight-to-family fallback,
 * two walks over modifier node chains for nodes whose kind bits include 16, and thin wrappers over
 * MediaCodecList, Signature and FileInputStream. Checked exceptions are rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import com.dradabex.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PathUtils implements TypefaceLoader, ExtractorFactory, KeyedItem, SubtitleFactory, MetadataSink, SampleWriter, FontBackend, LayoutInspector, TrackSelector, LayoutProvider, ChannelHandler, FileChecker, MidiDecoderFactory, StreamWrapper, SubtitleParserFactory, NodeVisitor, CodecProvider {
    /**
     * Shared instances for kinds 21, 24 and 29. kind is the only field, so one instance of each
     * can be reused.
     */
    public static final PathUtils INSTANCE_KIND_21 = new PathUtils(21);
    public static final PathUtils INSTANCE_KIND_24 = new PathUtils(24);
    public static final PathUtils INSTANCE_KIND_29 = new PathUtils(29);
    /**
     * Read by showAppLink, where 11 is set apart from all other values, and by toString, which
     * handles 14 and 19.
     */
    public final int kind;

    public PathUtils(Context context) {
        // The context argument is ignored, and kind is fixed at 20.
        this.kind = 20;
    }

    @Override
    public StreamCollector createCollector(StreamOptions options) {
        // The options are ignored; each call returns a new collector.
        return new SimpleStreamCollector(1);
    }

    /**
     * Looks for the first slash, or the first backslash if there is none, and keeps the part after
     * it. With no separator, a path that has a parent and two segments is reduced to empty.
     * Returns true unless the remaining text ends in ".class", ignoring case.
     */
    public static final boolean isNotClassFile(ByteString3 path) {
        ByteString3 root = ClassLoaderFileSystem.ROOT;
        ByteString2 data = path.data;
        int indexOf = ByteString2.indexOf(data, Constants.SLASH);
        if (indexOf == -1) {
            indexOf = ByteString2.indexOf(path.data, Constants.BACKSLASH);
        }
        if (indexOf != -1) {
            data = ByteString2.substring(data, indexOf + 1, 0, 2);
        } else if (path.parent() != null && data.segmentCount() == 2) {
            data = ByteString2.EMPTY;
        }
        return !StringUtils.endsWithIgnoreCase(data.string(), ".class", true);
    }

    public static Typeface createTypeface(String str, FontWeight fontWeight, int i) {
        // An empty family name counts as no name. Style 0 with normal weight and no name returns
        // Typeface.DEFAULT directly. Otherwise the style is mapped once and applied either to the
        // named family or to the default family.
        if (i == 0 && kotlin.jvm.internal.Intrinsics.areEqual(fontWeight, FontWeight.NORMAL) && (str == null || str.length() == 0)) {
            return Typeface.DEFAULT;
        }
        int androidStyle = StyleMapper.toAndroidStyle(i, fontWeight);
        if (str != null && str.length() != 0) {
            return Typeface.create(str, androidStyle);
        }
        return Typeface.defaultFromStyle(androidStyle);
    }

    @Override
    public Object deleteFiles(BoundedQueue boundedQueue) {
        // Deletes the tree at the queue's Uri in its file system. Returns null if every step
        // succeeded; otherwise throws one IOException with each collected failure attached as
        // suppressed. That throw, and any other, passes through the catch and sneakyThrow
        // unchanged.
        try {
            ArrayList arrayList = new ArrayList();
            deleteRecursively((FileSystem) boundedQueue.fileSystem, (Uri) boundedQueue.packageVersion, arrayList);
            if (arrayList.isEmpty()) {
                return null;
            }
            Throwable iOException = new IOException("Failed to delete one or more files");
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                iOException.addSuppressed((IOException) it.next());
            }
            throw iOException;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean accepts(BaseModifierNode baseModifierNode) {
        // Walks the node and, for a BaseNode whose kind bits include 16, its delegates that also
        // carry that bit, depth first. The stack is allocated only when a node has two or more
        // such delegates. DelegatingNodes are reset along the way. The result is always false, so
        // only the reset calls have an effect.
        MutableVector mutableVector = null;
        while (baseModifierNode != null) {
            if (baseModifierNode instanceof DelegatingNode) {
                ((DelegatingNode) baseModifierNode).reset();
            } else if ((baseModifierNode.kindSet & 16) != 0 && (baseModifierNode instanceof BaseNode)) {
                BaseNode baseNode = (BaseNode) baseModifierNode;
                int i = 0;
                for (BaseModifierNode baseModifierNode2 = baseNode.delegate; baseModifierNode2 != null; baseModifierNode2 = baseModifierNode2.child) {
                    if ((baseModifierNode2.kindSet & 16) != 0) {
                        i++;
                        // The first match replaces the current node. From the second match on, the
                        // current node, if still held, and each further match go onto the stack.
                        if (i == 1) {
                            baseModifierNode = baseModifierNode2;
                        } else {
                            if (mutableVector == null) {
                                mutableVector = new MutableVector(new BaseModifierNode[16]);
                            }
                            if (baseModifierNode != null) {
                                mutableVector.add(baseModifierNode);
                                baseModifierNode = null;
                            }
                            mutableVector.add(baseModifierNode2);
                        }
                    }
                }
                // exactly one matching delegate: visit it directly
                if (i == 1) {
                    continue;
                }
            }
            // Moves on to the next stacked node. The loop ends when pop yields null.
            baseModifierNode = ObjectArrayList2.pop(mutableVector);
        }
        return false;
    }

    @Override
    public boolean canWriteBuffer(BufferInfo bufferInfo, ValueCallbackHolder holder) {
        Measurable root = (Measurable) holder.owner.root;
        root.getClass();
        // Finds the first node of kind 16 from the holder's root and scans its attached
        // descendants that carry that bit. An unattached child of an attached node is an illegal
        // state.
        BaseModifierNode foundNode = root.findNode(NodeKinds.of(16));
        if (foundNode != null && foundNode.isAttached) {
            if (!foundNode.aggregateChild.isAttached) {
                ThrowUtil.throwIllegalState("visitLocalDescendants called on an unattached node");
            }
            BaseModifierNode baseModifierNode = foundNode.aggregateChild;
            // The aggregate bits skip the whole scan when no descendant carries kind 16.
            if ((baseModifierNode.aggregateChildKindSet & 16) != 0) {
                for (; baseModifierNode != null; baseModifierNode = baseModifierNode.child) {
                    if ((baseModifierNode.kindSet & 16) != 0) {
                        BaseModifierNode baseModifierNode2 = baseModifierNode;
                        MutableVector mutableVector = null;
                        while (baseModifierNode2 != null) {
                            if (baseModifierNode2 instanceof DelegatingNode) {
                                if (((DelegatingNode) baseModifierNode2).isValid()) {
                                    // At the first valid DelegatingNode, the position moves to one
                                    // before the limit and the scan stops. Example: a limit of 100
                                    // gives position 99.
                                    bufferInfo.position = bufferInfo.buffer.limit - 1;
                                    return true;
                                }
                            } else if ((baseModifierNode2.kindSet & 16) != 0 && (baseModifierNode2 instanceof BaseNode)) {
                                BaseModifierNode baseModifierNode3 = ((BaseNode) baseModifierNode2).delegate;
                                int i = 0;
                                for (; baseModifierNode3 != null; baseModifierNode3 = baseModifierNode3.child) {
                                    if ((baseModifierNode3.kindSet & 16) != 0) {
                                        i++;
                                        if (i == 1) {
                                            baseModifierNode2 = baseModifierNode3;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new BaseModifierNode[16]);
                                            }
                                            if (baseModifierNode2 != null) {
                                                mutableVector.add(baseModifierNode2);
                                                baseModifierNode2 = null;
                                            }
                                            mutableVector.add(baseModifierNode3);
                                        }
                                    }
                                }
                                // exactly one matching delegate: visit it directly
                                if (i == 1) {
                                    continue;
                                }
                            }
                            baseModifierNode2 = ObjectArrayList2.pop(mutableVector);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each IOException is added to the list instead of stopping the walk, so siblings are still
     * processed. A failure inside a directory does not prevent its other children from being
     * attempted.
     */
    public void deleteRecursively(FileSystem fileSystem, Uri uri, ArrayList arrayList) {
        FetchOptions options = new FetchOptions();
        // Enables the fallback path when the parent directory is resolved to a canonical file
        // below.
        options.useFallback = true;
        try {
            // An entry that is not a directory is deleted as a file; its children are not listed.
            if (!fileSystem.isDirectory(uri)) {
                fileSystem.delete(uri);
            } else {
                // A symlink is detected by resolving the parent directory and calling lstat on the
                // last segment inside it. Any exception leaves the flag false, so the entry is
                // treated as a real directory.
                boolean isSymlink = false;
                try {
                    File canonicalFile = (File) fileSystem.canonicalFile(uri.buildUpon().path(new File(uri.getPath()).getParent()).build(), options);
                    if (canonicalFile != null
                            && OsConstants.S_ISLNK(Os.lstat(new File(canonicalFile, uri.getLastPathSegment()).getAbsolutePath()).st_mode)) {
                        isSymlink = true;
                    }
                } catch (Exception ignored) {
                }
                // links are removed without descending into their targets
                if (!isSymlink) {
                    Iterator it = fileSystem.list(uri).iterator();
                    while (it.hasNext()) {
                        deleteRecursively(fileSystem, (Uri) it.next(), arrayList);
                    }
                }
                // After its children, the directory itself goes to the handler for its scheme,
                // with any Uri fragment removed.
                fileSystem.getHandler(uri.getScheme()).handle(uri.buildUpon().fragment(null).build());
            }
        } catch (IOException e) {
            arrayList.add(e);
        }
    }

    @Override
    public Typeface resolveFallbackTypeface(TextStyleHost statefulComponent, FontWeight fontWeight, int i) {
        statefulComponent.getClass();
        // Maps weight/100 to a family: 0–1 thin, 2–3 light, 4 and 6–7 plain sans-serif, 5 medium,
        // 8–10 black, and any other value plain sans-serif. Example: weight 500 gives 5, so
        // sans-serif-medium.
        String str = (fontWeight.weight / 100 < 0 || fontWeight.weight / 100 >= 2) ? (2 > fontWeight.weight / 100 || fontWeight.weight / 100 >= 4) ? fontWeight.weight / 100 == 4 ? "sans-serif" : fontWeight.weight / 100 == 5 ? "sans-serif-medium" : (6 > fontWeight.weight / 100 || fontWeight.weight / 100 >= 8) ? (8 > fontWeight.weight / 100 || fontWeight.weight / 100 >= 11) ? "sans-serif" : "sans-serif-black" : "sans-serif" : "sans-serif-light" : "sans-serif-thin";
        Typeface typeface = null;
        if (!(str.length() == 0)) {
            Typeface typeface2 = createTypeface(str, fontWeight, i);
            Typeface create = Typeface.create(Typeface.DEFAULT, StyleMapper.toAndroidStyle(i, fontWeight));
            // The chosen family is kept only if it differs from both the default typeface with the
            // same style and the unnamed typeface. Otherwise the result falls back to plain
            // sans-serif.
            if (!(kotlin.jvm.internal.Intrinsics.areEqual(typeface2, create) || kotlin.jvm.internal.Intrinsics.areEqual(typeface2, createTypeface(null, fontWeight, i)))) {
                typeface = typeface2;
            }
        }
        return typeface == null ? createTypeface("sans-serif", fontWeight, i) : typeface;
    }

    @Override
    public boolean isSampleReady(ValueCallbackHolder holder) {
        return true;
    }

    public PathUtils(int i) {
        // The main constructor. kind alone sets the behavior of the kind-dependent methods.
        this.kind = i;
    }

    @Override
    public Slice createSlice(int i, int i2) {
        return new EmptySlice();
    }

    @Override
    public ModelLoader createModelLoader(MultiRoleHolder registry) {
        // Looks up the registered loader from Uri to ParcelFileDescriptor and wraps it.
        return new UriLoader(registry.get(Uri.class, ParcelFileDescriptor.class), 0);
    }

    @Override
    public Object create(Function1 configure) {
        // configure receives a new ContextKey, not the registry. The returned KeyRegistry is
        // created after configure returns.
        configure.invoke(new ContextKey(4));
        return new KeyRegistry();
    }

    @Override
    public void attach(Object obj, ContextHolder2 contextHolder2) {
        KeyRegistry registry = (KeyRegistry) obj;
        // Each getClass call throws NullPointerException on a null argument before the task is
        // dispatched.
        registry.getClass();
        contextHolder2.getClass();
        contextHolder2.dispatcher.dispatch(Events.DEFAULT, new PendingTask(registry, contextHolder2, null, 3));
    }

    @Override
    public Object openStream(File file) throws FileNotFoundException {
        // The caller owns the stream. close expects the same object back and casts it to
        // InputStream.
        return new FileInputStream(file);
    }

    @Override
    public void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Class getType() {
        return InputStream.class;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public Vector selectEndVector(Vector vector, Vector vector2, Vector vector3) {
        return vector3;
    }

    @Override
    public Vector selectRelativeVector(long j, Vector vector, Vector vector2, Vector vector3) {
        return vector3;
    }

    @Override
    public Vector selectVector(long j, Vector vector, Vector vector2, Vector vector3) {
        // Picks by sign: j of 0 or more gives the second vector, a negative j gives the first.
        // Example: j = 0 returns vector2.
        if (j >= 0) {
            return vector2;
        }
        return vector;
    }

    @Override
    public void logEvent(long j, String str) {
    }

    @Override
    public Object getCampaignParams() {
        List defaults = FlagLists.DEFAULT;
        GbraidFlags.SUPPLIER.get();
        // Reads a string flag whose default is the comma-separated list shown.
        return (String) FlagFactory.INSTANCE.createFlag(4, "measurement.gbraid_campaign.campaign_params_triggering_info_update",
                "gclid,gbraid,gad_campaignid").get();
    }

    @Override
    public boolean isSecurePlaybackSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the "secure-playback" feature on "video/avc". The capabilities argument is
        // not consulted.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public boolean isFormatSupported(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public MediaCodecInfo getCodecInfo(int i) {
        // Valid indices run from 0 to getCount() minus 1, since both methods read the same system
        // codec list.
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public Constructor loadMidiExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] values = MidiConfig.VALUES;
        // Loads the class by name. If it is not on the classpath, the ClassNotFoundException
        // reaches the caller.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(ExtractorType.class).getConstructor(new Class[0]);
    }

    @Override
    public Object getSignature(String str, Provider provider) {
        try {
            // A null provider lets Signature pick the first installed provider that supports the
            // algorithm.
            if (provider == null) {
                return Signature.getInstance(str);
            }
            return Signature.getInstance(str, provider);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public ItemState createParser(FormatInfo formatInfo) {
        // canHandle returns false for every format, which matches this factory refusing to create
        // any parser.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public boolean supportsFormat(BaseModifierNode baseModifierNode) {
        return true;
    }

    @Override
    public boolean canHandle(FormatInfo formatInfo) {
        return false;
    }

    @Override
    public void onSourceReady(SeekMapSource source) {
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getTrackType() {
        return 16;
    }

    @Override
    public int getCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public AttributeKey getKey() {
        return KeyRegistry.KEY;
    }

    @Override
    public Typeface getTypeface(int i, FontWeight fontWeight) {
        return createTypeface(null, fontWeight, i);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void showAppLink(Context context, boolean z) {
        int kind = this.kind;
        // Kind 11 opens the radio app entry, and any other kind opens the translation entry. Each
        // passes a search term, a package name and a label from resources to LogHelper.launchApp.
        if (kind != 11) {
            LogHelper.launchApp(context, LogHelper.findApp(context, "translat"), "com.google.android.apps.translate", context.getText(R.string.apps_translate).toString(), z);
        } else {
            LogHelper.launchApp(context, LogHelper.findApp(context, "radio"), "tunein.player", context.getText(R.string.apps_radio).toString(), z);
        }
    }

    @Override
    public long getDurationVector(Vector vector, Vector vector2, Vector vector3) {
        return 0;
    }

    @Override
    public int getSampleFlags(FormatInfo formatInfo) {
        return 1;
    }

    @Override
    public void writeSample(ValueCallbackHolder holder, long j, BufferInfo bufferInfo, int i, boolean z) {
        // Passes every argument through to the holder unchanged.
        holder.write(j, bufferInfo, i, z);
    }

    @Override
    public String toString() {
        switch (kind) {
            // Kind 14 returns a fixed label. Kind 19 appends the hash in hexadecimal followed by
            // the Application class name, so a hash of 255 gives "CreationExtras.Key@ff<…>". Any
            // other kind uses Object's default.
            case 14:
                return "SharingStarted.Eagerly";
            case 19: {
                int hashCode = hashCode();
                RadixChecks.check(16);
                String hex = Integer.toString(hashCode, 16);
                return StringConcat.concat("CreationExtras.Key@", hex, "<", ClassRefs.of(Application.class).getName(), ">");
            }
            default:
                return super.toString();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed. The
        // declared return type lets callers write "throw sneakyThrow(th)" so the compiler sees
        // that the method ends there.
        throw (T) thrown;
    }
}
