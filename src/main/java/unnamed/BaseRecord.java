/*
 * Abstract record base that passes mode 0 to RecordBase.
 */
package unnamed;

public abstract class BaseRecord extends RecordBase implements RecordContract {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseRecord() {
        super(0);
    }
}
