/*
 * Immutable result holding a success flag, a RequestParams and an error string; equality, hashing
 * and text all use the three fields.
 */
package unnamed;

public final class ConnectionResult2 {

    public final boolean success;
    public final RequestParams device;
    public final String error;

    public ConnectionResult2(boolean success, RequestParams device, String error) {
        this.success = success;
        this.device = device;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectionResult2)) return false;

        ConnectionResult2 that = (ConnectionResult2) o;

        return success == that.success && ObjectsUtil.areEqual(device, that.device) && ObjectsUtil.areEqual(error, that.error);
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; each further
        // field is folded in with a factor of 31, and a null field adds 0.
        int result = success ? 1231 : 1237;
        result = 31 * result + (device != null ? device.hashCode() : 0);
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return LogHelper.appendAndBuild(new StringBuilder("ConnectionResult(success=").append(success).append(", device=").append(device)
                .append(", error="), error, ")");
    }
}
