/*
 * No-argument callback whose fixed index picks the returned value. Indexes 0 to 3 each call a
 * different UsageMetadata.Internal factory, 4 returns UnitValue.INSTANCE, and any other value,
 * negatives included, falls to Voices.InternalEnum.a(). One class thus serves as several distinct
 * suppliers.
 */
package unnamed;

import com.google.firebase.ai.type.UsageMetadata;
import com.google.firebase.ai.type.Voices;

public final class FirebaseValueSupplier implements NoArgCallback {
    public final int index;

    public FirebaseValueSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 -> {
                return UsageMetadata.Internal.c();
            }
            case 1 -> {
                return UsageMetadata.Internal.d();
            }
            case 2 -> {
                return UsageMetadata.Internal.a();
            }
            case 3 -> {
                return UsageMetadata.Internal.b();
            }
            case 4 -> {
                return UnitValue.INSTANCE;
            }
            default -> {
                return Voices.InternalEnum.a();
            }
        }
    }
}
