/*
 * Scales n by n2 and resets the path builder with that radius, 180 and 90. Then it draws a line to
 * (radius, 0): for n=2 and n2=5, that is (10, 0).
 */
package unnamed;

public final class CircleArcDrawer extends PanExperimentUtils
{
    @Override
    public final void applyTo(final PathBuilder pathBuilder, final float n, final float n2) {
        final float n3 = n2 * n;
        pathBuilder.reset(n3, 180.0f, 90.0f);
        pathBuilder.lineTo((float)(n3 * Math.sin(Math.toRadians(90.0))), (float)(n3 * Math.sin(Math.toRadians(0.0))));
    }
}
