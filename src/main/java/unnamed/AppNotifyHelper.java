/*
 * Static helpers behind the contact, recent-call and in-app notification screens. They query the
 * phone's contacts provider, filter and sort the results into shared static lists, and wrap those
 * lists in adapters and letter indexes for a MainActivity. Notifications, snackbars and errors are
 * stored as JSON in the default SharedPreferences, or in DefaultPreferences.fallback when the
 * default store cannot be obtained, and several writers then send a broadcast so listeners reload.
 * The shared lists depend on call order: buildContactIndex reads contactList, which
 * loadContactsAdapter or buildContactAdapter fills, and buildRecentIndex reads recentList, which
 * loadRecentCalls fills. Dialing runs from handleAction through placeCall, which records the
 * action and then starts a call intent.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.dradabex.extension.toc.LetterEntity;
import com.dradabex.extension.preference.ContactPrefs;
import androidx.core.app.ActivityCompat;
import com.dradabex.ui.shared.dialog.option.DialOptionFragment;
import com.google.gson.reflect.TypeToken;
import java.util.Comparator;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.io.CloseableKt;
import com.dradabex.contact.ContactEntity;
import com.dradabex.provider.InsightProvider;
import com.dradabex.extension.preference.NotifyPrefs;
import androidx.core.content.ContextCompat;
import com.dradabex.provider.LayoutProvider;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.dradabex.R;
import com.dradabex.contact.RecentEntity;
import com.dradabex.notification.ErrorEntity;
import com.dradabex.notification.NotifyAppType;
import com.dradabex.notification.NotifyEntity;
import com.dradabex.notification.NotifyType;
import com.dradabex.notification.SnackbarEntity;
import com.dradabex.notification.SnackbarType;
import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Instances carry only kind; every other field is static and shared by all callers, so each list
 * below holds whatever its loader last assigned.
 */
public final class AppNotifyHelper {
    public static volatile boolean ready;
    public static String currentQuery;
    public static int selectedIndex = -1;
    /**
     * Set by handleAction before the auto-dial choice is made, so it holds the action even when
     * the dial-option dialog is shown instead of a call.
     */
    public static ActionEntity pendingAction;
    /**
     * Contacts from the last query made through loadContactsAdapter. buildContactAdapter sorts it
     * in place and buildContactIndex derives letters from it, so it must be filled before the
     * index is built.
     */
    public static ArrayList contactList;
    /**
     * Sorted, de-duplicated first letters of the contactList names, rebuilt by each
     * buildContactIndex call.
     */
    public static ArrayList letterIndexList;
    /**
     * Recent calls of the current account, optionally filtered by letter. loadRecentCalls assigns
     * it and buildRecentIndex reads it.
     */
    public static ArrayList recentList;
    /**
     * Sorted unique first letters of the recentList names, rebuilt by each buildRecentIndex call.
     */
    public static ArrayList recentLetterList;
    public static AppNotifyHelper activeHelper;
    /**
     * Shared instances that differ only in kind; buildContactAdapter uses actionNine as the
     * receiver when it reloads contacts.
     */
    public static final AppNotifyHelper actionOne = new AppNotifyHelper(1);
    public static final AppNotifyHelper actionTwo = new AppNotifyHelper(2);
    public static final AppNotifyHelper actionFour = new AppNotifyHelper(4);
    public static final AppNotifyHelper actionSix = new AppNotifyHelper(6);
    public static final AppNotifyHelper actionSeven = new AppNotifyHelper(7);
    public static final AppNotifyHelper actionNine = new AppNotifyHelper(9);
    public static final AppNotifyHelper actionTen = new AppNotifyHelper(10);
    public static final AppNotifyHelper actionEleven = new AppNotifyHelper(11);
    public static final AppNotifyHelper actionTwelve = new AppNotifyHelper(12);
    public static final AppNotifyHelper actionFifteen = new AppNotifyHelper(15);
    public static final AppNotifyHelper actionSixteen = new AppNotifyHelper(16);
    /**
     * Fixed at construction; the shared instances above use 1, 2, 4, 6, 7, 9, 10, 11, 12, 15 and
     * 16.
     */
    public final int kind;

    public AppNotifyHelper(int i) {
        this.kind = i;
    }

    /**
     * Shows the contact's photo. When no photo is found, or photos are turned off, it draws a
     * round avatar with the name's first letter on a colour kept per contact. The photo is found
     * by a phone-number lookup that needs READ_CONTACTS, and any lookup failure is printed and
     * keeps the starting bitmap. With an empty name and no usable bitmap the view is hidden; with
     * a name but a null nameNumber the view is left unchanged.
     */
    public static void loadContactPhoto(Context context, ImageView imageView, String name, String nameNumber) {
        // These getClass calls, and the ones below, only act as null checks: a null context or
        // imageView throws NullPointerException before any work is done.
        context.getClass();
        imageView.getClass();
        SharedPreferences preferences;
        // If the default preferences cannot be obtained, the shared fallback store supplies the
        // show-photo flag, which defaults to true.
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception defaultPrefs) {
            preferences = DefaultPreferences.fallback;
        }

        boolean showPhoto = preferences.getBoolean("pref_user_contact_list_show_photo", true);
        // Starting bitmap, replaced only by the result of the photo decode further down.
        Bitmap photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_transparent);

        // The lookup is skipped when there is no number or READ_CONTACTS is not granted (0 is
        // PERMISSION_GRANTED), which keeps the starting bitmap.
        if (nameNumber != null && nameNumber.length() != 0 && ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
            // PhoneLookup matches the encoded number against stored numbers, and only the first
            // matching row's _id is used.
            Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(nameNumber));
            String[] columns = new String[]{"_id"};
            try {
                Cursor cursor = context.getContentResolver().query(contactUri, columns, null, null, null);
                String id = null;
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                        }
                    } catch (Throwable th) {
                        // On a read error the cursor is closed with that error kept as the primary
                        // one and rethrown to the outer catch; on success the cursor is closed
                        // right after the read.
                        CloseableKt.closeFinally(cursor, th);
                        throw th;
                    }
                    cursor.close();
                }

                if (id != null) {
                    // A non-numeric id gives null and skips the photo step.
                    Long longId = StringsKt.toLongOrNull(id);
                    if (longId != null) {
                        long contactId = longId;
                        try {
                            Uri photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                            photoUri.getClass();
                            // Returns null when the contact has no photo, which leaves the
                            // starting bitmap in place.
                            InputStream inputStream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), photoUri);
                            if (inputStream != null) {
                                Bitmap decoded;
                                try {
                                    decoded = BitmapFactory.decodeStream(inputStream);
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(inputStream, th);
                                    throw th;
                                }
                                inputStream.close();
                                // Assigned even when decodeStream returns null; a null bitmap then
                                // sends the code to the letter-avatar branch below.
                                photo = decoded;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The photo path needs both a bitmap and the pref_user_contact_list_show_photo setting;
        // with photos off, a named contact falls through to the letter avatar.
        if (photo != null && showPhoto) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(photo).circleCrop().into(imageView);
        } else if (name == null || name.length() == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            // Without a number no colour key can be built, so the view keeps its previous content.
            if (nameNumber == null)
                return;
            // Colour key per contact. For example, name " Ann " and number "555" give "Ann_555",
            // so the same contact keeps its colour across calls.
            String format = StringsKt.trim((CharSequence) name).toString() + "_" + nameNumber;
            int randomColor;
            try {
                // Uniform pick from 1 to 15 inclusive, used only when no colour is stored yet for
                // the key.
                randomColor = RangesKt.random(new IntRange(1, 15), Random.Default);
            } catch (IllegalArgumentException e) {
                throw new java.util.NoSuchElementException(e.getMessage());
            }
            // Preferences are read again here without the fallback, so a failure to obtain them on
            // this path propagates to the caller.
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
            // Returns the stored colour if one exists, otherwise the new pick, which is then saved
            // so later calls reuse it. A stored value that equals the pick is simply rewritten
            // unchanged.
            int i = preferences.getInt(format, randomColor);
            if (i == randomColor)
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, format, i);

            // First character of the untrimmed name; trimming applies only to the colour key.
            String valueOf = String.valueOf(name.charAt(0));
            int drawableId;
            // Values 1 to 14 each map to their own shape; any other value, including 15, uses
            // shape 15.
            if (i == 1) {
                drawableId = R.drawable.shape_contact_1;
            } else if (i == 2) {
                drawableId = R.drawable.shape_contact_2;
            } else if (i == 3) {
                drawableId = R.drawable.shape_contact_3;
            } else if (i == 4) {
                drawableId = R.drawable.shape_contact_4;
            } else if (i == 5) {
                drawableId = R.drawable.shape_contact_5;
            } else if (i == 6) {
                drawableId = R.drawable.shape_contact_6;
            } else if (i == 7) {
                drawableId = R.drawable.shape_contact_7;
            } else if (i == 8) {
                drawableId = R.drawable.shape_contact_8;
            } else if (i == 9) {
                drawableId = R.drawable.shape_contact_9;
            } else if (i == 10) {
                drawableId = R.drawable.shape_contact_10;
            } else if (i == 11) {
                drawableId = R.drawable.shape_contact_11;
            } else if (i == 12) {
                drawableId = R.drawable.shape_contact_12;
            } else if (i == 13) {
                drawableId = R.drawable.shape_contact_13;
            } else if (i == 14) {
                drawableId = R.drawable.shape_contact_14;
            } else {
                drawableId = R.drawable.shape_contact_15;
            }
            valueOf.getClass();
            Drawable drawable = context.getDrawable(drawableId);
            drawable.getClass();
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // The shape is drawn at its intrinsic size into a new ARGB bitmap, and the letter is
            // then centred on top of it.
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            createBitmap.getClass();
            Canvas canvas = new Canvas(createBitmap);
            drawable.draw(canvas);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            // The text size is half the width, and x is the centre because the paint is
            // centre-aligned. For example, a 96-pixel shape gives 48-pixel text drawn at x 48.
            float halfWidth = intrinsicWidth / 2.0F;
            paint.setTextSize(halfWidth);
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            Rect textBounds = new Rect();
            paint.getTextBounds(valueOf, 0, 1, textBounds);
            // exactCenterY of the glyph bounds is negative (above the baseline), so subtracting it
            // moves the baseline down until the glyph's middle sits at half the height.
            canvas.drawText(valueOf, halfWidth, intrinsicHeight / 2.0F - textBounds.exactCenterY(), paint);
            Glide.with(context).as(Drawable.class).load(createBitmap).circleCrop().into(imageView);
        }
    }

    /**
     * Saves an error code and message as JSON under pref_app_notification_error, then broadcasts
     * NOTIFICATION_ERROR so a receiver can show it. A null message returns early, with no write
     * and no broadcast.
     */
    public static void saveErrorNotification(int errorValue, Context context, String errorMessage) {
        context.getClass();
        if (errorMessage == null) {
            return;
        }
        ErrorEntity errorEntity = new ErrorEntity(errorValue, errorMessage);
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        String jsonValue = null;
        // Serialization errors, including a StackOverflowError from a cyclic object graph, only
        // skip the write; the broadcast below is still sent.
        try {
            jsonValue = JsonHelper.gson.toJson(errorEntity);
        } catch (Exception e) {
            Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
        } catch (StackOverflowError e) {
            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
        }
        if (jsonValue != null)
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_notification_error", jsonValue);
        context.sendBroadcast(new Intent("com.dradabex.notification.NOTIFICATION_ERROR"));
    }

    /**
     * Stores a snackbar request under pref_app_notification_snackbar and broadcasts
     * NOTIFICATION_SNACKBAR. A null text is stored as empty. With a null context the entry goes
     * into the fallback preferences and no broadcast is sent.
     */
    public static void saveSnackbar(Context context, String text, SnackbarType type) {
        type.getClass();
        if (text == null) {
            text = "";
        }
        SnackbarEntity snackbarEntity = new SnackbarEntity(type, text);
        SharedPreferences prefs = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences contextPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                contextPrefs.getClass();
                prefs = contextPrefs;
            } catch (Exception e) {
                // keep default preferences
            }
        }
        String jsonValue = null;
        try {
            jsonValue = JsonHelper.gson.toJson(snackbarEntity);
        } catch (Exception e) {
            Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
        } catch (StackOverflowError e) {
            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
        }
        if (jsonValue != null)
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_notification_snackbar", jsonValue);
        Intent intent = new Intent("com.dradabex.notification.NOTIFICATION_SNACKBAR");
        if (context != null)
            context.sendBroadcast(intent);
    }

    /**
     * Shortcut for an INFO snackbar; placeCall uses it when no dialer can handle the call.
     */
    public static void showInfoSnackbar(Context context, String text) {
        saveSnackbar(context, text, SnackbarType.INFO);
    }

    /**
     * When the context is the running MainActivity, the notification is handed straight to it. Any
     * other context persists it through saveNotification for later display instead.
     */
    public static void postNotification(Context context, NotifyType notifyType, String text, String title, long time, boolean viewed, NotifyAppType type) {
        MainActivity mainActivity = context instanceof MainActivity ? (MainActivity) context : null;
        if (mainActivity != null) {
            mainActivity.showNotification(notifyType, text, title, time, viewed, null, type);
        } else {
            saveNotification(context, new NotifyEntity(notifyType, text, title, time, null, type, null, null));
        }
    }

    /**
     * Returns an adapter over contactList. A null or empty list triggers a fresh query through
     * actionNine, whose result keeps the provider's order. Otherwise the list is sorted in place,
     * with comparator variant 29 when bit 4 of flags is clear and 28 when it is set. Because the
     * sort changes the shared list, every other reader of contactList sees the new order.
     */
    public static MediaListAdapter buildContactAdapter(int flags, MainActivity activity) {
        boolean ascending = (flags & 4) == 0;
        if (contactList == null || contactList.isEmpty()) {
            return actionNine.loadContactsAdapter(activity);
        }

        if (ascending) {
            if (contactList != null && contactList.size() > 1) {
                CollectionsKt.sortWith(contactList, new EntityComparator(29));
            }
        } else if (contactList != null && contactList.size() > 1) {
            CollectionsKt.sortWith(contactList, new EntityComparator(28));
        }
        return new MediaListAdapter(activity, contactList, false);
    }

    /**
     * Appends a notification to the JSON list under pref_app_notification_list and also saves it
     * on its own under pref_app_notification_message.
     */
    public static void saveNotification(Context context, NotifyEntity notification) {
        context.getClass();
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            prefs.getClass();
        } catch (Exception e) {
            prefs = fallback;
        }
        String notificationList = prefs.getString("pref_app_notification_list", null);
        Type notificationType = new TypeToken<ArrayList<NotifyEntity>>() {}.getType();
        notificationType.getClass();
        // A non-null parse means a list already exists, so it is read again, extended and stored
        // through NotifyPrefs. When the parse yields null, for example when nothing is stored yet,
        // a one-element list replaces it.
        if ((ArrayList) JsonHelper.fromJson(notificationList, notificationType) != null) {
            SharedPreferences listPrefs;
            try {
                listPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                listPrefs.getClass();
            } catch (Exception e) {
                listPrefs = fallback;
            }
            String storedList = listPrefs.getString("pref_app_notification_list", null);
            Type storedType = new TypeToken<ArrayList<NotifyEntity>>() {}.getType();
            storedType.getClass();
            ArrayList repository = (ArrayList) JsonHelper.fromJson(storedList, storedType);
            if (repository != null) {
                repository.add(notification);
            }
            new NotifyPrefs(context).storeNotificationList(repository);
        } else {
            ArrayList newList = new ArrayList<>();
            newList.add(notification);
            new NotifyPrefs(context).storeNotificationList(newList);
        }
        SharedPreferences messagePrefs = fallback;
        try {
            SharedPreferences contextPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            contextPrefs.getClass();
            messagePrefs = contextPrefs;
        } catch (Exception e) {
            // keep default preferences
        }
        // Written after the list, so the message key holds the newest notification; a
        // serialization failure only skips this write.
        String jsonValue = null;
        try {
            jsonValue = JsonHelper.gson.toJson(notification);
        } catch (Exception e) {
            Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
        } catch (StackOverflowError e) {
            Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
        }
        if (jsonValue != null)
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(messagePrefs, "pref_app_notification_message", jsonValue);
    }

    /**
     * Returns the stored notifications that have a title and drops null or untitled entries. When
     * the parse yields null it returns a new empty list, so the result is never null.
     */
    public static ArrayList loadNotifications(Context context) {
        context.getClass();
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        String list = prefs.getString("pref_app_notification_list", null);
        Type notificationType = new TypeToken<ArrayList<NotifyEntity>>() {}.getType();
        notificationType.getClass();
        ArrayList notificationList = (ArrayList) JsonHelper.fromJson(list, notificationType);
        if (notificationList == null)
            return new ArrayList<>();
        ArrayList titled = new ArrayList<>();
        for (Object item : notificationList) {
            NotifyEntity notification = (NotifyEntity) item;
            if (notification != null && notification.getNotifyTitle() != null) {
                titled.add(item);
            }
        }
        return titled;
    }

    /**
     * Builds the letter index for the contacts screen and requires contactList to be set;
     * otherwise getClass throws NullPointerException. Empty names are skipped, and every other
     * name adds its upper-cased first character once through the HashSet. For example, "anna",
     * "Adam" and "bob" give A and B. The letters are sorted with comparator variant 26, kept in
     * letterIndexList and returned in a ContactIndex of variant 4 bound to the activity.
     */
    public static ContactIndex buildContactIndex(MainActivity activity) {
        ArrayList contactListRef = contactList;
        contactListRef.getClass();
        ArrayList letterItems = new ArrayList<>();
        HashSet uniqueLetters = new HashSet<>();
        for (Object contactItemObj : contactListRef) {
            contactItemObj.getClass();
            ContactEntity contactItem = (ContactEntity) contactItemObj;
            String contactName = String.valueOf(contactItem.getNames());
            if (contactName.length() == 0)
                continue;
            uniqueLetters.add(Character.toUpperCase(StringsKt.first(contactName)));
        }
        for (Object letterObj : uniqueLetters) {
            letterObj.getClass();
            char letter = (Character) letterObj;
            letterItems.add(new LetterEntity(letter));
        }
        List letterIndex = CollectionsKt.sortedWith(letterItems, new EntityComparator(26));
        letterIndexList = new ArrayList<>(letterIndex);
        ArrayList letterIndexRef = letterIndexList;
        letterIndexRef.getClass();
        ContactIndex contactIndex = new ContactIndex(4);
        contactIndex.activity = activity;
        contactIndex.items = letterIndexRef;
        return contactIndex;
    }

    /**
     * Rebuilds recentList from the JSON under pref_app_recent_calls and keeps entries of the
     * current account (pref_user_account_current_user, default 1). When a character is given, only
     * named entries whose first letter matches it, ignoring case, are kept. The result is sorted
     * by sysTime, oldest first unless pref_user_contact_recent_desc is set, and wrapped in a
     * RecentAdapter.
     */
    public static com.dradabex.contact.RecentAdapter loadRecentCalls(MainActivity activity, Character character) {
        activity.getClass();
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            prefs.getClass();
        } catch (Exception e) {
            prefs = fallback;
        }
        int currentUser = prefs.getInt("pref_user_account_current_user", 1);
        ArrayList match = new ArrayList<>();
        SharedPreferences recentPrefs;
        try {
            recentPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            recentPrefs.getClass();
        } catch (Exception e) {
            recentPrefs = fallback;
        }
        String recentCalls = recentPrefs.getString("pref_app_recent_calls", null);
        Type recentCallsType = new TypeToken<ArrayList<RecentEntity>>() {}.getType();
        recentCallsType.getClass();
        ArrayList list = (ArrayList) JsonHelper.fromJson(recentCalls, recentCallsType);
        if (list != null && !list.isEmpty()) {
            for (Object it : list) {
                it.getClass();
                RecentEntity recentEntity = (RecentEntity) it;
                if (recentEntity.getAccountId() == currentUser) {
                    if (character != null) {
                        if (recentEntity.getName() == null)
                            continue;
                        String recentName = recentEntity.getName();
                        recentName.getClass();
                        // StringsKt.first throws NoSuchElementException when the name is empty.
                        char nameLetter = Character.toLowerCase(StringsKt.first(recentName));
                        if (nameLetter != Character.toLowerCase(character.charValue()))
                            continue;
                    }
                    match.add(recentEntity);
                }
            }
        }
        // Replaces the shared list even when nothing matched, so buildRecentIndex then sees an
        // empty list.
        recentList = match;
        SharedPreferences settings = fallback;
        try {
            SharedPreferences contextPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            contextPrefs.getClass();
            settings = contextPrefs;
        } catch (Exception e) {
            // keep default preferences
        }
        boolean descending = settings.getBoolean("pref_user_contact_recent_desc", false);
        if (recentList != null && !recentList.isEmpty()) {
            if (!descending) {
                if (recentList != null && recentList.size() > 1)
                    CollectionsKt.sortWith(recentList, (Comparator) (a, b) -> Long.compare(((RecentEntity) a).getSysTime(), ((RecentEntity) b).getSysTime()));
            } else if (recentList != null && recentList.size() > 1) {
                CollectionsKt.sortWith(recentList, (Comparator) (a, b) -> Long.compare(((RecentEntity) b).getSysTime(), ((RecentEntity) a).getSysTime()));
            }
        }
        return new com.dradabex.contact.RecentAdapter(activity, recentList);
    }

    /**
     * Letter index for the recent-calls screen. It must run after loadRecentCalls, because a null
     * recentList throws at getClass. Entries with null names are skipped. The letters are sorted
     * with comparator variant 27, kept in recentLetterList and wrapped in a ContactIndex of
     * variant 5.
     */
    public static ContactIndex buildRecentIndex(MainActivity activity) {
        ArrayList listRef = recentList;
        listRef.getClass();
        ArrayList letterItems = new ArrayList<>();
        HashSet lettersOnce = new HashSet<>();
        for (Object recentEntityObj : listRef) {
            recentEntityObj.getClass();
            RecentEntity recentEntity = (RecentEntity) recentEntityObj;
            if (recentEntity.getName() == null)
                continue;
            String recentEntityName = recentEntity.getName();
            recentEntityName.getClass();
            lettersOnce.add(Character.toUpperCase(StringsKt.first(recentEntityName)));
        }
        for (Object letterObj : lettersOnce) {
            letterObj.getClass();
            char letter = (Character) letterObj;
            letterItems.add(new LetterEntity(letter));
        }
        List letterIndex = CollectionsKt.sortedWith(letterItems, new EntityComparator(27));
        recentLetterList = new ArrayList<>(letterIndex);
        ArrayList recentLetterRef = recentLetterList;
        recentLetterRef.getClass();
        ContactIndex contactIndex = new ContactIndex(5);
        contactIndex.activity = activity;
        contactIndex.items = recentLetterRef;
        return contactIndex;
    }

    /**
     * Counts stored notifications whose viewed flag is false, and returns 0 when no list is
     * stored. For example, three entries with two unviewed return 2. The list is parsed a second
     * time before counting, and a null entry in it throws NullPointerException at the getClass
     * check.
     */
    public static int countUnviewed(Context context) {
        context.getClass();
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            prefs.getClass();
        } catch (Exception e) {
            prefs = fallback;
        }
        String notificationList = prefs.getString("pref_app_notification_list", null);
        Type notificationType = new TypeToken<ArrayList<NotifyEntity>>() {}.getType();
        notificationType.getClass();
        ArrayList repository = (ArrayList) JsonHelper.fromJson(notificationList, notificationType);
        int unviewed = 0;
        if (repository != null) {
            SharedPreferences listPrefs = fallback;
            try {
                SharedPreferences contextPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                contextPrefs.getClass();
                listPrefs = contextPrefs;
            } catch (Exception e) {
                // keep default preferences
            }
            notificationList = listPrefs.getString("pref_app_notification_list", null);
            notificationType = new TypeToken<ArrayList<NotifyEntity>>() {}.getType();
            notificationType.getClass();
            repository = (ArrayList) JsonHelper.fromJson(notificationList, notificationType);
            repository.getClass();
            if (!repository.isEmpty()) {
                Iterator it = repository.iterator();
                while (it.hasNext()) {
                    NotifyEntity notification = (NotifyEntity) it.next();
                    notification.getClass();
                    if (!notification.getNotifyViewed())
                        unviewed += 1;
                }
            }
        }
        return unviewed;
    }

    /**
     * Starts a call for the action. With pref_user_phone_auto_dial on (the default) it calls
     * placeCall; otherwise it shows a DialOptionFragment tagged dial_option so the user can
     * choose. The dialog path casts context to MainActivity, so any other context fails with
     * ClassCastException.
     */
    public static void handleAction(Context context, ActionEntity action) {
        context.getClass();
        action.getClass();
        pendingAction = action;
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            prefs.getClass();
        } catch (Exception e) {
            prefs = fallback;
        }
        if (!prefs.getBoolean("pref_user_phone_auto_dial", true)) {
            MainActivity activity = (MainActivity) context;
            new DialOptionFragment(action).show(activity.getSupportFragmentManager(), "dial_option");
            return;
        }
        SharedPreferences dialPrefs = fallback;
        try {
            SharedPreferences contextPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            contextPrefs.getClass();
            dialPrefs = contextPrefs;
        } catch (Exception e) {
            // keep default preferences
        }
        // Re-reads the same setting that the first check already found true, then dials.
        if (dialPrefs.getBoolean("pref_user_phone_auto_dial", true))
            placeCall(context, action);
    }

    /**
     * Without CALL_PHONE permission (0 is granted) it requests it from the MainActivity with
     * request code 18 and returns, and the call is not retried here. With permission, the action
     * is recorded through InsightProvider before the CALL intent for "tel:" plus actionParam1 is
     * started.
     */
    public static void placeCall(Context context, ActionEntity action) {
        context.getClass();
        action.getClass();
        int checkSelf = context.checkSelfPermission("android.permission.CALL_PHONE");
        if (checkSelf != 0) {
            ActivityCompat.requestPermissions((MainActivity) context, new String[]{"android.permission.CALL_PHONE"}, 18);
            return;
        }

        String actionParam1 = action.getActionParam1();
        String actionParam2 = action.getActionParam2();
        InsightProvider.INSTANCE.storeAction(context, InsightProvider.INSTANCE.getActionType(action.getActionType()), action.getActionTime(), actionParam1, actionParam2);
        Uri uri = Uri.parse("tel:".concat(actionParam1));
        uri.getClass();
        Intent intent = new Intent("android.intent.action.CALL", uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showInfoSnackbar(context, context.getString(R.string.toast_no_phone_dialer));
        }
    }

    /**
     * Reads every phone row from the contacts provider and returns ContactEntity items filtered by
     * an optional letter, search text and starred flag. Bits in flags discard arguments: bit 2
     * drops letter, bit 4 drops search, and bit 8 forces starredOnly to false. For example, flags
     * 6 ignores both letter and search and so returns all contacts.
     */
    public static ArrayList queryContacts(AppNotifyHelper helper, Context context, Character letter, String search, boolean starredOnly, int flags) {
        Character letterFilter = (flags & 2) != 0 ? null : letter;
        String searchText = (flags & 4) == 0 ? search : null;
        boolean onlyStarred = (flags & 8) != 0 ? false : starredOnly;
        context.getClass();
        ArrayList contacts = new ArrayList<>();
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception e) {
            preferences = DefaultPreferences.fallback;
        }
        // Starred contacts come first, then names ascending or descending according to
        // pref_user_contact_list_desc. The de-duplication at the end keeps the first row per
        // number in this order.
        String sortOrder = "starred DESC, display_name ".concat(preferences.getBoolean("pref_user_contact_list_desc", false) ? "DESC" : "ASC");
        String[] projection = new String[]{"contact_id", "display_name", "data1", "starred"};
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The provider returns one row per phone number, so a contact with two numbers yields two
        // entries.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, sortOrder);
        if (cursor != null) {
            try {
                try {
                    int idColumn = cursor.getColumnIndex("contact_id");
                    int nameColumn = cursor.getColumnIndex("display_name");
                    int numberColumn = cursor.getColumnIndex("data1");
                    int starredColumn = cursor.getColumnIndex("starred");
                    while (cursor.moveToNext()) {
                        String contactId = cursor.getString(idColumn);
                        String displayName = cursor.getString(nameColumn);
                        if (displayName == null) {
                            displayName = "";
                        }
                        String nameNumber = cursor.getString(numberColumn);
                        // A missing starred column counts as not starred.
                        boolean starred = starredColumn >= 0 && cursor.getInt(starredColumn) == 1;
                        if (onlyStarred && !starred)
                            continue;

                        // The letter filter compares lower-cased first characters; a nameless row
                        // is kept only when no letter filter is set.
                        if (displayName.length() > 0) {
                            char lowerCase = Character.toLowerCase(displayName.charAt(0));
                            if (letterFilter != null && lowerCase != Character.toLowerCase(letterFilter.charValue()))
                                continue;
                        } else if (letterFilter != null)
                            continue;

                        // Case-insensitive substring match against both name and number using
                        // Locale.ROOT. For example, the search "55" keeps a row with number
                        // "555-0100" even when its name does not match.
                        if (searchText != null) {
                            ArrayList terms = new ArrayList<>();
                            terms.add(displayName);
                            terms.add(nameNumber);
                            boolean matches = false;
                            Iterator it = terms.iterator();
                            while (it.hasNext()) {
                                Object term = it.next();
                                // A null number makes this check throw, which ends the row loop
                                // through the catch below.
                                term.getClass();
                                Locale locale = Locale.ROOT;
                                String lowerTerm = ((String) term).toLowerCase(locale);
                                lowerTerm.getClass();
                                String lowerSearch = searchText.toLowerCase(locale);
                                lowerSearch.getClass();
                                if (StringsKt.contains(lowerTerm, lowerSearch, false)) {
                                    matches = true;
                                }
                            }
                            if (!matches)
                                continue;
                        }

                        ContactEntity contactItem = new ContactEntity();
                        contactId.getClass();
                        contactItem.setContactId(contactId);
                        contactItem.setNames(displayName);
                        nameNumber.getClass();
                        contactItem.setNumbers(nameNumber);
                        contacts.add(contactItem);
                    }
                } catch (Exception e) {
                    saveErrorNotification(654, context, e.getLocalizedMessage());
                }
            } finally {
                cursor.close();
            }
        }

        // Keeps the first contact for each number; for example, two rows with "555" leave only the
        // earlier one.
        if (contacts.size() > 1) {
            HashSet seenNumbers = new HashSet<>();
            ArrayList unique = new ArrayList<>();
            for (Object contactItem : contacts) {
                if (seenNumbers.add(String.valueOf(((ContactEntity) contactItem).getNumbers())))
                    unique.add(contactItem);
            }
            contacts = new ArrayList<>(unique);
        }
        return contacts;
    }

    /**
     * Marks each non-null stored notification as viewed and saves the list through NotifyPrefs; an
     * absent or empty list is not written back.
     */
    public static void markNotificationsViewed(Context context) {
        SharedPreferences fallback = DefaultPreferences.fallback;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            prefs.getClass();
        } catch (Exception e) {
            prefs = fallback;
        }
        String notificationList = prefs.getString("pref_app_notification_list", null);
        Type notificationType = new TypeToken<ArrayList<NotifyEntity>>() {}.getType();
        notificationType.getClass();
        if ((ArrayList) JsonHelper.fromJson(notificationList, notificationType) != null) {
            SharedPreferences listPrefs = fallback;
            try {
                SharedPreferences contextPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                contextPrefs.getClass();
                listPrefs = contextPrefs;
            } catch (Exception e) {
                // keep default preferences
            }
            notificationList = listPrefs.getString("pref_app_notification_list", null);
            notificationType = new TypeToken<ArrayList<NotifyEntity>>() {}.getType();
            notificationType.getClass();
            ArrayList storedList = (ArrayList) JsonHelper.fromJson(notificationList, notificationType);
            storedList.getClass();
            if (!storedList.isEmpty()) {
                Iterator it = storedList.iterator();
                while (it.hasNext()) {
                    NotifyEntity notification = (NotifyEntity) it.next();
                    if (notification == null)
                        continue;
                    notification.setNotifyViewed(true);
                }
                new NotifyPrefs(context).storeNotificationList(storedList);
            }
        }
    }

    /**
     * Posts a built-in notification chosen by the ordinal of notifyAppType, so the case numbers
     * depend on the order of the enum constants. Cases 0 to 2 post once each, guarded by a boolean
     * flag set after posting. Case 3 posts once per new version code, and cases 4 to 6 post on
     * every call. Any ordinal above 6 throws NoWhenBranchMatchedException.
     */
    public static void notifyForType(Context context, NotifyAppType notifyAppType, String detail) {
        context.getClass();
        notifyAppType.getClass();
        SharedPreferences prefs;
        int notifyAppTypeIndex = notifyAppType.ordinal();

        String prefName;
        String str2;
        String str3;
        switch (notifyAppTypeIndex) {
            case 0: {
                prefs = getPreferences(context);
                prefName = "pref_app_notification_welcome";
                if (!prefs.getBoolean(prefName, false)) {
                    String text = context.getString(R.string.notify_welcome_title);
                    text.getClass();
                    str2 = context.getString(R.string.notify_welcome_body);
                    str2.getClass();
                    postNotification(context, NotifyType.INFO, text, str2, System.currentTimeMillis(), false, NotifyAppType.WELCOME);
                    prefs = getPreferences(context);
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, prefName, true);
                }
                return;
            }
            case 1: {
                prefs = getPreferences(context);
                prefName = "pref_app_notification_options";
                if (!prefs.getBoolean(prefName, false)) {
                    String title = context.getString(R.string.service_bar_update);
                    title.getClass();
                    str2 = context.getString(R.string.notify_options_body);
                    str2.getClass();
                    postNotification(context, NotifyType.INFO, title, str2, System.currentTimeMillis(), false, NotifyAppType.NOTIFICATION_OPTIONS);
                    prefs = getPreferences(context);
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, prefName, true);
                }
                return;
            }
            case 2: {
                prefs = getPreferences(context);
                prefName = "pref_app_notification_missing_tts";
                if (!prefs.getBoolean(prefName, false)) {
                    String string = context.getString(R.string.notify_tts_missing_data_title);
                    string.getClass();
                    str2 = context.getString(R.string.notify_tts_missing_data_body);
                    str2.getClass();
                    // String.format with no arguments still processes format specifiers, so "%%"
                    // in the resource becomes "%".
                    String title2 = String.format(str2, Arrays.copyOf(new Object[0], 0));
                    postNotification(context, NotifyType.WARNING, string, title2, System.currentTimeMillis(), true, NotifyAppType.MISSING_TTS);
                    prefs = getPreferences(context);
                    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, prefName, true);
                }
                return;
            }
            case 3: {
                PackageManager packageManager = context.getPackageManager();
                packageManager.getClass();
                str2 = context.getPackageName();
                str2.getClass();
                // The version code is narrowed to int before it is compared with the stored
                // pref_app_notification_code_version, which defaults to 0.
                int versionCode = (int) com.dradabex.provider.AppVersionProvider.INSTANCE.getVersionCode(packageManager, str2);
                prefs = getPreferences(context);
                if (versionCode <= prefs.getInt("pref_app_notification_code_version", 0)) {
                    return;
                }
                str3 = context.getString(R.string.notify_what_is_new_title);
                str3.getClass();
                String[] strArr = context.getResources().getStringArray(R.array.notify_what_is_new_list);
                strArr.getClass();
                String newVersionInfo = "";
                // Joins the array with "<br />" between items only; for example, {"a","b","c"}
                // gives "a<br />b<br />c".
                for (int i2 = 0; i2 < strArr.length; i2++) {
                    String ver = strArr[i2];
                    if (i2 < strArr.length - 1) {
                        ver = (ver + "<br />");
                    }

                    newVersionInfo = (newVersionInfo + ver);
                }
                postNotification(context, NotifyType.NEW, str3, newVersionInfo, System.currentTimeMillis(), false, NotifyAppType.WHAT_IS_NEW);
                prefs = getPreferences(context);
                // Saving the code after posting makes later calls with the same version return
                // early.
                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_notification_code_version", versionCode);
                return;
            }
            case 4: {
                String title3 = context.getString(R.string.notify_new_version_title);
                title3.getClass();
                String body = context.getString(R.string.notify_new_version_body);
                body.getClass();
                String link = String.format(body, Arrays.copyOf(new Object[0], 0));
                postNotification(context, NotifyType.INFO, title3, link, System.currentTimeMillis(), true, NotifyAppType.NEW_VERSION);
                return;
            }
            case 5: {
                str3 = context.getString(R.string.notify_subscribed_title);
                str3.getClass();
                String body = context.getString(R.string.notify_subscribed_body);
                body.getClass();
                String description = String.format(body, Arrays.copyOf(new Object[0], 0));
                postNotification(context, NotifyType.INFO, str3, description, System.currentTimeMillis(), true, NotifyAppType.NEW_SUBSCRIBER);
                return;
            }
            case 6: {
                String title = context.getString(R.string.notify_tier_ready_title);
                title.getClass();
                // detail fills the body's format argument, and null becomes an empty string.
                str2 = context.getString(R.string.notify_tier_ready_body, detail != null ? detail : "");
                str2.getClass();
                postNotification(context, NotifyType.NEW, title, str2, System.currentTimeMillis(),
                        true, NotifyAppType.REWARD_TIER_READY);
                return;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the default preferences, or the shared fallback store when they cannot be obtained.
     */
    private static SharedPreferences getPreferences(Context context) {
        try {
            SharedPreferences contextPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            contextPrefs.getClass();
            return contextPrefs;
        } catch (Exception e) {
            return DefaultPreferences.fallback;
        }
    }

    /**
     * Deletes the recent calls of one account: entries with any other account id are kept and
     * stored through ContactPrefs. When no list is stored or it is empty, nothing is written, and
     * recentList is not changed.
     */
    public static void removeRecentCalls(int accountId, MainActivity activity) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        String recentCalls = prefs.getString("pref_app_recent_calls", null);
        Type recentCallsType = new TypeToken<ArrayList<RecentEntity>>() {}.getType();
        recentCallsType.getClass();
        ArrayList list = (ArrayList) JsonHelper.fromJson(recentCalls, recentCallsType);
        if (list != null && !list.isEmpty()) {
            ArrayList remaining = new ArrayList<>();
            for (Object it : list) {
                it.getClass();
                RecentEntity recentEntity = (RecentEntity) it;
                if (recentEntity.getAccountId() != accountId) {
                    remaining.add(recentEntity);
                }
            }
            new ContactPrefs(activity).storeRecentCall(remaining);
        }
    }

    /**
     * Queries all contacts (flags 6 clears the letter and search filters), stores them in
     * contactList and returns an adapter over them in the provider's order.
     */
    public MediaListAdapter loadContactsAdapter(MainActivity activity) {
        ArrayList contacts = contactList = queryContacts(this, activity, null, null, false, 6);
        return new MediaListAdapter(activity, contacts, false);
    }

}
