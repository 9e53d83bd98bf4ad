package unnamed;

/**
 * A command board entry whose entries are fetched when it is opened (PlaybackQueue.resolveCurrent
 * shows the timeout entry meanwhile and appends what CacheLoadCoroutine loads).
 */
public final class LoadingCategory extends BaseCategory {
    public final String key;
    public final int titleRes;
    public final int iconAttr;

    public LoadingCategory(String key, int titleRes, int iconAttr) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconAttr = iconAttr;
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
