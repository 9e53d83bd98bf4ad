/*
 * Immutable value pairing a listening port with a device id; equals, hashCode and toString all use
 * both fields.
 */
package unnamed;

public final class ClientRegistration {
    public final int listeningPort;

    public final String deviceId;

    public ClientRegistration(int listeningPort, String deviceId) {
        this.listeningPort = listeningPort;
        this.deviceId = deviceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ClientRegistration)) {
            return false;
        } else {
            ClientRegistration registration = (ClientRegistration) other;
            if (this.listeningPort != registration.listeningPort) {
                return false;
            } else return ObjectsUtil.areEqual(this.deviceId, registration.deviceId);
        }
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.listeningPort);
        // Combines the fields as 31 * hash(port) + hash(deviceId), consistent with equals. The
        // deviceId is dereferenced here, so this needs a non-null id. For port 1 and id "a" the
        // result is 31 + 97 = 128.
        result = result * 31 + this.deviceId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ClientRegistration(listeningPort=" + this.listeningPort + ", deviceId=" + this.deviceId + ")";
    }
}
