package unnamed;

import com.dradabex.R;

/** The command board's "back" entry, first on every opened level: choosing it closes the level (PlaybackQueue.skipToNext). */
public final class BackEntry extends BaseCategory {
    public static final BackEntry INSTANCE = new BackEntry();

    private BackEntry() {
    }

    @Override
    public String getKey() {
        return "queue_back";
    }

    @Override
    public int getTitleRes() {
        return R.string.queue_back;
    }

    @Override
    public int getIconAttr() {
        return R.attr.ic_global_close;
    }
}
