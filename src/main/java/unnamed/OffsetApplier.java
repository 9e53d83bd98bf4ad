/*
 * One class plays several unrelated roles, chosen by the constructor: an Applier that shifts
 * top-level indices of another Applier, a sample-size table read from a box's data, a word-shingle
 * hasher, a client and connection factory, a reader of two resource attributes, or a plain holder
 * of a view. The delegate field holds a different object for each role, and a method that casts it
 * to another type than the one stored fails with ClassCastException. offset and depth change
 * meaning too: index shift and nesting level, fixed sample size and sample count, or shingle limit
 * and shingle length.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64OutputStream;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public final class OffsetApplier implements SampleSizeBox, ClientFactory, Applier, ConnectionFactory, SampleSizeTable {
    public int offset;
    public int depth;
    public final Object delegate;

    public OffsetApplier(Context context, XmlResourceParser xmlResourceParser) {
        this.delegate = new ArrayList();
        // depth stays -1 if attribute 1 is absent, and offset keeps 0 without attribute 0.
        this.depth = -1;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), ConstraintStyleables.state);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            if (index == 0) {
                this.offset = typedArrayObtainStyledAttributes.getResourceId(index, this.offset);
            } else if (index == 1) {
                int resourceId = typedArrayObtainStyledAttributes.getResourceId(index, this.depth);
                this.depth = resourceId;
                // A value that is not a resource reference leaves -1 here, which
                // getResourceTypeName rejects with Resources.NotFoundException.
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(this.depth);
                // Only a layout resource is inflated, and its root must be a ConstraintLayout or
                // the cast fails.
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.clone((ConstraintLayout) LayoutInflater.from(context).inflate(this.depth, null));
                }
            }
        }
        // The TypedArray is recycled after the loop and must not be read afterwards.
        typedArrayObtainStyledAttributes.recycle();
    }


    @Override
    public final int getFixedSampleSize() {
        return this.offset;
    }

    @Override
    public void apply(Function22 block, Object value) {
        ((Applier) this.delegate).apply(block, value);
    }

    @Override
    public final int getSampleCount() {
        return this.depth;
    }

    @Override
    public final int readNextSampleSize() {
        // -1 marks variable sizes, so each call reads the next int from the data; any other value
        // is returned on every call without reading.
        return this.offset == -1 ? ((ExtractorInput) this.delegate).readInt() : this.offset;
    }

    @Override
    public void clear() {
        // Clearing is refused in every role.
        RuntimeErrors.error("Clear is not valid on OffsetApplier");
    }

    /**
     * Sorts arrayList2 in place with Comparator2(25), and each entry's index picks a text from
     * arrayList. Texts are NFKC-normalised, lowercased with Locale.US, split into lines and then
     * into words. Runs of depth consecutive words become shingles in a set until offset distinct
     * ones exist. Each shingle is hashed by the WordHasher delegate and streamed into Base64. The
     * encoded text is returned, or an empty string when the byte stream cannot be closed.
     */
    public String computeShingleHash(ArrayList arrayList, ArrayList arrayList2) {
        int i = this.offset;
        Collections.sort(arrayList2, new Comparator2(25));
        HashSet hashSet = new HashSet();
        collect:
        for (int i2 = 0; i2 < arrayList2.size(); i2++) {
            String strNormalize = Normalizer.normalize((CharSequence) arrayList.get(((BoundsRect) arrayList2.get(i2)).index), Normalizer.Form.NFKC);
            Locale locale = Locale.US;
            String strLowerCase = strNormalize.toLowerCase(locale);
            String[] strArrSplit = strLowerCase.split("\n");
            if (strArrSplit.length != 0) {
                for (int i3 = 0; i3 < strArrSplit.length; i3++) {
                    String str = strArrSplit[i3];
                    if (str.contains("'")) {
                        // a possessive 's gets its own token, any other apostrophe becomes a space
                        StringBuilder sb = new StringBuilder(str);
                        // Example: in "john's car" the apostrophe at 4 follows 'n' and precedes
                        // 's' then a space, so a space is inserted, giving "john 's car". In
                        // "don't" it precedes 't' and becomes a space, giving "don t". Scanning
                        // starts at 1 and needs one character after the apostrophe, so apostrophes
                        // in the first or last position stay.
                        int i4 = 1;
                        boolean z = false;
                        while (true) {
                            if (i4 + 2 > sb.length()) {
                                break;
                            }
                            if (sb.charAt(i4) == '\'') {
                                if (sb.charAt(i4 - 1) != ' ') {
                                    int i5 = i4 + 1;
                                    if ((sb.charAt(i5) == 's' || sb.charAt(i5) == 'S') && (i4 + 2 == sb.length() || sb.charAt(i4 + 2) == ' ')) {
                                        sb.insert(i4, ' ');
                                        // Together with the increment below, this jumps past the
                                        // shifted apostrophe and its s.
                                        i4 += 2;
                                    } else {
                                        sb.setCharAt(i4, ' ');
                                    }
                                } else {
                                    sb.setCharAt(i4, ' ');
                                }
                                z = true;
                            }
                            i4++;
                        }
                        // Only a changed line replaces str.
                        String string = z ? sb.toString() : null;
                        if (string != null) {
                            str = string;
                        }
                    }
                    String[] words = WordSplitter.split(str, true);
                    // Example with depth 2 and words [a, b, c]: the shingles "a b" and "b c" are
                    // added, then the group starting at c is short and ends the line. A line with
                    // fewer than depth words adds nothing.
                    if (words.length >= this.depth) {
                        for (int i6 = 0; i6 < words.length; i6++) {
                            String str2 = "";
                            int i7 = 0;
                            for (; i7 < this.depth && i6 + i7 < words.length; i7++) {
                                if (i7 > 0) {
                                    str2 = str2.concat(" ");
                                }
                                str2 = str2.concat(String.valueOf(words[i6 + i7]));
                            }
                            // only complete groups of depth words are kept
                            if (i7 < this.depth) {
                                break;
                            }
                            hashSet.add(str2);
                            // The limit is checked after each add, so a first shingle is still
                            // kept even when offset is 0 or less.
                            if (hashSet.size() >= i) {
                                break collect;
                            }
                        }
                        if (hashSet.size() >= i) {
                            break collect;
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(4096);
        Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 10);
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            try {
                // An IOException stops writing the remaining hashes; what was already written is
                // still encoded.
                base64OutputStream.write(((WordHasher) this.delegate).hash((String) it.next()));
            } catch (IOException e3) {
                Logger2.logError("Error while writing hash to byteStream", e3);
                break;
            }
        }
        try {
            // Closing flushes the encoder's final bytes, so it has to happen before the byte
            // stream is read.
            base64OutputStream.close();
        } catch (IOException e) {
            Logger2.logError("HashManager: Unable to convert to Base64.", e);
        }
        String string2 = "";
        try {
            byteArrayOutputStream.close();
            // toString decodes with the platform default charset, which covers the ASCII Base64
            // output.
            string2 = byteArrayOutputStream.toString();
        } catch (IOException e2) {
            Logger2.logError("HashManager: Unable to convert to Base64.", e2);
        }
        return string2;
    }

    @Override
    public void down(Object node) {
        // Depth counts nesting below the root node; only at 0 are indices shifted by offset.
        this.depth++;
        ((Applier) this.delegate).down(node);
    }

    @Override
    public Object getCurrent() {
        return ((Applier) this.delegate).getCurrent();
    }

    /**
     * Example: at depth 0 with offset 3, index 2 reaches the delegate as 5; below the root it
     * passes unchanged.
     */
    @Override
    public void insertBottomUp(int i, Object instance) {
        ((Applier) this.delegate).insertBottomUp(this.depth == 0 ? i + this.offset : i, instance);
    }

    @Override
    public void insertTopDown(int i, Object instance) {
        ((Applier) this.delegate).insertTopDown(this.depth == 0 ? i + this.offset : i, instance);
    }

    @Override
    public Connection createConnection() {
        // Uses the values from the int constructor; delegate must be a VideoFolderCache, as set in
        // its non-8 branch.
        return new ConfiguredConnection(this.offset, this.depth, (VideoFolderCache) this.delegate);
    }

    /**
     * Both positions shift by the same amount; the count is left as is.
     */
    @Override
    public void move(int i, int i2, int i3) {
        int i4 = this.depth == 0 ? this.offset : 0;
        ((Applier) this.delegate).move(i + i4, i2 + i4, i3);
    }

    @Override
    public void onBeginChanges() {
    }

    @Override
    public void onEndChanges() {
    }

    @Override
    public void reuse() {
        ((Applier) this.delegate).reuse();
    }

    @Override
    public void up() {
        // An up without a matching down is reported through RuntimeErrors.error before the
        // decrement.
        if (this.depth <= 0) {
            RuntimeErrors.error("OffsetApplier up called with no corresponding down");
        }
        this.depth--;
        ((Applier) this.delegate).up();
    }

    @Override
    public Client createClient() {
        // Needs the AdapterHolder delegate, which the int constructor sets when given 8.
        return new ConfiguredClient(null, this.offset, this.depth, false, (AdapterHolder) this.delegate);
    }

    @Override
    public int fixedSampleSize() {
        return this.offset;
    }

    @Override
    public int nextSampleSize() {
        // Same rule as readNextSampleSize, with the data read through DataSource.
        return this.offset == -1 ? ((DataSource) this.delegate).readInt() : this.offset;
    }

    /**
     * Shifts only the start index at depth 0; count is unchanged.
     */
    @Override
    public void remove(int index, int count) {
        ((Applier) this.delegate).remove(index + (depth == 0 ? offset : 0), count);
    }

    @Override
    public int sampleCount() {
        return this.depth;
    }

    /**
     * Skips 12 bytes, reads the declared sample size and then the sample count. For raw audio the
     * size must be a non-zero multiple of the frame size: with a 4-byte frame, a declared 6 or 0
     * is logged and replaced by 4.
     */
    public OffsetApplier(AtomBox atomBox, AudioFormat audioFormat) {
        this.delegate = atomBox.data;
        ((DataSource) this.delegate).skip(12);
        int sampleSize = ((DataSource) this.delegate).readInt();
        if ("audio/raw".equals(audioFormat.sampleMimeType)) {
            int i = audioFormat.pcmEncoding;
            int i2 = audioFormat.channelCount;
            // When frameSize is 0 and the declared size is not, the remainder below throws
            // ArithmeticException.
            int frameSize = PcmUtil.bytesPerSample(i) * i2;
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                MediaLog.warn("BoxParsers", MessageBuilder.build(frameSize, sampleSize, "Audio sample size mismatch. stsd sample size: ", ", stsz sample size: ", new StringBuilder(String.valueOf(frameSize).length() + 66 + String.valueOf(sampleSize).length())));
                sampleSize = frameSize;
            }
        }
        // 0 becomes -1, the marker for per-sample sizes read from the data.
        this.offset = sampleSize == 0 ? -1 : sampleSize;
        this.depth = ((DataSource) this.delegate).readInt();
    }

    public OffsetApplier(int offset, int sigma, int i) {
        this.offset = offset;
        // Example: a sigma of 100 or -1 becomes 64, and a depth of 0 becomes 1, so each shingle
        // has at least one word.
        if (sigma > 64 || sigma < 0) {
            sigma = 64;
        }
        if (i <= 0) {
            this.depth = 1;
        } else {
            this.depth = i;
        }
        this.delegate = new WordHasher(sigma);
    }

    public OffsetApplier(int offset, int depth, Function0 function0) {
        this.offset = offset;
        this.depth = depth;
        this.delegate = function0;
    }

    public OffsetApplier(int offset) {
        // Both branches set offset and depth to 8000. The value 8 picks an AdapterHolder delegate
        // for createClient, and any other value picks a VideoFolderCache for createConnection.
        switch (offset) {
            case 8:
                this.delegate = new AdapterHolder(19);
                this.offset = 8000;
                this.depth = 8000;
                break;
            default:
                this.delegate = new VideoFolderCache(12);
                this.offset = 8000;
                this.depth = 8000;
                return;
        }
    }

    /**
     * depth starts at 0, so top-level indices are shifted right away.
     */
    public OffsetApplier(Applier applier, int i) {
        this.delegate = applier;
        this.offset = i;
    }

    public OffsetApplier(LeafBox leafBox, TrackFormat trackFormat) {
        this.delegate = leafBox.data;
        ((ExtractorInput) this.delegate).skip(12);
        int sampleSize = ((ExtractorInput) this.delegate).readInt();
        if ("audio/raw".equals(trackFormat.sampleMimeType)) {
            int bytesPerSample = AudioUtil.bytesPerSample(trackFormat.pcmEncoding);
            int frameSize = trackFormat.channelCount * bytesPerSample;
            // Unlike the AtomBox form, a declared 0 passes this check and becomes -1 below.
            if (sampleSize % frameSize != 0) {
                Log2.warn("BoxParsers", "Audio sample size mismatch. stsd sample size: " + frameSize + ", stsz sample size: " + sampleSize);
                sampleSize = frameSize;
            }
        }
        this.offset = sampleSize == 0 ? -1 : sampleSize;
        this.depth = ((ExtractorInput) this.delegate).readInt();

    }

    /**
     * Only delegate is set; offset and depth stay 0.
     */
    public OffsetApplier(View view) {

        this.delegate = view;
    }

}
