/*
 * Immutable value key built from an owner, an optional tag and a policy. The equals and hashCode
 * methods both use all three fields, so two keys built from equal parts match as map or set keys.
 */
package unnamed;

public final class CacheKey extends AbstractKeyBase {
    public final ResourceHolder owner;
    public final String tag;
    public final CachePolicy policy;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey) {
            CacheKey storedFileCacheValue = (CacheKey) obj;
            ResourceHolder parentToChildBufferTransferQueue = this.owner;
            ResourceHolder other = storedFileCacheValue.owner;
            // The owner is compared with equals, so a null owner here throws. The tag is compared
            // null-safely through ObjectsUtil, and the policy is compared by identity.
            if (parentToChildBufferTransferQueue.equals(other) && ObjectsUtil.areEqual(this.tag, storedFileCacheValue.tag) && this.policy == storedFileCacheValue.policy) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.owner.hashCode() * 31;
        String str = this.tag;
        // Fields are combined with the multiplier 31, and a null tag adds 0. For example, owner
        // hash 1, null tag and policy hash 2 give (31+0)*31+2 = 963.
        return this.policy.hashCode() + ((result + (str != null ? str.hashCode() : 0)) * 31);
    }

    /**
     * No null checks are made here, so a null owner or policy only fails later, inside equals or
     * hashCode.
     */
    public CacheKey(ResourceHolder parentToChildBufferTransferQueue, String str, CachePolicy dataSource) {
        this.owner = parentToChildBufferTransferQueue;
        this.tag = str;
        this.policy = dataSource;
    }
}
