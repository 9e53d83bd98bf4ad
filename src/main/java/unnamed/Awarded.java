/*
 * Event that carries a PointsInfo award; two Awarded events are equal when their awards are equal,
 * and the hash code and text come from the award alone.
 */
package unnamed;

public final class Awarded extends QuestsEvent {
    public final PointsInfo award;

    public Awarded(PointsInfo points) {
        this.award = points;
    }

    @Override

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Awarded)) return false;

        return award.equals(((Awarded) other).award);
    }

    @Override
    public final int hashCode() {
        return award.hashCode();
    }

    @Override
    public final String toString() {
        return "Awarded(award=" + award + ")";
    }
}
