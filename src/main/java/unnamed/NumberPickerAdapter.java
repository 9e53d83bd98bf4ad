/*
 * RecyclerView adapter that shows a list of numbers as tabs, each labelled with the item's int
 * value, and styles the row at selectedIndex differently from the others. items starts as an empty
 * list and selectedIndex at 0; both are public, set from outside, and only read here. Each bound
 * row's background gets a ClickHandler built with the holder and this adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public final class NumberPickerAdapter
extends RecyclerView.Adapter {
    public int selectedIndex;
    public final kotlin.jvm.functions.Function1 selectionListener;
    /**
     * Read as Number and shown by intValue, so a fractional value is truncated: 2.7 shows as 2.
     */
    public List items;

    public NumberPickerAdapter(kotlin.jvm.functions.Function1 selectionHandler) {
        this.selectionListener = selectionHandler;
        this.items = kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int n) {
        NumberViewHolder holder = (NumberViewHolder)viewHolder;
        LayoutBindings bindings = holder.bindings;
        View container = (FrameLayout)bindings.rootView;
        View background = (FrameLayout)bindings.thirdView;
        // The secondary text view is hidden on every bind, so a recycled row never shows it.
        Context context = container.getContext();
        ((TextView)bindings.secondView).setVisibility(View.GONE);
        TextView label = (TextView)bindings.fourthView;
        label.setText(String.valueOf(((Number)this.items.get(n)).intValue()));
        int n2 = this.selectedIndex;
        LayoutProvider2 styler = LayoutProvider2.INSTANCE;
        // Only the position equal to selectedIndex gets the surface-round style and every other
        // row gets low emphasis. The style is reapplied on each bind, so a recycled view does not
        // keep a stale selected look.
        if (n == n2) {
            // getClass serves only as a null check on the context.
            context.getClass();
            styler.applySurfaceRoundStyle(context, background, label);
        } else {
            context.getClass();
            styler.applyLowEmphasisStyle(context, background, label);
        }
        // A new listener is attached on every bind, replacing any left on a recycled view from an
        // earlier position.
        background.setOnClickListener(new ClickHandler(7, holder, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // The viewType argument is ignored; every row inflates the same layout.
        return new NumberViewHolder(LayoutBindings.inflateGuideCategoryTab(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
