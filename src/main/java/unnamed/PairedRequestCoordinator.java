/*
 * Runs a primary request and starts a fallback request only after the primary succeeds. It reports
 * to an optional parent coordinator, and all state is guarded by a lock object supplied by the
 * caller. Status values follow the transitions in the code: 1 is set by begin, 2 by pause, 3 at
 * creation and by clear, 4 on failure, and 5 on success. Both request fields are assigned from
 * outside, and they must be set before begin, clear, pause or the query methods are called,
 * because these call them without a null check.
 */
package unnamed;

public final class PairedRequestCoordinator implements RequestCoordinator, Request2 {
    public final RequestCoordinator parentCoordinator;
    public volatile Request2 fallbackRequest;
    /**
     * Status of the primary request, read and written only under lock.
     */
    public int primaryStatus = 3;
    public volatile Request2 primaryRequest;
    public int fallbackStatus = 3;
    /**
     * A lock shared with other coordinators lets a whole tree synchronize on one object.
     */
    public final Object lock;

    public PairedRequestCoordinator(Object lock, RequestCoordinator requestCoordinator) {
        this.lock = lock;
        this.parentCoordinator = requestCoordinator;
    }

    @Override
    public final boolean canSetImage(Request2 request) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parentCoordinator;
            result = true;
            // With no parent the check passes; otherwise the parent is asked on behalf of this
            // coordinator.
            boolean parentAllows = requestCoordinator == null || requestCoordinator.canSetImage(this);
            if (parentAllows) {
                // Until the primary reaches 5, only the primary may set its image. After that,
                // only the fallback may, and only once it is at 4 or 5. For example, primaryStatus
                // 5 with fallbackStatus 1 gives false for the fallback.
                if (!(this.primaryStatus != 5 ? request.equals(this.primaryRequest) : request.equals(this.fallbackRequest) && (this.fallbackStatus == 4 || this.fallbackStatus == 5))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final boolean canNotifyFailed(Request2 request) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parentCoordinator;
            // Failure notices depend only on the parent, whichever child asks.
            result = requestCoordinator == null || requestCoordinator.canNotifyFailed(this);
        }
        return result;
    }

    @Override
    public final boolean canNotifyCleared(Request2 request) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parentCoordinator;
            // Only the primary may report a clear, and only if the parent allows it.
            if ((requestCoordinator == null || requestCoordinator.canNotifyCleared(this)) && request.equals(this.primaryRequest)) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            // A primary that is already running is not started again, so repeated begin calls are
            // no-ops.
            if (this.primaryStatus != 1) {
                this.primaryStatus = 1;
                this.primaryRequest.begin();
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            // The primary is always cleared, but the fallback is cleared only if it has left
            // status 3.
            this.primaryStatus = 3;
            this.primaryRequest.clear();
            if (this.fallbackStatus != 3) {
                this.fallbackStatus = 3;
                this.fallbackRequest.clear();
            }
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only running requests move to paused; requests in other states keep their status.
            if (this.primaryStatus == 1) {
                this.primaryStatus = 2;
                this.primaryRequest.pause();
            }
            if (this.fallbackStatus == 1) {
                this.fallbackStatus = 2;
                this.fallbackRequest.pause();
            }
        }
    }

    @Override
    public final void onRequestSuccess(Request2 request) {
        synchronized (this.lock) {
            // A fallback success finishes the pair, so only this path tells the parent about
            // success.
            if (request.equals(this.fallbackRequest)) {
                this.fallbackStatus = 5;
                RequestCoordinator requestCoordinator = this.parentCoordinator;
                if (requestCoordinator != null) {
                    requestCoordinator.onRequestSuccess(this);
                }
                return;
            }
            // Any request other than the fallback is treated as the primary. Its success starts
            // the fallback unless the fallback is already running.
            this.primaryStatus = 5;
            if (this.fallbackStatus != 1) {
                this.fallbackStatus = 1;
                this.fallbackRequest.begin();
            }
        }
    }

    @Override
    public final void onRequestFailed(Request2 request) {
        synchronized (this.lock) {
            // A request matching neither child changes no status, but the parent is still
            // notified.
            if (request.equals(this.primaryRequest)) {
                this.primaryStatus = 4;
            } else if (request.equals(this.fallbackRequest)) {
                this.fallbackStatus = 4;
            }
            RequestCoordinator requestCoordinator = this.parentCoordinator;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public final boolean isEquivalentTo(Request2 request) {
        // Two pairs are equivalent only when both primaries and both fallbacks match.
        if (!(request instanceof PairedRequestCoordinator)) {
            return false;
        }
        PairedRequestCoordinator pairedRequest = (PairedRequestCoordinator) request;
        return this.primaryRequest.isEquivalentTo(pairedRequest.primaryRequest) && this.fallbackRequest.isEquivalentTo(pairedRequest.fallbackRequest);
    }

    @Override
    public final boolean isCancelled() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryRequest.isCancelled() || this.fallbackRequest.isCancelled();
        }
        return result;
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            // True once either request has recorded a failure.
            result = this.primaryStatus == 4 || this.fallbackStatus == 4;
        }
        return result;
    }

    @Override
    public final boolean isResourceSet() {
        boolean result;
        synchronized (this.lock) {
            // True only while both requests are at status 3.
            result = this.primaryStatus == 3 && this.fallbackStatus == 3;
        }
        return result;
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryStatus == 1 || this.fallbackStatus == 1;
        }
        return result;
    }

    @Override
    public final RequestCoordinator getRoot() {
        RequestCoordinator requestCoordinator;
        synchronized (this.lock) {
            // Climbs the parent chain; a coordinator with no parent is its own root.
            requestCoordinator = this.parentCoordinator != null ? this.parentCoordinator.getRoot() : this;
        }
        return requestCoordinator;
    }
}
