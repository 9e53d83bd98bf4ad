/*
 * Mutable bag of search limits, flags, collections and lookup tables that can be filled three
 * ways: left at Java defaults by the no-argument constructor, set to a preset by the int
 * constructor, or overwritten from a SearchFilters or SearchFilters2 object by a or b. Both copy
 * methods share collection and value references with their source but copy lookupSet and lookupMap
 * into new containers, so adding to this object's set or map leaves the source's untouched.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.HashSet;

public class SearchParams {
    public int maxCount;
    public boolean enabledFlag;
    public AbstractCollection primaryList;
    public int minDepth;

    public Object rawValue;
    public int minLength;
    public Object alternateValue;
    public int minRank;
    public HashMap lookupMap;
    public AbstractCollection extraList;
    public boolean strictFlag;
    public AbstractCollection senaryList;
    public HashSet lookupSet;
    public AbstractCollection secondaryList;
    public int maxDepth;

    /**
     * Leaves every int at 0, every flag false and every collection, value, set and map null,
     * unlike both presets below.
     */
    public SearchParams() {
    }

    public int minScore;

    public int minCount;

    public int minIndex;

    public AbstractCollection tertiaryList;
    public AbstractCollection quaternaryList;
    public boolean extendedFlag;
    public AbstractCollection quinaryList;

    /**
     * Overwrites all 22 fields, so nothing from the previous state survives, including set or map
     * entries added earlier.
     */
    public void a(SearchFilters config) {
        this.minLength = config.minLength;
        this.minCount = config.minCount;
        this.minDepth = config.minDepth;
        this.minIndex = config.minIndex;
        this.minScore = config.minScore;
        this.minRank = config.minRank;
        this.enabledFlag = config.enabledFlag;
        this.strictFlag = config.strictFlag;
        this.secondaryList = config.secondaryList;
        this.primaryList = config.primaryList;
        this.tertiaryList = config.tertiaryList;
        this.quaternaryList = config.quaternaryList;
        this.quinaryList = config.quinaryList;
        this.maxCount = config.maxCount;
        this.maxDepth = config.maxDepth;
        this.senaryList = config.senaryList;
        this.rawValue = config.rawValue;
        this.alternateValue = config.alternateValue;
        this.extendedFlag = config.extendedFlag;
        this.extraList = config.extraList;
        // The HashSet and HashMap copy constructors take a shallow snapshot; a null source set or
        // map throws NullPointerException here after the other fields were already assigned.
        this.lookupSet = new HashSet(config.lookupSet);
        this.lookupMap = new HashMap(config.lookupMap);
    }

    /**
     * Variant 1 uses CapabilityList4 and SelectionDefaults4; any other value, e.g. 0 or 2, uses
     * CapabilityList and SelectionDefaults. Both presets set every int limit to Integer.MAX_VALUE
     * and every flag to true.
     */
    public SearchParams(int variant) {
        switch (variant) {
            case 1: {
                // Default limits and flags
                this.minLength = Integer.MAX_VALUE;
                this.minCount = Integer.MAX_VALUE;
                this.minDepth = Integer.MAX_VALUE;
                this.minIndex = Integer.MAX_VALUE;
                this.minScore = Integer.MAX_VALUE;
                this.minRank = Integer.MAX_VALUE;
                this.enabledFlag = true;
                this.strictFlag = true;

                // Initialize collection fields with a shared empty list
                ListCursor4 emptyCursor = ImmutableList4.EMPTY_CURSOR;
                CapabilityList4 emptyList = CapabilityList4.EMPTY;
                this.primaryList = emptyList;
                this.secondaryList = emptyList;
                this.tertiaryList = emptyList;
                this.quaternaryList = emptyList;
                this.quinaryList = emptyList;

                this.maxCount = Integer.MAX_VALUE;
                this.maxDepth = Integer.MAX_VALUE;

                this.senaryList = emptyList;

                // In this variant the SelectionDefaults4 singleton goes into alternateValue and
                // rawValue gets the empty list, the reverse of the default branch.
                this.alternateValue = SelectionDefaults4.INSTANCE;
                this.extraList = emptyList;

                this.extendedFlag = true;
                this.rawValue = emptyList;

                // Initialize maps and sets
                this.lookupMap = new HashMap<>();
                this.lookupSet = new HashSet<>();
                return;
            }
            default: {
                // Default limits and flags
                this.minLength = Integer.MAX_VALUE;
                this.minCount = Integer.MAX_VALUE;
                this.minDepth = Integer.MAX_VALUE;
                this.minIndex = Integer.MAX_VALUE;
                this.minScore = Integer.MAX_VALUE;
                this.minRank = Integer.MAX_VALUE;
                this.enabledFlag = true;
                this.strictFlag = true;

                // Initialize collection fields with a shared empty list
                ListCursor3 emptyCursor = ImmutableList3.EMPTY_CURSOR;
                CapabilityList emptyList = CapabilityList.EMPTY;
                this.primaryList = emptyList;
                this.secondaryList = emptyList;
                this.tertiaryList = emptyList;
                this.quaternaryList = emptyList;
                this.quinaryList = emptyList;

                this.maxCount = Integer.MAX_VALUE;
                this.maxDepth = Integer.MAX_VALUE;

                this.senaryList = emptyList;

                // Here rawValue gets the SelectionDefaults singleton and alternateValue the empty
                // list, swapped relative to variant 1.
                this.rawValue = SelectionDefaults.INSTANCE;
                this.alternateValue = emptyList;

                this.extendedFlag = true;
                this.extraList = emptyList;

                // Initialize maps and sets
                this.lookupMap = new HashMap<>();
                this.lookupSet = new HashSet<>();
                return;
            }
        }
    }
    /**
     * Same field-for-field overwrite as a, reading from SearchFilters2; lookupSet and lookupMap
     * are again copied into new containers, not shared.
     */
    public void b(SearchFilters2 config) {
        this.minLength = config.minLength;
        this.minCount = config.minCount;
        this.minDepth = config.minDepth;
        this.minIndex = config.minIndex;
        this.minScore = config.minScore;
        this.minRank = config.minRank;
        this.enabledFlag = config.enabledFlag;
        this.strictFlag = config.strictFlag;
        this.secondaryList = config.secondaryList;
        this.primaryList = config.primaryList;
        this.tertiaryList = config.tertiaryList;
        this.quaternaryList = config.quaternaryList;
        this.quinaryList = config.quinaryList;
        this.maxCount = config.maxCount;
        this.maxDepth = config.maxDepth;
        this.senaryList = config.senaryList;
        this.alternateValue = config.alternateValue;
        this.extraList = config.extraList;
        this.extendedFlag = config.extendedFlag;
        this.rawValue = config.rawValue;
        this.lookupSet = new HashSet<>(config.lookupSet);
        this.lookupMap = new HashMap<>(config.lookupMap);
    }
}
