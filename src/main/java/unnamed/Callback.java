/*
 * Single-method callback that is handed an AdErrorParcel through onChanged.
 */
package unnamed;

public interface Callback {
    void onChanged(AdErrorParcel errorInfo);
}
