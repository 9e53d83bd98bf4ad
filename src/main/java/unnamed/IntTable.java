/*
 * Holds one static int array that is filled once, during class initialisation. key0 sets its
 * length, and key1 to key6 are XORed into four writes: two go to slots 0 and 1, and two go to
 * slots whose index is computed with the same mask-and-add pattern. Slots that are never written
 * keep zero.
 */
package unnamed;

public abstract class IntTable {
   public static final int[] values;

   // entries are derived from constant arithmetic when the class loads
   static {
      int key0 = 1887658390 % 1402961682;
      int key1 = 521035021 % 40610537;
      int key2 = 1566369633 % 483689685;
      int key3 = 2032454154 % 217927335;
      int key4 = 2006138722 % 1823796892;
      int key5 = 1934392735 % 620089368;
      int key6 = 1934660183 % 1880346039;
      int[] table = new int[(~1900553541 & 0x4db8228 | 0x402868d0) + (0x71482545 & 0x44f3ca6c | 0x6a284dc5) - -1841277379
            ^ key0];
      table[0] = (~19485054 & 0x6a030122 | 0x8a4d5bd) + (0x129517e & 0x63035282 | 0x118cfbf9) - 1026849954 ^ key1;
      table[1] = (~1360613073 & 0x2211275 | 0x771bfb99) + (0x51194ed1 & 0x31340064 | 0x3d5c6282) - -1556894113 ^ key2;
      table[(~513937457 & 0x272cd476 | 0x58985843) + (0x1ea21031 & 0x27648534 | 0x5b3980) - 2077953998 ^ key3] = (~1534230297
            & 0x500a4c9e | 0xff4806f) + (0x5b727f19 & 0x78aa4ed0 | 0x28e4a34a) - 2057730114 ^ key4;
      table[(~1396918184 & 0x4a63ce42 | 0x7fb3dbd) + (0x534347a8 & 0x6988c276 | 0x33df3cb4) - 2138058591 ^ key5] = (~1978701535
            & 0x45fae91d | 0x29241665) + (0x75f096df & 0x44daed3a | 0x3b2416a6) - 2075403261 ^ key6;
      values = table;
   }
}
