/*
 * Contract for a reporter that says whether it is ready, takes a string tag and accepts any number
 * of ReportItems.
 */
package unnamed;

public interface StatusReporter {
    boolean isReady();

    void setTag(String str);

    void addItems(ReportItem... items);
}
