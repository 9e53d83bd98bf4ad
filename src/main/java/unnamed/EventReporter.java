/*
 * Builds report events that start from a copy of the config's base parameters, and sends one
 * action event only while a feature flag reads true.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class EventReporter {
   public final ReporterConfig config;
   public final HashMap params;
   public final Executor executor;

   public EventReporter(ReporterConfig config, ServiceConfig executor) {
      this.config = config;
      config.getClass();
      // Copying baseParams keeps later changes to either map separate; config.getClass() fails
      // fast on a null config.
      this.params = new HashMap(config.baseParams);
      this.executor = executor;
   }

   public final ReportEvent newEvent() {
      ReportEvent event = new ReportEvent(this);
      ((ConcurrentHashMap)event.params).putAll(this.params);
      return event;
   }

   public final void reportAction() {
      FlagKey flag = FlagKeys.actionReportingEnabled;
      if ((Boolean)FlagsRegistry.instance.flagStore.read(flag)) {
         ReportEvent event = this.newEvent();
         event.put("action", "pecr");
         event.send();
      }
   }
}
