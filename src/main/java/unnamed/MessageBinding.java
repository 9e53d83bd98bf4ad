package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_message that MessageFragment binds (its onCreateView looks each one up).
 */
public final class MessageBinding implements ViewBinding {
    public final CardView root;
    public final MaterialButton buttonMessagePlay;
    public final MaterialButton buttonMessageRemove;
    public final ImageView imageMessageNotion;
    public final ImageView imageMessageType;
    public final LinearLayout linearMessageEntry;
    public final TextView textMessageBody;
    public final TextView textMessageTime;
    public final TextView textMessageTitle;

    public MessageBinding(CardView root, MaterialButton buttonMessagePlay, MaterialButton buttonMessageRemove, ImageView imageMessageNotion, ImageView imageMessageType, LinearLayout linearMessageEntry, TextView textMessageBody, TextView textMessageTime, TextView textMessageTitle, int variant) {
        this.root = root;
        this.buttonMessagePlay = buttonMessagePlay;
        this.buttonMessageRemove = buttonMessageRemove;
        this.imageMessageNotion = imageMessageNotion;
        this.imageMessageType = imageMessageType;
        this.linearMessageEntry = linearMessageEntry;
        this.textMessageBody = textMessageBody;
        this.textMessageTime = textMessageTime;
        this.textMessageTitle = textMessageTitle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
