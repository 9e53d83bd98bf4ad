package unnamed;

/** An offline-map region as the companion's server lists it (keyed "name:id"). */
public final class ServerRegion {
    public final String id;
    public final String name;

    public ServerRegion(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
