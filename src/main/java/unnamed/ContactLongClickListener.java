package unnamed;

import android.view.View;

/**
 * A long press on a contact row opens that contact's options (ContactViewHolder.showContactOptions).
 */
public final class ContactLongClickListener implements View.OnLongClickListener {
    public final ContactViewHolder holder;
    public final boolean isSelectable;

    public ContactLongClickListener(ContactViewHolder holder, boolean isSelectable) {
        this.holder = holder;
        this.isSelectable = isSelectable;
    }

    @Override
    public boolean onLongClick(View view) {
        this.holder.showContactOptions(this.isSelectable);
        return true;
    }
}
