/*
 * Shows one stored notification message in a card. The view is inflated and bound by hand, then
 * filled from a NotifyEntity parsed from the JSON under pref_app_notification_message in the
 * default preferences. onCreateView must run before onViewCreated, because it creates the settings
 * whose context supplies those preferences. When the entity has a message key, updateBody replaces
 * the body and shows the repository's text only when revealed and no driving lock is active. The
 * default ringtone plays unless the silent preference is on, and onDestroyView drops the binding
 * so later updateBody calls do nothing.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.dradabex.provider.LayoutProvider;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradabex.notification.NotifyEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Type;

public final class MessageFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; the getClass() calls on it throw
     * NullPointerException if the view is already gone.
     */
    public MessageBinding binding;
    /**
     * Created in onCreateView from the host activity; onViewCreated uses its context to look up
     * preferences.
     */
    public com.dradabex.extension.preference.ConfigPrefs settings;
    /**
     * When true and no lock is active, updateBody fetches the real body from MessageRepository
     * instead of showing the tap-to-reveal prompt.
     */
    public boolean revealed;

    /**
     * Picks the body text in priority order: an active driving lock wins, then the revealed state,
     * then the tap-to-reveal prompt. It returns at once if the view is gone. Example: lock
     * inactive, revealed true and no record for the key gives message_no_longer_available.
     */
    public static final void updateBody(MessageFragment fragment, String messageKey) {
        MessageBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        TextView bodyView = binding.textMessageBody;
        String body;
        if ((Boolean) LockState.shared.active.getValue()) {
            body = fragment.getString(com.dradabex.R.string.message_locked_while_driving);
        } else if (fragment.revealed) {
            // A missing record and a record with a null body both fall through to the
            // no-longer-available text.
            MessageRecord message = MessageRepository.findById(messageKey);
            if (message != null) {
                body = message.body;
            } else {
                body = null;
            }

            if (body == null) {
                body = fragment.getString(com.dradabex.R.string.message_no_longer_available);
                body.getClass();
            }
        } else {
            body = fragment.getString(com.dradabex.R.string.message_tap_to_reveal);
        }

        bodyView.setText(body);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass() is called only for its null check, throwing NullPointerException when the
        // value is null.
        inflater.getClass();
        FragmentActivity hostActivity = getActivity();
        hostActivity.getClass();
        // The host must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) hostActivity;
        this.settings = new com.dradabex.extension.preference.ConfigPrefs(activity);
        View root = inflater.inflate(com.dradabex.R.layout.fragment_message, container, false);
        // missingId always names the view being looked up, so the exception at the end reports the
        // first one absent; if the remove button is missing, the message names
        // button_message_remove.
        int missingId = com.dradabex.R.id.button_message_play;
        MaterialButton playButton = (MaterialButton) ViewBindings.findChildViewById(root, com.dradabex.R.id.button_message_play);
        if (playButton != null) {
            missingId = com.dradabex.R.id.button_message_remove;
            MaterialButton removeButton = (MaterialButton) ViewBindings.findChildViewById(root, com.dradabex.R.id.button_message_remove);
            if (removeButton != null) {
                missingId = com.dradabex.R.id.image_message_notion;
                ImageView notionImage = (ImageView) ViewBindings.findChildViewById(root, com.dradabex.R.id.image_message_notion);
                if (notionImage != null) {
                    missingId = com.dradabex.R.id.image_message_type;
                    ImageView typeImage = (ImageView) ViewBindings.findChildViewById(root, com.dradabex.R.id.image_message_type);
                    if (typeImage != null) {
                        missingId = com.dradabex.R.id.linear_message_entry;
                        LinearLayout entryLayout = (LinearLayout) ViewBindings.findChildViewById(root, com.dradabex.R.id.linear_message_entry);
                        if (entryLayout != null) {
                            missingId = com.dradabex.R.id.text_message_body;
                            TextView bodyText = (TextView) ViewBindings.findChildViewById(root, com.dradabex.R.id.text_message_body);
                            if (bodyText != null) {
                                missingId = com.dradabex.R.id.text_message_time;
                                TextView timeText = (TextView) ViewBindings.findChildViewById(root, com.dradabex.R.id.text_message_time);
                                if (timeText != null) {
                                    missingId = com.dradabex.R.id.text_message_title;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(root, com.dradabex.R.id.text_message_title);
                                    if (titleText != null) {
                                        // The root itself must be a CardView; it becomes the
                                        // binding's root and the returned view.
                                        CardView card = (CardView) root;
                                        this.binding = new MessageBinding(card, playButton, removeButton, notionImage, typeImage, entryLayout, bodyText, timeText, titleText, 0);
                                        card.getClass();
                                        return card;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Clearing the binding lets updateBody and the other binding reads detect a destroyed
        // view, since the fragment can outlive its view.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        Context settingsContext = this.settings.context;
        // Falls back to DefaultPreferences.fallback when the context is null or the lookup throws.
        SharedPreferences defaultPreferences = DefaultPreferences.fallback;
        SharedPreferences preferences;
        if (settingsContext != null) {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(settingsContext);
                preferences.getClass();
            } catch (Exception e) {
                preferences = defaultPreferences;
            }
        } else {
            preferences = defaultPreferences;
        }

        // Defaults to silent, so the ringtone plays only when the preference is explicitly false;
        // any failure while playing is printed and ignored.
        boolean silent = preferences.getBoolean("pref_user_notification_silent", true);
        if (!silent) {
            try {
                Uri ringtoneUri = RingtoneManager.getDefaultUri(2);
                ringtoneUri.getClass();
                FragmentActivity ringtoneHost = this.getActivity();
                ringtoneHost.getClass();
                RingtoneManager.getRingtone((MainActivity) ringtoneHost, ringtoneUri).play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Preferences are looked up a second time for the message, again keeping the fallback if
        // the lookup fails.
        Context messageContext = this.settings.context;
        if (messageContext != null) {
            try {
                SharedPreferences messagePreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(messageContext);
                messagePreferences.getClass();
                defaultPreferences = messagePreferences;
            } catch (Exception e) {
            }
        }

        String json = defaultPreferences.getString("pref_app_notification_message", null);
        Type entityType = (new com.google.gson.reflect.TypeToken<NotifyEntity>() {}).getType();
        entityType.getClass();
        // Returns null when nothing is stored; the title handles null, and the rest of the setup
        // is skipped for it, except the remove button.
        NotifyEntity entity = (NotifyEntity) JsonHelper.fromJson(json, entityType);
        MessageBinding binding = this.binding;
        binding.getClass();

        // A null entity clears the title; time, body and icons are left untouched.
        binding.textMessageTitle.setText(entity != null ? entity.getNotifyTitle() : null);
        FragmentActivity dateHost = this.getActivity();
        dateHost.getClass();
        MainActivity dateActivity = (MainActivity) dateHost;
        // Without an entity only the remove button is wired; the play button and the entry get no
        // listener.
        if (entity == null) {
            binding.buttonMessageRemove.setOnClickListener(new ActionClickListener3(this, 21));
            return;
        }
        String date = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getFormattedDate(dateActivity, entity.getNotifyTime(), true);
        FragmentActivity timeHost = this.getActivity();
        timeHost.getClass();
        MainActivity timeActivity = (MainActivity) timeHost;
        String time = com.dradabex.extension.calendar.CalendarDate.INSTANCE.getTimeFromMillis(timeActivity, entity.getNotifyTime());
        binding = this.binding;
        binding.getClass();

        TextView timeView = binding.textMessageTime;
        Context context = this.getContext();
        context.getClass();
        // Date and time are formatted separately from the same notify time and joined through the
        // date_time string resource.
        timeView.setText(((MainActivity) context).getString(com.dradabex.R.string.date_time, date, time));
        binding = this.binding;
        binding.getClass();

        // This body is provisional: when a message key exists, updateBody below overwrites it.
        binding.textMessageBody.setText(entity.getNotifyBody());
        binding = this.binding;
        binding.getClass();

        ImageView notionImage = binding.imageMessageNotion;
        binding = this.binding;
        binding.getClass();

        // setNotificationIcon fills both image views from the notify type first, so the app icon
        // below can override the type image.
        LayoutProvider.INSTANCE.setNotificationIcon(notionImage, binding.imageMessageType, entity.getNotifyType());
        Context iconContext = this.requireContext();
        binding = this.binding;
        binding.getClass();

        ImageView typeImage = binding.imageMessageType;
        String sourcePackage = entity.getNotifySourcePackage();
        // A non-blank source package swaps in that app's icon and clears the tint so its own
        // colours show; if the lookup throws, the type icon stays.
        if (sourcePackage != null && !StringsKt.isBlank(sourcePackage)) {
            try {
                Drawable icon = iconContext.getPackageManager().getApplicationIcon(sourcePackage);
                icon.getClass();
                typeImage.setImageTintList(null);
                typeImage.setImageDrawable(icon);
            } catch (Exception e) {
            }
        }

        String messageKey = entity.getNotifyMessageKey();
        // Only messages with a key get the live body, the tap handler on the entry and a coroutine
        // on the view's lifecycle scope, which is cancelled with the view.
        if (messageKey != null) {
            updateBody(this, messageKey);
            binding = this.binding;
            binding.getClass();

            binding.linearMessageEntry.setOnClickListener(new ClickHandler(8, this, messageKey));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MessageCoroutine(this, messageKey, null, 1));
        }

        binding = this.binding;
        binding.getClass();

        // The play listener receives messageKey even when it is null.
        binding.buttonMessagePlay.setOnClickListener(new SwitchClickListener(messageKey, this, entity, 3));
        binding = this.binding;
        binding.getClass();

        binding.buttonMessageRemove.setOnClickListener(new ActionClickListener3(this, 21));
    }
}
