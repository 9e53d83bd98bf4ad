package unnamed;

import com.dradabex.service.news.NewsFilter;

/** One chip of the news filter row: the filter it selects, its label and its icon. */
public final class NewsFilterItem {
    public final NewsFilter filter;
    public final int labelRes;
    public final int iconRes;

    public NewsFilterItem(NewsFilter filter, int labelRes, int iconRes) {
        this.filter = filter;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }
}
