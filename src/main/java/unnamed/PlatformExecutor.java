/*
 * Creates a fixed set of shared executor instances at class load, each built from its own task
 * factory, and chooses each instance's execution policy by runtime: one policy when PlatformCheck
 * reports enabled, another on the Android runtime, and a third otherwise.
 */
package unnamed;

public final class PlatformExecutor {
    public static final PlatformExecutor blockingExecutor;
    public static final PlatformExecutor cachedExecutor;
    public static final PlatformExecutor cpuExecutor;
    public static final PlatformExecutor ioExecutor;
    public static final PlatformExecutor networkExecutor;
    public static final PlatformExecutor scheduledExecutor;
    public final ExecutionPolicy executor;

    static {
        final int n = 20;
        ioExecutor = new PlatformExecutor(new OverlayLauncher(20));
        cpuExecutor = new PlatformExecutor(new CpuTaskFactory(20));
        scheduledExecutor = new PlatformExecutor(new ScheduledTaskFactory(20));
        networkExecutor = new PlatformExecutor(new NetworkTaskFactory(20));
        new PlatformExecutor(new AuxTaskFactory(20, (byte) 0));
        cachedExecutor = new PlatformExecutor(new CachedTaskFactory(20));
        blockingExecutor = new PlatformExecutor(new BlockingTaskFactory(n));
    }

    public PlatformExecutor(final TaskFactory factory) {
        ExecutionPolicy rotationBinder;
        if (PlatformCheck.isEnabled()) {
            rotationBinder = new RotationBinder(factory, 15);
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            rotationBinder = new AdContainer(factory, 18);
        } else {
            rotationBinder = new AlphaBinder(factory, 14);
        }
        this.executor = rotationBinder;
    }
}
