package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_phone_keypad that PhoneKeypadFragment uses, in the order its onCreateView
 * looks them up (frame_dial_number, frame_fab_phone_call, frame_key_0..9, frame_key_backspace,
 * frame_key_more, frame_phone_back, frame_phone_backspace, frame_phone_more, recycler_dial_related,
 * then the asterisk, hash, number, digit 0..9 and plus texts).
 */
public final class DialerViews implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout dialNumberFrame;
    public final FrameLayout fabPhoneCall;
    public final FrameLayout frameKey0;
    public final FrameLayout frameKey1;
    public final FrameLayout frameKey2;
    public final FrameLayout frameKey3;
    public final FrameLayout frameKey4;
    public final FrameLayout frameKey5;
    public final FrameLayout frameKey6;
    public final FrameLayout frameKey7;
    public final FrameLayout frameKey8;
    public final FrameLayout frameKey9;
    public final FrameLayout frameBackspace;
    public final FrameLayout frameKeyMore;
    public final FrameLayout framePhoneBack;
    public final FrameLayout framePhoneBackspace;
    public final FrameLayout framePhoneMore;
    public final RecyclerView relatedRecycler;
    public final TextView textKeyStar;
    public final TextView textKeyHash;
    public final TextView dialNumberEdit;
    public final TextView textKey0;
    public final TextView textKey1;
    public final TextView textKey2;
    public final TextView textKey3;
    public final TextView textKey4;
    public final TextView textKey5;
    public final TextView textKey6;
    public final TextView textKey7;
    public final TextView textKey8;
    public final TextView textKey9;
    public final TextView textKeyPlus;

    public DialerViews(ConstraintLayout root, FrameLayout dialNumberFrame, FrameLayout fabPhoneCall,
            FrameLayout frameKey0, FrameLayout frameKey1, FrameLayout frameKey2, FrameLayout frameKey3,
            FrameLayout frameKey4, FrameLayout frameKey5, FrameLayout frameKey6, FrameLayout frameKey7,
            FrameLayout frameKey8, FrameLayout frameKey9, FrameLayout frameBackspace,
            FrameLayout frameKeyMore, FrameLayout framePhoneBack, FrameLayout framePhoneBackspace,
            FrameLayout framePhoneMore, RecyclerView relatedRecycler, TextView textKeyStar,
            TextView textKeyHash, TextView dialNumberEdit, TextView textKey0, TextView textKey1,
            TextView textKey2, TextView textKey3, TextView textKey4, TextView textKey5,
            TextView textKey6, TextView textKey7, TextView textKey8, TextView textKey9,
            TextView textKeyPlus) {
        this.root = root;
        this.dialNumberFrame = dialNumberFrame;
        this.fabPhoneCall = fabPhoneCall;
        this.frameKey0 = frameKey0;
        this.frameKey1 = frameKey1;
        this.frameKey2 = frameKey2;
        this.frameKey3 = frameKey3;
        this.frameKey4 = frameKey4;
        this.frameKey5 = frameKey5;
        this.frameKey6 = frameKey6;
        this.frameKey7 = frameKey7;
        this.frameKey8 = frameKey8;
        this.frameKey9 = frameKey9;
        this.frameBackspace = frameBackspace;
        this.frameKeyMore = frameKeyMore;
        this.framePhoneBack = framePhoneBack;
        this.framePhoneBackspace = framePhoneBackspace;
        this.framePhoneMore = framePhoneMore;
        this.relatedRecycler = relatedRecycler;
        this.textKeyStar = textKeyStar;
        this.textKeyHash = textKeyHash;
        this.dialNumberEdit = dialNumberEdit;
        this.textKey0 = textKey0;
        this.textKey1 = textKey1;
        this.textKey2 = textKey2;
        this.textKey3 = textKey3;
        this.textKey4 = textKey4;
        this.textKey5 = textKey5;
        this.textKey6 = textKey6;
        this.textKey7 = textKey7;
        this.textKey8 = textKey8;
        this.textKey9 = textKey9;
        this.textKeyPlus = textKeyPlus;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
