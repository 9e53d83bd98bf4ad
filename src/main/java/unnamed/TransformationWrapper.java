/*
 * TransformationMethod that applies an optional delegate first and then, when the emoji
 * processor's load state is 1, runs emoji processing over the whole transformed text.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TransformationWrapper implements TransformationMethod {
    public final TransformationMethod mDelegate;

    public TransformationWrapper(TransformationMethod transformationMethod) {
        this.mDelegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // Edit-mode previews skip both the delegate and emoji processing.
        if (view.isInEditMode()) {
            return source;
        }
        TransformationMethod transformationMethod = this.mDelegate;
        if (transformationMethod != null) {
            source = transformationMethod.getTransformation(source, view);
        }
        // Null text, or any other load state, returns the delegate's result unchanged; otherwise
        // the range from 0 to the text's length is processed.
        return (source == null || EmojiProcessor.get().getLoadState() != 1) ? source : EmojiProcessor.get().process(0, source.length(), 0, source);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence text, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.mDelegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, text, z, i, rect);
        }
    }
}
