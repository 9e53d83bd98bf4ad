/*
 * Works on 4x4 float matrices stored column-major in arrays of at least 16 floats, with the
 * translation in indices 12 to 14. It builds and resets the identity, post-multiplies a 2D
 * translation, and maps a packed point or a rectangle's bounds through the matrix with perspective
 * division. Each matrix helper leaves shorter arrays untouched and returns the point unchanged
 * where it must return something. It also reads a composition local from an attached modifier
 * node, stores a stringified tag, and declares two abstract ItemTracker operations.
 */
package unnamed;

import java.util.Set;

public abstract class MatrixUtils {
   public static final Object LOCK = new Object();
   public static int counter;
   public static boolean initialized;

   public MatrixUtils() {
   }

   /**
    * Returns a new array on each call; setIdentity writes the same values into an existing one.
    */
   public static float[] createIdentityMatrix() {
      return new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
   }

   /**
    * Replaces column 3 with M times (x, y, 0, 1), so the translation is applied before the
    * existing transform. Example: on the identity, translate(m, 3, 4) leaves m[12]=3, m[13]=4,
    * m[14]=0, m[15]=1.
    */
   public static void translate(float[] matrix, float x, float y) {
      if (matrix.length < 16) {
         return;
      }

      float x0 = matrix[0] * x;
      float xy0 = matrix[4] * y + x0;
      float translated0 = matrix[8] * 0.0F + xy0 + matrix[12];
      float x1 = matrix[1] * x;
      float xy1 = matrix[5] * y + x1;
      float translated1 = matrix[9] * 0.0F + xy1 + matrix[13];
      float x2 = matrix[2] * x;
      float xy2 = matrix[6] * y + x2;
      float translated2 = matrix[10] * 0.0F + xy2 + matrix[14];
      float x3 = matrix[3] * x;
      float xy3 = matrix[7] * y + x3;
      float translated3 = matrix[11] * 0.0F + xy3 + matrix[15];
      matrix[12] = translated0;
      matrix[13] = translated1;
      matrix[14] = translated2;
      matrix[15] = translated3;
   }

   public static final Object readCompositionLocal(LocalConsumerNode consumer, StateHolderBase key) {
      // A detached node is reported through ErrorHelper.throwIllegalState before the lookup is
      // attempted.
      if (!((NodeHolder) consumer).node.attached) {
         ErrorHelper.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
      }

      // The locals come from the node that NodeLookup.findNode returns for the consumer;
      // getClass() makes a null map fail with NullPointerException before LocalReader.read.
      LocalValueMap compositionLocals = (LocalValueMap) NodeLookup.findNode(consumer).compositionLocals;
      compositionLocals.getClass();
      return LocalReader.read(compositionLocals, key);
   }

   public static final void addTag(TagContainer container, String key, Object value) {
      container.getClass();
      key.getClass();
      // A null value is skipped, leaving any tag already stored under key as it was; any other
      // value is stored as its toString().
      if (value != null) {
         container.tags.put(key, value.toString());
      }

   }

   public abstract void collectPaths(ItemTracker tracker, Set paths);

   public abstract int countItems(ItemTracker tracker);

   /**
    * point packs x in the high 32 bits and y in the low 32, both as float bits, and the result is
    * packed the same way. z is taken as 0, so only entries 0, 1, 3, 4, 5, 7, 12, 13 and 15 matter.
    * Example: with the identity plus m[12]=5, point (1, 2) gives w = 1 and maps to (6, 2).
    */
   public static final long transformPackedPoint(float[] matrix, long point) {
      if (matrix.length < 16) {
         return point;
      }
      float m00 = matrix[0];
      float m01 = matrix[1];
      float m03 = matrix[3];
      float m10 = matrix[4];
      float m11 = matrix[5];
      float m13 = matrix[7];
      float m30 = matrix[12];
      float m31 = matrix[13];
      float m33 = matrix[15];
      float x = Float.intBitsToFloat((int)(point >> 32));
      float y = Float.intBitsToFloat((int)(point & 0xFFFFFFFFL));
      float scale = 1.0F / (m13 * y + m03 * x + m33);
      // an infinite or NaN scale is treated as zero
      if ((Float.floatToRawIntBits(scale) & Integer.MAX_VALUE) >= 2139095040) {
         scale = 0.0F;
      }

      float mappedY = (m11 * y + m01 * x + m31) * scale;
      // The 0xFFFFFFFF mask keeps the sign bits of y from spilling into the x half.
      return (long)Float.floatToRawIntBits((m10 * y + m00 * x + m30) * scale) << 32
            | Float.floatToRawIntBits(mappedY) & 0xFFFFFFFFL;
   }

   /**
    * Maps all four corners, since a rotation or perspective can make any corner extreme, and
    * replaces rect with their axis-aligned bounding box. Example: with m[0] = -1, left 1 and right
    * 3 map to -1 and -3, so min and max give left -3 and right -1.
    */
   public static final void transformBounds(float[] matrix, FloatRect rect) {
      if (matrix.length < 16) {
         return;
      }

      float m00 = matrix[0];
      float m01 = matrix[1];
      float m03 = matrix[3];
      float m10 = matrix[4];
      float m11 = matrix[5];
      float m13 = matrix[7];
      float m30 = matrix[12];
      float m31 = matrix[13];
      float m33 = matrix[15];
      float left = rect.left;
      float top = rect.top;
      float right = rect.right;
      float bottom = rect.bottom;
      float wLeft = m03 * left;
      float wTop = m13 * top;
      float topLeftScale = 1.0F / (wLeft + wTop + m33);
      int topLeftBits = Float.floatToRawIntBits(topLeftScale);
      // Starts at 0 so the bottom-right scale stays 0 unless its reciprocal passes the finiteness
      // test below, the same outcome as for the other three corners.
      float bottomRightScale = 0.0F;
      // an infinite or NaN scale is treated as zero
      if ((topLeftBits & Integer.MAX_VALUE) >= 2139095040) {
         topLeftScale = 0.0F;
      }

      float xLeft = m00 * left;
      float xTop = m10 * top;
      float topLeftX = (xLeft + xTop + m30) * topLeftScale;
      float yLeft = left * m01;
      float yTop = top * m11;
      float topLeftY = (yLeft + yTop + m31) * topLeftScale;
      float wBottom = m13 * bottom;
      float bottomLeftScale = 1.0F / (wLeft + wBottom + m33);
      if ((Float.floatToRawIntBits(bottomLeftScale) & Integer.MAX_VALUE) >= 2139095040) {
         bottomLeftScale = 0.0F;
      }

      float xBottom = m10 * bottom;
      float bottomLeftX = (xLeft + xBottom + m30) * bottomLeftScale;
      float yBottom = m11 * bottom;
      float bottomLeftY = (yLeft + yBottom + m31) * bottomLeftScale;
      float wRight = m03 * right;
      float topRightScale = 1.0F / (wTop + wRight + m33);
      if ((Float.floatToRawIntBits(topRightScale) & Integer.MAX_VALUE) >= 2139095040) {
         topRightScale = 0.0F;
      }

      float xRight = m00 * right;
      float topRightX = (xRight + xTop + m30) * topRightScale;
      float yRight = right * m01;
      float topRightY = (yTop + yRight + m31) * topRightScale;
      float rawBottomRightScale = 1.0F / (wRight + wBottom + m33);
      if ((Float.floatToRawIntBits(rawBottomRightScale) & Integer.MAX_VALUE) < 2139095040) {
         bottomRightScale = rawBottomRightScale;
      }

      float bottomRightX = (xRight + xBottom + m30) * bottomRightScale;
      float bottomRightY = (yRight + yBottom + m31) * bottomRightScale;
      rect.left = Math.min(topLeftX, Math.min(bottomLeftX, Math.min(topRightX, bottomRightX)));
      rect.top = Math.min(topLeftY, Math.min(bottomLeftY, Math.min(topRightY, bottomRightY)));
      rect.right = Math.max(topLeftX, Math.max(bottomLeftX, Math.max(topRightX, bottomRightX)));
      rect.bottom = Math.max(topLeftY, Math.max(bottomLeftY, Math.max(topRightY, bottomRightY)));
   }

   public static final void setIdentity(float[] matrix) {
      if (matrix.length < 16) {
         return;
      }

      matrix[0] = 1.0F;
      matrix[1] = 0.0F;
      matrix[2] = 0.0F;
      matrix[3] = 0.0F;
      matrix[4] = 0.0F;
      matrix[5] = 1.0F;
      matrix[6] = 0.0F;
      matrix[7] = 0.0F;
      matrix[8] = 0.0F;
      matrix[9] = 0.0F;
      matrix[10] = 1.0F;
      matrix[11] = 0.0F;
      matrix[12] = 0.0F;
      matrix[13] = 0.0F;
      matrix[14] = 0.0F;
      matrix[15] = 1.0F;
   }
}
