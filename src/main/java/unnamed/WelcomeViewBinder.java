/*
 * Binds a welcome card's title, subtitle and auto-execute button from a WelcomeData snapshot and
 * three callbacks, then returns UnitValue.INSTANCE. The button's text, icon and content
 * description follow isPlaying. Its countdown is started or cancelled so that it runs only when
 * both showCountdown and the data's speakable flag are true.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.dradabex.R;
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton;

public final class WelcomeViewBinder implements UnaryFunction {
    public final WelcomeData state;
    public final boolean isPlaying;
    public final boolean showCountdown;
    public final NoArgCallback onAction;
    public final NoArgCallback onDismiss;
    public final NoArgCallback onTimeout;

    public WelcomeViewBinder(WelcomeData state, boolean isPlaying, boolean showCountdown, NoArgCallback onAction, NoArgCallback onDismiss, NoArgCallback onTimeout) {
        this.state = state;
        this.isPlaying = isPlaying;
        this.showCountdown = showCountdown;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onTimeout = onTimeout;
    }

    @Override
    public final Object invoke(Object item) {
        WelcomeCardBinding binding = (WelcomeCardBinding) item;
        // getClass() is a null check on the binding, so a null item throws a NullPointerException.
        binding.getClass();
        TextView titleView = binding.titleText;
        WelcomeData data = this.state;
        String greeting = data.greeting;
        boolean speakable = data.speakable;
        titleView.setText(greeting);
        TextView subtitleView = binding.subtitleText;
        String subtitle = data.subtitle;
        subtitleView.setText(subtitle);
        boolean subtitleBlank = StringUtils2.isBlank(subtitle);
        int subtitleVisibility;
        // 8 is View.GONE and 0 is View.VISIBLE, so when isBlank reports true the subtitle is
        // removed from the layout rather than only hidden.
        if(subtitleBlank) {
            subtitleVisibility = 8;
        } else {
            subtitleVisibility = 0;
        }

        subtitleView.setVisibility(subtitleVisibility);
        AutoExecuteButton button = binding.autoButton;
        int buttonVisibility = 8;
        // The button is shown only for speakable data, using the same GONE and VISIBLE values.
        if(speakable) {
            buttonVisibility = 0;
        }

        button.setVisibility(buttonVisibility);
        Context context = button.getContext();
        boolean playing = this.isPlaying;
        button.setText(context.getString(playing ? R.string.for_you_welcome_stop : R.string.for_you_welcome_play));
        int iconResource;
        if(playing) {
            iconResource = R.drawable.ic_global_help_stop;
        } else {
            iconResource = R.drawable.ic_global_help_play;
        }

        button.setIconResource(iconResource);
        // The content description is copied after setText, so it matches the play or stop label
        // that was just set.
        button.setContentDescription(button.getText());
        // A new listener replaces the old one on every bind, carrying the current action, dismiss
        // and timeout callbacks.
        button.setOnAutoExecuteListener(new AutoExecuteCallback(this.onAction, button, this.onDismiss, this.onTimeout, 13));
        AutoExecuteState countingDown = AutoExecuteState.COUNTING_DOWN;
        if(this.showCountdown && speakable) {
            // The state check stops a countdown that is already running from being restarted when
            // the card is bound again.
            if(button.state != countingDown) {
                button.startCountdown();
            }
        } else if(button.state == countingDown) {
            // Cancelling only while counting down means repeated binds with the countdown off do
            // nothing; "welcome_state" is passed to cancelCountdown.
            button.cancelCountdown("welcome_state");
        }

        return UnitValue.INSTANCE;
    }
}
