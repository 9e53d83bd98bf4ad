package unnamed;

/**
 * One offline map region stored on this unit, as the offline maps settings list shows it: id,
 * display name, version, payload size in bytes and the time it was installed (0 when unknown).
 */
public final class InstalledRegion {
    public final int version;
    public final long size;
    public final long installedAt;
    public final String id;
    public final String name;

    public InstalledRegion(int version, long size, long installedAt, String id, String name) {
        this.version = version;
        this.size = size;
        this.installedAt = installedAt;
        this.id = id;
        this.name = name;
    }
}
