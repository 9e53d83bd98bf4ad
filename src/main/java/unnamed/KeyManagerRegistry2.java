/*
 * Registers a set of key type managers bound to AeadPrimitive, together with their key templates,
 * when the class is first initialized. The static block first repeats, for each of eight binding
 * codes, the duplicate-factory check that a key type manager runs on its primitive bindings. It
 * then calls registerKeyTypes and turns any GeneralSecurityException into an
 * ExceptionInInitializerError. registerKeyTypes sets the registry config, runs the shared
 * registrar and registers managers in a fixed order. AES-CMAC and AES-GCM come before a FIPS
 * check, the other families after it, and GCM-SIV also depends on whether a JCE provider offers
 * that cipher.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class KeyManagerRegistry2 {
    static {
        // Labelled block, so a detected duplicate can jump past every later check and past the
        // registerKeyTypes call at the end.
        factoryChecks:
        {
            // Every key type manager may declare only one factory per primitive class.
            PrimitiveBinding[] factories = {new PrimitiveBinding(1, AeadPrimitive.class)};
            // Maps each primitive class to its binding; a second binding for a class already
            // present is the duplicate that gets reported.
            HashMap factoryMap = new HashMap<>();
            PrimitiveBinding factory = factories[0];
            // On a duplicate, raiseError gets the primitive's canonical name together with the
            // message prefix; if it returns, the break leaves the whole block.
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            // The same check repeats with a fresh map and array for each further code that
            // registerKeyTypes binds: 4, 5, 3, 9, 10, 7 and 11.
            factories = new PrimitiveBinding[] {new PrimitiveBinding(4, AeadPrimitive.class)};
            factoryMap = new HashMap<>();
            factory = factories[0];
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            factories = new PrimitiveBinding[] {new PrimitiveBinding(5, AeadPrimitive.class)};
            factoryMap = new HashMap<>();
            factory = factories[0];
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            factories = new PrimitiveBinding[] {new PrimitiveBinding(3, AeadPrimitive.class)};
            factoryMap = new HashMap<>();
            factory = factories[0];
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            factories = new PrimitiveBinding[] {new PrimitiveBinding(9, AeadPrimitive.class)};
            factoryMap = new HashMap<>();
            factory = factories[0];
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            factories = new PrimitiveBinding[] {new PrimitiveBinding(10, AeadPrimitive.class)};
            factoryMap = new HashMap<>();
            factory = factories[0];
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            factories = new PrimitiveBinding[] {new PrimitiveBinding(7, AeadPrimitive.class)};
            factoryMap = new HashMap<>();
            factory = factories[0];
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            factories = new PrimitiveBinding[] {new PrimitiveBinding(11, AeadPrimitive.class)};
            factoryMap = new HashMap<>();
            factory = factories[0];
            if (factoryMap.containsKey(factory.primitiveClass)) {
                ExceptionHelper.raiseError(factory.primitiveClass.getCanonicalName(),
                        "KeyTypeManager constructed with duplicate factories for primitive ");
                break factoryChecks;
            }
            factoryMap.put(factory.primitiveClass, factory);
            DesugarCollections.unmodifiableMap(factoryMap);

            int configNameField = RegistryConfigMessage.CONFIG_NAME_FIELD_NUMBER;
            // Java rejects a catch clause for a checked exception that the try body cannot throw,
            // so the unreachable throw inside is what lets this catch compile.
            try {
                // registerKeyTypes may throw GeneralSecurityException without declaring it
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                registerKeyTypes();
            } catch (GeneralSecurityException e) {
                // Failing here fails class initialization, and the JVM then reports
                // NoClassDefFoundError on later attempts to use the class.
                throw new ExceptionInInitializerError(e);
            }
        }
    }

    /**
     * The config is set and the shared registrar runs before any manager here is registered. Each
     * registerKeyManager call passes a manager built from a key type class, its AeadPrimitive
     * binding code and a further number, with true as the second argument.
     */
    public static void registerKeyTypes() {
        KeyRegistryLock.setConfig(RegistryConfigDefaults.DEFAULT_CONFIG);
        KeyManagerRegistrar.registerAll();
        // Binding code 1 here matches the first check in the static block.
        KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(AesCmacKeyType.class,
                new PrimitiveBinding[] {new PrimitiveBinding(1, AeadPrimitive.class)}, 2), true);
        KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(AesGcmKeyType.class,
                new PrimitiveBinding[] {new PrimitiveBinding(4, AeadPrimitive.class)}, 4), true);
        // For each template family, the shared registry gets its key manager, template reference,
        // private key manager and raw template, in that order.
        KeyTemplateRegistry ktr = KeyTemplateRegistry.INSTANCE;
        ktr.setKeyManager(AesGcmTemplates.KEY_MANAGER);
        ktr.setKeyTemplateRef(AesGcmTemplates.KEY_TEMPLATE_REF);
        ktr.setPrivateKeyManager(AesGcmTemplates.PRIVATE_KEY_MANAGER);
        ktr.setRawKeyTemplate(AesGcmTemplates.RAW_KEY_TEMPLATE);

        // When the check returns true, only AES-CMAC and AES-GCM with the AES-GCM templates are
        // registered by this method; AES-EAX, AES-GCM-SIV, HMAC, ECDSA, ECIES and
        // XChaCha20-Poly1305 are skipped.
        if (FipsCheck.isFipsCompatible()) {
            return;
        }

        KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(AesEaxKeyType.class,
                new PrimitiveBinding[] {new PrimitiveBinding(3, AeadPrimitive.class)}, 3), true);
        ktr.setKeyManager(AesEaxTemplates.KEY_MANAGER);
        ktr.setKeyTemplateRef(AesEaxTemplates.KEY_TEMPLATE_REF);
        ktr.setPrivateKeyManager(AesEaxTemplates.PRIVATE_KEY_MANAGER);
        ktr.setRawKeyTemplate(AesEaxTemplates.RAW_KEY_TEMPLATE);

        // Probes the installed JCE providers. getInstance throws NoSuchAlgorithmException or
        // NoSuchPaddingException when no provider supplies AES/GCM-SIV/NoPadding, and only those
        // two outcomes mark the mode unavailable; the returned cipher is not kept.
        boolean isSivAvailable = true;
        try {
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            isSivAvailable = false;
        }
        // Without GCM-SIV support its manager and templates are left out, while the later families
        // still register.
        if (isSivAvailable) {
            KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(AesGcmSivKeyType.class,
                    new PrimitiveBinding[] {new PrimitiveBinding(5, AeadPrimitive.class)}, 5), true);
            ktr.setKeyManager(AesGcmSivTemplates.KEY_MANAGER);
            ktr.setKeyTemplateRef(AesGcmSivTemplates.KEY_TEMPLATE_REF);
            ktr.setPrivateKeyManager(AesGcmSivTemplates.PRIVATE_KEY_MANAGER);
            ktr.setRawKeyTemplate(AesGcmSivTemplates.RAW_KEY_TEMPLATE);
        }

        KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(HmacKeyType.class,
                new PrimitiveBinding[] {new PrimitiveBinding(7, AeadPrimitive.class)}, 7), true);
        ktr.setKeyManager(HmacTemplates.KEY_MANAGER);
        ktr.setKeyTemplateRef(HmacTemplates.KEY_TEMPLATE_REF);
        ktr.setPrivateKeyManager(HmacTemplates.PRIVATE_KEY_MANAGER);
        ktr.setRawKeyTemplate(HmacTemplates.RAW_KEY_TEMPLATE);

        // ECDSA and ECIES register managers only, with no template setters.
        KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(EcdsaKeyType.class,
                new PrimitiveBinding[] {new PrimitiveBinding(9, AeadPrimitive.class)}, 8), true);
        KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(EciesKeyType.class,
                new PrimitiveBinding[] {new PrimitiveBinding(10, AeadPrimitive.class)}, 9), true);

        // XChaCha20-Poly1305 registers under binding code 11 and then installs the
        // ChaCha20-Poly1305 key templates.
        KeyRegistryLock.registerKeyManager(new KeyTypeManagerEntry(XChaCha20Poly1305KeyType.class,
                new PrimitiveBinding[] {new PrimitiveBinding(11, AeadPrimitive.class)}, 10), true);
        ktr.setKeyManager(ChaCha20Poly1305Keys.KEY_MANAGER);
        ktr.setKeyTemplateRef(ChaCha20Poly1305Keys.KEY_TEMPLATE_REF);
        ktr.setPrivateKeyManager(ChaCha20Poly1305Keys.PRIVATE_KEY_MANAGER);
        ktr.setRawKeyTemplate(ChaCha20Poly1305Keys.RAW_KEY_TEMPLATE);
    }
}
