package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.dto.TutorialCategory;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The service guide's category tabs (item_guide_category_tab: icon and name); the tab at
 * selectedIndex is shown selected, and a click reports its position to the listener.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.TabHolder> {
    public final Function1 listener;
    public List items = kotlin.collections.CollectionsKt.emptyList();
    public int selectedIndex;

    public CategoryAdapter(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(com.dradabex.R.layout.item_guide_category_tab, parent, false);
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        TutorialCategory category = (TutorialCategory) items.get(position);
        holder.icon.setText(category.getCategoryIcon());
        holder.name.setText(category.getCategoryName());
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setAlpha(position == selectedIndex ? 1.0f : 0.6f);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                listener.invoke(current);
            }
        });
    }

    public static final class TabHolder extends RecyclerView.ViewHolder {
        public final TextView icon;
        public final TextView name;

        public TabHolder(View view) {
            super(view);
            icon = view.findViewById(com.dradabex.R.id.text_guide_category_icon);
            name = view.findViewById(com.dradabex.R.id.text_guide_category_name);
        }
    }
}
