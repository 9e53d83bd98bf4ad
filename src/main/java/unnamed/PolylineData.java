/*
 * Immutable value describing one drawn route line: its points, route index, default-leg flag, a
 * duration value, whether navigation has started, and the route count. Equality and hashing cover
 * all six fields, so instances with equal point lists and equal scalar fields act as the same map
 * key or set member.
 */
package unnamed;

import java.util.ArrayList;

public final class PolylineData {

    public final ArrayList listOfPoints;
    public final int routeIndex;
    public final boolean defaultLeg;
    public final int durationValue;
    public final boolean isNavigationStarted;
    public final int totalRoutes;

    public PolylineData(
            ArrayList listOfPoints,
            int routeIndex,
            boolean defaultLeg,
            int durationValue,
            boolean isNavigationStarted,
            int totalRoutes) {
        this.listOfPoints = listOfPoints;
        this.routeIndex = routeIndex;
        this.defaultLeg = defaultLeg;
        this.durationValue = durationValue;
        this.isNavigationStarted = isNavigationStarted;
        this.totalRoutes = totalRoutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PolylineData) {
            PolylineData that = (PolylineData) obj;
            // Point lists are compared element by element through ArrayList.equals, so distinct
            // lists holding equal points match.
            return this.listOfPoints.equals(that.listOfPoints)
                    && this.routeIndex == that.routeIndex
                    && this.defaultLeg == that.defaultLeg
                    && this.durationValue == that.durationValue
                    && this.isNavigationStarted == that.isNavigationStarted
                    && this.totalRoutes == that.totalRoutes;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in after multiplying by 31. Booleans add 1231 for true and 1237 for
        // false, the values Boolean.hashCode uses. For example, a point-list hash of 0 with
        // routeIndex 2 gives 2 after the first three steps.
        int h = this.listOfPoints.hashCode();
        h *= 31;
        h += this.routeIndex;
        h *= 31;
        h += this.defaultLeg ? 1231 : 1237;
        h *= 31;
        h += this.durationValue;
        h *= 31;
        h += this.isNavigationStarted ? 1231 : 1237;
        h *= 31;
        h += this.totalRoutes;
        return h;
    }

    @Override
    public final String toString() {
        return "PolylineData("
                +
                "listOfPoints=" + this.listOfPoints
                +
                ", routeIndex=" + this.routeIndex
                +
                ", defaultLeg=" + this.defaultLeg
                +
                ", durationValue=" + this.durationValue
                +
                ", isNavigationStarted=" + this.isNavigationStarted
                +
                ", totalRoutes=" + this.totalRoutes
                +
                ")";
    }
}
