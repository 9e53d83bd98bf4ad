/*
 * Implements a single one-argument Kotlin callback that holds two captured objects and a numeric
 * selector. invoke switches on the selector to run one of six bodies: handling a failed incident
 * report, applying a chosen language, finishing an ad unlock, delivering a file, showing a
 * downloaded logo, or saving a notification speed-limit choice. Each branch casts the captured
 * objects and the argument to the types it expects, so the selector and both objects must match at
 * construction. Every known branch returns kotlin.Unit.INSTANCE, and cases 15 and 16 move their
 * work onto the main thread.
 */
package unnamed;

import com.dradabex.ui.page.navigation.NavigationRouteFragment;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;
import android.widget.ImageView;

import com.dradabex.R;
import com.dradabex.ui.activity.OnboardingActivity;

import java.io.File;
import java.util.List;

public final class ComposeLambdaCapture implements kotlin.jvm.functions.Function1 {
    // Selects which captured lambda body invoke runs.
    public final int classId;
    /**
     * The types of firstArg and secondArg depend on classId; a mismatch surfaces as a
     * ClassCastException only when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final Object invoke(Object o) {
        switch (this.classId) {
            case 6:
                {
                    NavigationRouteFragment fragment = (NavigationRouteFragment) this.firstArg;
                    String incidentType = (String) this.secondArg;
                    Throwable e = (Exception) o;
                    // Calling getClass() makes a null argument fail here with a
                    // NullPointerException instead of inside the log call.
                    e.getClass();
                    Log.e("NavigationRouteFragment", "Failed to report incident: " + e.getMessage(), e);
                    // When no host activity is returned, the failure is only logged and no UI task
                    // is run.
                    Activity activity = fragment.getHostActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new ActivityActionTask(fragment, incidentType, 1));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    com.dradabex.extension.preference.ConfigPrefs preferences = (com.dradabex.extension.preference.ConfigPrefs) this.firstArg;
                    OnboardingActivity activity = (OnboardingActivity) this.secondArg;
                    int value = (Integer) o;
                    // Only a different language is stored and triggers recreate, so picking the
                    // current one causes no restart; a null argument fails on unboxing.
                    if (preferences.loadConfigLanguage() != value) {
                        preferences.storeConfigLanguage(value);
                        activity.recreate();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 14:
                {
                    PremiumUnlockFragment fragment = (PremiumUnlockFragment) this.firstArg;
                    Context context = (androidx.fragment.app.FragmentActivity) this.secondArg;
                    boolean unlocked = (Boolean) o;
                    // The loading flag is cleared whether or not the unlock succeeded.
                    fragment.adLoading = false;
                    if (unlocked) {
                        // The pending callback is read and cleared before it runs, so it runs at
                        // most once even if it throws.
                        kotlin.jvm.functions.Function0 pending = NavigationGuard.pendingCallback;
                        NavigationGuard.pendingCallback = null;
                        if (pending != null) {
                            try {
                                pending.invoke();
                            } catch (Exception e) {
                                // The failure is logged and swallowed so the dialog below is still
                                // dismissed.
                                Log.e("PremiumProvider", "Resuming feature after ad unlock failed", e);
                            }
                        } else {
                            int minutes = context.getResources().getInteger(R.integer.ad_unlock_duration_minutes);
                            // A configured duration below one minute is shown as 1, so a resource
                            // value of 0 still yields "1" in the plural message.
                            if (minutes < 1) {
                                minutes = 1;
                            }
                            Toast.makeText(context, context.getResources()
                                    .getQuantityString(R.plurals.premium_unlock_granted, minutes,
                                    Integer.valueOf(minutes)), Toast.LENGTH_SHORT).show();
                        }
                        // dismissAllowingStateLoss still works after the host state was saved, and
                        // the isAdded check skips a fragment that is already detached.
                        if (fragment.isAdded()) {
                            fragment.dismissAllowingStateLoss();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 15:
                {
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.firstArg;
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.secondArg;
                    File file = (File) o;
                    // Posting to the main looper runs the callback on the UI thread, whichever
                    // thread delivered the file.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // A screen that is already closing gets no callback.
                        if (!activity.isFinishing()) {
                            callback.invoke(file);
                        }
                    });
                    return kotlin.Unit.INSTANCE;
                }
            case 16:
                {
                    ImageView imageView = (ImageView) this.firstArg;
                    String path = (String) this.secondArg;
                    File file = (File) o;
                    // The logo is shown only while the view still waits for this path (its tag),
                    // as RadioStationAdapter.bindLogo does; a failed download leaves it as it is.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // A null file marks a failed download.
                        if (file != null && path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                        }
                    });
                    return kotlin.Unit.INSTANCE;
                }
            case 21:
                {
                    NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.firstArg;
                    List labels = (List) this.secondArg;
                    int value = (Integer) o;
                    // silentState is set to false on every choice, even when no prefs helper is
                    // present.
                    fragment.silentState.setValue(Boolean.FALSE);
                    com.dradabex.extension.preference.NotifyPrefs helper = fragment.prefsHelper;
                    if (helper != null) {
                        Context context = fragment.getContext();
                        // The fallback prefs are used when there is no context or defaultPrefs
                        // throws, and that exception is dropped.
                        SharedPreferences prefs = DefaultPreferences.fallback;
                        if (context != null) {
                            try {
                                SharedPreferences preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                                preferences.getClass();
                                prefs = preferences;
                            } catch (Exception e) {}
                        }
                        // The choice is saved only when the fragment has a prefs helper, but the
                        // label below is updated either way.
                        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_notification_speed_limit", value);
                    }
                    MapPanelBinding binding = fragment.binding;
                    binding.getClass();
                    // The value indexes the label list, so with three labels 0 to 2 show a label
                    // while -1 or 3 show empty text; getClass() above fails fast on a null
                    // binding.
                    binding.titleView.setText((CharSequence) (value >= 0 && value < labels.size() ? labels.get(value) : ""));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                // Reached only for a selector that has no branch here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Callers pass the selector together with the two objects in the order that its branch casts
     * them.
     */
    public ComposeLambdaCapture(int classId, Object firstArg, Object secondArg) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
