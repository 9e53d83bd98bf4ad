/*
 * Runs one call on a bound billing service as a Callable and returns its result. A missing binding
 * or a thrown exception becomes a failure Bundle instead of propagating.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class RemoteCallTask implements Callable {
    public final BillingClientImpl service;
    public final int callCode;
    public final String name;
    public final String value;
    public final Bundle extras;

    public RemoteCallTask(BillingClientImpl service, int id, String name, String value, ue0 owner, Bundle extras) {
        this.service = service;
        this.callCode = id;
        this.name = name;
        this.value = value;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        BillingClientImpl service = this.service;
        int callCode = this.callCode;
        String name = this.name;
        String value = this.value;
        Bundle extras = this.extras;
        Bundle bundle;
        try {
            final String packageName;
            w29 billingService;
            // The binding is read under the service's lock and then used from the local copy, so a
            // disconnect that clears the field after this point cannot make it null mid-call.
            synchronized (service.d) {
                billingService = service.l;
            }
            // With no binding, the remote call is not attempted and a failure result is returned
            // at once.
            if (billingService == null) {
                return nba.c(qxa.h, 107);
            }

            packageName = service.j.getPackageName();
            return ((z09) billingService).K3(callCode, packageName, name, value, extras);

        } catch (DeadObjectException ex) {
            String details = qva.a(ex);
            bundle = nba.c(qxa.h, 5);

            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }

            return bundle;
        } catch (Exception ex) {
            String details = qva.a(ex);
            bundle = nba.c(qxa.f, 5);

            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }

            return bundle;

        }
    }
}
