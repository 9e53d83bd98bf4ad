package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.account.AccountEntity;
import com.dradabex.ui.activity.MainActivity;

/**
 * Row of the accounts list (EntityAdapter mode 0, layout item_list_account): name, initials,
 * type, photo and colour of the account, and its four option cells (info, keycode, device,
 * history), each a frame with a label, an icon and an accent indicator. The views are those
 * com.dradabex.account.AccountAdapter.AccountHolder finds in the same layout.
 */
public final class AccountViewHolder extends RecyclerView.ViewHolder {
    public final MainActivity activity;
    public AccountEntity account;
    public final TextView nameView;
    public final TextView typeView;
    public final TextView initialsView;
    public final ImageView photoView;
    public final FrameLayout colorView;
    public final FrameLayout infoFrame;
    public final FrameLayout keycodeFrame;
    public final FrameLayout deviceFrame;
    public final FrameLayout historyFrame;
    public final TextView infoLabel;
    public final TextView keycodeLabel;
    public final TextView deviceLabel;
    public final TextView historyLabel;
    public final ImageView infoIcon;
    public final ImageView keycodeIcon;
    public final ImageView deviceIcon;
    public final ImageView historyIcon;
    public final ImageView infoIndicator;
    public final ImageView keycodeIndicator;
    public final ImageView deviceIndicator;
    public final ImageView historyIndicator;

    public AccountViewHolder(MainActivity activity, View view) {
        super(view);
        this.activity = activity;
        this.nameView = view.findViewById(R.id.text_account_full_name);
        this.typeView = view.findViewById(R.id.text_account_type);
        this.initialsView = view.findViewById(R.id.text_account_initials);
        this.photoView = view.findViewById(R.id.image_account_photo_list);
        this.colorView = view.findViewById(R.id.frame_account_color);
        this.infoFrame = view.findViewById(R.id.frame_account_info);
        this.keycodeFrame = view.findViewById(R.id.frame_account_keycode);
        this.deviceFrame = view.findViewById(R.id.frame_account_device);
        this.historyFrame = view.findViewById(R.id.frame_account_history);
        this.infoLabel = view.findViewById(R.id.text_account_info);
        this.keycodeLabel = view.findViewById(R.id.text_account_keycode);
        this.deviceLabel = view.findViewById(R.id.text_account_device);
        this.historyLabel = view.findViewById(R.id.text_account_history);
        this.infoIcon = view.findViewById(R.id.image_view_account_info);
        this.keycodeIcon = view.findViewById(R.id.image_view_account_keycode);
        this.deviceIcon = view.findViewById(R.id.image_view_account_device);
        this.historyIcon = view.findViewById(R.id.image_view_account_history);
        this.infoIndicator = view.findViewById(R.id.view_account_info_accent);
        this.keycodeIndicator = view.findViewById(R.id.view_account_keycode_accent);
        this.deviceIndicator = view.findViewById(R.id.view_account_device_accent);
        this.historyIndicator = view.findViewById(R.id.view_account_history_accent);
    }
}
