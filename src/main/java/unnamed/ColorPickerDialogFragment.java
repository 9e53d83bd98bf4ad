/*
 * Shows an ARGB color editor. onCreateView inflates the layout and binds its two buttons, four
 * channel seek bars, preview frame and hex field. onViewCreated then fills them from the color
 * string in colorModel, or from a LayoutProvider2 fallback, and attaches the listeners.
 * buildHexColor reads the seek bars, and applyPreviewColor parses that string to repaint the
 * preview; updateHexText resets the text field to the stored color. binding exists only between
 * onCreateView and onDestroyView, and each method that uses it hits a getClass() null check
 * outside that window.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Arrays;
import java.util.Locale;

public final class ColorPickerDialogFragment extends BaseFragment3 {
    /**
     * View holder built in onCreateView and cleared in onDestroyView. Its first to fourth seek bar
     * fields carry alpha, blue, green and red, the channels onViewCreated gives them.
     */
    public DeviceInfoItem binding;
    /**
     * Recreated from the host activity on each onCreateView. When getColorString is non-null, that
     * string is the color every reader here starts from.
     */
    public UnitPreferences colorModel;
    public boolean hasPendingColor;
    public boolean isBound;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The getClass() calls here and below act only as null checks: a null receiver throws
        // NullPointerException before any further work.
        layoutInflater.getClass();
        final HostActivity host = this.getHostActivity();
        host.getClass();
        // The host must be a MainActivity; any other HostActivity makes this cast throw
        // ClassCastException.
        this.colorModel = new UnitPreferences((MainActivity)host);
        final View view = layoutInflater.inflate(com.dradabex.R.layout.dialog_color, viewGroup, false);
        // id always holds the ID of the lookup about to be made. When a lookup returns null, the
        // chain falls through to the failure below with that view's name; for example, if colorG
        // is absent, id is still R.id.colorG.
        int id = com.dradabex.R.id.button_color_apply;
        final MaterialButton applyButton = (MaterialButton)ViewLookup.findChildViewById(view, com.dradabex.R.id.button_color_apply);
        if (applyButton != null) {
            id = com.dradabex.R.id.button_color_cancel;
            final MaterialButton cancelButton = (MaterialButton)ViewLookup.findChildViewById(view, com.dradabex.R.id.button_color_cancel);
            if (cancelButton != null) {
                id = com.dradabex.R.id.colorA;
                final SeekBar alphaBar = (SeekBar)ViewLookup.findChildViewById(view, com.dradabex.R.id.colorA);
                if (alphaBar != null) {
                    id = com.dradabex.R.id.colorB;
                    final SeekBar blueBar = (SeekBar)ViewLookup.findChildViewById(view, com.dradabex.R.id.colorB);
                    if (blueBar != null) {
                        id = com.dradabex.R.id.colorG;
                        final SeekBar greenBar = (SeekBar)ViewLookup.findChildViewById(view, com.dradabex.R.id.colorG);
                        if (greenBar != null) {
                            id = com.dradabex.R.id.colorR;
                            final SeekBar redBar = (SeekBar)ViewLookup.findChildViewById(view, com.dradabex.R.id.colorR);
                            if (redBar != null) {
                                id = com.dradabex.R.id.frame_color_preview;
                                final FrameLayout preview = (FrameLayout)ViewLookup.findChildViewById(view, com.dradabex.R.id.frame_color_preview);
                                if (preview != null) {
                                    // The cast assumes the inflated root is a RelativeLayout; it
                                    // is only reached once the preview frame was found.
                                    final RelativeLayout root = (RelativeLayout)view;
                                    id = com.dradabex.R.id.strColor;
                                    final EditText hexInput = (EditText)ViewLookup.findChildViewById(view, com.dradabex.R.id.strColor);
                                    if (hexInput != null) {
                                        this.binding = new DeviceInfoItem(root, applyButton, cancelButton, alphaBar, blueBar, greenBar, redBar, preview, hexInput, 0);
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
        // Reached only when a required view is missing, and the message names its resource entry.
        // The null return is reached only if Failures.raise returns.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        view.getClass();
        HostActivity activity = this.getHostActivity();
        activity.getClass();
        // Fallback color int, used only when colorModel has no stored string.
        final int h8 = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, (MainActivity)activity, 6);
        this.colorModel.getClass();
        String s = this.colorModel.getColorString();
        if (s == null) {
            // %08X prints the int as eight upper-case hex digits, in two's complement for
            // negatives, so 0x80FF4000 becomes "#80FF4000", a form Color.parseColor accepts.
            s = String.format("#%08X", Arrays.copyOf(new Object[] { h8 }, 1));
        }
        this.binding.getClass();
        final TextView hexText = (EditText)this.binding.editText;
        // The field shows the color without its '#' and in upper case, so "#80ff4000" becomes
        // "80FF4000". The text is set before ColorTextWatcher is added, so this initial text never
        // reaches the watcher.
        hexText.setText(StringUtils.replace(s, "#", "").toUpperCase(Locale.ROOT));
        this.binding.getClass();
        ((FrameLayout)this.binding.frame).setBackgroundColor(Color.parseColor(s));
        this.binding.getClass();
        ((MaterialButton)this.binding.secondButton).setOnClickListener((View.OnClickListener)new ColorButtonListener(this, 0));
        this.binding.getClass();
        ((MaterialButton)this.binding.firstButton).setOnClickListener((View.OnClickListener)new ColorButtonListener(this, 1));
        this.binding.getClass();
        ((EditText)this.binding.editText).addTextChangedListener(new ColorTextWatcher(this, 0));
        activity = this.getHostActivity();
        activity.getClass();
        final int h9 = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, (MainActivity)activity, 6);
        this.colorModel.getClass();
        // A second read of the same source. It matches the first unless the stored value changes
        // in between, and it drives the seek bar positions.
        String s2 = this.colorModel.getColorString();
        if (s2 == null) {
            s2 = String.format("#%08X", Arrays.copyOf(new Object[] { h9 }, 1));
        }
        this.binding.getClass();
        ((SeekBar)this.binding.firstSeekBar).setMax(255);
        this.binding.getClass();
        ((SeekBar)this.binding.firstSeekBar).setProgress(getColorComponent(s2, ColorChannel.ALPHA));
        this.binding.getClass();
        ((SeekBar)this.binding.firstSeekBar).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)new ColorSeekListener(0, this));
        this.binding.getClass();
        ((SeekBar)this.binding.fourthSeekBar).setMax(255);
        this.binding.getClass();
        ((SeekBar)this.binding.fourthSeekBar).setProgress(getColorComponent(s2, ColorChannel.RED));
        this.binding.getClass();
        ((SeekBar)this.binding.fourthSeekBar).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)new ColorSeekListener(0, this));
        this.binding.getClass();
        ((SeekBar)this.binding.thirdSeekBar).setMax(255);
        this.binding.getClass();
        ((SeekBar)this.binding.thirdSeekBar).setProgress(getColorComponent(s2, ColorChannel.GREEN));
        this.binding.getClass();
        ((SeekBar)this.binding.thirdSeekBar).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)new ColorSeekListener(0, this));
        this.binding.getClass();
        ((SeekBar)this.binding.secondSeekBar).setMax(255);
        this.binding.getClass();
        ((SeekBar)this.binding.secondSeekBar).setProgress(getColorComponent(s2, ColorChannel.BLUE));
        this.binding.getClass();
        ((SeekBar)this.binding.secondSeekBar).setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener)new ColorSeekListener(0, this));
    }

    @Override
    public final void onDestroyView() {
        // After this, buildHexColor, applyPreviewColor and updateHexText throw
        // NullPointerException at their binding.getClass() checks. The inherited called flag is
        // also set.
        this.binding = null;
        this.called = true;
    }

    /**
     * Reads the bars in ARGB order (first, fourth, third, second field) and pads each to two hex
     * digits. For progress 255, 16, 8 and 0 the parts are ff, 10, 08 and 00, passed with a leading
     * "#" to Hashing.concat.
     */
    public final String buildHexColor() {
        this.binding.getClass();
        String s = Integer.toHexString(((SeekBar)this.binding.firstSeekBar).getProgress());
        // Progress stays within 0..255, so toHexString gives one or two digits. Without this
        // padding, 8 would give a lone "8" and shift every later channel by one digit.
        if (s.length() == 1) {
            s = "0".concat(s);
        }
        this.binding.getClass();
        String s2 = Integer.toHexString(((SeekBar)this.binding.fourthSeekBar).getProgress());
        if (s2.length() == 1) {
            s2 = "0".concat(s2);
        }
        this.binding.getClass();
        String s3 = Integer.toHexString(((SeekBar)this.binding.thirdSeekBar).getProgress());
        if (s3.length() == 1) {
            s3 = "0".concat(s3);
        }
        this.binding.getClass();
        String s4 = Integer.toHexString(((SeekBar)this.binding.secondSeekBar).getProgress());
        if (s4.length() == 1) {
            s4 = "0".concat(s4);
        }
        return Hashing.concat("#", s, s2, s3, s4);
    }

    /**
     * Parses s with Color.parseColor, which throws IllegalArgumentException on malformed input,
     * and extracts one 8-bit channel. For example, "#80FF4000" gives alpha 128, red 255, green 64
     * and blue 0.
     */
    public static int getColorComponent(final String s, final ColorChannel channel) {
        final int color = Color.parseColor(s);
        switch (channel) {
            case ALPHA: {
                // The shift is arithmetic, so 0x80FF4000 >> 24 is 0xFFFFFF80. The 0xFF mask
                // removes the sign-filled bits and leaves 128.
                return color >> 24 & 0xFF;
            }
            case RED: {
                return color >> 16 & 0xFF;
            }
            case GREEN: {
                return color >> 8 & 0xFF;
            }
            case BLUE: {
                return color & 0xFF;
            }
            // Any channel other than the four cases above goes to Assertions2.unreachable; the 0
            // is returned only if that call returns.
            default: {
                Assertions2.unreachable();
                return 0;
            }
        }
    }

    /**
     * Rewrites only the text field, from the stored color or the same fallback as onViewCreated,
     * and leaves the seek bars and preview as they are. It then calls showMainScreenAnimated on
     * the host MainActivity.
     */
    public final void updateHexText() {
        HostActivity activity = this.getHostActivity();
        activity.getClass();
        final int h8 = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, (MainActivity)activity, 6);
        this.colorModel.getClass();
        String s = this.colorModel.getColorString();
        if (s == null) {
            s = String.format("#%08X", Arrays.copyOf(new Object[] { h8 }, 1));
        }
        this.binding.getClass();
        final TextView hexText = (EditText)this.binding.editText;
        hexText.setText(StringUtils.replace(s, "#", "").toUpperCase(Locale.ROOT));
        activity = this.getHostActivity();
        activity.getClass();
        ((MainActivity)activity).showMainScreenAnimated();
    }

    /**
     * Rebuilds the color from the four seek bars and paints the preview. If parseColor rejects the
     * built string, the catch leaves the preview showing its previous color.
     */
    public final void applyPreviewColor() {
        try {
            final int parseColor = Color.parseColor(this.buildHexColor());
            this.binding.getClass();
            ((FrameLayout)this.binding.frame).setBackgroundColor(parseColor);
        }
        catch (final IllegalArgumentException ex) {}
    }
}
