/*
 * Static helpers for color spaces, 3x3 float matrices and WAV stream parsing. applyTransform
 * adapts an RGB color space to the reference white point. computeTransform builds the adaptation
 * matrix from the two whites' XYZ values using invertMatrix, transformPoint and multiplyMatrix on
 * 9-element arrays, and applyTransform then multiplies that matrix into the space's transform.
 * createTransition picks a transition class for a pair of spaces. skipToChunk and isWavHeader read
 * RIFF chunk headers through WavChunk.peek and a ScratchBuffer, alongside a map equality helper
 * and argument checks.
 */
package unnamed;

import java.util.Map;

public abstract class MediaFormatUtils {
    public static final byte[] headerBytesA = {0,0,0,0,16,0,-128,0,0,-86,0,56,-101,113};
    public static final byte[] headerBytesB = {0,0,33,7,-45,17,-122,68,-56,-63,-54,0,0,0};

    /**
     * Returns colorSpace itself when it lacks the flag bits tested here, or when its white point
     * is already within 0.001 of the reference. Otherwise it returns a new ColorSpaceRgb with the
     * reference white, transform = adaptation × old transform, the other fields carried over and
     * -1 as the final argument.
     */
    public static ColorSpace3 applyTransform(ColorSpace3 colorSpace) {
        PurchaseResponseListener whiteClosedListener = PurchaseResponseListener.DEFAULT;

        // The ColorSpaceRgb cast below relies on this flag test, and createTransition uses the
        // same mask to choose RgbTransition.
        if(!FlagUtils.hasFlags(colorSpace.flags, 12884901888L)){
            return colorSpace;
        }

        ColorSpaceRgb rgb = (ColorSpaceRgb) colorSpace;

        Point2 wp = StandardIlluminants.REFERENCE_WHITE;
        if (pointsEqual(rgb.whitePoint, wp)) {
            return colorSpace;
        }

        float[] to = wp.toXyz();
        // The listener's matrix field must hold a float[], or this cast throws.
        float[] adaptation = (float[]) whiteClosedListener.matrix;

        // The adaptation is multiplied on the left of the existing transform, so when a color is
        // converted it takes effect after the old transform.
        float[] matrix = computeTransform(adaptation, rgb.whitePoint.toXyz(), to);
        float[] newTransform = multiplyMatrix(matrix, rgb.transform);

        return new ColorSpaceRgb(rgb.name, rgb.primaries, wp, newTransform,
                rgb.oetf, rgb.eotf, rgb.min, rgb.max,
                rgb.transferParameters, -1);
    }

    /**
     * The same reference short-circuits to true, and so do two nulls, while a single null throws.
     * Otherwise each coordinate must differ by strictly less than 0.001: (0.5, 0.2) matches
     * (0.5005, 0.2) but not (0.502, 0.2).
     */
    public static final boolean pointsEqual(Point2 one, Point2 two) {
        Point2 a = one;
        Point2 b = two;

        if (a == b) {
            return true;
        }

        return Math.abs(a.x - b.x) < 0.001f && Math.abs(a.y - b.y) < 0.001f;
    }

    /**
     * Inverts a 3x3 matrix as cofactors over the determinant and returns a new array of the
     * input's length. A singular matrix (det 0) gives infinite or NaN entries, because float
     * division does not throw. An array shorter than 9 throws on indexing.
     */
    public static final float[] invertMatrix(float[] matrix) {
        float a = matrix[0];
        float d = matrix[3];
        float g = matrix[6];
        float b = matrix[1];
        float e = matrix[4];
        float h = matrix[7];
        float c = matrix[2];
        float f = matrix[5];
        float i = matrix[8];

        float cofactor0 = (e * i) - (h * f);
        float cofactor1 = (h * c) - (b * i);
        float cofactor2 = (b * f) - (e * c);
        // The determinant expands along a, d and g times their cofactors, and cofactor0 to
        // cofactor2 are reused as the first three inverse entries.
        float det = (a * cofactor0) + (d * cofactor1) + (g * cofactor2);

        float[] inverse = new float[matrix.length];
        inverse[0] = cofactor0 / det;
        inverse[1] = cofactor1 / det;
        inverse[2] = cofactor2 / det;
        inverse[3] = ((g * f) - (d * i)) / det;
        inverse[4] = ((i * a) - (g * c)) / det;
        inverse[5] = ((c * d) - (f * a)) / det;
        inverse[6] = ((d * h) - (g * e)) / det;
        inverse[7] = ((g * b) - (h * a)) / det;
        inverse[8] = ((a * e) - (d * b)) / det;

        return inverse;
    }

    /**
     * Returns inverse(matrix) × diag(ratio) × matrix, where ratio is target over source per
     * component after both whites pass through matrix. Both white arrays are overwritten in place.
     * Example: with the identity matrix, source (1,1,1) and target (2,1,1), the ratio is (2,1,1)
     * and the result is diag(2,1,1), which maps the source white onto the target.
     */
    public static final float[] computeTransform(float[] matrix, float[] sourceWhite,
                                                  float[] targetWhite) {
        transformPoint(matrix, sourceWhite);
        transformPoint(matrix, targetWhite);

        float[] vec = new float[]{targetWhite[0] / sourceWhite[0], targetWhite[1] / sourceWhite[1],
                targetWhite[2] / sourceWhite[2]};
        float[] inverted = invertMatrix(matrix);
        // Entry k is scaled by vec[k % 3], so row r of matrix is multiplied by vec[r], which is
        // the column-major form of diag(vec) × matrix.
        float[] scaled = new float[]{matrix[0] * vec[0], matrix[1] * vec[1],
                matrix[2] * vec[2], matrix[3] * vec[0],
                matrix[4] * vec[1], matrix[5] * vec[2],
                matrix[6] * vec[0], matrix[7] * vec[1],
                matrix[8] * vec[2]};

        return multiplyMatrix(inverted, scaled);
    }

    /**
     * Returns multiplied × multiplier as a new array. When either input has fewer than 9 entries,
     * the result is all zeros rather than an error.
     */
    public static final float[] multiplyMatrix(float[] multiplied, float[] multiplier) {
        float[] result = new float[9];
        if (multiplied.length < 9 || multiplier.length < 9) {
            return result;
        }

        // Column-major 3x3 matrices: element (row, col) is at col * 3 + row
        result[0] = (multiplied[0] * multiplier[0]) + (multiplied[3] * multiplier[1]) + (multiplied[6] * multiplier[2]);
        result[1] = (multiplied[1] * multiplier[0]) + (multiplied[4] * multiplier[1]) + (multiplied[7] * multiplier[2]);
        result[2] = (multiplied[2] * multiplier[0]) + (multiplied[5] * multiplier[1]) + (multiplied[8] * multiplier[2]);
        result[3] = (multiplied[0] * multiplier[3]) + (multiplied[3] * multiplier[4]) + (multiplied[6] * multiplier[5]);
        result[4] = (multiplied[1] * multiplier[3]) + (multiplied[4] * multiplier[4]) + (multiplied[7] * multiplier[5]);
        result[5] = (multiplied[2] * multiplier[3]) + (multiplied[5] * multiplier[4]) + (multiplied[8] * multiplier[5]);
        result[6] = (multiplied[0] * multiplier[6]) + (multiplied[3] * multiplier[7]) + (multiplied[6] * multiplier[8]);
        result[7] = (multiplied[1] * multiplier[6]) + (multiplied[4] * multiplier[7]) + (multiplied[7] * multiplier[8]);
        result[8] = (multiplied[2] * multiplier[6]) + (multiplied[5] * multiplier[7]) + (multiplied[8] * multiplier[8]);

        return result;
    }

    /**
     * Multiplies the 3-vector right by the matrix left and writes the result back into right,
     * returning that same array. If left has fewer than 9 entries or right fewer than 3, right
     * comes back untouched.
     */
    public static final float[] transformPoint(float[] left, float[] right) {
        if (left.length < 9 || right.length < 3) {
            return right;
        }

        // x, y and z are copied first because each output row reads all three inputs, and right[0]
        // is overwritten before rows 1 and 2 are computed.
        float x = right[0];
        float y = right[1];
        float z = right[2];

        right[0] = (left[0] * x) + (left[3] * y) + (left[6] * z);
        right[1] = (left[1] * x) + (left[4] * y) + (left[7] * z);
        right[2] = (left[2] * x) + (left[5] * y) + (left[8] * z);

        return right;
    }

    /**
     * Only the very same instance gets IdentityTransition, so equal but distinct spaces fall
     * through. Both spaces must carry the flag bits to get RgbTransition, and the casts there
     * depend on those bits marking ColorSpaceRgb instances.
     */
    public static final GenericTransition createTransition(
            ColorSpace3 inSpace, ColorSpace3 outSpace) {
        ColorSpace3 source = inSpace;
        ColorSpace3 destination = outSpace;

        if (source == destination) {
            return new IdentityTransition(source, source, 1);
        } else if (FlagUtils.hasFlags(source.flags, (long) 12884901888L) &&
                FlagUtils.hasFlags(destination.flags, (long) 12884901888L)) {
            return new RgbTransition((ColorSpaceRgb) source,
                    (ColorSpaceRgb) destination);
        }

        return new GenericTransition(source, destination, 0);
    }

    /**
     * Compares entry sets, so two maps with the same key-value pairs are equal whatever their
     * classes. A self that is not a Map, null included, gives false unless other is the same
     * reference. A null other with a Map self throws on entrySet.
     */
    public static boolean mapEquals(Object self, Map<?, ?> other) {
        if (other == self) {
            return true;
        } else if (self instanceof Map<?, ?>) {
            Map<?, ?> otherMap = (Map<?, ?>)self;
            return other.entrySet().equals(otherMap.entrySet());
        } else {
            return false;
        }
    }

    /**
     * The test value >> 8 == 0 admits only 0 to 255. Negatives fail because the arithmetic shift
     * keeps the sign (-1 >> 8 is -1), and 256 >> 8 is 1, so 256 fails too. Accepted values above
     * 127 wrap in the cast, so 200 becomes -56.
     */
    public static byte toByteChecked(long value) {
        ArgumentChecks.checkArgument(value, "out of range: %s", value >> 8 == 0L);
        return (byte)((int)value);
    }

    /**
     * Logs and skips whole chunks until one with chunkId is peeked, then returns that header.
     */
    public static WavChunk skipToChunk(int chunkId, StreamInput inputStream, ScratchBuffer scratch) throws MediaParseException {
        WavChunk chunkHeader = WavChunk.peek(inputStream, scratch);

        while (chunkHeader.id != chunkId) {
            PreferenceWriter.logWithValue(chunkHeader.id, "Ignoring unknown WAV chunk: ", "WavHeaderReader");

            // Each skip covers 8 bytes plus the body size, plus one pad byte when the size is odd,
            // since RIFF bodies are padded to even length. A size of 5 skips 14 bytes, and a size
            // of 6 also skips 14.
            long paddedSize = 8L + chunkHeader.size;
            if (chunkHeader.size % 2 != 0L) {
                paddedSize = 9L + chunkHeader.size;
            }

            // skipFully takes an int, so a span above Integer.MAX_VALUE is rejected here instead
            // of being truncated by the cast.
            if (paddedSize > Integer.MAX_VALUE) {
                throw MediaParseException.create("Chunk is too large (~2GB+) to skip; id: " +
                        chunkHeader.id);
            }

            inputStream.skipFully((int) paddedSize);

            chunkHeader = WavChunk.peek(inputStream, scratch);
        }

        return chunkHeader;
    }

    /**
     * Returns true only when the first chunk id is one of the two RIFF forms and the next four
     * bytes read as the WAVE form type. An unknown form type is logged before returning false.
     */
    public static boolean isWavHeader(StreamInput inputStream) {
        ScratchBuffer scratch = new ScratchBuffer(8);
        int chunkId = WavChunk.peek(inputStream, scratch).id;

        // "RIFF" or "RF64"
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            return false;
        } else {
            // peekFully refills the first 4 bytes of scratch, and resetting the position makes
            // readInt start at byte 0 whatever position the chunk peek left.
            inputStream.peekFully(scratch.data, 0, 4);
            scratch.setPosition(0);
            int formType = scratch.readInt();
            // "WAVE"
            if (formType != 1463899717) {
                Log2.warn("WavHeaderReader", "Unsupported form type: " + formType);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * A non-null value returns at once. A null value builds an "at index" message with the index
     * and passes it to ErrorReporter.raise.
     */
    public static void checkNotNullAtIndex(int index, Object value) {
        if (value != null) {
            return;
        }
        // The capacity is the digit count of index plus 9, the length of "at index ". Index 42
        // gives 11, and a negative index also counts its minus sign.
        int length = String.valueOf(index).length();
        ErrorReporter.raise(ThemeAttributes.appendValue(index, "at index ", new StringBuilder(length + 9)));
    }

    /**
     * Checks positions 0 to length - 1 in order, and length 0 checks nothing. Reaching an index
     * past the array's end throws ArrayIndexOutOfBoundsException.
     */
    public static void checkElementsNotNull(Object[] value, int length) {
        for (int index = 0; index < length; index++) {
            checkNotNullAtIndex(index, value[index]);
        }
    }

}
