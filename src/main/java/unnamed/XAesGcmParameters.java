/*
 * Immutable X-AES-GCM key parameters made of an output-prefix variant and a salt size. create is
 * the checked entry point, while the constructor checks nothing. Two instances are equal when both
 * fields match, and hashCode mixes the class with the same two fields.
 */
package unnamed;

import j$.util.Objects;

public final class XAesGcmParameters extends KeyParameters
{

    public XAesGcmParameters(ParametersVariant variant, int saltSize)
    {
        this.variant = variant;
        this.saltSize = saltSize;
    }

    public static XAesGcmParameters create(ParametersVariant variant, int saltSize)
    {
        // The bounds are inclusive: 8 and 12 pass, while 7 and 13 fail.
        if (saltSize < 8 || saltSize > 12)
        {
            HpkeErrors.fail("Salt size must be between 8 and 12 bytes");
            return null;
        } else
        {
            return new XAesGcmParameters(variant, saltSize);
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof XAesGcmParameters)
        {
            obj = (XAesGcmParameters)obj;
            if (((XAesGcmParameters) (obj)).variant == variant && ((XAesGcmParameters) (obj)).saltSize == saltSize)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasIdRequirement()
    {
        // Every variant except NO_PREFIX requires a key id.
        return variant != ParametersVariant.NO_PREFIX;
    }

    @Override
    public final int hashCode()
    {
        return Objects.hash(new Object[] {
            XAesGcmParameters.class, variant, Integer.valueOf(saltSize)
        });
    }

    @Override
    public final String toString()
    {
        String s = variant.name;
        int i = saltSize;
        return (new StringBuilder(s.length() + 48 + String.valueOf(i).length() + 1)).append("X-AES-GCM Parameters (variant: ").append(s).append("salt_size_bytes: ").append(i).append(")").toString();
    }

    public final ParametersVariant variant;
    public final int saltSize;
}
