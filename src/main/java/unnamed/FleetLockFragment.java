/*
 * Builds a lock screen in code, with no layout file. The "mode" argument picks one of two screens.
 * The OTA screen has a title, a message, a status line, a hidden indeterminate progress bar and a
 * download button. The kiosk screen has a title, a message, a PIN field, an error line, and unlock
 * and cancel buttons. View references are kept in fields so the click listeners can reach them,
 * and they are cleared in onDestroyView. dp, buildParams, addTitle and addText are layout helpers
 * that both screens share.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FleetLockFragment extends Fragment {
    public Button actionButton;
    public ProgressBar progressBar;
    /**
     * Holds the status line on the OTA screen and the PIN error line on the kiosk screen; both
     * branches assign it.
     */
    public TextView statusView;
    public final MapHelper stringResolver = new MapHelper(8);
    /**
     * Tracks the update flow; it is reset to IDLE each time the OTA view is built, and onResume
     * reads it.
     */
    public UpdateState state = UpdateState.IDLE;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        TypedValue typedValue = new TypedValue();
        // The theme's window background color is resolved so that the opaque scroll view matches
        // the theme.
        context.getTheme().resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        int backgroundColor = typedValue.data;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // The content column is at most 420dp wide and is centered inside a frame that has 24dp of
        // padding.
        content.setLayoutParams(new LinearLayout.LayoutParams(dp(420), LinearLayout.LayoutParams.WRAP_CONTENT));
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(backgroundColor);
        scrollView.setFillViewport(true);
        // Because the scroll view is clickable and focusable, touches stop here instead of
        // reaching views behind the lock screen.
        scrollView.setClickable(true);
        scrollView.setFocusable(true);
        LinearLayout frame = new LinearLayout(context);
        frame.setGravity(Gravity.CENTER);
        frame.setPadding(dp(24), dp(24), dp(24), dp(24));
        frame.addView(content);
        // The frame fills the scroll view, and fillViewport stretches it to at least the screen
        // height, so its centered gravity also centers the content vertically.
        scrollView.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (readMode() == LockMode.OTA_REQUIRED) {
            Context otaContext = requireContext();
            addTitle(content, com.dradabex.R.string.fleet_ota_title);
            // The message is formatted with an empty string as its one argument.
            String message = getString(com.dradabex.R.string.fleet_ota_message, "");
            addText(content, message);
            TextView status = new TextView(otaContext);
            status.setGravity(Gravity.CENTER);
            statusView = status;
            content.addView(status, buildParams(16));
            ProgressBar bar = new ProgressBar(otaContext);
            bar.setIndeterminate(true);
            bar.setVisibility(View.GONE);
            progressBar = bar;
            content.addView(bar, buildParams(8));
            Button button = new Button(otaContext);
            button.setOnClickListener(new FleetButtonListener(this, 1));
            actionButton = button;
            content.addView(button, buildParams(16));
            // These steps put the OTA controls in their idle look: progress bar hidden, button
            // enabled and showing the download label, status line blank.
            state = UpdateState.IDLE;
            View progressView = progressBar;
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            View buttonView = actionButton;
            if (buttonView != null) {
                buttonView.setEnabled(true);
            }
            TextView buttonText = actionButton;
            if (buttonText != null) {
                buttonText.setText(com.dradabex.R.string.fleet_ota_download);
            }
            TextView statusText = statusView;
            if (statusText != null) {
                statusText.setText("");
            }
            return scrollView;
        }
        Context kioskContext = requireContext();
        addTitle(content, com.dradabex.R.string.fleet_kiosk_title);
        String message = getString(com.dradabex.R.string.fleet_kiosk_message);
        addText(content, message);
        EditText pinInput = new EditText(kioskContext);
        pinInput.setInputType(18);
        // The length filter limits the PIN to 8 characters.
        pinInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(8)});
        pinInput.setHint(com.dradabex.R.string.fleet_pin_hint);
        pinInput.setGravity(Gravity.CENTER);
        content.addView(pinInput, buildParams(16));
        TextView errorView = new TextView(kioskContext);
        errorView.setGravity(Gravity.CENTER);
        errorView.setTextColor(-1754827);
        statusView = errorView;
        content.addView(errorView, buildParams(8));
        Button unlockButton = new Button(kioskContext);
        unlockButton.setText(com.dradabex.R.string.fleet_unlock);
        // The unlock listener receives the PIN field so it can read what was entered.
        unlockButton.setOnClickListener(new ClickHandler(19, this, pinInput));
        content.addView(unlockButton, buildParams(16));
        Button cancelButton = new Button(kioskContext);
        cancelButton.setText(com.dradabex.R.string.fleet_cancel);
        // Cancel and download use the same listener class; the second argument (0 or 1) tells them
        // apart.
        cancelButton.setOnClickListener(new FleetButtonListener(this, 0));
        content.addView(cancelButton, buildParams(8));
        return scrollView;
    }

    @Override
    public final void onDestroyView() {
        // The view references are dropped so the fragment holds no destroyed views; listeners that
        // run later must allow for these being null.
        this.statusView = null;
        this.progressBar = null;
        this.actionButton = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs only when the fragment resumes in OTA mode while the flow is waiting for a
        // permission.
        if (readMode() == LockMode.OTA_REQUIRED && this.state == UpdateState.NEEDS_PERMISSION) {
            Context context = getContext();
            if (context != null) {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                this.stringResolver.getClass();
            }
        }
    }

    public final void addText(LinearLayout linearLayout, String text) {
        TextView textView = new TextView(linearLayout.getContext());
        textView.setText(text);
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView, buildParams(12));
    }

    public final int dp(int dpValue) {
        // Multiplies by the screen density and truncates toward zero; for example, 24dp at density
        // 2.75 gives 66.0, which becomes 66, and 420dp gives 1155.
        return (int) (((float) dpValue) * getResources().getDisplayMetrics().density);
    }

    // Falls back to the kiosk lock when the "mode" argument is missing or invalid.
    public final LockMode readMode() {
        Object asObject;
        try {
            BaseBundle arguments = getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
            }
            String mode = arguments.getString("mode");
            // valueOf throws for a null or non-matching name, and the match is case-sensitive. The
            // catch wraps any throwable, including a missing argument bundle, as a Result failure.
            asObject = LockMode.valueOf(mode);
        } catch (Throwable e) {
            asObject = ResultKt.createFailure(e);
        }
        if (asObject instanceof Result.Failure) {
            return LockMode.KIOSK_LOCK;
        }
        return (LockMode) asObject;
    }

    public final void addTitle(LinearLayout linearLayout, int titleRes) {
        TextView textView = new TextView(linearLayout.getContext());
        textView.setText(titleRes);
        textView.setTextSize(24.0f);
        textView.setGravity(Gravity.CENTER);
        // The title is the first child, so it gets no top margin.
        linearLayout.addView(textView, buildParams(0));
    }

    public final LinearLayout.LayoutParams buildParams(int topMarginDp) {
        // Every child fills the column width and wraps its height; only the top margin changes,
        // converted from dp.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dp(topMarginDp);
        return layoutParams;
    }
}
