package unnamed;

import com.dradabex.R;

/**
 * A command board entry that does nothing when chosen but keeps the board open: the notices the
 * board shows while a load runs (LOADING), when it brought nothing (EMPTY) or when it failed (FAILED).
 */
public final class NoticeEntry extends BaseCategory {
    public static final NoticeEntry LOADING = new NoticeEntry("queue_loading", R.string.queue_loading, R.attr.ic_global_sort_time);
    public static final NoticeEntry EMPTY = new NoticeEntry("queue_empty", R.string.queue_empty, R.attr.ic_snackbar_info);
    public static final NoticeEntry FAILED = new NoticeEntry("queue_failed", R.string.common_failed, R.attr.ic_snackbar_error);

    public final String key;
    public final int titleRes;
    public final int iconAttr;

    public NoticeEntry(String key, int titleRes, int iconAttr) {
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
