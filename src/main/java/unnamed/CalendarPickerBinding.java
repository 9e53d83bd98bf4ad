package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of menu_service_temp that WeatherProviderFragment binds: the scroll root, the provider
 * picker's compose view, the clickable provider row and its label.
 */
public final class CalendarPickerBinding implements ViewBinding {
    public final ScrollView scrollRoot;
    public final ComposeView composeView;
    public final LinearLayout clickTarget;
    public final TextView labelText;

    public CalendarPickerBinding(ScrollView scrollRoot, ComposeView composeView, LinearLayout clickTarget,
            TextView labelText, int variant) {
        this.scrollRoot = scrollRoot;
        this.composeView = composeView;
        this.clickTarget = clickTarget;
        this.labelText = labelText;
    }

    @Override
    public View getRoot() {
        return this.scrollRoot;
    }
}
