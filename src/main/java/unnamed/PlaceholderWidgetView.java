package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * The view WidgetHost creates for each bound app widget; the platform fills it with the widget's
 * remote views.
 */
public class PlaceholderWidgetView extends AppWidgetHostView {
    public PlaceholderWidgetView(Context context) {
        super(context);
    }
}
