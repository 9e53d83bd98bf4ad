/*
 * Holds a from/to pair, two open object slots and five SparseArrays created empty in the
 * constructor.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseStateHolder {
   public Object obj;
   public Object extra;
   public final int from;
   public final int to;
   public final SparseArray backMap;
   public final SparseArray backMap2;
   public final SparseArray backMap3;
   public final SparseArray backMap4;
   public final SparseArray backMap5;

   /**
    * kind only selects a switch branch; 0, 1 and any other value assign the same from, to and five
    * new SparseArrays, so every holder starts in the same state.
    */
   public SparseStateHolder(int from, int to, int kind) {
      switch (kind) {
         case 0:
         default:
            this.from = from;
            this.to = to;
            this.backMap = new SparseArray();
            this.backMap2 = new SparseArray();
            this.backMap3 = new SparseArray();
            this.backMap4 = new SparseArray();
            this.backMap5 = new SparseArray();
            break;
         case 1:
            this.from = from;
            this.to = to;
            this.backMap = new SparseArray();
            this.backMap2 = new SparseArray();
            this.backMap3 = new SparseArray();
            this.backMap4 = new SparseArray();
            this.backMap5 = new SparseArray();
      }

   }
}
