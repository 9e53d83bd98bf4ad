package unnamed;

import kotlin.jvm.functions.Function0;

/** A command board entry that runs its action when chosen (PlaybackQueue.resolveCurrent). */
public final class ActionEntry extends BaseCategory {
    public final String key;
    public final int titleRes;
    public final int iconAttr;
    public final Function0 action;

    public ActionEntry(String key, int titleRes, int iconAttr, Function0 action) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconAttr = iconAttr;
        this.action = action;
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
