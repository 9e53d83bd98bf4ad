/*
 * Looks views up through the wrapped provider first and, if it has no view, through the fragment's
 * dialog. It returns null when there is neither.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogViewProvider extends ViewFinder2 {
    public final BaseFragment4 fragment;
    public final ViewProvider provider;

    public DialogViewProvider(BaseFragment4 fragment, ViewProvider provider) {
        this.fragment = fragment;
        this.provider = provider;
    }

    @Override
    public final View findViewById(int id) {
        ViewProvider provider = this.provider;
        if(provider.hasView()) {
            return provider.findViewById(id);
        }

        Dialog dialog = this.fragment.dialog;
        // A null dialog yields null instead of a lookup.
        if(dialog != null) {
            return dialog.findViewById(id);
        }

        return null;
    }

    @Override
    public final boolean hasView() {
        // Reports a view when the provider has one or when the fragment's hasDialogView flag is
        // set.
        return this.provider.hasView() || this.fragment.hasDialogView;
    }
}
