/*
 * Packs one deferred action on a CredentialCallback into a Runnable so it can be posted and run
 * later. kind selects the action: 0 through 6 each hand the callback to a different static helper
 * in CredentialProviderPlayServicesImpl. Kind 7 and every other value instead build a
 * ProviderError and deliver it through the callback's onSuccess.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class CallbackRunnable implements Runnable {
    // Selects which deferred callback action runs.
    public final int kind;
    /**
     * Any kind outside 0 to 6, negatives included, casts this to CallContinuationCallback, so for
     * those kinds it must be one or run fails with a ClassCastException.
     */
    public final CredentialCallback callback;

    public CallbackRunnable(CredentialCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        CredentialCallback callback = this.callback;
        switch (kind) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$hCjUIdJpkFZZ_R4jPEVDfW9xTXk(callback);
                return;
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$v5kLi_w59Ybz8Cu6DmJc3hm3YW4(callback);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$ZmeORH0b9a1FJ17DY04w0WU6DDE(callback);
                return;
            case 3:
                CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw(callback);
                return;
            case 4:
                CredentialProviderPlayServicesImpl.$r8$lambda$e26_TJ45BetGQtJZIcAQ5s9rm3c(callback);
                return;
            case 5:
                CredentialProviderPlayServicesImpl.$r8$lambda$v2_cK85gsZZQw32xnN1qU13GbKQ(callback);
                return;
            case 6:
                CredentialProviderPlayServicesImpl.$r8$lambda$eKxW_gs1lUPICybr1syVFaQsVp0(callback);
                return;
            case 7:
                // Kind 7 reports that the selector UI could not be launched, handing the error
                // object to onSuccess.
                ProviderError providerError = new ProviderError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 3);
                ((CallContinuationCallback) callback).onSuccess(providerError);
                return;
            default:
                // Any unlisted kind, such as 8 or -1, falls here and reports that no provider data
                // came back.
                ProviderError providerError2 = new ProviderError("No provider data returned.", 3);
                ((CallContinuationCallback) callback).onSuccess(providerError2);
                return;
        }
    }
}
