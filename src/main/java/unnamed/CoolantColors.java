package unnamed;

/**
 * The coolant temperature bands' colours (ARGB), shared by the engine cluster's coolant text
 * (CarEngineClusterFragment) and the OBD2 thermometer (AppUtils.ObdThermometer): above 115 HOT,
 * 105 to 115 WARM, 70 to 104 NORMAL, below 70 COLD.
 */
public final class CoolantColors {
    public static final int HOT = 0xFFE53935;
    public static final int WARM = 0xFFFB8C00;
    public static final int NORMAL = 0xFF43A047;
    public static final int COLD = 0xFF1E88E5;

    private CoolantColors() {
    }
}
