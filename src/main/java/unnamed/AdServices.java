/*
 * Declares getters for a Context and four service objects; it has no behavior of its own.
 */
package unnamed;

import android.content.Context;

public interface AdServices
{
    Dispatcher getRequestAgent();

    AppMeasurementLogger getClock();

    ClockSource getAdStorage();

    AppMeasurementTaskRunner getSignalsProvider();

    Context getContext();
}
