/*
 * Immutable value that pairs a control code with a URL and serves as an AitSource; of its members,
 * only toString reads the two fields, rendering them as Ait(controlCode=…,url=…) through
 * LogHelper.closeWith.
 */
package unnamed;

public final class AitSection implements AitSource {
    public final int controlCode;
    public final String url;

    public AitSection(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final AitHeader getHeader() {
        return null;
    }

    @Override
    public final void writeTo(DataWriter dataWriter) {
    }

    @Override
    public final byte[] getBytes() {
        return null;
    }

    @Override
    public final String toString() {
        return LogHelper.closeWith(new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url="), this.url, ")");
    }
}
