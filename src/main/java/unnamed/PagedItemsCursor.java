/*
 * Exposes a LazyIntAnimation's paging state as a PageCursor, shifting visible indexes by a fixed
 * offset and deriving a page size from the paging totals.
 */
package unnamed;

public final class PagedItemsCursor implements PageCursor {
    public final LazyIntAnimation adapter;
    public final int offset;

    public PagedItemsCursor(LazyIntAnimation lazyIntAnimation, int i3) {
        this.adapter = lazyIntAnimation;
        this.offset = i3;
    }

    @Override // unnamed.PageCursor
    public final int getFirstVisibleIndex() {
        // Clamped at 0 so a large offset never yields a negative index.
        return Math.max(0, this.adapter.firstVisibleIndex - this.offset);
    }

    @Override // unnamed.PageCursor
    public final int getItemCount() {
        return this.adapter.getItemCount();
    }

    @Override // unnamed.PageCursor
    public final int getLastVisibleIndex() {
        LazyIntAnimation lazyIntAnimation = this.adapter;
        // Adds the offset to the last laid-out item's index but stops at the final item; e.g. 10
        // items, last index 8 and offset 3 give 9.
        return Math.min(lazyIntAnimation.getItemCount() - 1, ((PageItem) CollectionUtils.lastOf(lazyIntAnimation.getPagingState().items)).index + this.offset);
    }

    @Override // unnamed.PageCursor
    public final int getPageSize() {
        LazyIntAnimation lazyIntAnimation = this.adapter;
        if (lazyIntAnimation.getPagingState().items.size() == 0) {
            return 0;
        }
        int computeTotal = PageMath.computeTotal(lazyIntAnimation.getPagingState());
        int i = lazyIntAnimation.getPagingState().startPadding + lazyIntAnimation.getPagingState().endPadding;
        // Divides the PageMath total by the combined start and end padding; zero padding or a
        // quotient below 1 falls back to 1, e.g. a total of 500 with padding 200 gives 2.
        if (i != 0) {
            int i3 = computeTotal / i;
            if (i3 >= 1) {
                return i3;
            }
        }
        return 1;
    }

    @Override // unnamed.PageCursor
    public final boolean hasItems() {
        return !this.adapter.getPagingState().items.isEmpty();
    }
}
