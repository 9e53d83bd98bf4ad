/*
 * Immutable value object built from a SearchParams. The constructor copies its numbers and flags,
 * casts its list and value fields to AudioCapsFactory or ModeOptions, and builds timing and layout
 * through LookupMap.copyOf and SpanCollection.copyOf. equals compares every field, using
 * MediaFormatUtils.mapEquals for timing. hashCode mixes every field except mode's own hash, so
 * equal objects still hash alike.
 */
package unnamed;

public class FormatSettings {
    public final int count;
    public final int depth;
    public final boolean enabled;
    public final boolean active;
    public final AudioCapsFactory primary;
    public final AudioCapsFactory secondary;
    public final AudioCapsFactory tertiary;
    public final AudioCapsFactory quaternary;
    public final AudioCapsFactory label;
    public final AudioCapsFactory filter;
    public final boolean strict;
    public final AudioCapsFactory cache;
    public final int height;
    public final int index;
    public final AudioCapsFactory buffer;
    public final int limit;
    public final ModeOptions mode;
    public final int offset;
    public final int stride;
    public final int width;
    public final LookupMap timing;
    public final SpanCollection layout;

    static {
        // Runs once on class initialization; the instance built from SearchParams(0) and the keys
        // and lists built below are not kept in any field.
        SearchParams params = new SearchParams(0);
        new FormatSettings(params);
        FieldKeys.key(1);
        FieldKeys.key(2);
        FieldKeys.key(3);
        FieldKeys.key(4);
        IntLists.listOf(5, 6, 7, 8, 9);
        IntLists.listOf(10, 11, 12, 13, 14);
        IntLists.listOf(15, 16, 17, 18, 19);
        IntLists.listOf(20, 21, 22, 23, 24);
        IntLists.listOf(25, 26, 27, 28, 29);
        IntLists.listOf(30, 31, 32, 33, 34);
        FieldKeys.key(35);
        FieldKeys.key(36);
        FieldKeys.key(37);
        FieldKeys.key(38);
    }

    public FormatSettings(SearchParams params) {
        // Field names do not follow the source names: width takes minLength, height minCount,
        // stride minIndex, offset minScore, limit minRank, active strictFlag, count maxCount and
        // index maxDepth.
        this.width = params.minLength;
        this.height = params.minCount;
        this.depth = params.minDepth;
        this.stride = params.minIndex;
        this.offset = params.minScore;
        this.limit = params.minRank;
        this.enabled = params.enabledFlag;
        this.active = params.strictFlag;
        // Each cast throws ClassCastException if params holds another type; a null passes the cast
        // but later makes equals and hashCode throw NullPointerException.
        this.primary = (AudioCapsFactory) params.primaryList;
        this.secondary = (AudioCapsFactory) params.secondaryList;
        this.tertiary = (AudioCapsFactory) params.tertiaryList;
        this.quaternary = (AudioCapsFactory) params.quaternaryList;
        this.count = params.maxCount;
        this.label = (AudioCapsFactory) params.quinaryList;
        this.index = params.maxDepth;
        this.filter = (AudioCapsFactory) params.senaryList;
        this.mode = (ModeOptions) params.rawValue;
        this.buffer = (AudioCapsFactory) params.alternateValue;
        this.strict = params.extendedFlag;
        this.cache = (AudioCapsFactory) params.extraList;
        this.timing = LookupMap.copyOf(params.lookupMap);
        this.layout = SpanCollection.copyOf(params.lookupSet);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Comparing getClass rather than using instanceof means an instance of a subclass
            // never equals a plain FormatSettings.
            if (object != null && this.getClass() == object.getClass()) {
                FormatSettings other = (FormatSettings) object;
                if (this.width == other.width && this.height == other.height && this.depth == other.depth && this.stride == other.stride && this.active == other.active && this.offset == other.offset && this.limit == other.limit && this.enabled == other.enabled && this.primary.equals(other.primary) && this.secondary.equals(other.secondary) && this.tertiary.equals(other.tertiary) && this.quaternary.equals(other.quaternary) && this.count == other.count && this.label.equals(other.label) && this.index == other.index && this.filter.equals(other.filter) && this.mode.equals(other.mode) && this.cache.equals(other.cache) && this.buffer.equals(other.buffer) && this.strict == other.strict) {
                    if (MediaFormatUtils.mapEquals(other.timing, this.timing) && this.layout.equals(other.layout)) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 31; the larger factors are powers of 31 (961
        // is 31^2, 29791 is 31^3, 28629151 is 31^5, 887503681 is 31^6), and int overflow simply
        // wraps.
        int hash = ((((((((this.width + 31) * 31 + this.height) * 31 + this.depth) * 31 + this.stride) * 28629151 + (this.active ? 1 : 0)) * 31 + this.offset) * 31 + this.limit) * 31 + (this.enabled ? 1 : 0)) * 31;
        hash = (this.primary.hashCode() + hash) * 31;
        hash = (this.secondary.hashCode() + hash) * 31;
        hash = (this.tertiary.hashCode() + hash) * 961;
        hash = ((this.quaternary.hashCode() + hash) * 961 + this.count) * 31;
        hash = ((this.label.hashCode() + hash) * 31 + this.index) * 31;
        hash = (this.filter.hashCode() + hash) * 31;
        // Throws NullPointerException if mode is null, even though its hash is not used.
        this.mode.getClass();
        // The mode contributes a fixed value instead of its own hash
        hash = ((this.buffer.hashCode() + (hash + 29791) * 961) * 961 + (this.strict ? 1 : 0)) * 31;
        hash = (this.cache.hashCode() + hash) * 887503681;
        hash = (this.timing.hashCode() + hash) * 31;
        return this.layout.hashCode() + hash;
    }
}
