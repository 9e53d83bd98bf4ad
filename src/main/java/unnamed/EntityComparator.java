/*
 * A single raw Comparator serves many entity lists, and kind picks both the entity class and the
 * ordering. Each case casts both arguments to its class, so passing the wrong type throws
 * ClassCastException. Null-tolerant cases use Kotlin's compareValues, which treats null as smaller
 * than any value. Cases that call getClass or a getter directly throw NullPointerException on a
 * null element. Swapping o1 and o2 within a case gives the descending order.
 */
package unnamed;

import com.dradabex.dto.SharedItem;
import com.dradabex.service.location.navigation.QueryEntity;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.news.BriefingEntity;
import com.dradabex.service.news.NewsArticleEntity;
import com.dradabex.service.radio.RadioStationEntity;

import com.dradabex.contact.ContactEntity;
import com.dradabex.extension.toc.CapitalEntity;
import com.dradabex.extension.toc.LetterEntity;
import com.dradabex.service.player.CategoryEntity;
import com.dradabex.service.player.RecordFileEntity;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class EntityComparator implements Comparator {
    /**
     * Fixed at construction. Values 0 to 4 and 6 to 28 have their own case, and every other value,
     * 5 included, falls to the default descending contact-name order.
     */
    public final int kind;

    public EntityComparator(int kind) {
        this.kind = kind;
    }

    // The fragment is not kept; only the kind is stored.
    public EntityComparator(MediaRadioFragment fragment, int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // kind selects the compared field and the sort direction (no caller builds kind 5)
        switch (this.kind) {
            // Orders SavedEntity by time ascending; getClass throws NullPointerException on a null
            // element.
            case 0:
                SavedEntity e1 = (SavedEntity)o1;
                e1.getClass();
                long v1 = e1.getGetSysTime();
                SavedEntity e1Other = (SavedEntity)o2;
                e1Other.getClass();
                long v2 = e1Other.getGetSysTime();
                return Long.valueOf(v1).compareTo(Long.valueOf(v2));
            // Orders SavedEntity by time descending because o2's value comes first: times 100 and
            // 200 give compareValues(200, 100) > 0, so the newer entry sorts first. A null entity
            // yields a null key, and in this argument order that places it last.
            case 1:
                SavedEntity b1 = (SavedEntity)o2;
                Long val11 = b1 != null ? Long.valueOf(b1.getGetSysTime()) : null;
                SavedEntity f1 = (SavedEntity)o1;
                Long val12 = f1 != null ? Long.valueOf(f1.getGetSysTime()) : null;
                return ComparisonsKt.compareValues(val11, val12);
            // Orders SavedEntity by place title in descending String order, which is
            // case-sensitive, so "b" sorts before "B".
            case 2:
                SavedEntity b3 = (SavedEntity)o2;
                String str1 = b3 != null ? b3.getGetPlaceTitle() : null;
                SavedEntity f3 = (SavedEntity)o1;
                String str2 = f3 != null ? f3.getGetPlaceTitle() : null;
                return ComparisonsKt.compareValues(str1, str2);
            // Same descending time order as case 1; case 4 applies that order to QueryEntity.
            case 3:
                SavedEntity b2 = (SavedEntity)o2;
                Long val2 = b2 != null ? Long.valueOf(b2.getGetSysTime()) : null;
                SavedEntity f2 = (SavedEntity)o1;
                Long val22 = f2 != null ? Long.valueOf(f2.getGetSysTime()) : null;
                return ComparisonsKt.compareValues(val2, val22);
            case 4:
                QueryEntity e2 = (QueryEntity)o2;
                Long val31 = e2 != null ? Long.valueOf(e2.getGetSysTime()) : null;
                QueryEntity e3 = (QueryEntity)o1;
                Long val32 = e3 != null ? Long.valueOf(e3.getGetSysTime()) : null;
                return ComparisonsKt.compareValues(val31, val32);
            // Orders news articles by publish time, ascending in case 6 and descending in cases 7
            // and 23. Cases 8 and 9 do the same, ascending and descending, for briefings. All of
            // these throw on null elements.
            case 6:
                return Long.valueOf(((NewsArticleEntity)o1).getPublishedAtMs()).compareTo(((NewsArticleEntity)o2).getPublishedAtMs());
            case 7:
                return Long.valueOf(((NewsArticleEntity)o2).getPublishedAtMs()).compareTo(((NewsArticleEntity)o1).getPublishedAtMs());
            case 8:
                return Long.valueOf(((BriefingEntity)o1).getPublishedAtMs()).compareTo(((BriefingEntity)o2).getPublishedAtMs());
            case 9:
                return Long.valueOf(((BriefingEntity)o2).getPublishedAtMs()).compareTo(((BriefingEntity)o1).getPublishedAtMs());
            // Orders record files by time ascending, with null entities first. Case 11 is
            // identical. Cases 12 and 19 are the descending form, with nulls last. Case 18 is
            // ascending but throws on nulls.
            case 10:
                RecordFileEntity r1 = (RecordFileEntity)o1;
                Long valA21 = r1 != null ? Long.valueOf(r1.getGetSysTime()) : null;
                RecordFileEntity r2 = (RecordFileEntity)o2;
                Long valA22 = r2 != null ? Long.valueOf(r2.getGetSysTime()) : null;
                return ComparisonsKt.compareValues(valA21, valA22);
            case 11:
                RecordFileEntity rA1 = (RecordFileEntity)o1;
                Long valA11 = rA1 != null ? Long.valueOf(rA1.getGetSysTime()) : null;
                RecordFileEntity rA2 = (RecordFileEntity)o2;
                Long valA12 = rA2 != null ? Long.valueOf(rA2.getGetSysTime()) : null;
                return ComparisonsKt.compareValues(valA11, valA12);
            case 12:
                RecordFileEntity r3 = (RecordFileEntity)o2;
                Long val1D1 = r3 != null ? Long.valueOf(r3.getGetSysTime()) : null;
                RecordFileEntity r4 = (RecordFileEntity)o1;
                Long val1D2 = r4 != null ? Long.valueOf(r4.getGetSysTime()) : null;
                return ComparisonsKt.compareValues(val1D1, val1D2);
            // Orders capitals by day number ascending. Cases 14, 26 and 27 all order letters
            // ascending by their char value.
            case 13:
                return Integer.valueOf(((CapitalEntity)o1).getGetDayNumber()).compareTo(((CapitalEntity)o2).getGetDayNumber());
            case 14:
                return Character.valueOf(((LetterEntity)o1).getGetLetter()).compareTo(((LetterEntity)o2).getGetLetter());
            // Orders category titles descending in cases 15 and 17 and ascending in case 16; all
            // three are null-tolerant and case-sensitive.
            case 15:
                CategoryEntity mRic2 = (CategoryEntity)o2;
                String name2 = mRic2 != null ? mRic2.getTitle() : null;
                CategoryEntity mRic1 = (CategoryEntity)o1;
                String name1 = mRic1 != null ? mRic1.getTitle() : null;
                return ComparisonsKt.compareValues(name2, name1);
            case 16:
                CategoryEntity mJsc1 = (CategoryEntity)o1;
                String name1J = mJsc1 != null ? mJsc1.getTitle() : null;
                CategoryEntity mJsc2 = (CategoryEntity)o2;
                String name2J = mJsc2 != null ? mJsc2.getTitle() : null;
                return ComparisonsKt.compareValues(name1J, name2J);
            case 17:
                CategoryEntity m2 = (CategoryEntity)o2;
                String str1s = m2 != null ? m2.getTitle() : null;
                CategoryEntity m1 = (CategoryEntity)o1;
                String str2s = m1 != null ? m1.getTitle() : null;
                return ComparisonsKt.compareValues(str1s, str2s);
            case 18:
                RecordFileEntity rec1 = (RecordFileEntity)o1;
                rec1.getClass();
                long v1s = rec1.getGetSysTime();
                RecordFileEntity rec2 = (RecordFileEntity)o2;
                rec2.getClass();
                long v2s = rec2.getGetSysTime();
                return Long.valueOf(v1s).compareTo(v2s);
            case 19:
                RecordFileEntity r2a = (RecordFileEntity)o2;
                Long valb1 = r2a != null ? Long.valueOf(r2a.getGetSysTime()) : null;
                RecordFileEntity r1a = (RecordFileEntity)o1;
                Long valb2 = r1a != null ? Long.valueOf(r1a.getGetSysTime()) : null;
                return ComparisonsKt.compareValues(valb1, valb2);
            // Station names are compared after lowercasing with Locale.ROOT, so the order ignores
            // letter case and does not depend on the device language. For example, "Alpha" and
            // "beta" become "alpha" and "beta", which gives a negative result. Case 21 is the
            // descending form.
            case 20:
                String strO1_20 = MediaRadioFragment.nameOrEmpty((RadioStationEntity) o1);
                Locale loc = Locale.ROOT;
                String strO1_Low = strO1_20.toLowerCase(loc);
                strO1_Low.getClass();
                String strO2_20 = MediaRadioFragment.nameOrEmpty((RadioStationEntity) o2);
                String strO2_Low = strO2_20.toLowerCase(loc);
                strO2_Low.getClass();
                return strO1_Low.compareTo(strO2_Low);
            case 21:
                String str2Desc = MediaRadioFragment.nameOrEmpty((RadioStationEntity) o2);
                Locale locDesc = Locale.ROOT;
                String str2Low = str2Desc.toLowerCase(locDesc);
                str2Low.getClass();
                String str1Desc = MediaRadioFragment.nameOrEmpty((RadioStationEntity) o1);
                String str1Low = str1Desc.toLowerCase(locDesc);
                str1Low.getClass();
                return str2Low.compareTo(str1Low);
            // Orders events by occurrence time ascending; compareValues puts a null time first.
            case 22:
                return ComparisonsKt.compareValues(((GamEvent) o1).getOccurredAt(), ((GamEvent) o2).getOccurredAt());
            case 23:
                return Long.valueOf(((NewsArticleEntity)o2).getPublishedAtMs())
                        .compareTo(((NewsArticleEntity)o1).getPublishedAtMs());
            // Sorts device names in natural String order, which places every uppercase ASCII
            // letter before any lowercase one.
            case 24:
                return ((DeviceEntry)o1).name.compareTo(((DeviceEntry)o2).name);
            // Orders shared items by creation time, newest first.
            case 25:
                return ComparisonsKt.compareValues(((SharedItem)o2).getCreatedAt(), ((SharedItem)o1).getCreatedAt());
            case 26:
                return Character.valueOf(((LetterEntity)o1).getGetLetter()).compareTo(((LetterEntity)o2).getGetLetter());
            case 27:
                return Character.valueOf(((LetterEntity)o1).getGetLetter()).compareTo(((LetterEntity)o2).getGetLetter());
            // Orders contacts by names ascending and case-sensitive, and the default branch
            // reverses that order. Both throw NullPointerException when either name is null.
            case 28:
                String str1CON = ((ContactEntity) o1).getNames();
                String str2CON = ((ContactEntity) o2).getNames();
                return str1CON.compareTo(str2CON);
            default:
                String str1CONa = ((ContactEntity) o1).getNames();
                String str2CONa = ((ContactEntity) o2).getNames();
                return str2CONa.compareTo(str1CONa);
        }
    }
}
