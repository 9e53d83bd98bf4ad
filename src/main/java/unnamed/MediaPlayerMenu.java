/*
 * Builds and runs a media player settings screen. onCreateView inflates the layout, checks that
 * each required child view exists, and wraps the views in a LayoutBinding. It then reads the two
 * saved speed-option indexes from shared preferences into text views, seeds the Compose state
 * fields from MediaPreferences and gives each ComposeView its content. onViewCreated attaches
 * click listeners to the row layouts, and both it and onResume refresh the notification listener
 * access status. The binding and viewModel are set in onCreateView and cleared in onDestroyView,
 * so the listener setup and the refresh rely on running between those two points.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.menu.BaseMenu;

import java.util.HashSet;
import java.util.List;

/**
 * Each Compose content piece and row click listener below is built with this instance, so the
 * MutableState fields and the binding are the state shared with them.
 */
public class MediaPlayerMenu extends BaseMenu {

    /**
     * Holds the checked child views. It is assigned only at the end of a successful onCreateView
     * and set to null in onDestroyView, so onViewCreated, onResume and
     * updateNotificationAccessStatus assume a view currently exists.
     */
    public LayoutBinding binding;
    /**
     * Built fresh in each onCreateView from the hosting MainActivity. Its context is what the
     * preference reads below open, and it is cleared in onDestroyView.
     */
    public MediaPreferences viewModel;

    /**
     * Compose snapshot states that each start at FALSE and use structural equality, so writing a
     * value equal to the current one does not count as a change.
     */
    public final MutableState tipsVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState disableWarningVisible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState autoPlayEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState resumeListEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState raiseOnSpeedEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState raiseOnSpeedEachEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * Mirrors whether this app's package is an enabled notification listener; written in
     * onCreateView and on every updateNotificationAccessStatus call.
     */
    public final MutableState notificationAccessGranted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass on the inflater throws NullPointerException for null before anything is
        // created.
        inflater.getClass();
        // The host must be a MainActivity: another type fails the cast with ClassCastException,
        // and a null host makes the getClass call below throw.
        MainActivity activity = (MainActivity) getActivity();
        activity.getClass();
        // A new MediaPreferences replaces any from an earlier view, so preferences are always read
        // through the current activity.
        viewModel = new MediaPreferences(activity);
        // Inflated with attachToRoot false; the caller attaches the returned root to the
        // container.
        View view = inflater.inflate(R.layout.menu_media_player, container, false);
        // Each required child view is looked up in turn; i keeps the id of the one being checked
        int i = R.id.compose_media_notification_access;
        // A null result here or at any later lookup skips all remaining steps and falls through to
        // the throw at the end, whose message names the view by the id left in i.
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_media_notification_access);
        if (composeView != null) {
            i = R.id.compose_media_play_auto_play;
            ComposeView composeView2 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_media_play_auto_play);
            if (composeView2 != null) {
                i = R.id.compose_media_play_disable_warning;
                ComposeView composeView3 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_media_play_disable_warning);
                if (composeView3 != null) {
                    i = R.id.compose_media_play_raise_on_speed;
                    ComposeView composeView4 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_media_play_raise_on_speed);
                    if (composeView4 != null) {
                        i = R.id.compose_media_play_resume_list;
                        ComposeView composeView5 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_media_play_resume_list);
                        if (composeView5 != null) {
                            i = R.id.compose_media_raise_on_speed_each;
                            ComposeView composeView6 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_media_raise_on_speed_each);
                            if (composeView6 != null) {
                                i = R.id.compose_media_raise_on_speed_start;
                                ComposeView composeView7 = (ComposeView) ViewBindings.findChildViewById(view, R.id.compose_media_raise_on_speed_start);
                                if (composeView7 != null) {
                                    i = R.id.image_view_media_player_tips;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_media_player_tips);
                                    if (imageView != null) {
                                        i = R.id.linear_media_play_auto_play;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_play_auto_play);
                                        if (linearLayout != null) {
                                            i = R.id.linear_media_play_disable_warning;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_play_disable_warning);
                                            if (linearLayout2 != null) {
                                                i = R.id.linear_media_play_notification_access;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_play_notification_access);
                                                if (linearLayout3 != null) {
                                                    i = R.id.linear_media_play_raise_on_speed;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_play_raise_on_speed);
                                                    if (linearLayout4 != null) {
                                                        i = R.id.linear_media_play_resume_list;
                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_play_resume_list);
                                                        if (linearLayout5 != null) {
                                                            i = R.id.linear_media_player_tips;
                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_player_tips);
                                                            if (linearLayout6 != null) {
                                                                i = R.id.linear_media_player_tips_desc;
                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_player_tips_desc);
                                                                if (linearLayout7 != null) {
                                                                    i = R.id.linear_media_raise_on_speed_each;
                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_raise_on_speed_each);
                                                                    if (linearLayout8 != null) {
                                                                        i = R.id.linear_media_raise_on_speed_start;
                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_raise_on_speed_start);
                                                                        if (linearLayout9 != null) {
                                                                            i = R.id.linear_media_raise_speed;
                                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_media_raise_speed);
                                                                            if (linearLayout10 != null) {
                                                                                i = R.id.linear_setting_media_play;
                                                                                // This layout is only required to exist; its
                                                                                // reference is not stored in the binding.
                                                                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_setting_media_play)) != null) {
                                                                                    // The inflated root is cast to ScrollView and passed
                                                                                    // to LayoutBinding twice, once as the root and once
                                                                                    // in a later slot.
                                                                                    ScrollView scrollView = (ScrollView) view;
                                                                                    i = R.id.text_media_notification_access_status;
                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_media_notification_access_status);
                                                                                    if (textView != null) {
                                                                                        i = R.id.text_media_raise_speed_each;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.text_media_raise_speed_each);
                                                                                        if (textView2 != null) {
                                                                                            i = R.id.text_media_raise_speed_start;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_media_raise_speed_start);
                                                                                            if (textView3 != null) {
                                                                                                i = R.id.text_setting_media_raise_each;
                                                                                                // Like the check above, these two text views must
                                                                                                // exist but are not kept.
                                                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.text_setting_media_raise_each)) != null) {
                                                                                                    i = R.id.text_setting_media_raise_start;
                                                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.text_setting_media_raise_start)) != null) {
                                                                                                        // The code below reads the binding's fields under
                                                                                                        // names such as footerText, frameSixth and
                                                                                                        // iconThree, so the argument order here fixes which
                                                                                                        // view each name holds. Reordering the arguments
                                                                                                        // changes which view the code below edits.
                                                                                                        this.binding = new LayoutBinding(scrollView, composeView, composeView2, composeView3, composeView4, composeView5, composeView6, composeView7, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, scrollView, textView, textView2, textView3);
                                                                                                        // Labels for the start setting come from a string
                                                                                                        // array resource, and the saved preference holds an
                                                                                                        // index into this list rather than the label itself.
                                                                                                        String[] speedOptions = getResources().getStringArray(R.array.setting_media_raise_on_speed_options);
                                                                                                        speedOptions.getClass();
                                                                                                        // The same label list goes both to the text view
                                                                                                        // setup below and to the Compose content for this
                                                                                                        // setting.
                                                                                                        List speedSeconds = kotlin.collections.ArraysKt.asList(speedOptions);
                                                                                                        TextView textView4 = (TextView) this.binding.footerText;
                                                                                                        Context context = this.viewModel.context;
                                                                                                        // DefaultPreferences.fallback is used when the view
                                                                                                        // model has no context or when opening the default
                                                                                                        // preferences throws, so a read always has a
                                                                                                        // preferences object to use.
                                                                                                        SharedPreferences defaultPrefs = DefaultPreferences.fallback;
                                                                                                        SharedPreferences preferences = defaultPrefs;
                                                                                                        if (context != null) {
                                                                                                            try {
                                                                                                                // A failure here is caught and swapped for the
                                                                                                                // fallback, so view creation goes on instead of
                                                                                                                // failing.
                                                                                                                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                                                                                                preferences.getClass();
                                                                                                            } catch (Exception ignored) {
                                                                                                                preferences = defaultPrefs;
                                                                                                            }
                                                                                                        }
                                                                                                        // When nothing is saved, the index defaults to 2,
                                                                                                        // which with a three-entry array picks the third
                                                                                                        // label.
                                                                                                        int savedIndex2 = preferences.getInt("pref_user_media_raise_start", 2);
                                                                                                        // An index outside the list, such as a saved 5 with
                                                                                                        // four labels or a negative value, shows an empty
                                                                                                        // string instead of throwing.
                                                                                                        textView4.setText((savedIndex2 >= 0 && savedIndex2 < speedSeconds.size()) ? (CharSequence) speedSeconds.get(savedIndex2) : "");
                                                                                                        ((ComposeView) this.binding.frameSixth).setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-850270662, true, new SpeedOptionsContent(this, speedSeconds, 2)));
                                                                                                        // The interval setting repeats the same steps with
                                                                                                        // its own array, its own preference key and a
                                                                                                        // default index of 1.
                                                                                                        String[] intervalOptions = getResources().getStringArray(R.array.setting_media_raise_on_speed_interval);
                                                                                                        intervalOptions.getClass();
                                                                                                        List eachSeconds = kotlin.collections.ArraysKt.asList(intervalOptions);
                                                                                                        TextView textView5 = this.binding.subtitleText;
                                                                                                        Context context2 = this.viewModel.context;
                                                                                                        if (context2 != null) {
                                                                                                            try {
                                                                                                                SharedPreferences loadedPrefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context2);
                                                                                                                loadedPrefs.getClass();
                                                                                                                // Because defaultPrefs is reassigned, the fallback
                                                                                                                // object is kept only when the context is null or
                                                                                                                // this second open throws.
                                                                                                                defaultPrefs = loadedPrefs;
                                                                                                            } catch (Exception ignored) {
                                                                                                            }
                                                                                                        }
                                                                                                        int savedIndex = defaultPrefs.getInt("pref_user_media_raise_each", 1);
                                                                                                        // Same bounds check as for the start label: with
                                                                                                        // three labels, an index of 3 or more shows an empty
                                                                                                        // string.
                                                                                                        textView5.setText((savedIndex >= 0 && savedIndex < eachSeconds.size()) ? (CharSequence) eachSeconds.get(savedIndex) : "");
                                                                                                        ComposeView composeView8 = (ComposeView) this.binding.frameFifth;
                                                                                                        // SpeedOptionsContent is reused here with the
                                                                                                        // interval list and selector 3; the start setting
                                                                                                        // used its own list and selector 2.
                                                                                                        SpeedOptionsContent speedOptionsContent = new SpeedOptionsContent(this, eachSeconds, 3);
                                                                                                        composeView8.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(24117795, true, speedOptionsContent));
                                                                                                        // The toggle states are seeded from stored
                                                                                                        // preferences before the ComposeViews that show them
                                                                                                        // get their content, so the first composition reads
                                                                                                        // the saved values.
                                                                                                        this.autoPlayEnabled.setValue(this.viewModel.getUserMediaAutoPlay());
                                                                                                        this.resumeListEnabled.setValue(this.viewModel.getUserMediaResumeList());
                                                                                                        this.raiseOnSpeedEnabled.setValue(this.viewModel.getUserMediaPlayRaiseOnSpeed());
                                                                                                        this.raiseOnSpeedEachEnabled.setValue(this.viewModel.getUserVideoDisableWarning());
                                                                                                        // Access counts as granted only when a context
                                                                                                        // exists and its package name is among the enabled
                                                                                                        // notification listener packages. After that, the
                                                                                                        // layout held as iconThree is set once, from the
                                                                                                        // value just read, to be visible while
                                                                                                        // raiseOnSpeedEnabled is true and GONE otherwise.
                                                                                                        // Five ComposeViews then get MediaOptionContent with
                                                                                                        // selectors 0 to 4.
                                                                                                        Context currentContext = getContext();
                                                                                                        this.notificationAccessGranted.setValue(Boolean.valueOf(currentContext != null && ((HashSet) NotificationManagerCompat.getEnabledListenerPackages(currentContext)).contains(currentContext.getPackageName())));
                                                                                                        ((LinearLayout) this.binding.iconThree).setVisibility(((Boolean) this.raiseOnSpeedEnabled.getValue()).booleanValue() ? View.VISIBLE : View.GONE);
                                                                                                        ((ComposeView) this.binding.frameFirst).setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1362881218, true, new MediaOptionContent(this, 0)));
                                                                                                        ((ComposeView) this.binding.frameFourth).setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1593322655, true, new MediaOptionContent(this, 1)));
                                                                                                        ((ComposeView) this.binding.frameThird).setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-254559232, true, new MediaOptionContent(this, 2)));
                                                                                                        ((ComposeView) this.binding.frameSecond).setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1084204191, true, new MediaOptionContent(this, 3)));
                                                                                                        ((ComposeView) this.binding.headerView).setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1871999682, true, new MediaOptionContent(this, 4)));
                                                                                                        // The returned root is the ScrollView stored in the
                                                                                                        // binding, the same object as the inflated view.
                                                                                                        ScrollView root = (ScrollView) this.binding.rootView;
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
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; getResourceName turns the id in i into its
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Both references are dropped before the base teardown, so this menu no longer holds the
        // old view tree or the preferences built on its activity. Until the next onCreateView the
        // binding is null, so methods that read it must not run in that window.
        this.viewModel = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        // The access status is re-read on every resume because it can change while the screen is
        // away.
        super.onResume();
        updateNotificationAccessStatus();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view throws NullPointerException before any listener is attached.
        view.getClass();
        // Eight row layouts each get a MediaOptionClickListener for this menu, told apart by
        // selectors 0 to 7; the binding must already be set by onCreateView.
        this.binding.linearColumns.setOnClickListener(new MediaOptionClickListener(this, 0));
        ((LinearLayout) this.binding.listView).setOnClickListener(new MediaOptionClickListener(this, 1));
        ((LinearLayout) this.binding.scrollView).setOnClickListener(new MediaOptionClickListener(this, 2));
        ((LinearLayout) this.binding.frameSeventh).setOnClickListener(new MediaOptionClickListener(this, 3));
        ((LinearLayout) this.binding.frameEighth).setOnClickListener(new MediaOptionClickListener(this, 4));
        ((LinearLayout) this.binding.iconTwo).setOnClickListener(new MediaOptionClickListener(this, 5));
        ((LinearLayout) this.binding.captionText).setOnClickListener(new MediaOptionClickListener(this, 6));
        ((LinearLayout) this.binding.progressBar).setOnClickListener(new MediaOptionClickListener(this, 7));
        // The status text is filled as soon as the view exists, and onResume refreshes it again
        // later.
        updateNotificationAccessStatus();
    }

    /**
     * Runs on view creation and on every resume, and needs a live binding because it writes the
     * status text through it.
     */
    public final void updateNotificationAccessStatus() {
        Context context = getContext();
        // A null context is treated as access not granted, which is the same rule onCreateView
        // uses.
        boolean isGranted = context != null && ((HashSet) NotificationManagerCompat.getEnabledListenerPackages(context)).contains(context.getPackageName());
        this.notificationAccessGranted.setValue(isGranted);
        // The text switches between the on and off status strings to match isGranted.
        this.binding.titleText.setText(getString(isGranted ? R.string.setting_media_notification_access_status_on : R.string.setting_media_notification_access_status_off));
    }
}
