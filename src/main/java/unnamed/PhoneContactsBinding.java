package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the one-toggle setting menus (menu_phone_contacts, menu_phone_keypad, the car device
 * menu): a ScrollView root, the ComposeView that draws the toggle and the row that flips it.
 * variant says which layout it was bound from.
 */
public final class PhoneContactsBinding implements ViewBinding {
    public final ScrollView root;
    public final ComposeView composeView;
    public final LinearLayout linearLayout;
    public final int variant;

    public PhoneContactsBinding(ScrollView root, ComposeView composeView, LinearLayout linearLayout, int variant) {
        this.root = root;
        this.composeView = composeView;
        this.linearLayout = linearLayout;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
