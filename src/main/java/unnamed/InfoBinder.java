/*
 * Binder that holds the InfoService it was created with, so whoever receives the binder can reach
 * that service object.
 */
package unnamed;

import android.os.Binder;

import com.dradabex.service.info.InfoService;

/* The service's binder. */
public final class InfoBinder extends Binder {
    public final InfoService service;

    public InfoBinder(InfoService service) {
        this.service = service;
    }
}
