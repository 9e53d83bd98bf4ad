package unnamed;

/** One chip of the radio filter row: the filter it selects, its label and its icon. */
public final class RadioFilterItem {
    public final RadioFilter radioFilter;
    public final int labelRes;
    public final int iconRes;

    public RadioFilterItem(RadioFilter radioFilter, int labelRes, int iconRes) {
        this.radioFilter = radioFilter;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }
}
