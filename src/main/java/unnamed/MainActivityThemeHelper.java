/*
 * Prepares the main activity around its splash phase. Before creation it switches to the theme
 * named by the splash theme and, below API 33, watches the decor view's children. attach then
 * stores the condition and installs a fresh pre-draw listener on the content view.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class MainActivityThemeHelper extends SplashHelperBase {

    public SplashPreDrawListener preDrawListener;
    public final SplashHierarchyListener hierarchyListener;

    public MainActivityThemeHelper(MainActivity activity) {
        super(activity);
        hierarchyListener = new SplashHierarchyListener(this, activity);
    }

    @Override
    public final void onPreCreate() {
        Resources.Theme theme = ((MainActivity) activity).getTheme();
        TypedValue typedValue = new TypedValue();
        // Switch to the theme referenced by the splash theme's postSplashScreenTheme attribute
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resId = typedValue.resourceId;
            // A zero resource id means the attribute named no theme, so the current theme stays.
            if (resId != 0) {
                ((MainActivity) activity).setTheme(resId);
            }
        }

        if (Build.VERSION.SDK_INT < 33) {
            View rootView = ((MainActivity) activity).getWindow().getDecorView();
            ViewGroup rootGroup = (ViewGroup) rootView;
            rootGroup.setOnHierarchyChangeListener(hierarchyListener);
        }
    }

    @Override
    public final void attach(SplashCondition systemBarStyle) {
        this.systemBarStyle = systemBarStyle;
        
        View rootView = ((MainActivity) activity).findViewById(android.R.id.content);
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        
        // Removing the earlier listener first keeps repeated attach calls from stacking listeners.
        // A dead observer cannot be used, so the removal is skipped in that case.
        if (preDrawListener != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        
        preDrawListener = new SplashPreDrawListener(this, rootView, 1);
        observer.addOnPreDrawListener(preDrawListener);
    }
}
