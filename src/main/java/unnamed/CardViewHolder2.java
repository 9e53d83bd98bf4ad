/*
 * Keeps a list item's binding and passes its card root to the base holder as the item view.
 */
package unnamed;

import androidx.cardview.widget.CardView;

public final class CardViewHolder2 extends ViewHolderBase {
    public final NewsBriefingItemBinding holder;

    public CardViewHolder2(NewsBriefingItemBinding binding) {
        super((CardView) binding.cardRoot);
        this.holder = binding;
    }
}
