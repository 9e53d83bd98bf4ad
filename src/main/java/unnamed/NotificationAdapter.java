/*
 * List adapter that runs in one of two modes, fixed by the constructor used. In mode 0 it shows
 * saved notifications from AppNotifyHelper in reverse of stored order, tracks which message keys
 * the user has revealed, and owns a main-thread Handler. In mode 1 it shows installed apps, and a
 * chosen app is stored in a basic-app slot through addAppOfType, which relies on the MainActivity
 * it was given. revealedOrActivity and handlerOrSlot hold different types in each mode, so every
 * method that casts them works in only one mode. getView inflates a new row on each call, stores
 * its binding, and fills it from items.
 */
package unnamed;

import com.dradabex.application.SelectType;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.R;
import com.dradabex.application.AppEntity;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class NotificationAdapter extends BaseAdapter {
    // 0 lists saved notifications, 1 lists apps to pick for a slot
    public final int mode;
    /**
     * Replaced on every getView call, so it refers to the last row built, not to a given position.
     * It holds an AlertItemBinding in mode 0 and an ItemListAppSelectBinding in mode 1.
     */
    public androidx.viewbinding.ViewBinding binding;
    public final Context context;
    /**
     * Holds NotifyEntity objects in mode 0 and AppEntity objects in mode 1. The list is raw-typed,
     * so the casts in getItem and getView depend on the mode.
     */
    public ArrayList items;
    /**
     * In mode 0, a HashSet of message keys whose bodies the user has revealed; in mode 1, the
     * MainActivity used after a slot is filled.
     */
    public final Object revealedOrActivity;
    /**
     * In mode 0, a Handler on the main looper that clearPending empties; in mode 1, the SelectType
     * slot given to the constructor.
     */
    public final Object handlerOrSlot;

    /**
     * Notification-mode constructor; the list loaded from AppNotifyHelper replaces the initial
     * empty list.
     */
    public NotificationAdapter(Context context) {
        this.mode = 0;
        this.context = context;
        this.items = new ArrayList();
        this.revealedOrActivity = new HashSet();
        this.handlerOrSlot = new Handler(Looper.getMainLooper());
        ArrayList loadNotifications = AppNotifyHelper.loadNotifications(context);
        this.items = loadNotifications;
        if (!loadNotifications.isEmpty()) {
            ArrayList arrayList = this.items;
            arrayList.getClass();
            // Reversing puts the entry stored last at position 0. An empty list skips this step.
            Collections.reverse(arrayList);
        }
    }

    /**
     * Writes str into the basic-app slot picked by the ordinal, then opens the apps tools screen
     * and shows the "added" snackbar. Ordinals 5 to 19 map in order to slots one to fifteen; for
     * example, ordinal 7 calls setBasicAppThree. Any other ordinal only logs, but navigation and
     * the snackbar still happen.
     */
    public void addAppOfType(String str, SelectType basicAppSlot) {
        Context context = this.context;
        LauncherPreferences preferenceHelper2 = new LauncherPreferences(context);
        switch (basicAppSlot.ordinal()) {
            case 5:
                preferenceHelper2.setBasicAppOne(str);
                break;
            case 6:
                preferenceHelper2.setBasicAppTwo(str);
                break;
            case 7:
                preferenceHelper2.setBasicAppThree(str);
                break;
            case 8:
                preferenceHelper2.setBasicAppFour(str);
                break;
            case 9:
                preferenceHelper2.setBasicAppFive(str);
                break;
            case 10:
                preferenceHelper2.setBasicAppSix(str);
                break;
            case 11:
                preferenceHelper2.setBasicAppSeven(str);
                break;
            case 12:
                preferenceHelper2.setBasicAppEight(str);
                break;
            case 13:
                preferenceHelper2.setBasicAppNine(str);
                break;
            case 14:
                preferenceHelper2.setBasicAppTen(str);
                break;
            case 15:
                preferenceHelper2.setBasicAppEleven(str);
                break;
            case 16:
                preferenceHelper2.setBasicAppTwelve(str);
                break;
            case 17:
                preferenceHelper2.setBasicAppThirteen(str);
                break;
            case 18:
                preferenceHelper2.setBasicAppFourteen(str);
                break;
            case 19:
                preferenceHelper2.setBasicAppFifteen(str);
                break;
            default:
                Log.d("SelectAdapter", "Calling wrong select app type");
                break;
        }
        ((MainActivity) this.revealedOrActivity).navigateToAppsTools();
        AppNotifyHelper.showInfoSnackbar(context, context.getText(R.string.common_added).toString());
    }

    /**
     * Mode 0 only. It cancels every callback and message posted on the handler (a null token
     * matches all), then hides all revealed bodies. The list is redrawn only if something had been
     * revealed, so a call with nothing revealed costs no refresh.
     */
    public void clearPending() {
        ((Handler) this.handlerOrSlot).removeCallbacksAndMessages(null);
        HashSet set = (HashSet) this.revealedOrActivity;
        if (!set.isEmpty()) {
            set.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (this.mode) {
            case 0:
                return (NotifyEntity) CollectionsKt.getOrNull(this.items, position);
            default:
                AppEntity appEntity = (AppEntity) CollectionsKt.getOrNull(this.items, position);
                if (appEntity == null) {
                    return kotlin.Unit.INSTANCE;
                }
                return appEntity;
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.mode) {
            case 0:
                return 0L;
            default:
                return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Context context = this.context;
        ViewGroup root = null;
        switch (this.mode) {
            case 0: {
                Object systemService = context.getSystemService("layout_inflater");
                systemService.getClass();
                View inflate = ((LayoutInflater) systemService).inflate(R.layout.item_list_alerts, null, false);
                // n is set to each id just before it is looked up, so on failure it names the
                // child that was missing.
                int n = R.id.button_notification_play;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.button_notification_play);
                if (materialButton != null) {
                    n = R.id.button_notification_remove;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.button_notification_remove);
                    if (materialButton2 != null) {
                        n = R.id.image_notification_notion;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_notification_notion);
                        if (imageView != null) {
                            n = R.id.image_notification_type;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_notification_type);
                            if (imageView2 != null) {
                                n = R.id.linear_notification_entry;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.linear_notification_entry);
                                if (linearLayout != null) {
                                    n = R.id.text_notification_body;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_notification_body);
                                    if (textView != null) {
                                        n = R.id.text_notification_time;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_notification_time);
                                        if (textView2 != null) {
                                            n = R.id.text_notification_title;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_notification_title);
                                            if (textView3 != null) {
                                                // Built only after all eight required children were
                                                // found.
                                                this.binding = new AlertItemBinding((CardView) inflate, materialButton, materialButton2, imageView, imageView2, linearLayout, textView, textView2, textView3, 1);
                                                NotifyEntity notifyEntity = (NotifyEntity) CollectionsKt.getOrNull(this.items, position);
                                                AlertItemBinding alertBinding = (AlertItemBinding) this.binding;
                                                String str = "";
                                                // A position past the list end gives a row with
                                                // blank title and body and no listeners.
                                                if (notifyEntity == null) {
                                                    alertBinding.getClass();
                                                    alertBinding.titleText.setText("");
                                                    ((AlertItemBinding) this.binding).getClass();
                                                    ((AlertItemBinding) this.binding).bodyText.setText("");
                                                    ((AlertItemBinding) this.binding).getClass();
                                                    root = ((AlertItemBinding) this.binding).root;
                                                    root.getClass();
                                                    return root;
                                                }
                                                alertBinding.getClass();
                                                TextView textView4 = alertBinding.titleText;
                                                String notifyTitle = notifyEntity.getNotifyTitle();
                                                // A null title is shown as an empty string.
                                                textView4.setText(notifyTitle != null ? notifyTitle : str);
                                                String messageKey = notifyEntity.getNotifyMessageKey();
                                                // Rows with a message key show a placeholder or the
                                                // stored message instead of their own body. The lock
                                                // status is checked first. Next, a revealed key
                                                // shows the repository body, or the
                                                // no-longer-available text when the record or its
                                                // body is missing. An unrevealed key shows the
                                                // tap-to-reveal text.
                                                if (messageKey != null) {
                                                    boolean drivingLocked = (Boolean) LockState.status.getValue();
                                                    ((AlertItemBinding) this.binding).getClass();
                                                    TextView textView5 = ((AlertItemBinding) this.binding).bodyText;
                                                    String text;
                                                    if (drivingLocked) {
                                                        text = context.getString(R.string.message_locked_while_driving);
                                                    } else if (((HashSet) this.revealedOrActivity).contains(messageKey)) {
                                                        MessageRecord cachedMessage = MessageRepository.findById(messageKey);
                                                        if (cachedMessage != null) {
                                                            text = cachedMessage.body;
                                                        } else {
                                                            text = null;
                                                        }
                                                        if (text == null) {
                                                            text = context.getString(R.string.message_no_longer_available);
                                                            text.getClass();
                                                        }
                                                    } else {
                                                        text = context.getString(R.string.message_tap_to_reveal);
                                                    }
                                                    textView5.setText(text);
                                                } else {
                                                    // Without a message key the row shows the entry's
                                                    // own body, plus a space and the ref when a ref
                                                    // exists; body "Hi" with ref "7" gives "Hi 7".
                                                    int noRef;
                                                    if (notifyEntity.getNotifyRef() == null) {
                                                        noRef = 1;
                                                    } else {
                                                        noRef = 0;
                                                    }
                                                    String bodyText;
                                                    if (noRef == 1) {
                                                        bodyText = String.valueOf(notifyEntity.getNotifyBody());
                                                    } else {
                                                        if (noRef != 0) {
                                                            throw new kotlin.NoWhenBranchMatchedException();
                                                        }
                                                        bodyText = (notifyEntity.getNotifyBody() + " " + notifyEntity.getNotifyRef());
                                                    }
                                                    ((AlertItemBinding) this.binding).getClass();
                                                    ((AlertItemBinding) this.binding).bodyText.setText(kotlin.text.StringsKt.take(bodyText, 63));
                                                }
                                                // Date and time come from the same timestamp and are
                                                // joined through the date_time format string.
                                                String date = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getFormattedDate(context, notifyEntity.getNotifyTime(), true);
                                                String time = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getTimeFromMillis(context, notifyEntity.getNotifyTime());
                                                ((AlertItemBinding) this.binding).getClass();
                                                ((AlertItemBinding) this.binding).timeText.setText(context.getString(R.string.date_time, date, time));
                                                ((AlertItemBinding) this.binding).getClass();
                                                ImageView imageView3 = ((AlertItemBinding) this.binding).notionImage;
                                                ((AlertItemBinding) this.binding).getClass();
                                                // Sets both icons from the notification type. The
                                                // source-package icon below must come after this
                                                // call, or this call would overwrite it.
                                                LayoutProvider2.setNotifyIcons(imageView3, ((AlertItemBinding) this.binding).typeImage, notifyEntity.getNotifyType());
                                                ((AlertItemBinding) this.binding).getClass();
                                                ImageView imageView4 = ((AlertItemBinding) this.binding).typeImage;
                                                String sourcePackage = notifyEntity.getNotifySourcePackage();
                                                // A non-blank source package replaces the type icon
                                                // with that app's icon and clears the tint, so the
                                                // icon keeps its own colors. Any lookup failure,
                                                // such as a package that isn't installed, is ignored
                                                // and the type icon stays.
                                                if (sourcePackage != null && !StringsKt.isBlank(sourcePackage)) {
                                                    try {
                                                        Drawable applicationIcon = context.getPackageManager().getApplicationIcon(sourcePackage);
                                                        applicationIcon.getClass();
                                                        imageView4.setImageTintList(null);
                                                        imageView4.setImageDrawable(applicationIcon);
                                                    } catch (Exception e) {
                                                    }
                                                }
                                                ((AlertItemBinding) this.binding).getClass();
                                                ((AlertItemBinding) this.binding).removeButton.setOnClickListener(new ListItemClickListener(this, position, 1));
                                                ((AlertItemBinding) this.binding).getClass();
                                                ((AlertItemBinding) this.binding).playButton.setOnClickListener(new AlertActionListener(messageKey, this, notifyEntity, 0));
                                                ((AlertItemBinding) this.binding).getClass();
                                                ((AlertItemBinding) this.binding).entryLayout.setOnClickListener(new AlertActionListener(messageKey, this, notifyEntity, 1));
                                                ((AlertItemBinding) this.binding).getClass();
                                                // By this point the remove, play and entry-tap
                                                // listeners are attached, each holding this row's
                                                // position, entity and message key.
                                                root = ((AlertItemBinding) this.binding).root;
                                                root.getClass();
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child lookup returned null; n holds that child's
                // id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
            }
            default: {
                Object systemService2 = context.getSystemService("layout_inflater");
                systemService2.getClass();
                // App-select row: the image and text children are checked by hand before the
                // generated binding is created from the same view.
                View inflate2 = ((LayoutInflater) systemService2).inflate(R.layout.item_list_app_select, null, false);
                int n3 = R.id.img_view_app_select_item;
                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.img_view_app_select_item);
                if (imageView5 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) inflate2;
                    n3 = R.id.text_app_select_item;
                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.text_app_select_item);
                    if (textView6 != null) {
                        com.dradabex.databinding.ItemListAppSelectBinding appBinding = com.dradabex.databinding.ItemListAppSelectBinding.bind(inflate2);
                        this.binding = appBinding;
                        AppEntity appEntity = (AppEntity) CollectionsKt.getOrNull(this.items, position);
                        // An out-of-range position gives an empty row with no click listener.
                        if (appEntity == null) {
                            root = appBinding.getRoot();
                            root.getClass();
                            return root;
                        }
                        appBinding.imgViewAppSelectItem.setImageDrawable(appEntity.getImage());
                        appBinding.textAppSelectItem.setText(appEntity.getName());
                        // Tapping the row passes the app entity and this adapter to ClickHandler.
                        appBinding.getRoot().setOnClickListener(new ClickHandler(24, appEntity, this));
                        root = appBinding.getRoot();
                        root.getClass();
                        return root;
                    }
                }
                // Thrown with the id held in n3 when the image or text child is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(n3)));
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        switch (this.mode) {
            case 0:
                return Math.max(this.items.size(), 1);
            default:
                return super.getViewTypeCount();
        }
    }

    /**
     * App-selection constructor. A null slot fails at once with NullPointerException from
     * getClass, and the app list from ApplicationProvider replaces the initial empty list.
     */
    public NotificationAdapter(Context context, MainActivity mainActivity, SelectType basicAppSlot) {
        this.mode = 1;
        basicAppSlot.getClass();
        this.context = context;
        this.revealedOrActivity = mainActivity;
        this.items = new ArrayList();
        this.handlerOrSlot = basicAppSlot;
        this.items = com.dradabex.provider.ApplicationProvider.INSTANCE.loadApps(context, null, false);
    }
}
