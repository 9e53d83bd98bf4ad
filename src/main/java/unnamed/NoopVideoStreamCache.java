/*
 * A VideoStreamCache whose store caches nothing and always returns false, and whose flush does
 * nothing. store still hashes the string with MD5, registers itself with the holder under that
 * hash, and reports a "noop" result.
 */
package unnamed;

public final class NoopVideoStreamCache extends VideoStreamCache {
    public NoopVideoStreamCache(AdRequestHolder adRequestHolder) {
        super(adRequestHolder);
    }

    @Override
    public final boolean store(String str) {
        String hash = HashUtil.digest(str, "MD5");
        AdRequestHolder adRequestHolder = (AdRequestHolder) this.holderRef.get();
        // Registration is skipped if the holder reference has been cleared or hashing returned
        // null; the log call and result report still run.
        if (adRequestHolder != null && hash != null) {
            adRequestHolder.attachCache(hash, this);
        }
        AdLogger.debug("VideoStreamNoopCache is doing nothing.");
        reportResult(str, hash, "noop", "Noop cache is a noop.");
        return false;
    }

    @Override
    public final void flush() {
    }
}
