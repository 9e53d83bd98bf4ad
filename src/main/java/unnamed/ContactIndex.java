package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Adapter whose behaviour depends on kind. Kinds 1, 2 and 6 expect DayGroup items, and every other
 * kind expects LetterGroup items. items and activity must be assigned before the adapter is used,
 * because no method here checks them.
 */
public final class ContactIndex extends BaseAdapter {

    /**
     * Selects the branch in every method. Values outside 0 to 6 take the default branch, which
     * renders like kind 5 but passes a different listener code.
     */
    public final int kind;
    /**
     * Replaced on every getView call, so it holds the row built last, not the row for any given
     * position.
     */
    public com.dradabex.databinding.ItemListTocBinding binding;

    public ArrayList items;

    public MainActivity activity;

    public ContactIndex(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        // Every kind reports the same count. An unassigned items list throws NullPointerException
        // here.
        switch (kind){
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return items.size();
           default:
               return items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        // A null element in items throws NullPointerException instead of being returned.
        switch (kind){
            case 0: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
            case 1: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
            case 2: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
            case 3: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
            case 4: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
            case 5: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
            case 6: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
            default: {
                Object item = items.get(position);
                Objects.requireNonNull(item);
                return item;
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so an id names a slot rather than an item and changes
        // when items shift.
        switch (kind){
            case 0:
                return (long)position;
            case 1:
                return (long)position;
            case 2:
                return (long)position;
            case 3:
                return (long)position;
            case 4:
                return (long)position;
             case 5:
                 return position;
            case 6:
                return (long)position;
            default:
                return (long)position;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each branch inflates a new row on every call, and convertView is never used.
        switch (kind){
            case 0: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                // A DayGroup at this position fails the cast with ClassCastException.
                LetterGroup group = (LetterGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                // Uses the activity's inflater, so activity must be set before the list asks for
                // views.
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(String.valueOf(group.symbol));
                // The listener receives this adapter and the group, so a tap acts on this row's
                // item.
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ClickHandler(27, this, group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
            case 1: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                // Kinds 1, 2 and 6 show label rather than symbol. A LetterGroup here fails the
                // cast.
                DayGroup group = (DayGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(group.label);
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ClickHandler(28, this, group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
            case 2: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                DayGroup group = (DayGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(group.label);
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ClickHandler(29, this, group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
            // Kinds 3, 4, 5 and default render like kind 0 but attach ItemClickListener with their
            // own code instead of ClickListener.
            case 3: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                LetterGroup group = (LetterGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(String.valueOf(group.symbol));
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ItemClickListener( 0, this, group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
            case 4: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                LetterGroup group = (LetterGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(String.valueOf(group.symbol));
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ItemClickListener(2,this,group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
            case 5: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                LetterGroup group = (LetterGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(String.valueOf(group.symbol));
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ItemClickListener(3, this, group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
            case 6: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                DayGroup group = (DayGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(group.label);
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ItemClickListener(4, this, group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
            default: {
                Object item = this.items.get(position);
                Objects.requireNonNull(item);
                LetterGroup group = (LetterGroup)item;
                Object inflaterService = activity.getSystemService("layout_inflater");
                Objects.requireNonNull(inflaterService);
                binding = com.dradabex.databinding.ItemListTocBinding.inflate((LayoutInflater)inflaterService);
                TextView textView = binding.textToc;
                textView.setText(String.valueOf(group.symbol));
                com.dradabex.databinding.ItemListTocBinding current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                current.textToc.setOnClickListener(new ItemClickListener(5,this,group));
                current = this.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                return current.getRoot();
            }
      }
    }
}
