/*
 * Row holder for one contact in a list. The constructor caches the name, number and avatar views
 * and wires tap and long-press handlers. A tap builds a call-contact action from the bound
 * contact's names and numbers and hands it to AppNotifyHelper. showContactOptions opens the
 * contact options sheet only when the holder's context is a live MainActivity. Both paths return
 * early while the contact field is null.
 */
package unnamed;

import com.dradabex.ui.shared.dialog.option.ContactsOptionFragment;
import com.dradabex.contact.ContactEntity;
import com.dradabex.provider.InsightProvider;
import com.dradabex.service.insight.history.ActionType;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;

public final class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final Context context;
    public ContactEntity contact;
    public final TextView nameView;
    public final TextView numberView;
    public final ImageView avatarView;

    public ContactViewHolder(Context context, View parent, boolean isSelectable) {
        super(parent);
        // A null context is rejected with NullPointerException up front; the context is kept for
        // tap handling and for the options sheet.
        context.getClass();
        TextView nameTextView = parent.findViewById(com.dradabex.R.id.text_contact_name);
        // Each view lookup is null-checked, so a layout that lacks one of these ids fails when the
        // holder is created.
        nameTextView.getClass();
        this.nameView = (TextView) nameTextView;
        TextView numberTextView = parent.findViewById(com.dradabex.R.id.text_contact_number);
        numberTextView.getClass();
        this.numberView = (TextView) numberTextView;
        ImageView avatarImageView = parent.findViewById(com.dradabex.R.id.img_view_contact);
        avatarImageView.getClass();
        this.avatarView = (ImageView) avatarImageView;
        this.context = context;
        parent.setOnClickListener(this);
        parent.setOnLongClickListener(new ContactLongClickListener(this, isSelectable));
    }

    @Override
    public final void onClick(View view) {
        view.getClass();
        // String.valueOf never returns null, so both values are null only when no contact is
        // bound, and then the tap does nothing.
        String contactName = this.contact != null ? String.valueOf(this.contact.getNames()) : null;
        String contactNumber = this.contact != null ? String.valueOf(this.contact.getNumbers()) : null;
        if (contactName == null || contactNumber == null) return;
        int intActionType = InsightProvider.INSTANCE.getActionIdentifier(ActionType.CALL_CONTACT);
        long sysTime = System.currentTimeMillis();
        // The action is stamped with the wall-clock time of the tap and carries the number before
        // the name.
        ActionEntity actionEntity = new ActionEntity(intActionType, sysTime, contactNumber, contactName);
        Context context = this.context;
        if (context == null) {
            context = view.getContext();
        }
        context.getClass();
        AppNotifyHelper.handleAction(context, actionEntity);
    }

    public final void showContactOptions(boolean isSelectionMode) {
        try {
            if (this.contact == null) {
                Log.w("ContactAdapter", "Contact ID is null, cannot show options");
                return;
            }
            String contactID = this.contact.getContactId();
            if (contactID == null) {
                Log.w("ContactAdapter", "Contact ID is null, cannot show options");
                return;
            }
            if (context == null) {
                Log.w("ContactAdapter", "Context is null, cannot show options");
                return;
            }
            MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
            if (activity == null) {
                Log.w("ContactAdapter", "Context is not MainActivity: " + context.getClass().getSimpleName());
                return;
            }
            // A finishing or destroyed activity is skipped with a warning, so no sheet is shown on
            // it.
            if (activity.isFinishing() || activity.isDestroyed()) {
                Log.w("ContactAdapter", "Activity is finishing or destroyed");
                return;
            }
            ContactsOptionFragment optionsSheet = new ContactsOptionFragment(contactID, isSelectionMode);
            optionsSheet.show(activity.getSupportFragmentManager(), "contact_option");
        } catch (IllegalStateException e) {
            Log.e("ContactAdapter", "IllegalStateException showing contact options", e);
        } catch (Exception e) {
            Log.e("ContactAdapter", "Unexpected error showing contact options", e);
        }
    }
}
