/*
 * Holds a card's MapLayoutBinding and makes its icon clip to the outline given by
 * ClipOutlineProvider(3).
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardViewHolder extends ViewHolderBase {
    public final MapLayoutBinding binding;

    public CardViewHolder(MapLayoutBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
        // binding.iconView is cast to ImageView, so the layout must supply one.
        View v = binding.iconView;
        ((ImageView) v).setOutlineProvider(new ClipOutlineProvider(3));
        ((ImageView) v).setClipToOutline(true);
    }
}
