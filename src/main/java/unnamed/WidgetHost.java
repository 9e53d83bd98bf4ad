/*
 * App widget host that gives every widget a PlaceholderWidgetView, whatever the provider info or
 * widget id.
 */
package unnamed;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

public final class WidgetHost extends AppWidgetHost {
    public WidgetHost(Context context, int hostId) {
        super(context, hostId);
    }

    @Override // android.appwidget.AppWidgetHost
    public final AppWidgetHostView onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidgetProviderInfo) {
        // Fails fast on a null context before the view is built.
        context.getClass();
        return new PlaceholderWidgetView(context);
    }
}
