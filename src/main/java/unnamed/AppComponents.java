/*
 * Bundles the application context from the given context, the shared RequestDefaults instance and
 * an AppStore created fresh for each instance.
 */
package unnamed;

import android.content.Context;

public final class AppComponents {
  public final Context appContext;
  public final RequestDefaults scheduler;
  public final AppStore store;

  public AppComponents(Context context) {
    Context appCtx = context.getApplicationContext();
    this.appContext = appCtx;
    this.scheduler = RequestDefaultsHolder.DEFAULTS;
    this.store = new AppStore();
  }
}
