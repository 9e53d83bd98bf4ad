/*
 * Groups unrelated static helpers: measuring lazy-layout items with a per-index cache of measured
 * results, reading the google_app_id string resource, choosing an AES-CMAC implementation, and
 * looking up a value in parallel key/value arrays. buildRequest checks the CancelableRegistry
 * before measuring, so an index whose list is already stored there is not measured again.
 * createAesCmac always builds a software CMAC and adds a Conscrypt-backed one only when that
 * provider offers AESCMAC.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;

public abstract class CryptoUtils implements MacComputation {
    public static CachedValue observer;
    public static final TaggedValue cache = new TaggedValue(20);

    /**
     * Returns a MeasuredItem for index i. If cancelableRegistry already holds a measured list for
     * i, that list is used. Otherwise each measurable at i is measured with constraints j, and the
     * list is stored under i before use.
     */
    public static final MeasuredItem buildRequest(MeasurablesSource measurablesSource, int i, long j, ItemProvider2 itemProvider2, long j2, LayoutOptions layoutOptions, LayoutDirection density2, int i2, CancelableRegistry cancelableRegistry) {
        Object item = itemProvider2.itemAt(i);
        List measured = (List) cancelableRegistry.get(i);
        if (measured == null) {
            List measurables = measurablesSource.measurablesAt(i);
            int size = measurables.size();
            ArrayList arrayList = new ArrayList<>(size);
            for (int i3 = 0; i3 < size; i3++) {
                arrayList.add(((MeasurableItem) measurables.get(i3)).measure(j));
            }
            // Storing the list here lets the next call for the same index skip measurement.
            cancelableRegistry.set(i, arrayList);
            measured = arrayList;
        }
        return new MeasuredItem(i, i2, measured, j2, item, layoutOptions, density2);
    }

    public static String getGoogleAppId(Context context, String str) {
        Preconditions4.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty str falls back to the package returned by PackageNames.of(context).
        int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(str) ? PackageNames.of(context) : str);
        // getIdentifier returns 0 when no such resource exists, so a missing id yields null
        // instead of an exception.
        if (identifier == 0) {
            return null;
        }
        // The identifier can still fail to resolve to a string; that case also returns null.
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    /**
     * Both forms use the same secret bytes. If any step of the provider path fails, only the
     * software CMAC is returned.
     */
    public static MacComputation createAesCmac(CmacKey cmacKey) {
        KeyMaterial keyMaterial = cmacKey.keyMaterial;
        SoftwareCmac softwareCmac = new SoftwareCmac(((SecretData) keyMaterial.secret).bytes());
        try {
            Provider provider = SecurityProviders.conscrypt();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            // This call only checks that the provider supports AESCMAC and its result is
            // discarded. A missing algorithm throws a GeneralSecurityException subtype, which is
            // caught below.
            Mac.getInstance("AESCMAC", provider);
            return new AdapterHolder(softwareCmac, new ProviderCmac(((SecretData) keyMaterial.secret).bytes(), provider));
        } catch (GeneralSecurityException unused) {
            return softwareCmac;
        }
    }

    /**
     * Scans strArr for str, treating two nulls as equal, and returns the value at the same
     * position in strArr2. The first match wins and entries past the shorter array are ignored.
     * For example, lookupValue("b", {"a","b"}, {"1"}) returns null because only index 0 is
     * checked.
     */
    public static String lookupValue(String str, String[] strArr, String[] strArr2) {
        int iMin = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < iMin; i++) {
            String str2 = strArr[i];
            if ((str == null && str2 == null) || (str != null && str.equals(str2))) {
                return strArr2[i];
            }
        }
        return null;
    }
}
