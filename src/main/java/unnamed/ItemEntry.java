package unnamed;

/** A command board entry that hands its item to the board's listener when chosen (PlaybackQueue.resolveCurrent). */
public final class ItemEntry extends BaseCategory {
    public final String key;
    public final int titleRes;
    public final int iconAttr;
    public final Object item;

    public ItemEntry(String key, int titleRes, int iconAttr, Object item) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconAttr = iconAttr;
        this.item = item;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public int getIconAttr() {
        return iconAttr;
    }
}
