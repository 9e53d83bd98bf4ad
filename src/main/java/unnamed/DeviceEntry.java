package unnamed;

/**
 * A bonded Bluetooth device as CarEngineFragment lists it: the shown name (the address when the
 * device has no name) and the address to connect to. The list is sorted by name.
 */
public final class DeviceEntry {
    public final String name;
    public final String address;

    public DeviceEntry(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
