/*
 * Builds a notification settings screen. It inflates a scroll view, checks that each child it
 * needs is present, and binds the speed-limit label and three Compose panels to stored preference
 * values. Three snapshot states (silentState, silentPending, autoClearState) are shared between
 * the Compose lambdas and the row click handlers set in onViewCreated, so a click updates both the
 * stored preference and the switch shown on screen. onCreateView must run before onViewCreated,
 * because the handlers reach the views through the binding it creates; onDestroyView clears the
 * binding and the preference helper again.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.FragmentActivity;
import androidx.compose.runtime.MutableState;
import com.dradabex.extension.preference.NotifyPrefs;
import kotlin.collections.ArraysKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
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

import androidx.compose.ui.platform.ComposeView;

import com.dradabex.ui.activity.MainActivity;

import java.util.List;

public class NotificationSettingsFragment extends Fragment {
	public MapPanelBinding binding;
	public final MutableState silentState;
	public final MutableState silentPending;
	public final MutableState autoClearState;
	public NotifyPrefs prefsHelper;

	/**
	 * All three states start false. onCreateView overwrites the two switch states from stored
	 * preferences, while silentState stays false until the speed-limit row is tapped.
	 */
	public NotificationSettingsFragment() {
		Boolean initial = Boolean.FALSE;
		silentState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
		silentPending = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
		autoClearState = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
	}

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// The getClass calls here and below only force a NullPointerException when the reference
		// is null.
		layoutInflater.getClass();
		FragmentActivity hostActivity = getActivity();
		hostActivity.getClass();
		// The host must be a MainActivity, or this cast throws ClassCastException.
		prefsHelper = new NotifyPrefs((MainActivity) hostActivity);
		View view = layoutInflater.inflate(com.dradabex.R.layout.menu_service_update, viewGroup, false);
		// id always holds the ID of the view being looked up at that moment, so when a lookup
		// returns null the exception at the end names exactly that view.
		int id = com.dradabex.R.id.compose_notification_auto_clear;
		ComposeView autoClearCompose = (ComposeView) ViewBindings.findChildViewById(view,
				com.dradabex.R.id.compose_notification_auto_clear);
		if (autoClearCompose != null) {
			id = com.dradabex.R.id.compose_notification_silent;
			ComposeView silentCompose = (ComposeView) ViewBindings.findChildViewById(view,
					com.dradabex.R.id.compose_notification_silent);
			if (silentCompose != null) {
				id = com.dradabex.R.id.compose_notify_speed_limit;
				ComposeView speedLimitCompose = (ComposeView) ViewBindings.findChildViewById(view,
						com.dradabex.R.id.compose_notify_speed_limit);
				if (speedLimitCompose != null) {
					id = com.dradabex.R.id.image_notifications_tips;
					ImageView tipsImage = (ImageView) ViewBindings.findChildViewById(view,
							com.dradabex.R.id.image_notifications_tips);
					if (tipsImage != null) {
						id = com.dradabex.R.id.linear_notification_auto_clear;
						LinearLayout autoClearLayout = (LinearLayout) ViewBindings.findChildViewById(view,
								com.dradabex.R.id.linear_notification_auto_clear);
						if (autoClearLayout != null) {
							id = com.dradabex.R.id.linear_notification_silent;
							LinearLayout silentLayout = (LinearLayout) ViewBindings.findChildViewById(view,
									com.dradabex.R.id.linear_notification_silent);
							if (silentLayout != null) {
								id = com.dradabex.R.id.linear_notifications_tips;
								LinearLayout tipsLayout = (LinearLayout) ViewBindings.findChildViewById(view,
										com.dradabex.R.id.linear_notifications_tips);
								if (tipsLayout != null) {
									id = com.dradabex.R.id.linear_notifications_tips_desc;
									LinearLayout tipsDescLayout = (LinearLayout) ViewBindings.findChildViewById(view,
											com.dradabex.R.id.linear_notifications_tips_desc);
									if (tipsDescLayout != null) {
										id = com.dradabex.R.id.linear_notify_speed_limit;
										LinearLayout speedLimitLayout = (LinearLayout) ViewBindings.findChildViewById(view,
												com.dradabex.R.id.linear_notify_speed_limit);
										if (speedLimitLayout != null) {
											id = com.dradabex.R.id.linear_setting_notifications;
											if ((LinearLayout) ViewBindings.findChildViewById(view,
													com.dradabex.R.id.linear_setting_notifications) != null) {
												// The inflated root itself is cast to ScrollView and
												// passed to the binding twice, once as its root and
												// once as a later argument.
												ScrollView rootScroll = (ScrollView) view;
												id = com.dradabex.R.id.text_notify_speed_limit;
												TextView speedLimitText = (TextView) ViewBindings.findChildViewById(view,
														com.dradabex.R.id.text_notify_speed_limit);
												if (speedLimitText != null) {
													binding = new MapPanelBinding(rootScroll, autoClearCompose,
															silentCompose, speedLimitCompose, tipsImage, autoClearLayout,
															silentLayout, tipsLayout, tipsDescLayout, speedLimitLayout,
															rootScroll, speedLimitText);
													String[] stringArray = getResources()
															.getStringArray(com.dradabex.R.array.config_notify_speed_limit_options);
													stringArray.getClass();
													// The label shows the option at the stored index. An
													// index outside the list, such as -1, or 3 when
													// there are three options, shows an empty string
													// instead of throwing.
													List options = ArraysKt.toList(stringArray);
													TextView titleView = binding.titleView;
													int index = prefsHelper.loadNotificationSpeedLimit();
													titleView.setText((CharSequence) (index >= 0 && index < options.size()
															? options.get(index)
															: ""));
													((ComposeView) binding.headerView).setContent(
															(Function2) ComposableLambdaKt.composableLambdaInstance(1350660121, true,
																	new OptionsContentLambda(this, options, 0)));
													// The silent flag is read from the default
													// preferences. If getting them throws, the fallback
													// preferences are read instead, and a missing key
													// gives true.
													NotifyPrefs notificationHelper = prefsHelper;
													notificationHelper.getClass();
													Context silentContext = requireContext();
													SharedPreferences fallbackPreferences = DefaultPreferences.fallback;
													SharedPreferences preferences;
													if (silentContext != null) {
														try {
															preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(silentContext);
															preferences.getClass();
														} catch (Exception e) {
															preferences = fallbackPreferences;
														}
													} else {
														preferences = fallbackPreferences;
													}
													silentPending.setValue(preferences.getBoolean("pref_user_notification_silent", true));
													NotifyPrefs notificationHelper2 = prefsHelper;
													notificationHelper2.getClass();
													// The auto-clear flag reuses fallbackPreferences and
													// replaces it only when the default preferences
													// load.
													Context autoClearContext = requireContext();
													if (autoClearContext != null) {
														try {
															SharedPreferences autoClearPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(autoClearContext);
															autoClearPreferences.getClass();
															fallbackPreferences = autoClearPreferences;
														} catch (Exception e) {
														}
													}
													// A missing auto-clear key gives false. After this
													// line detailView and actionView receive the same
													// SwitchableContentLambda class, told apart by their
													// last argument, 0 or 1.
													autoClearState.setValue(fallbackPreferences.getBoolean("pref_user_notification_auto_clear", false));
													((ComposeView) binding.detailView).setContent(
															(Function2) ComposableLambdaKt.composableLambdaInstance(-471123646, true,
																	new SwitchableContentLambda(this, 0)));
													((ComposeView) binding.actionView).setContent(
															(Function2) ComposableLambdaKt.composableLambdaInstance(1881665185, true,
																	new SwitchableContentLambda(this, 1)));
													ScrollView rootView = (ScrollView) binding.root;
													rootView.getClass();
													return rootView;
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
		// Reached only when a lookup above returns null; getResourceName turns the last id into a
		// readable name for the message.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
	}

	@Override
	public final void onDestroyView() {
		// Both references are dropped when the view goes away. Click handlers that run after this
		// find prefsHelper null and skip the store.
		prefsHelper = null;
		binding = null;
		super.onDestroyView();
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		// binding must already be set by onCreateView, since each handler below is attached
		// through it.
		view.getClass();
		binding.listLayout.setOnClickListener(v -> {
			// The row flips the auto-clear switch and stores the new state.
			boolean autoClear = !((Boolean) autoClearState.getValue());
			autoClearState.setValue(autoClear);
			// When prefsHelper is null the shown state still flips; only the stored value is left
			// unchanged.
			if (prefsHelper != null) prefsHelper.storeNotificationAutoClear(autoClear);
		});
		binding.detailsLayout.setOnClickListener(v -> {
			// The row flips the silent switch and stores the new state.
			boolean silent = !((Boolean) silentPending.getValue());
			silentPending.setValue(silent);
			if (prefsHelper != null) prefsHelper.storeNotificationSilent(silent);
		});
		((LinearLayout) binding.panelView).setOnClickListener(v -> {
			// The row opens the speed limit options (OptionsContentLambda).
			silentState.setValue(Boolean.TRUE);
		});
		binding.actionsLayout.setOnClickListener(v -> {
			// The row shows or hides the tips text, scrolling to it.
			com.dradabex.provider.LayoutProvider.INSTANCE.showHideExtraConfig(requireActivity(),
					(ImageView) binding.imageView, (LinearLayout) binding.contentView, (ScrollView) binding.footerView, true, true);
		});
	}
}
