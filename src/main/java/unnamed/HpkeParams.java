/*
 * Protobuf-style message holding three HPKE algorithm choices (AEAD, KDF and KEM), each stored as
 * its raw enum number. The static setters write getNumber() into the fields, and the getters map
 * the stored number back to an enum constant, returning UNRECOGNIZED for any number they do not
 * list. dynamicMethod answers generic requests, chosen by a method number, for a new instance, a
 * builder, schema info, the shared default instance and the parser.
 */
package unnamed;

public final class HpkeParams extends GeneratedMessage3 {
    private int aead_;
    private int kdf_;
    private int kem_;

    /**
     * Single default instance, created and registered with GeneratedMessage3 in the static block
     * below; newBuilder and several dynamicMethod cases hand it out.
     */
    private static final HpkeParams DEFAULT_INSTANCE;

    public static HpkeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Built lazily in dynamicMethod. It is volatile so that the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new HpkeParams();
        GeneratedMessage3.registerDefaultInstance(HpkeParams.class, DEFAULT_INSTANCE);
    }

    /**
     * Mutates thiz in place by storing the enum's number. The value must not be null, since
     * getNumber is called on it.
     */
    public static void setAead(final HpkeParams thiz, final HpkeAead2 value) {
        thiz.aead_ = value.getNumber();
    }

    public static void setKdf(final HpkeParams thiz, final HpkeKdf2 value) {
        thiz.kdf_ = value.getNumber();
    }

    public static void setKem(final HpkeParams thiz, final HpkeKem2 value) {
        thiz.kem_ = value.getNumber();
    }

    /**
     * The builder starts from the default instance, so all three fields begin at 0, which the
     * getters report as the *_UNKNOWN constants.
     */
    public static HpkeParamsBuilder newBuilder() {
        return (HpkeParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // The method number is 1-based and goes through a switch map, so the case labels follow
        // the map and not the raw number. An unmapped value reaches default, where throw null
        // raises a NullPointerException.
        switch (HpkeParamsSwitchMap.$SwitchMap$com$google$protobuf$GeneratedMessage5$MethodToInvoke[method - 1]) {
            case 1:
                return new HpkeParams();
            case 2:
                return new HpkeParamsBuilder(HpkeParams.DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo2(
                        HpkeParams.DEFAULT_INSTANCE,
                        "", new Object[]{"", "", ""});
            case 4:
                return HpkeParams.DEFAULT_INSTANCE;
            // The unsynchronized read skips the lock once PARSER is set, and the second read
            // inside the lock stops two threads from each creating a parser.
            case 5: {
                MessageParser messageParser = HpkeParams.PARSER;
                if (messageParser == null) {
                    synchronized (HpkeParams.class) {
                        messageParser = HpkeParams.PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser();
                            HpkeParams.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    /**
     * Maps 0 to AEAD_UNKNOWN and 1, 2 and 3 to AES_128_GCM, AES_256_GCM and CHACHA20_POLY1305. Any
     * other number leaves hpkeAead2 null, which becomes UNRECOGNIZED; for example, aead_ = 9
     * returns UNRECOGNIZED.
     */
    public final HpkeAead2 getAead() {
        HpkeAead2 hpkeAead2;
        final int aead_ = this.aead_;
        if (aead_ != 0) {
            if (aead_ != 1) {
                if (aead_ != 2) {
                    hpkeAead2 = null;
                    if (aead_ == 3) {
                        hpkeAead2 = HpkeAead2.CHACHA20_POLY1305;
                    }
                } else {
                    hpkeAead2 = HpkeAead2.AES_256_GCM;
                }
            } else {
                hpkeAead2 = HpkeAead2.AES_128_GCM;
            }
        } else {
            hpkeAead2 = HpkeAead2.AEAD_UNKNOWN;
        }
        HpkeAead2 value = hpkeAead2;
        if (hpkeAead2 == null) {
            value = HpkeAead2.UNRECOGNIZED;
        }
        return value;
    }

    /**
     * Same scheme as getAead: 0 is KDF_UNKNOWN, 1 to 3 are HKDF_SHA256, HKDF_SHA384 and
     * HKDF_SHA512, and anything else, such as -1, gives UNRECOGNIZED.
     */
    public final HpkeKdf2 getKdf() {
        HpkeKdf2 hpkeKdf2;
        final int kdf_ = this.kdf_;
        if (kdf_ != 0) {
            if (kdf_ != 1) {
                if (kdf_ != 2) {
                    hpkeKdf2 = null;
                    if (kdf_ == 3) {
                        hpkeKdf2 = HpkeKdf2.HKDF_SHA512;
                    }
                } else {
                    hpkeKdf2 = HpkeKdf2.HKDF_SHA384;
                }
            } else {
                hpkeKdf2 = HpkeKdf2.HKDF_SHA256;
            }
        } else {
            hpkeKdf2 = HpkeKdf2.KDF_UNKNOWN;
        }
        HpkeKdf2 value = hpkeKdf2;
        if (hpkeKdf2 == null) {
            value = HpkeKdf2.UNRECOGNIZED;
        }
        return value;
    }

    /**
     * Covers numbers 0 to 7. For example, kem_ = 5 fails five inequality tests and returns X_WING,
     * while 8 reaches the early return with hpkeKem3 still null and yields UNRECOGNIZED.
     */
    public final HpkeKem2 getKem() {
        final HpkeKem2 hpkeKem2 = null;
        final int kem_ = this.kem_;
        HpkeKem2 hpkeKem3;
        if (kem_ != 0) {
            if (kem_ != 1) {
                if (kem_ != 2) {
                    if (kem_ != 3) {
                        if (kem_ != 4) {
                            if (kem_ != 5) {
                                if (kem_ != 6) {
                                    hpkeKem3 = hpkeKem2;
                                    if (kem_ != 7) {
                                        return (hpkeKem3 == null) ? HpkeKem2.UNRECOGNIZED : hpkeKem3;
                                    }
                                    hpkeKem3 = HpkeKem2.ML_KEM1024;
                                } else {
                                    hpkeKem3 = HpkeKem2.ML_KEM768;
                                }
                            } else {
                                hpkeKem3 = HpkeKem2.X_WING;
                            }
                        } else {
                            hpkeKem3 = HpkeKem2.DHKEM_P521_HKDF_SHA512;
                        }
                    } else {
                        hpkeKem3 = HpkeKem2.DHKEM_P384_HKDF_SHA384;
                    }
                } else {
                    hpkeKem3 = HpkeKem2.DHKEM_P256_HKDF_SHA256;
                }
            } else {
                hpkeKem3 = HpkeKem2.DHKEM_X25519_HKDF_SHA256;
            }
        } else {
            hpkeKem3 = HpkeKem2.KEM_UNKNOWN;
        }
        return (hpkeKem3 == null) ? HpkeKem2.UNRECOGNIZED : hpkeKem3;
    }
}
