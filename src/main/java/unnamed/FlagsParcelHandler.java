/*
 * Handles one binder transaction: code 1 reports that flags were read before initialization and
 * replies with no exception, and any other code is left unhandled.
 */
package unnamed;

import android.os.Parcel;

public final class FlagsParcelHandler extends BinderStub {

    public FlagsParcelHandler(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        AdsRuntime.INSTANCE.errorReporter.report("FlagsAccessedBeforeInitialized",
                new ExceptionFactory("Flags were accessed before initialized.", 14));
        parcel2.writeNoException();
        return true;
    }
}
