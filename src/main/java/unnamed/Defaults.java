package unnamed;

public abstract class Defaults {

    // Always 0; reading BaseDefaults.VALUE makes sure that class is initialized first.
    public static final int DEFAULT_VALUE = ~BaseDefaults.VALUE & -1 & 0;

}
