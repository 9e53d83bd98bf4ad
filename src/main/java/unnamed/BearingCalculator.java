package unnamed;

public final class BearingCalculator {
    public float smoothedAngle = 45.0f;

    public static float getBaseAngle(float f4) {
        return f4 < 5.0f ? 25.0f : f4 < 20.0f ? 35.0f : f4 < 40.0f ? 45.0f : f4 < 60.0f ? 52.0f : f4 < 80.0f ? 58.0f : f4 < 100.0f ? 63.0f : 68.0f;
    }

    public final float computeAngle(float f4, float f5, boolean z3) {
        float f6;
        float baseAngle;
        float baseAngle2;
        if (f5 <= 0.5f) {
            f6 = Float.MAX_VALUE;
        } else {
            f6 = f4 / (f5 / 3.6f);
        }
        float baseAngle3 = getBaseAngle(f5);
        if (f6 < 5.0f) {
            baseAngle2 = 30.0f;
        } else if (f6 < 10.0f) {
            baseAngle2 = 40.0f;
        } else if (f6 < 20.0f) {
            baseAngle2 = 50.0f;
        } else {
            baseAngle2 = getBaseAngle(f5);
        }
        if (f6 < 10.0f) {
            baseAngle = baseAngle2;
        } else if (f6 < 20.0f) {
            float f7 = (f6 - 10.0f) / 10.0f;
            baseAngle = (baseAngle3 * f7) + ((1.0f - f7) * baseAngle2);
        } else {
            baseAngle = baseAngle3;
        }
        if (z3) {
            baseAngle += 5.0f;
            if (baseAngle > 70.0f) {
                baseAngle = 70.0f;
            }
        }
        if (Math.abs(baseAngle - this.smoothedAngle) < 2.0f) {
            return this.smoothedAngle;
        }
        float f8 = this.smoothedAngle;
        float f9 = (f8 * 0.88f) + (baseAngle * 0.12f);
        this.smoothedAngle = f9;
        return f9;
    }
}
