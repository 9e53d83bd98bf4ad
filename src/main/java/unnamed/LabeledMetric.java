/*
 * Pairs a named metric with a second metric for its maximum, named by appending " maximum", so
 * "latency" gives "latency maximum". toString returns the plain name.
 */
package unnamed;

public final class LabeledMetric implements MetricLabel {
   public final MetricValue currentMetric;
   public final MetricValue maximumMetric;
   public final String name;

   public LabeledMetric(String name) {
      this.name = name;
      this.currentMetric = new MetricValue(name);
      this.maximumMetric = new MetricValue(name.concat(" maximum"));
   }

   @Override
   public final String toString() {
      return this.name;
   }
}
