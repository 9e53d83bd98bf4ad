/*
 * Builds, once at class load, a HashMap from negative Long codes to StatusKind values. Each kind
 * is registered with one or two codes in a multimap builder, which is then frozen into an
 * immutable multimap. The frozen entries are walked twice, once for range and once for uniqueness,
 * and only then copied into lookup. A failing check throws PositionException from the static
 * initializer, which Java wraps in ExceptionInInitializerError, so the class cannot be used
 * afterwards.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ValueLookupTable {
   public static final HashMap lookup;

   static {
      // Kinds become the multimap keys and codes its values, as the loops below read them back.
      ScaleTextBinder builder = new ScaleTextBinder(14);
      // The first sixteen kinds take two codes each and the remaining fifty take one, for 82 codes
      // in all.
      builder.add(new Long[]{-42L, -64L}, StatusKind.CODE_42);
      builder.add(new Long[]{-6L, -53L}, StatusKind.CODE_6);
      builder.add(new Long[]{-41L, -31L}, StatusKind.CODE_41);
      builder.add(new Long[]{-40L, -28L}, StatusKind.CODE_40);
      builder.add(new Long[]{-29L, -37L}, StatusKind.CODE_29);
      builder.add(new Long[]{-80L, -32L}, StatusKind.CODE_80);
      builder.add(new Long[]{-17L, -36L}, StatusKind.CODE_17);
      builder.add(new Long[]{-82L, -35L}, StatusKind.CODE_82);
      builder.add(new Long[]{-63L, -52L}, StatusKind.CODE_63);
      builder.add(new Long[]{-23L, -11L}, StatusKind.CODE_23);
      builder.add(new Long[]{-69L, -68L}, StatusKind.CODE_69);
      builder.add(new Long[]{-62L, -55L}, StatusKind.CODE_62);
      builder.add(new Long[]{-78L, -25L}, StatusKind.CODE_78);
      builder.add(new Long[]{-71L, -3L}, StatusKind.CODE_71);
      builder.add(new Long[]{-18L, -4L}, StatusKind.CODE_18);
      builder.add(new Long[]{-67L, -19L}, StatusKind.CODE_67);
      builder.add(new Long[]{-58L}, StatusKind.CODE_58);
      builder.add(new Long[]{-2L}, StatusKind.CODE_2);
      builder.add(new Long[]{-34L}, StatusKind.CODE_34);
      builder.add(new Long[]{-30L}, StatusKind.CODE_30);
      builder.add(new Long[]{-56L}, StatusKind.CODE_56);
      builder.add(new Long[]{-57L}, StatusKind.CODE_57);
      builder.add(new Long[]{-66L}, StatusKind.CODE_66);
      builder.add(new Long[]{-60L}, StatusKind.CODE_60);
      builder.add(new Long[]{-27L}, StatusKind.CODE_27);
      builder.add(new Long[]{-26L}, StatusKind.CODE_26);
      builder.add(new Long[]{-74L}, StatusKind.CODE_74);
      builder.add(new Long[]{-77L}, StatusKind.CODE_77);
      builder.add(new Long[]{-38L}, StatusKind.CODE_38);
      builder.add(new Long[]{-79L}, StatusKind.CODE_79);
      builder.add(new Long[]{-7L}, StatusKind.CODE_7);
      builder.add(new Long[]{-51L}, StatusKind.CODE_51);
      builder.add(new Long[]{-9L}, StatusKind.CODE_9);
      builder.add(new Long[]{-47L}, StatusKind.CODE_47);
      builder.add(new Long[]{-70L}, StatusKind.CODE_70);
      builder.add(new Long[]{-14L}, StatusKind.CODE_14);
      builder.add(new Long[]{-5L}, StatusKind.CODE_5);
      builder.add(new Long[]{-39L}, StatusKind.CODE_39);
      builder.add(new Long[]{-8L}, StatusKind.CODE_8);
      builder.add(new Long[]{-54L}, StatusKind.CODE_54);
      builder.add(new Long[]{-15L}, StatusKind.CODE_15);
      builder.add(new Long[]{-12L}, StatusKind.CODE_12);
      builder.add(new Long[]{-21L}, StatusKind.CODE_21);
      builder.add(new Long[]{-43L}, StatusKind.CODE_43);
      builder.add(new Long[]{-20L}, StatusKind.CODE_20);
      builder.add(new Long[]{-81L}, StatusKind.CODE_81);
      builder.add(new Long[]{-46L}, StatusKind.CODE_46);
      builder.add(new Long[]{-61L}, StatusKind.CODE_61);
      builder.add(new Long[]{-44L}, StatusKind.CODE_44);
      builder.add(new Long[]{-59L}, StatusKind.CODE_59);
      builder.add(new Long[]{-49L}, StatusKind.CODE_49);
      builder.add(new Long[]{-75L}, StatusKind.CODE_75);
      builder.add(new Long[]{-24L}, StatusKind.CODE_24);
      builder.add(new Long[]{-13L}, StatusKind.CODE_13);
      builder.add(new Long[]{-1L}, StatusKind.CODE_1);
      builder.add(new Long[]{-33L}, StatusKind.CODE_33);
      builder.add(new Long[]{-45L}, StatusKind.CODE_45);
      builder.add(new Long[]{-50L}, StatusKind.CODE_50);
      builder.add(new Long[]{-65L}, StatusKind.CODE_65);
      builder.add(new Long[]{-16L}, StatusKind.CODE_16);
      builder.add(new Long[]{-73L}, StatusKind.CODE_73);
      builder.add(new Long[]{-10L}, StatusKind.CODE_10);
      builder.add(new Long[]{-48L}, StatusKind.CODE_48);
      builder.add(new Long[]{-22L}, StatusKind.CODE_22);
      builder.add(new Long[]{-76L}, StatusKind.CODE_76);
      builder.add(new Long[]{-72L}, StatusKind.CODE_72);
      // A builder that never received an entry may have no multimap, which yields the empty frozen
      // table.
      ValueMultimap source = (ValueMultimap) builder.multimap;
      FrozenMultimap table;
      int total = 0;
      if (source == null) {
         table = EmptyFrozenMultimap.INSTANCE;
      } else {
         Set entrySet = source.entrySet();
         if (entrySet.isEmpty()) {
            table = EmptyFrozenMultimap.INSTANCE;
         } else {
            EntrySetView entryView = (EntrySetView) entrySet;
            // The number of kinds presizes the frozen map builder.
            int size = entryView.backingMap.size();
            FrozenMapBuilder mapBuilder = new FrozenMapBuilder(size, 29);

            for (Object item : entryView) {
               Map.Entry entry = (Map.Entry) item;
               Object key = entry.getKey();
               // Each kind's codes are copied into a frozen list. Kinds with no codes are dropped,
               // so only non-empty groups enter the map and count toward total. Here total ends at
               // 82.
               AbstractCollection values = FrozenList.copyOf(((ValueGroup) entry.getValue()).asCollection());
               if (!values.isEmpty()) {
                  mapBuilder.put(key, values);
                  total += values.size();
               }
            }

            FrozenMap frozen = mapBuilder.build(true);
            table = new FrozenMultimap(frozen, total);
         }
      }

      // The entries view is created on first use and stored on the table so later passes reuse it.
      EntriesView entries = table.entriesView;
      if (entries == null) {
         entries = new EntriesView(table);
         table.entriesView = entries;
      }

      // Every code has to lie within -82..-1
      Iterator iterator = entries.entryIterator();
      while (iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         // Both ends are inclusive. For example, -1 and -82 pass, while 0 or -83 throws.
         if ((Long) entry.getValue() > -1L || (Long) entry.getValue() < -82L) {
            String value = String.valueOf(entry.getValue());
            // The offending code is appended to the message.
            throw new PositionException(EncodedStrings.decode("").concat(value), 15);
         }
      }

      HashMap map = new HashMap<>();
      // This usually finds the view cached by the first pass, so no second view is built.
      EntriesView entries2 = table.entriesView;
      if (entries2 == null) {
         entries2 = new EntriesView(table);
         table.entriesView = entries2;
      }

      // Every code may belong to one kind only
      Iterator iterator2 = entries2.entryIterator();
      while (iterator2.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator2.next();
         StatusKind kind = (StatusKind) entry.getKey();
         Long value = (Long) entry.getValue();
         long code = value;
         // The first kind met for a code claims it. Any later kind with that code throws, naming
         // both the stored kind and the new one.
         if (!map.containsKey(value)) {
            map.put(value, kind);
            continue;
         }
         String existing = String.valueOf(map.get(value));
         String duplicate = String.valueOf(kind);
         // This only presizes the builder. For example, code -42 (3 chars) with kind texts of 7
         // and 6 chars gives 3+27+7+5+6 = 48; a wrong estimate just makes the builder grow.
         int capacity = String.valueOf(code).length() + 27 + existing.length() + 5 + duplicate.length();
         StringBuilder message = new StringBuilder(capacity);
         String prefix = EncodedStrings.decode("");
         String middle = EncodedStrings.decode("");
         String separator = EncodedStrings.decode("");
         throw new PositionException(message.append(prefix).append(code).append(middle).append(existing).append(separator).append(duplicate).toString(), 15);
      }

      // lookup is assigned only after both checks pass. It is a mutable HashMap behind a public
      // field.
      lookup = map;
   }
}
