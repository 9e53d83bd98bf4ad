package unnamed;

public final class AppInitializer2
{
    public static final int marker;

    // Loading this class runs the registration once.
    static
    {
        marker = 0;
        StaticRegistry.register(RegistryEntries.DEFAULT);
    }
}
