/*
 * Singleton factory that parses a role holder's primary through a proto registry and returns a new
 * KeyHandle on each call. keyManager pairs the input and output classes with
 * OverlayLauncher.PRIMARY.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyManagerRegistration implements ParserFactory {
    public static final KeyManagerRegistration INSTANCE = new KeyManagerRegistration();
    public static final KeyManagerInfo keyManager;

    static {
        Class<KeyManagerInput> cls = KeyManagerInput.class;
        Class<KeyManagerOutput> cls2 = KeyManagerOutput.class;
        keyManager = new KeyManagerInfo(cls, cls2, OverlayLauncher.PRIMARY);
    }

    @Override // unnamed.ParserFactory
    public final Class getInputClass() {
        return KeyManagerOutput.class;
    }

    @Override // unnamed.ParserFactory
    public final Class getOutputClass() {
        return KeyManagerOutput.class;
    }

    @Override // unnamed.ParserFactory
    public final Object parse(RoleHolder roleHolder, ParserConfig parserConfig, ProtoRegistry protoRegistry) throws GeneralSecurityException {
        if (!parserConfig.keys.isEmpty()) {
            // getClass() acts as a null check: it throws NullPointerException if the provider
            // names are null. It runs only when the config lists keys.
            ProviderHolder.instance.getProviderNames().getClass();
        }
        KeyManagerOutput keyManagerOutput = (KeyManagerOutput) protoRegistry.parseFrom(roleHolder.getPrimary());
        roleHolder.getPrimary();
        KeyHandle keyHandle = new KeyHandle();
        return keyHandle;
    }
}
