package unnamed;

public final class StringTag {
    public static final String FIELD_VALUE;
    public final String value;

    static {
        // touches AudioUtil so that it is initialized
        String unused = AudioUtil.value;
        FIELD_VALUE = Integer.toString(0, 36);
    }

    public StringTag(String key) {
        value = key;
    }
}
