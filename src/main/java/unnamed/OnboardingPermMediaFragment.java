/*
 * Onboarding step that asks for three runtime permissions: audio media or external storage (chosen
 * by SDK level), microphone and calendar. It shows a check mark on each row once that permission
 * is granted. Three boolean flags hold the state; they are re-read from the system in onStart and
 * setupViews and written by the launcher callbacks. Requests chain: a media grant triggers the
 * microphone request, and a microphone grant triggers the calendar request. updateUi redraws rows
 * and navigation buttons from the flags, and validateInput lets the step advance only when all
 * three are granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dradabex.R;
import com.dradabex.ui.onboarding.BaseOnboardingFragment;

import java.util.Map;

public final class OnboardingPermMediaFragment extends BaseOnboardingFragment {
    public final String LOG_TAG = "OnboardingPermMedia";

    public LinearLayout mediaContainer, microphoneContainer, calendarContainer;
    public ImageView mediaStatusIcon, microphoneStatusIcon, calendarStatusIcon;
    public boolean mediaGranted, micGranted, calendarGranted;

    public final ActivityResultLauncher<String[]> mediaPermissionLauncher;
    public final ActivityResultLauncher<String> microphonePermissionLauncher;
    public final ActivityResultLauncher<String> calendarPermissionLauncher;

    public OnboardingPermMediaFragment() {
        // Launchers are registered in the constructor because the Activity Result API requires
        // registration before the fragment reaches the created state; launching them only works
        // later.
        mediaPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Media counts as granted if any entry in the result map is true; only one
                    // permission is requested per SDK level, so that entry decides it. An empty
                    // map, as from a cancelled request, gives false.
                    mediaGranted = result.containsValue(Boolean.TRUE);
                    Log.d(LOG_TAG, "Media permission result: " + mediaGranted);
                    updateUi();
                    // The rows are asked for in turn: a grant here goes on to the microphone.
                    if (mediaGranted && !micGranted) {
                        requestMicrophonePermission();
                    }
                }
        );

        microphonePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                (Boolean granted) -> {
                    micGranted = granted;
                    Log.d(LOG_TAG, "Microphone permission result: " + micGranted);
                    updateUi();
                    // A denial ends the chain here; calendar is then asked for only by tapping its
                    // row or through validateInput.
                    if (micGranted && !calendarGranted) {
                        requestCalendarPermission();
                    }
                }
        );

        calendarPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                (Boolean granted) -> {
                    calendarGranted = granted;
                    Log.d(LOG_TAG, "Calendar permission result: " + calendarGranted);
                    updateUi();
                }
        );
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        try {
            Log.d(LOG_TAG, "onCreateView: Inflating layout");
            // attachToRoot is false because the fragment container attaches the view itself. A
            // failed inflate is logged and null is returned, leaving the fragment without a view.
            View rootView = inflater.inflate(R.layout.fragment_onboarding_media, viewGroup, false);

            return rootView;

        } catch (Exception e) {
            Log.e(LOG_TAG, "onCreateView: Error inflating layout", e);
            return null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Check existing permissions first
        refreshPermissionState();
        updateUi();
    }

    @Override
    public final void configureNavigationButtons() {
        if (getListener() != null) {
            getListener().updateNavigationButtons(getString(R.string.onboarding_grant_media_permissions), true, true);
        }
    }

    @Override
    public final void setupViews(@NonNull View view) {
        // Any exception aborts the rest of the setup. For example, if a container lookup returns
        // null, addView throws and no click listeners are attached.
        try {
            Log.d(LOG_TAG, "setupViews: Setting up media permissions view");

            // Find views
            mediaContainer = view.findViewById(R.id.permission_media);
            microphoneContainer = view.findViewById(R.id.permission_microphone);
            calendarContainer = view.findViewById(R.id.permission_calendar);

            // Create and add status icons
            mediaStatusIcon = createStatusIcon();
            microphoneStatusIcon = createStatusIcon();
            calendarStatusIcon = createStatusIcon();

            // Add status icons to existing layouts
            mediaContainer.addView(mediaStatusIcon);
            microphoneContainer.addView(microphoneStatusIcon);
            calendarContainer.addView(calendarStatusIcon);

            // Check existing permissions and update UI
            refreshPermissionState();
            updateUi();

            // Set click listeners to trigger permission requests
            mediaContainer.setOnClickListener(view2 -> {
                // Tapping a row that is already granted only shows a toast and sends no new
                // request.
                if (!mediaGranted) {
                    requestMediaPermission();
                } else {
                    Toast.makeText(requireContext(), R.string.onboarding_already_granted_toast, Toast.LENGTH_SHORT).show();
                }
            });

            microphoneContainer.setOnClickListener(view2 -> {
                if (!micGranted) {
                    requestMicrophonePermission();
                } else {
                    Toast.makeText(requireContext(), R.string.onboarding_already_granted_toast, Toast.LENGTH_SHORT).show();
                }
            });

            calendarContainer.setOnClickListener(view2 -> {
                if (!calendarGranted) {
                    requestCalendarPermission();
                } else {
                    Toast.makeText(requireContext(), R.string.onboarding_already_granted_toast, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            Log.e(LOG_TAG, "setupViews: Error setting up views", e);
        }
    }

    public final void refreshPermissionState() {
        Context context = getContext();
        if (context != null) {
            // The SDK split must match the one in requestMediaPermission so the check and the
            // request name the same permission: READ_MEDIA_AUDIO on API 33 and up,
            // READ_EXTERNAL_STORAGE below.
            mediaGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

            micGranted = ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO")
                    == PackageManager.PERMISSION_GRANTED;

            calendarGranted = ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR")
                    == PackageManager.PERMISSION_GRANTED;

            Log.d(LOG_TAG, "Existing permissions - Media: " + mediaGranted + ", Mic: " + micGranted + ", Calendar: " + calendarGranted);
        }
    }

    public final ImageView createStatusIcon() {
        ImageView icon = new ImageView(requireContext());
        // The icon is a square whose side is the small standard dimension, with an end margin and
        // a tint in the correct-status color.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                icon.getResources().getDimensionPixelSize(R.dimen.standard_width_height_small),
                icon.getResources().getDimensionPixelSize(R.dimen.standard_width_height_small)
        );
        params.setMarginEnd(icon.getResources().getDimensionPixelSize(R.dimen.common_10dp));
        icon.setLayoutParams(params);
        icon.setImageResource(R.drawable.ic_option_check);
        icon.setVisibility(View.GONE);
        icon.setColorFilter(icon.getContext().getColor(R.color.shared_status_correct));
        return icon;
    }

    public final void requestCalendarPermission() {
        try {
            Log.d(LOG_TAG, "Requesting Calendar permission");
            // A failure to launch is logged and swallowed, so the flag stays unchanged and no
            // callback runs.
            calendarPermissionLauncher.launch("android.permission.READ_CALENDAR");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error requesting calendar permission", e);
        }
    }

    public final void requestMediaPermission() {
        try {
            Log.d(LOG_TAG, "Requesting Media/Storage permissions");
            String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? new String[]{"android.permission.READ_MEDIA_AUDIO"}
                    : new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
            mediaPermissionLauncher.launch(permissions);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error requesting media permissions", e);
        }
    }

    public final void requestMicrophonePermission() {
        try {
            Log.d(LOG_TAG, "Requesting Microphone permission");
            microphonePermissionLauncher.launch("android.permission.RECORD_AUDIO");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error requesting microphone permission", e);
        }
    }

    public final void updateUi() {
        try {
            // Media permission status
            mediaStatusIcon.setVisibility(mediaGranted ? View.VISIBLE : View.GONE);
            mediaContainer.setAlpha(mediaGranted ? 0.7f : 1.0f);

            // Microphone permission status
            microphoneStatusIcon.setVisibility(micGranted ? View.VISIBLE : View.GONE);
            microphoneContainer.setAlpha(micGranted ? 0.7f : 1.0f);

            // Calendar permission status
            calendarStatusIcon.setVisibility(calendarGranted ? View.VISIBLE : View.GONE);
            calendarContainer.setAlpha(calendarGranted ? 0.7f : 1.0f);

            // Navigation button state
            boolean exploreEnabled = mediaGranted && micGranted && calendarGranted;
            // Both branches pass true as the last argument; only the label and the first flag
            // differ.
            if (exploreEnabled) {
                if (getListener() != null) {
                    getListener().updateNavigationButtons(getString(R.string.onboarding_continue), false, true);
                }
            } else {
                if (getListener() != null) {
                    getListener().updateNavigationButtons(getString(R.string.onboarding_grant_media_permissions), true, true);
                }
            }
            Log.d(LOG_TAG, "Permission status updated - Media: " + mediaGranted + ", Mic: " + micGranted + ", Calendar: " + calendarGranted);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Error updating permission status", e);
        }
    }

    @Override
    public final boolean validateInput() {
        // With anything missing, this returns false even after starting a request. The step
        // advances only on a later call, once the callbacks have set all three flags.
        if (mediaGranted && micGranted && calendarGranted) {
            Log.d(LOG_TAG, "All media permissions granted, proceeding");
            return true;
        }

        try {
            Log.d(LOG_TAG, "requestAllMediaPermissions: Starting sequential permission request");
 // Start the sequential permission flow
            if (!mediaGranted) {
                requestMediaPermission();
            } else if (!micGranted) {
                requestMicrophonePermission();
            } else if (!calendarGranted) {
                requestCalendarPermission();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "requestAllMediaPermissions: Error", e);
        }
        return false;
    }
}
