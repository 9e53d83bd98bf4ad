/*
 * Both arguments are cast to the type that kind expects, so callers must sort only elements of
 * that type. A mismatch throws ClassCastException. Kinds 8, 10, 11, 13 and 14 compare names with
 * Kotlin's compareValues, which orders a null name before any non-null name. Any kind without its
 * own case, including 0 to 3 and 5, uses the default SavedEntity ordering.
 */
package unnamed;

import com.dradabex.application.AppEntity;
import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.news.BriefingEntity;

import java.util.Comparator;
import java.util.Locale;

/**
 * Comparator whose ordering is picked by kind; any kind above 28 falls to the SavedEntity
 * ordering, newest first.
 */
public final class SortComparator implements Comparator {
   // Selects which ordering compare() applies
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {

      switch(this.kind) {
         case 4:
            return ((Comparable)first).compareTo((Comparable)second);
         case 6:
            // Kinds 6 and 7 are identical and put the lowest order first.
            return Integer.valueOf(((OrderedEntry)first).order).compareTo(Integer.valueOf(((OrderedEntry)second).order));
         case 7:
            return Integer.valueOf(((OrderedEntry)first).order).compareTo(Integer.valueOf(((OrderedEntry)second).order));
         case 8:
            // Kinds 8, 10 and 13 sort names ascending. Kinds 11 and 14 swap the arguments, which
            // reverses the result.
            return kotlin.comparisons.ComparisonsKt.compareValues(((AppEntity)first).getGetName(), ((AppEntity)second).getGetName());
         case 9:
            // Kind 9 puts the oldest sysTime first. Kind 15 swaps the arguments, so it puts the
            // newest first.
            return Long.valueOf(((LatestEntity)first).getSysTime()).compareTo(((LatestEntity)second).getSysTime());
         case 10:
            return kotlin.comparisons.ComparisonsKt.compareValues(((AppEntity)first).getGetName(), ((AppEntity)second).getGetName());
         case 11:
            return kotlin.comparisons.ComparisonsKt.compareValues(((AppEntity)second).getGetName(), ((AppEntity)first).getGetName());
         case 12:
            return Character.valueOf(((com.dradabex.extension.toc.LetterEntity)first).getGetLetter()).compareTo(Character.valueOf(((com.dradabex.extension.toc.LetterEntity)second).getGetLetter()));
         case 13:
            return kotlin.comparisons.ComparisonsKt.compareValues(((AppEntity)first).getGetName(), ((AppEntity)second).getGetName());
         case 14:
            return kotlin.comparisons.ComparisonsKt.compareValues(((AppEntity)second).getGetName(), ((AppEntity)first).getGetName());
         case 15:
            return Long.valueOf(((LatestEntity)second).getSysTime()).compareTo(((LatestEntity)first).getSysTime());
         case 16:
            // Orders categories by enum declaration position, not by name.
            return Integer.valueOf(((BackupCategory)first).ordinal()).compareTo(((BackupCategory)second).ordinal());
         case 17:
            // Keys must be mutually Comparable, and a null key throws NullPointerException.
            return ((Comparable)((java.util.Map.Entry)first).getKey()).compareTo(((java.util.Map.Entry)second).getKey());
         case 18:
            // Kind 18 puts the lowest score first, and kind 19 puts the highest score first.
            return Integer.valueOf(((TopicAction)first).score).compareTo(Integer.valueOf(((TopicAction)second).score));
         case 19:
            return Integer.valueOf(((TopicAction)second).score).compareTo(Integer.valueOf(((TopicAction)first).score));
         case 20:
            return Long.valueOf(((TopicAction)first).id).compareTo(Long.valueOf(((TopicAction)second).id));
         case 21:
            // Kinds 21 and 27 both put the most recently published briefing first.
            return Long.valueOf(((BriefingEntity)second).getPublishedAtMs()).compareTo(((BriefingEntity)first).getPublishedAtMs());
         case 22:
            // Kinds 22 and 23 are identical and put the shortest duration first.
            return Long.valueOf(((MediaDetails)first).durationUs).compareTo(Long.valueOf(((MediaDetails)second).durationUs));
         case 23:
            return Long.valueOf(((MediaDetails)first).durationUs).compareTo(Long.valueOf(((MediaDetails)second).durationUs));
         case 24:
            return Integer.compare(((DayGroup)first).dayIndex, ((DayGroup)second).dayIndex);
         case 25: {
            // Lowercasing with Locale.ROOT keeps the order the same on every device locale. For
            // example, "apple" and "Banana" become "apple" and "banana", so "apple" sorts first. A
            // plain compare would put "Banana" first because 'B' (66) is less than 'a' (97).
            String firstText = (String)((kotlin.Pair)first).getFirst();
            Locale locale = Locale.ROOT;
            Comparable firstLower = firstText.toLowerCase(locale);
            String secondLower = ((String)((kotlin.Pair)second).getFirst()).toLowerCase(locale);
            return firstLower.compareTo(secondLower);
         }
         case 26:
            return Long.valueOf(((RecentEntity)second).getSysTime()).compareTo(((RecentEntity)first).getSysTime());
         case 27:
            return Long.valueOf(((BriefingEntity)second).getPublishedAtMs()).compareTo(((BriefingEntity)first).getPublishedAtMs());
         case 28:
            // The third element may be any Number and is truncated to a long. For example, 2.9
            // becomes 2 and ties with 2, and the larger value sorts first.
            return Long.valueOf(((Number)((kotlin.Triple)second).getThird()).longValue()).compareTo(Long.valueOf(((Number)((kotlin.Triple)first).getThird()).longValue()));
         default:
            return Long.valueOf(((SavedEntity)second).getGetSysTime()).compareTo(Long.valueOf(((SavedEntity)first).getGetSysTime()));
      }
   }
}
