package unnamed;

import com.google.android.play.core.integrity.IntegrityManager;

/**
 * The app's Play Integrity client: its Cloud project number and the integrity manager that
 * MultiCallbackAdapter.then asks for a token, with the nonce it was given.
 */
public final class IntegrityClient {
    public final String projectNumber;
    public final IntegrityManager manager;

    public IntegrityClient(String projectNumber, IntegrityManager manager) {
        this.projectNumber = projectNumber;
        this.manager = manager;
    }
}
