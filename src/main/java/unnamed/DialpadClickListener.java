package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradabex.provider.InsightProvider;
import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.service.insight.history.ActionType;

/**
 * The keypad's click handler. Codes 0 to 9 are the digit keys; 10 to 16 are backspace, star,
 * more, back, phone backspace, call and plus (PhoneKeypadFragment.onViewCreated).
 */
public final class DialpadClickListener implements View.OnClickListener {
    public final PhoneKeypadFragment fragment;
    public final int code;

    public DialpadClickListener(PhoneKeypadFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        DialerViews views = this.fragment.binding;
        if (views == null) {
            return;
        }
        switch (this.code) {
            case 10:
            case 14: {
                // Removes the last character; an empty number stays empty.
                CharSequence text = views.dialNumberEdit.getText();
                if (text.length() > 0) {
                    views.dialNumberEdit.setText(text.subSequence(0, text.length() - 1));
                }
                return;
            }
            case 11:
                this.fragment.appendDigit("*");
                return;
            case 12:
                // "More" shows the extra keys row and its back key.
                views.frameKeyMore.setVisibility(View.GONE);
                views.framePhoneBack.setVisibility(View.VISIBLE);
                return;
            case 13:
                views.framePhoneBack.setVisibility(View.GONE);
                views.frameKeyMore.setVisibility(View.VISIBLE);
                return;
            case 15: {
                String number = views.dialNumberEdit.getText().toString();
                if (number.isEmpty()) {
                    return;
                }
                Context context = view.getContext();
                int type = InsightProvider.INSTANCE.getActionIdentifier(ActionType.CALL_DIAL);
                AppNotifyHelper.placeCall(context, new ActionEntity(type, System.currentTimeMillis(), number, ""));
                return;
            }
            case 16:
                this.fragment.appendDigit("+");
                return;
            default:
                this.fragment.appendDigit(String.valueOf(this.code));
        }
    }
}
