package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

// Supplies an already completed future telling whether a profile config was given.
public final class FlaggedFutureProvider implements FutureSupplier {
    public final boolean enabled;

    public FlaggedFutureProvider(ProfileConfig profileConfig) {
        this.enabled = (profileConfig != null);
    }

    @Override
    public final ListenableFuture get() {
        return AdHelper.immediateFuture(new BooleanResult(enabled, 3));
    }

    @Override
    public final int getType() {
        return 36;
    }
}
