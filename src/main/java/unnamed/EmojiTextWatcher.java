/*
 * Watches an EditText. On each change that inserts at least as many characters as it replaces, it
 * passes the changed range to EmojiCompat's f when b() returns 1. When b() returns 0 or 3, it
 * registers one lazily created EmojiInitCallback through g(). processEditText runs f over the
 * whole text when given state 1 and the field is attached, then puts the selection back as it was.
 * Clearing enabled makes onTextChanged do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled;
    /**
     * Created on first need and then reused, so repeated changes register the same callback
     * object.
     */
    public EmojiInitCallback initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    // Re-processes the whole text when the load state is 1, keeping the selection.
    public static void processEditText(EditText editText, int loadState) {
        if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat compat = EmojiCompat.a();
            // A null editable gives the range 0 to 0.
            int length = editable == null ? 0 : editable.length();
            compat.f(0, length, 0, editable);
            // Restores both ends when both were valid, otherwise whichever end was valid; -1 means
            // no selection and is skipped.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = this.editText;
        // Skipped in layout editor preview, when disabled, when c() is false, for edits that
        // remove more than they insert (e.g. before 3, count 1), and for text that is not
        // Spannable.
        if (!editText.isInEditMode() && this.enabled && EmojiCompat.c() && before <= count && (charSequence instanceof Spannable)) {
            int emojiMatch = EmojiCompat.a().b();
            if (emojiMatch != 0) {
                if (emojiMatch == 1) {
                    // Covers only the inserted span: e.g. start 5 and count 2 give the range 5 to
                    // 7.
                    EmojiCompat.a().f(start, start + count, 0, (Spannable) charSequence);
                    return;
                } else if (emojiMatch != 3) {
                    // Any state other than 0, 1 and 3 ends here without registering.
                    return;
                }
            }
            EmojiCompat compat = EmojiCompat.a();
            EmojiInitCallback callback = this.initCallback;
            if (callback == null) {
                callback = new EmojiInitCallback(editText);
                this.initCallback = callback;
            }
            compat.g(callback);
        }
    }
}
