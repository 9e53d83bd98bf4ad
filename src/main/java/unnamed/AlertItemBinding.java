package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of item_list_alerts that NotificationAdapter binds for one notification row (play and
 * remove buttons, notion and type icons, the clickable entry, body, time and title texts).
 */
public final class AlertItemBinding implements ViewBinding {
    public final CardView root;
    public final MaterialButton playButton;
    public final MaterialButton removeButton;
    public final ImageView notionImage;
    public final ImageView typeImage;
    public final LinearLayout entryLayout;
    public final TextView bodyText;
    public final TextView timeText;
    public final TextView titleText;

    public AlertItemBinding(CardView root, MaterialButton playButton, MaterialButton removeButton,
            ImageView notionImage, ImageView typeImage, LinearLayout entryLayout, TextView bodyText,
            TextView timeText, TextView titleText, int variant) {
        this.root = root;
        this.playButton = playButton;
        this.removeButton = removeButton;
        this.notionImage = notionImage;
        this.typeImage = typeImage;
        this.entryLayout = entryLayout;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
