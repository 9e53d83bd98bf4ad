package unnamed;

import com.dradabex.contact.AutoCompleteEntity;
import com.dradabex.service.location.navigation.QueryEntity;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.player.CategoryEntity;
import com.dradabex.service.player.RecordFileEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The ascending base orders of the app's lists, picked by kind (a descending pass may follow):
 * 23 navigation log files by time, 24 visited places by time, 25 saved places by title,
 * 26 saved map queries by time, 27 recordings by time, 28 media categories by title, 29 saved
 * phone queries by time.
 */
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 23:
                // The log file's timestamp is kept in durationUs (see LocationUtils.loadNavLogs).
                return Long.compare(((MediaDetails) o1).durationUs, ((MediaDetails) o2).durationUs);
            case 24:
                return Long.compare(((SavedEntity) o1).getGetSysTime(), ((SavedEntity) o2).getGetSysTime());
            case 25:
                return ComparisonsKt.compareValues(((SavedEntity) o1).getGetPlaceTitle(), ((SavedEntity) o2).getGetPlaceTitle());
            case 26:
                return Long.compare(((QueryEntity) o1).getGetSysTime(), ((QueryEntity) o2).getGetSysTime());
            case 27:
                return Long.compare(((RecordFileEntity) o1).getGetSysTime(), ((RecordFileEntity) o2).getGetSysTime());
            case 28:
                return ComparisonsKt.compareValues(((CategoryEntity) o1).getTitle(), ((CategoryEntity) o2).getTitle());
            case 29:
                return Long.compare(((AutoCompleteEntity) o1).getGetSysTime(), ((AutoCompleteEntity) o2).getGetSysTime());
            default:
                throw new IllegalArgumentException("No order of kind " + this.kind);
        }
    }
}
