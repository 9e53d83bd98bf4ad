/*
 * Dialog button listener that settles a WebView JavaScript dialog. Action 0 cancels the JsResult
 * and any other value confirms it, so each button needs its own action value.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final JsResult jsResult;

    public JsDialogClickListener(JsResult jsResult, int action) {
        this.action = action;
        this.jsResult = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        JsResult jsResult = this.jsResult;
        switch (i2) {
            case 0:
                jsResult.cancel();
                break;
            default:
                jsResult.confirm();
                break;
        }
    }
}
