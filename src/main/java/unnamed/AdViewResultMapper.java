/*
 * Checks a finished ad request result before returning a stored future. The result is cast to
 * AdRequestHolder and checked according to kind; on success, delegate is returned unchanged.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class AdViewResultMapper implements FutureTransform {
    public final AdFuture delegate;
    public final int kind;
    public AdViewResultMapper(AdFuture delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    @Override
    public ListenableFuture extract(Object result) throws AdRequestException {
        final AdFuture delegate = this.delegate;
        final AdRequestHolder holder = (AdRequestHolder) result;
        // Kind 0 needs only a non-null holder, and any other kind also needs a video view. A
        // failed check in either case throws AdRequestException with code 1.
        switch (this.kind) {
            case 0:
                if (holder == null) {
                    throw new AdRequestException(1, "Retrieve Web View from image ad response failed.");
                }
                return delegate;
            default:
                if (holder == null || holder.getVideoView() == null) {
                    throw new AdRequestException(1, "Retrieve video view in html5 ad response failed.");
                }
                return delegate;
        }
    }
}
