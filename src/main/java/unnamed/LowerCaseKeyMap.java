/*
 * HashMap that copies each insert into its owner's lowerCaseEntries map under a lower-cased key,
 * so later lookups there ignore case.
 */
package unnamed;

import java.util.HashMap;

public final class LowerCaseKeyMap extends HashMap {
    public final HeaderCollection owner;

    public LowerCaseKeyMap(HeaderCollection headers) {
        super();
        this.owner = headers;
    }

    // Mirrors every entry into the owner's map under a lower-cased key
    @Override
    public final Object put(Object obj, Object obj2) {
        String str = (String) obj2;
        String str2 = (String) obj;
        String str3 = str2;
        // A null key is passed through as null instead of being lower-cased.
        if (str2 != null) {
            str3 = str2.toLowerCase();
        }
        this.owner.lowerCaseEntries.put(str3, str);
        // This map keeps the original casing and returns the previous value stored under that
        // exact key.
        return (String) super.put(str2, str);
    }
}
