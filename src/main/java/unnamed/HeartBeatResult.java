/*
 * Value that holds a required user agent and a list of used dates, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {

    public final String userAgent;

    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent == null) {
            ErrorReporter.reportNull("Null userAgent");
            // A null user agent is reported, and then throw null raises NullPointerException, so
            // no instance is built without one.
            throw null;
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof HeartBeatResult) {
            HeartBeatResult that = (HeartBeatResult) o;
            return this.userAgent.equals(that.userAgent) && this.usedDates.equals(that.usedDates);
        }
        return false;
    }

    @Override

    public final int hashCode() {
        // The agent hash is XORed with 1000003, multiplied by 1000003, then XORed with the list
        // hash.
        return this.usedDates.hashCode() ^ ((this.userAgent.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
