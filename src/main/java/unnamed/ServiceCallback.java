/*
 * Binder interface for reporting a string result together with two ad request tokens.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {

    public void notifyResult(String str, AdRequestToken adRequestToken, 
        AdRequestToken adRequestToken2);
}
