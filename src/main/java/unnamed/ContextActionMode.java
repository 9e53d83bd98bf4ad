/*
 * Action mode that drives an ActionBarContextView: title, subtitle and custom view calls go
 * straight to that view, while finishing, invalidation and item clicks are handed to the host. The
 * menu builder reports changes through onMenuUpdated, which invalidates through the host and then
 * hides any open overflow menu. The finished flag makes the mode one-shot.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionMode implements ActionModeCallback {
    public Context context;
    public ActionBarContextView contextView;

    /*
     * The action mode's callback.
     */
    public ComponentFactory host;

    /**
     * Held weakly so the mode does not keep the custom view alive; getCustomView returns null once
     * the reference is cleared or if no view was ever set.
     */
    public WeakReference customViewRef;

    public MenuBuilder menu;

    // Whether the action mode has been finished.
    public boolean finished;

    @Override
    public final void finish() {
        // This guard makes host.finishActionMode run at most once per instance; later calls return
        // at once.
        if (finished) {
            return;
        }
        finished = true;
        host.finishActionMode(this);
    }

    @Override
    public final View getCustomView() {
        return customViewRef != null ? (View) customViewRef.get() : null;
    }

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A fresh inflater is built on each call, using the context view's context rather than the
        // context field.
        return new CompatMenuInflater(contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        host.invalidateActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.W;
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // String resources resolve through the context field and then go through the CharSequence
        // overload.
        setSubtitle(context.getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(boolean optional) {
        // The value is stored on this mode as well as on the view, but isTitleOptional reads the
        // view's own field rather than this one.
        titleOptional = optional;
        contextView.setTitleOptional(optional);
    }

    @Override
    public final boolean onActionItemClicked(MenuBuilder menu, MenuItem menuItem) {
        return ((SortedSetFactory) host.delegate).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuUpdated(MenuBuilder menuBuilder) {
        // Invalidates first so the host can refresh the menu, then closes the overflow only when
        // the view has a presenter.
        invalidate();
        ActionMenuPresenter presenter = this.contextView.d;
        if (presenter != null) {
            presenter.hideOverflowMenu();
        }
    }
}
