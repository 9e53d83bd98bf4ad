/*
 * Wraps an mr5 key template, requiring iz1.y access checks at construction for key types wa.i and
 * wa.x, and exposes the template's id, a ujd built from its b and e fields, and an output prefix.
 */
package unnamed;

public final class KeyDataFactory extends joa {
    public final mr5 keyTemplate;

    public KeyDataFactory(mr5 keyTemplate, iz1 access) {
        validateKey(keyTemplate, access);
        this.keyTemplate = keyTemplate;
    }

    public static void validateKey(mr5 keyTemplate, iz1 access) {
        wa keyType = (wa) keyTemplate.d;
        if (keyType == wa.i || keyType == wa.x) {
            iz1.y(access);
        }
    }

    @Override
    public final epa f() {
        mr5 kt = keyTemplate;
        return new ujd((String)kt.b, (ara)kt.e);
    }

    @Override
    public final Integer g() {
        return (Integer)keyTemplate.f;
    }

    public final ac8 getOutputPrefix() {
        mr5 keyTemplate2 = keyTemplate;
        ara outputPrefixType = (ara)keyTemplate2.e;
        Integer keyId = (Integer)keyTemplate2.f;
        ara outputPrefixType2 = (ara)keyTemplate2.e;
        // ara.e gives an empty prefix, ara.c uses imd.b with the key id, ara.d and ara.f use
        // imd.a; any other type reaches jm3.t and returns null.
        if (outputPrefixType.equals(ara.e)) {
            return ac8.a(new byte[0]);
        }
        if (outputPrefixType2.equals(ara.c)) {
            return imd.b(keyId);
        }
        if (outputPrefixType2.equals(ara.d) || outputPrefixType2.equals(ara.f)) {
            return imd.a(keyId);
        }
        jm3.t("Unknown output prefix type");
        return null;
    }
}
