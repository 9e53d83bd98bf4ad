/*
 * Forwards pause, resume and destroy callbacks to one of two kinds of payload chosen at
 * construction. Kind 0 treats the payload as a mediation adapter holder and guards every adapter
 * call, so any failure becomes a logged warning instead of propagating. Every other kind treats
 * the payload as an AdRequestHolder, which may be null, and calls it directly. Each callback
 * repeats the same switch, so the kind and the payload type must match; a mismatched non-null
 * payload fails its cast with a ClassCastException.
 */
package unnamed;

import android.content.Context;

public final class MediationLifecycleHandler implements ContextLifecycleCallback {
    /**
     * 0 selects the mediation adapter path; any other value selects the AdRequestHolder path.
     */
    public final int kind;
    public final Object payload;


    @Override
    public final void onDestroy(Context activityContext) {

        switch (this.kind) {
            case 0:
                try {
                    MediationAdapterHolder mediationAdapter = (MediationAdapterHolder) payload;
                    try {
                        mediationAdapter.adapter.destroy();
                    } catch (Throwable cause) {
                        throw new AdapterCallException(cause);
                    }
                } catch (AdapterCallException exception) {
                    AdLogger.warn("Cannot invoke onDestroy for the mediation adapter.", exception);
                }
                break;
            default:
                AdRequestHolder adLoader = (AdRequestHolder) this.payload;
                // On this path a null payload makes each callback do nothing.
                if (adLoader != null) {
                    adLoader.destroy();
                }
        }
    }

    @Override
    public final void onPause(Context activityContext) {

        switch (this.kind) {
            case 0:
                try {
                    MediationAdapterHolder mediationAdapter = (MediationAdapterHolder) payload;
                    try {
                        mediationAdapter.adapter.pause();
                    } catch (Throwable cause) {
                        throw new AdapterCallException(cause);
                    }
                } catch (AdapterCallException exception) {
                    AdLogger.warn("Cannot invoke onPause for the mediation adapter.", exception);
                }
                break;
            default:
                AdRequestHolder adLoader = (AdRequestHolder) this.payload;
                if (adLoader != null) {
                    adLoader.onPause();
                }
        }
    }

    @Override
    public final void onResume(Context activityContext) {

        switch (this.kind) {
            case 0:
                try {
                    MediationAdapterHolder mediationAdapter = (MediationAdapterHolder) this.payload;
                    try {
                        RemoteMediationAdapter adapter = mediationAdapter.adapter;
                        adapter.resume();
                        // The adapter's context is refreshed only when resume receives a non-null
                        // context; if resume itself throws, this refresh is skipped and the
                        // failure is logged.
                        if (activityContext != null) {
                            adapter.updateContext(new ContextHandle(activityContext));
                        }
                    } catch (Throwable cause) {
                        throw new AdapterCallException(cause);
                    }
                } catch (AdapterCallException exception) {
                    AdLogger.warn("Cannot invoke onResume for the mediation adapter.", exception);
                }
                break;
            default:
                AdRequestHolder adLoader = (AdRequestHolder) this.payload;
                if (adLoader != null) {
                    adLoader.onResume();
                }
        }
    }


    public MediationLifecycleHandler(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }
}
