/*
 * Feeds several home-screen RecyclerViews from one adapter class, whose int type is fixed when it
 * is built and chooses both the kind of item and the row layout. The constructor copies, filters
 * or keeps the incoming list as items. onCreateViewHolder then inflates the row for that type, and
 * onBindViewHolder casts the holder and the item at each position and fills the views. Many
 * branches read the default SharedPreferences and fall back to DefaultPreferences.fallback when
 * the lookup throws; they read the hour format, the arrow direction, linear versus grid layout and
 * the selected insight tag. A recap subject row nests a horizontal RecyclerView backed by a second
 * adapter of type 5, whose rows are bound as recap topics.
 */
package unnamed;

import com.dradabex.service.insight.TagType;
import com.dradabex.provider.InsightProvider;
import com.dradabex.service.insight.history.ActionType;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.application.AppEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.location.navigation.SavedType;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * Uses the raw RecyclerView.Adapter type, so each branch casts the holder and the item itself.
 * onCreateViewHolder and onBindViewHolder switch on the same type field, so a holder built for one
 * type is always bound by the branch that expects that holder class.
 */
public final class HomeListAdapter extends RecyclerView.Adapter {
    /**
     * Set once in a constructor. It selects the branch in getItemCount, onCreateViewHolder and
     * onBindViewHolder for every row of this adapter.
     */
    public final int type;
    /**
     * Used for preferences, string and dimension resources, theme attributes and Glide loads. It
     * is also passed on to each view holder and to the nested type-5 adapters.
     */
    public final Context context;
    /**
     * Rows in display order. It is a new filtered list for type 2 and for the default constructor
     * branch, and a copy for type 3. For types 4 and 5, and in the MainActivity constructor, it is
     * the caller's own list object, so both sides share one list.
     */
    public final ArrayList items;

    // The type selects the kind of items and the row layout:
    // 0 apps, 1 action logs, 2 recent calls, 3 recap subjects, 4 insight tags, other recap topics.
    public HomeListAdapter(Context context, ArrayList list, int type) {
        super();
        this.type = type;
        // Every branch assigns context and items exactly once and then returns, which the final
        // fields require.
        switch (type) {
            case 2: {
                this.context = context;
                // A null list counts as empty here, so a recent-calls adapter built from null
                // shows zero rows.
                Iterable source = list == null ? CollectionsKt.emptyList() : list;
                ArrayList recents = new ArrayList();
                // Null entries are dropped while copying. For example, [a, null, b] becomes [a,
                // b], getItemCount returns 2 and position 1 binds b. Each element is cast to
                // RecentEntity, so any other element type throws ClassCastException.
                for (Object element : source) {
                    RecentEntity recentEntity = (RecentEntity) element;
                    if (recentEntity != null) {
                        recents.add(recentEntity);
                    }
                }
                this.items = recents;
                return;
            }
            case 3:
                this.context = context;
                // A copy, so later changes to the caller's list do not change which subjects this
                // adapter holds.
                this.items = new ArrayList(list);
                return;
            case 4:
                this.context = context;
                // The list is kept as passed, with no copy and no null filtering. onBindViewHolder
                // casts each element to TagType and reads it directly.
                this.items = list;
                return;
            case 5:
                this.context = context;
                // The list is kept as passed. Each element must be a RecapTopicModel, because the
                // default bind branch casts it and reads its fields without a null check.
                this.items = list;
                return;
            // Handles type 1 and any value not listed above, including 0 when this constructor is
            // used. Each element is cast to ActionEntity, so a list of another type throws
            // ClassCastException, and nulls are dropped.
            default: {
                this.context = context;
                ArrayList actions = new ArrayList();
                for (Object element : list) {
                    ActionEntity actionEntity = (ActionEntity) element;
                    if (actionEntity != null) {
                        actions.add(element);
                    }
                }
                this.items = actions;
                return;
            }
        }
    }

    /**
     * Builds a type-0 app adapter that keeps the given list unchanged, nulls included.
     * onBindViewHolder handles a null AppEntity by blanking the label and the icon.
     */
    public HomeListAdapter(MainActivity context, ArrayList items) {
        super();
        this.type = 0;
        this.context = context;
        this.items = items;
    }

    /**
     * Reads pref_user_config_direction. The value 0, which is also the result when the key is
     * missing, sets the right arrow, and any other value sets the left arrow. A null context, or a
     * preference lookup that throws, reads the fallback preferences instead. A null imageView
     * changes nothing.
     */
    public static void setDirectionArrow(Context context, ImageView imageView) {
        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            } catch (Exception unused) {
            }
        }
        if (sharedPreferences.getInt("pref_user_config_direction", 0) == 0) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_config_arrow_right);
                return;
            }
            return;
        }
        if (imageView != null) {
            imageView.setImageResource(R.drawable.ic_config_arrow_left);
        }
    }

    /**
     * Every branch returns items.size(), so the count is the same whatever the type.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binds the row at position using the holder from onCreateViewHolder for the same type. Each
     * branch overwrites the views it owns, because holders are recycled between positions.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int position) {
        switch (this.type) {
            case 0: {
                AppViewHolder appViewHolder = (AppViewHolder) viewHolderBase;
                LayoutProvider2 layoutProvider = LayoutProvider2.INSTANCE;
                Context context = this.context;
                FrameLayout frameLayout = appViewHolder.container;
                ImageView imageView = appViewHolder.icon;
                // Stored on the holder before the null check, so a recycled holder never keeps the
                // previous row's entity. A null entity is stored as null.
                AppEntity appEntity = (AppEntity) this.items.get(position);
                appViewHolder.entity = appEntity;
                TextView textView = appViewHolder.label;
                // A null entity blanks the text and the image but skips the hide-list check and
                // applyFrameStyle.
                if (appEntity == null) {
                    textView.setText("");
                    imageView.setImageDrawable(null);
                } else {
                    // A missing name shows as an empty label, not the text "null".
                    String getName = appEntity.getGetName();
                    if (getName == null) {
                        getName = "";
                    }
                    textView.setText(getName);
                    imageView.setImageDrawable(appEntity.getImage());
                    String packageName = appEntity.getPackageName();
                    // 1 when the package is on the hide list
                    int hidden = 0;
                    // A LauncherPreferences is created on every bind. The hide list is read once
                    // for the empty check and again for the scan, which compares with areEqual.
                    // The scan continues after a match, but the flag only ever moves from 0 to 1,
                    // so extra matches give the same result.
                    if (packageName != null) {
                        LauncherPreferences preferenceHelper = new LauncherPreferences(context);
                        Collection hideCollection = preferenceHelper.getHideList();
                        if (hideCollection != null && !hideCollection.isEmpty()) {
                            ArrayList hideList = preferenceHelper.getHideList();
                            if (hideList != null) {
                                Iterator hideIterator = hideList.iterator();
                                while (hideIterator.hasNext()) {
                                    if (Intrinsics.areEqual((String) hideIterator.next(), packageName)) {
                                        hidden = 1;
                                    }
                                }
                            }
                        }
                    }
                    // Hidden packages get applyFrameStyle with true and all others with false, so
                    // a reused holder is always restyled to match its current app.
                    if (hidden == 1) {
                        layoutProvider.applyFrameStyle(context, frameLayout, textView, true);
                    } else if (hidden == 0) {
                        layoutProvider.applyFrameStyle(context, frameLayout, textView, false);
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                return;
            }
            case 1: {
                LogViewHolder logViewHolder = (LogViewHolder) viewHolderBase;
                Context context = this.context;
                ActionEntity actionEntity = (ActionEntity) this.items.get(position);
                if (actionEntity != null) {
                    // Both arrow views follow the direction preference on each bind, so a change
                    // to that preference shows on the next bind.
                    setDirectionArrow(context, logViewHolder.arrowStart);
                    setDirectionArrow(context, logViewHolder.arrowEnd);
                    // Click listeners on the click target and on the row are cleared, so a
                    // recycled log row keeps no handler from an earlier position.
                    logViewHolder.clickTarget.setOnClickListener(null);
                    TextView timeView = logViewHolder.timeView;
                    TextView categoryView = logViewHolder.categoryView;
                    TextView actionView = logViewHolder.actionView;
                    View row = logViewHolder.row;
                    TextView paramView = logViewHolder.paramView;
                    ImageView iconView = logViewHolder.iconView;
                    long actionTime = actionEntity.getActionTime();
                    // Starts from the fallback preferences so that a failed lookup still yields a
                    // usable SharedPreferences for the hour-format read.
                    SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                    try {
                        sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception unused) {
                    }
                    // A pref_user_hour_format of 1, which is also the default, gives a 24-hour
                    // pattern, so a time shows as 14:05. Any other value gives h:mm aa, so the
                    // same time shows as 2:05 PM.
                    String pattern = sharedPreferences.getInt("pref_user_hour_format", 1) == 1 ? "H:mm" : "h:mm aa";
                    Locale locale = Locale.getDefault();
                    // SimpleDateFormat.format reads the Long as epoch milliseconds and uses the
                    // device's default locale and time zone.
                    String timeText = new SimpleDateFormat(pattern, locale).format(Long.valueOf(actionTime)).toString();
                    if (timeView != null) {
                        timeView.setText(timeText);
                    }
                    int resId;
                    if (categoryView != null) {
                        // Maps the action type's ordinal to one of five category strings: 0 alone,
                        // 1 to 4, 5 to 8 together with 12 to 14, 9 and 10, and 11 alone. An
                        // ordinal outside 0 to 14 throws. getActionType is looked up again in each
                        // of the four switches.
                        switch (InsightProvider.INSTANCE.getActionType(actionEntity.getActionType()).ordinal()) {
                            case 0:
                                resId = R.string.car_history_category_1;
                                break;
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                resId = R.string.car_history_category_2;
                                break;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 12:
                            case 13:
                            case 14:
                                resId = R.string.car_history_category_3;
                                break;
                            case 9:
                            case 10:
                                resId = R.string.car_history_category_4;
                                break;
                            case 11:
                                resId = R.string.car_history_category_5;
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // Uses the same resId variable as the later switches. Each switch assigns
                        // it before use, so no value carries over between them.
                        String string = context.getResources().getString(resId);
                        categoryView.setText(string);
                    }
                    if (actionView != null) {
                        // Each of the fifteen ordinals has its own action label, and an ordinal
                        // outside 0 to 14 throws, as in the category switch.
                        switch (InsightProvider.INSTANCE.getActionType(actionEntity.getActionType()).ordinal()) {
                            case 0:
                                resId = R.string.car_history_action_1;
                                break;
                            case 1:
                                resId = R.string.car_history_action_2;
                                break;
                            case 2:
                                resId = R.string.car_history_action_3;
                                break;
                            case 3:
                                resId = R.string.car_history_action_4;
                                break;
                            case 4:
                                resId = R.string.car_history_action_5;
                                break;
                            case 5:
                                resId = R.string.spotify;
                                break;
                            case 6:
                                resId = R.string.car_history_action_7;
                                break;
                            case 7:
                                resId = R.string.car_history_action_8;
                                break;
                            case 8:
                                resId = R.string.car_history_action_9;
                                break;
                            case 9:
                                resId = R.string.car_history_action_10;
                                break;
                            case 10:
                                resId = R.string.car_history_action_11;
                                break;
                            case 11:
                                resId = R.string.car_history_action_12;
                                break;
                            case 12:
                                resId = R.string.car_history_action_13;
                                break;
                            case 13:
                                resId = R.string.car_history_action_14;
                                break;
                            case 14:
                                resId = R.string.car_history_action_15;
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        String string2 = context.getResources().getString(resId);
                        actionView.setText(string2);
                    }
                    // The second parameter is preferred when it is non-empty; otherwise the first
                    // is shown. For example, param2 "" with param1 "Home" shows Home.
                    // getActionParam2 must not return null, because length() is called on it.
                    boolean hasParam2 = true;
                    if (actionEntity.getActionParam2().length() <= 0) {
                        hasParam2 = false;
                    }
                    String paramText;
                    if (hasParam2) {
                        paramText = actionEntity.getActionParam2();
                    } else if (!hasParam2) {
                        paramText = actionEntity.getActionParam1();
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    if (row != null) {
                        row.setOnClickListener(null);
                    }
                    if (paramView != null) {
                        // Only ordinals 0 and 8 replace the chosen parameter. Ordinal 0 shows the
                        // login string, and ordinal 8 turns the parameter into a date. All other
                        // ordinals show the parameter text unchanged.
                        switch (InsightProvider.INSTANCE.getActionType(actionEntity.getActionType()).ordinal()) {
                            case 0:
                                paramText = context.getString(R.string.common_login);
                                break;
                            case 8:
                                // the parameter holds a timestamp in milliseconds
                                long parseLong = Long.parseLong(paramText);
                                Locale locale2 = Locale.getDefault();
                                // getBestDateTimePattern builds a pattern from the weekday, month
                                // and day skeleton in the order the locale expects. A parameter
                                // that is not a number makes Long.parseLong throw
                                // NumberFormatException, which this bind does not catch.
                                String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale2, "EEE, MMMM d");
                                paramText = new SimpleDateFormat(bestDateTimePattern, locale2).format(Long.valueOf(parseLong));
                                break;
                        }
                        paramView.setText(paramText);
                    }
                    if (iconView != null) {
                        // Unlike the text switches, this switch never throws. Ordinal 5, ordinal
                        // 12 and any value outside 0 to 14 fall to the play icon, ordinals 6 and 8
                        // share the audio icon, and ordinals 2 and 4 share the location icon.
                        switch (InsightProvider.INSTANCE.getActionType(actionEntity.getActionType()).ordinal()) {
                            case 0:
                                resId = R.drawable.ic_config_login;
                                break;
                            case 1:
                                resId = R.drawable.ic_config_nav_text;
                                break;
                            case 2:
                            case 4:
                                resId = R.drawable.ic_config_location;
                                break;
                            case 3:
                                resId = R.drawable.ic_config_navigation;
                                break;
                            case 6:
                            case 8:
                                resId = R.drawable.ic_config_file_audio;
                                break;
                            case 7:
                                resId = R.drawable.ic_config_file_video;
                                break;
                            case 9:
                            case 10:
                                resId = R.drawable.ic_config_dial_auto;
                                break;
                            case 11:
                                resId = R.drawable.ic_config_open;
                                break;
                            case 12:
                            default:
                                resId = R.drawable.ic_config_play;
                                break;
                            case 13:
                                resId = R.drawable.ic_media_bar_news;
                                break;
                            case 14:
                                resId = R.drawable.ic_media_bar_radio;
                                break;
                        }
                        iconView.setImageResource(resId);
                    }
                }
                return;
            }
            case 2: {
                CallViewHolder callViewHolder = (CallViewHolder) viewHolderBase;
                Context context = this.context;
                TextView timeView = callViewHolder.timeView;
                TextView detailView = callViewHolder.detailView;
                TextView nameView = callViewHolder.nameView;
                // Stored on the holder whether it is null or not, so the holder always reflects
                // its current position.
                RecentEntity recentEntity = (RecentEntity) this.items.get(position);
                callViewHolder.entity = recentEntity;
                // A null entity clears all three text views. The avatar is left as it was, because
                // loadContactPhoto is not called on this path.
                if (recentEntity == null) {
                    nameView.setText("");
                    detailView.setText("");
                    timeView.setText("");
                } else {
                    String name = recentEntity.getName();
                    // The detail line comes from RecentNumberFormatter for the whole entity, and a
                    // null result shows as empty text.
                    String number = RecentNumberFormatter.format(recentEntity);
                    // An entry with no name shows the dialed label in place of a contact name.
                    nameView.setText(name == null ? context.getString(R.string.common_dialed) : name);
                    detailView.setText(number != null ? number : "");
                    // Both parts come from getSysTime. The date part is formatted by
                    // getFormattedDate with the flag false and the time part by getTimeFromMillis,
                    // and they are passed as the two arguments of the date_time string in that
                    // order.
                    timeView.setText(context.getString(R.string.date_time,
                            com.dradabex.extension.calendar.CalendarDate.INSTANCE.getFormattedDate(context, recentEntity.getSysTime(), false),
                            com.dradabex.extension.calendar.CalendarDate.INSTANCE.getTimeFromMillis(context, recentEntity.getSysTime())));
                    // The photo lookup receives the raw name, which may be null, and the formatted
                    // number, not the entity itself.
                    AppNotifyHelper.loadContactPhoto(context, callViewHolder.avatar, name, number);
                }
                return;
            }
            case 3: {
                RecapSubjectViewHolder subjectViewHolder = (RecapSubjectViewHolder) viewHolderBase;
                Context context = this.context;
                // The subject is read without a null check, so every element of a type-3 list must
                // be a RecapSubjectModel.
                RecapSubjectModel recapSubjectModel = (RecapSubjectModel) this.items.get(position);
                RecyclerView rv = subjectViewHolder.list;
                ArrayList subjectItems = recapSubjectModel.items;
                // Each bind builds a new type-5 adapter over the subject's topics, or sets null
                // when the subject has no item list. Because of this, a recycled subject row never
                // shows the previous subject's topics.
                rv.setAdapter(subjectItems != null ? new HomeListAdapter(context, subjectItems, 5) : null);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL and reverseLayout is false, so
                // topics scroll sideways from the start edge. A new layout manager replaces the
                // old one on every bind.
                rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), 0, false));
                rv.setHasFixedSize(true);
                subjectViewHolder.title.setText(recapSubjectModel.title);
                return;
            }
            case 4: {
                // insightSubjectType stays NONE when pref_user_insight_tag is 0, which is the
                // default, or any value outside 1 to 4. In that case no category tag matches, and
                // none is highlighted.
                TagType insightSubjectType = TagType.NONE;
                TagType currentType = TagType.RECAP;
                InsightTagViewHolder insightTagViewHolder = (InsightTagViewHolder) viewHolderBase;
                SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                TagType itemType = (TagType) this.items.get(position);
                TextView tagView = insightTagViewHolder.tagView;
                Context context = this.context;
                // InsightHelper supplies the visible title for the tag type, so the label is
                // chosen by type and not stored in the list.
                tagView.setText(InsightHelper.getSubjectTitle(context, itemType));
                TagType forYouType = TagType.FOR_YOU;
                // 1 for the prefix tags (for you, recap), 0 for the category tags
                int prefixed;
                if (itemType != forYouType && itemType != currentType) {
                    prefixed = 0;
                } else {
                    prefixed = 1;
                }
                if (prefixed == 1) {
                    try {
                        sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception unused) {
                    }
                    // For the two prefix tags, a stored value of 1 keeps RECAP as the selected
                    // type. Any other value, including the default 0, switches the selection to
                    // FOR_YOU. Exactly one of the two prefix tags is therefore highlighted.
                    if (sharedPreferences.getInt("pref_user_insight_prefix_tag", 0) != 1) {
                        currentType = forYouType;
                    }
                } else {
                    if (prefixed != 0) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    try {
                        sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception unused) {
                    }
                    // Stored values 1 to 4 map to NAV, MEDIA, PHONE and APP. For example, 3
                    // selects PHONE, so in the category group only the PHONE row is highlighted,
                    // while the prefix group is judged separately.
                    int tag = sharedPreferences.getInt("pref_user_insight_tag", 0);
                    if (tag == 1) {
                        insightSubjectType = TagType.NAV;
                    } else if (tag == 2) {
                        insightSubjectType = TagType.MEDIA;
                    } else if (tag == 3) {
                        insightSubjectType = TagType.PHONE;
                    } else if (tag == 4) {
                        insightSubjectType = TagType.APP;
                    }
                    currentType = insightSubjectType;
                }
                // A row is selected when its own type equals the type chosen for its group. For
                // example, with both preferences at 0, the FOR_YOU row is highlighted and no
                // category row is.
                int selected = 0;
                if (itemType == currentType) {
                    selected = 1;
                }
                // The selected and unselected branches each set both the text color and the
                // background from theme attributes. A recycled tag view therefore never keeps the
                // wrong state.
                if (selected == 1) {
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.color_on_filter, typedValue, true);
                    tagView.setTextColor(typedValue.data);
                    TypedValue typedValue2 = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.selector_filter_corner, typedValue2, true);
                    tagView.setBackgroundResource(typedValue2.resourceId);
                } else {
                    if (selected != 0) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    TypedValue typedValue3 = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.color_emphasis, typedValue3, true);
                    tagView.setTextColor(typedValue3.data);
                    TypedValue typedValue4 = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.selector_shade_corner, typedValue4, true);
                    tagView.setBackgroundResource(typedValue4.resourceId);
                }
                // Records the bound type on the holder, so the holder knows which tag it now
                // shows.
                insightTagViewHolder.insightType = itemType;
                return;
            }
            default: {
                TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolderBase;
                // Read without a null check, so each element of a type-5 list must be a
                // RecapTopicModel.
                RecapTopicModel topic = (RecapTopicModel) this.items.get(position);
                Context context = this.context;
                View root = topicViewHolder.root;
                TextView titleView = topicViewHolder.titleView;
                ImageView logo = topicViewHolder.logoView;
                ImageView icon = topicViewHolder.iconView;
                // Topics without an action type skip every branch. Nothing in the row is set on
                // this path.
                if (topic.actionType != null) {
                    // The radio logo URL tag is cleared before the switch, so it runs for every
                    // kind, including those that then hide the logo.
                    logo.setTag(R.id.tag_radio_logo_url, null);
                    ActionType actionType = topic.actionType;
                    // The kind comes from the SwitchMaps table, indexed by the action type's
                    // ordinal, with -1 when the type is null. Any kind outside 1 to 10 reaches the
                    // default branch, which returns without binding.
                    int kind = actionType == null ? -1 : SwitchMaps.$SwitchMap$unnamed$TagType[actionType.ordinal()];
                    switch (kind) {
                        case 1: {
                            titleView.setText(topic.title);
                            TypedValue typedValue = new TypedValue();
                            // Shared by most kinds. The theme's corner focus selector is used as
                            // the row background, and only the contact kind below uses the oval
                            // one.
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_location);
                            SharedPreferences sharedPreferences = DefaultPreferences.fallback;
                            try {
                                sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                            } catch (Exception unused) {
                            }
                            // Saved places are read as JSON from pref_user_saved_locations and
                            // parsed on every bind. When the key is missing, null is passed to
                            // JsonHelper.fromJson.
                            String savedJson = sharedPreferences.getString("pref_user_saved_locations", null);
                            Type type = new SavedEntityListType().getType();
                            ArrayList savedList = (ArrayList) JsonHelper.fromJson(savedJson, type);
                            // use the saved entry for this place, else a temporary one
                            SavedEntity savedEntity = null;
                            if (savedList != null) {
                                Iterator savedIterator = savedList.iterator();
                                while (savedIterator.hasNext()) {
                                    SavedEntity next = (SavedEntity) savedIterator.next();
                                    // topic.id is compared with each saved place id, and the loop
                                    // stops at the first match.
                                    if (Intrinsics.areEqual(next.getGetPlaceId(), topic.id)) {
                                        savedEntity = next;
                                        break;
                                    }
                                }
                            }
                            if (savedEntity == null) {
                                // The fallback entry takes the current time, the topic's title and
                                // id, SavedType.LATER and false for both the home and the work
                                // flag. loadPoiIcon therefore gets no home or work marking for
                                // unsaved places.
                                savedEntity = new SavedEntity(System.currentTimeMillis(), topic.title, topic.id,
                                        SavedType.LATER, false, false, null, null, null, 496, null);
                            }
                            // The home flag, the work flag and the POI type of the matched or
                            // fallback entry choose the final icon, replacing the generic location
                            // icon set just above.
                            MapHelper.loadPoiIcon(context, icon, savedEntity.getGetIsHome(), savedEntity.getGetIsWork(),
                                    savedEntity.getGetPoiType());
                            // 8 is View.GONE, so place rows show only the icon and the title.
                            logo.setVisibility(8);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 6));
                            return;
                        }
                        case 2: {
                            titleView.setText(topic.title);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_location);
                            // Here topic.id holds a POI type index as text. For example, "3" is
                            // parsed to 3 and passed to poiTypeFromIndex, and a non-numeric id
                            // makes Integer.parseInt throw NumberFormatException.
                            String poiIndex = topic.id;
                            MapHelper.loadPoiIcon(context, icon, false, false,
                                    MapHelper.poiTypeFromIndex(Integer.parseInt(poiIndex)));
                            logo.setVisibility(8);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 1));
                            return;
                        }
                        case 3: {
                            titleView.setText(topic.title);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_oval, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_account);
                            // The contact photo is loaded into the logo view, using the title as
                            // the name and the id as the number. The logo's visibility is not
                            // changed by this kind.
                            AppNotifyHelper.loadContactPhoto(context, logo, topic.title, topic.id);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 4));
                            return;
                        }
                        case 4: {
                            titleView.setText(topic.title);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_app);
                            String packageName = topic.id;
                            Drawable drawable = null;
                            // topic.id is used as a package name. getApplicationIcon throws when
                            // the package is not installed; the exception is swallowed, and the
                            // generic app icon set above stays.
                            try {
                                drawable = context.getPackageManager().getApplicationIcon(packageName);
                            } catch (Exception unused) {
                            }
                            if (drawable != null) {
                                // Glide loads the found icon drawable into the icon view, fit to
                                // the center. The placeholder option comes from
                                // EmptyPlaceholder.defaultValue.
                                com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).as(Drawable.class).load(drawable);
                                EmptyPlaceholder placeholder = EmptyPlaceholder.defaultValue;
                                ((com.bumptech.glide.RequestBuilder) request.apply((com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().setOption(placeholder))
                                        .fitCenter()).into(icon);
                            }
                            // The logo is hidden, because for app topics the app icon itself
                            // appears in the icon view.
                            logo.setVisibility(8);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 5));
                            return;
                        }
                        case 5: {
                            titleView.setText(topic.title);
                            // The root's layout params are cast to FrameLayout.LayoutParams, so
                            // the topic row's root must sit in a FrameLayout. The width and height
                            // are then set from the album dimension resources.
                            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                            frameParams.width = (int) context.getResources().getDimension(R.dimen.topic_album_width);
                            frameParams.height = (int) context.getResources().getDimension(R.dimen.topic_album_height);
                            root.setLayoutParams(frameParams);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_track);
                            // The artwork path joins the string MediaProvider.readState returns
                            // with the topic title. Glide loads that path into the logo, fit to
                            // the center.
                            String artworkPath = PathUtils.join(MediaProvider.readState(context), topic.title);
                            com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().fitCenter();
                            com.bumptech.glide.Glide.with(context).load(artworkPath).apply(options).into(logo);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 9));
                            return;
                        }
                        case 6: {
                            titleView.setText(topic.title);
                            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                            // Video topics use their own width and height dimensions in place of
                            // the album size used by the audio-style kinds.
                            frameParams.width = (int) context.getResources().getDimension(R.dimen.topic_video_width);
                            frameParams.height = (int) context.getResources().getDimension(R.dimen.topic_video_height);
                            root.setLayoutParams(frameParams);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_video);
                            com.bumptech.glide.request.RequestOptions centerCropped = new com.bumptech.glide.request.RequestOptions().centerCrop();
                            com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) centerCropped;
                            // topic.id is passed to Glide as the load source and center-cropped
                            // into the logo.
                            com.bumptech.glide.Glide.with(context).load(topic.id).apply(requestOptions).into(logo);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 2));
                            return;
                        }
                        case 7: {
                            titleView.setText(topic.title);
                            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                            frameParams.width = (int) context.getResources().getDimension(R.dimen.topic_album_width);
                            frameParams.height = (int) context.getResources().getDimension(R.dimen.topic_album_height);
                            root.setLayoutParams(frameParams);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_track);
                            Bitmap artwork = null;
                            String source = topic.id;
                            // tracks from notifications take their art from the active media session
                            if (source != null && StringsKt.startsWith(source, "notification://", false)) {
                                // When the session flag is set or the shared player's category is
                                // NEWS, the stored news album art is used. Otherwise the art comes
                                // from the current MediaController's metadata, and it stays null
                                // if the controller or the metadata is missing.
                                if (NotificationMediaState.sessionActive || SharedPlayer.category == MediaCategory.NEWS) {
                                    artwork = NotificationMediaState.newsAlbumArt;
                                } else {
                                    MediaController mediaController = NotificationMediaState.mediaController;
                                    if (mediaController != null) {
                                        MediaMetadata metadata = mediaController.getMetadata();
                                        if (metadata != null) {
                                            artwork = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                                        }
                                    }
                                }
                            } else {
                                // Other sources, including a null id, go to
                                // MediaProvider.loadEmbeddedArt with the context and the id.
                                artwork = MediaProvider.loadEmbeddedArt(context, source);
                            }
                            // The bitmap is handed to Glide only when art was found. Otherwise no
                            // new image is loaded into the logo.
                            if (artwork != null) {
                                com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().fitCenter();
                                com.bumptech.glide.Glide.with(context).as(Drawable.class).load(artwork).apply(options).into(logo);
                            }
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 8));
                            return;
                        }
                        case 8: {
                            String recordTime = topic.title;
                            // For this kind the title holds epoch milliseconds as text. The row
                            // shows the formatted date, and a non-numeric title makes
                            // Long.parseLong throw NumberFormatException.
                            long parseLong = Long.parseLong(recordTime);
                            titleView.setText(com.dradabex.extension.calendar.CalendarDate.INSTANCE.getFormattedDate(context, parseLong, false));
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_content_record);
                            LocationService locationService = LocationUtils.locationService;
                            // The day of that same timestamp, turned into a weekday index by
                            // LocationUtils, chooses the RECORD-type day icon. This replaces the
                            // generic record icon set above.
                            LayoutProvider2.setLogDayIcon(context, icon,
                                    LocationUtils.dayOfWeekIndex(com.dradabex.extension.calendar.CalendarDate.INSTANCE.getDayFromMillis(parseLong)), com.dradabex.ui.activity.content.IconType.RECORD);
                            logo.setVisibility(8);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 0));
                            return;
                        }
                        case 9: {
                            titleView.setText(topic.title);
                            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                            frameParams.width = (int) context.getResources().getDimension(R.dimen.topic_album_width);
                            frameParams.height = (int) context.getResources().getDimension(R.dimen.topic_album_height);
                            root.setLayoutParams(frameParams);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_media_bar_radio);
                            // 0 is View.VISIBLE. This kind shows the logo, in case a previous
                            // topic in this holder hid it.
                            logo.setVisibility(0);
                            Handler handler = ImageLoader.handler;
                            // ImageLoader fetches the image at topic.imageUrl into the logo view.
                            ImageLoader.load(logo, topic.imageUrl);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 3));
                            return;
                        }
                        case 10: {
                            titleView.setText(topic.title);
                            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                            frameParams.width = (int) context.getResources().getDimension(R.dimen.topic_album_width);
                            frameParams.height = (int) context.getResources().getDimension(R.dimen.topic_album_height);
                            root.setLayoutParams(frameParams);
                            TypedValue typedValue = new TypedValue();
                            context.getTheme().resolveAttribute(R.attr.selector_focus_corner, typedValue, true);
                            root.setBackgroundResource(typedValue.resourceId);
                            icon.setImageResource(R.drawable.ic_media_bar_news);
                            // News topics show only the news icon and the title, so the logo is
                            // hidden.
                            logo.setVisibility(8);
                            root.setOnClickListener(new InsightActionClickListener(context, topic, 7));
                            return;
                        }
                        default:
                            return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Inflates the row for this adapter's type. viewType is not read, so every row of one adapter
     * uses the same layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Starts from the fallback preferences, so the layout choice still works with a null
        // context or a failing lookup.
        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
        RecyclerView.ViewHolder holder = null;
        Context context = this.context;
        switch (this.type) {
            case 0: {
                if (context != null) {
                    try {
                        sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception unused) {
                    }
                }
                // pref_app_apps_all_view_is_linear defaults to false, so the app list uses the
                // grid row unless the preference is set.
                boolean linear = sharedPreferences.getBoolean("pref_app_apps_all_view_is_linear", false);
                View view;
                if (linear) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_app_linear, viewGroup, false);
                } else {
                    if (linear) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The grid row is inflated with no parent, so the root's layout_ attributes
                    // from XML are not applied to it.
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_app_grid, null, false);
                }
                // Objects.requireNonNull throws if inflation returned null, before the holder is
                // built.
                holder = new AppViewHolder(context, Objects.requireNonNull(view));
                return holder;
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_logs, viewGroup, false);
                return new LogViewHolder(context, Objects.requireNonNull(view));
            }
            case 2: {
                if (context != null) {
                    try {
                        sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    } catch (Exception unused) {
                    }
                }
                // Unlike apps, recent calls default to the linear row when the preference is
                // missing.
                boolean linear = sharedPreferences.getBoolean("pref_app_contact_recent_view_is_linear", true);
                View view;
                if (linear) {
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_calls_linear, viewGroup, false);
                } else {
                    if (linear) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // As with the app grid, this row is inflated without a parent, so its root
                    // layout_ attributes are dropped.
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_calls_grid, null, false);
                }
                holder = new CallViewHolder(context, Objects.requireNonNull(view));
                return holder;
            }
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recap_subject, viewGroup, false);
                // The subject holder takes no context; the bind branch reads the adapter's own
                // context when it builds the nested adapter.
                return new RecapSubjectViewHolder(Objects.requireNonNull(view));
            }
            case 4: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_tag, viewGroup, false);
                // The tag holder receives the context along with the view.
                return new InsightTagViewHolder(context, Objects.requireNonNull(view));
            }
            // Type 5, and any other value not listed, gets the recap topic row, matching the
            // default branch of onBindViewHolder.
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recap_topic, viewGroup, false);
                return new TopicViewHolder(Objects.requireNonNull(view));
            }
        }
    }
}
