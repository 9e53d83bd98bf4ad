/*
 * Carries data about one installed package and writes it to a Parcel as numbered fields. The data
 * covers package and application info, version and installer names, signing info, label, flags and
 * several bundles. Only label and signingInfo can be changed after construction; the other fields
 * are final.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class InstalledAppArgs extends ParcelableDefaults {

    public final Bundle extras;

    public final AdSlotHandle source;

    public final String packageName;

    public final ApplicationInfo applicationInfo;

    /**
     * Typed as List but filled from the ArrayList constructor argument, which is stored as given.
     */
    public final List items;

    public final PackageInfo packageInfo;

    public final String versionName;

    public final String installerName;

    public SigningInfoParcel signingInfo;

    public String label;

    public final boolean enabled;

    public final boolean debuggable;

    public final Bundle metadata;

    public final Bundle auxMetadata;

    public final int flags;

    public static final Parcelable.Creator<InstalledAppArgs> CREATOR =
            new ParcelCreator(14);

    public InstalledAppArgs(Bundle extras,
                            AdSlotHandle source,
                            ApplicationInfo applicationInfo,
                            String packageName,
                            ArrayList items,
                            PackageInfo packageInfo,
                            String versionName,
                            String installerName,
                            SigningInfoParcel signingInfo,
                            String label,
                            boolean enabled,
                            boolean debuggable,
                            Bundle metadata,
                            Bundle auxMetadata,
                            int flags) {
        this.extras = extras;
        this.source = source;
        this.packageName = packageName;
        this.applicationInfo = applicationInfo;
        this.items = items;
        this.packageInfo = packageInfo;
        this.versionName = versionName;
        this.installerName = installerName;
        this.signingInfo = signingInfo;
        this.label = label;
        this.enabled = enabled;
        this.debuggable = debuggable;
        this.metadata = metadata;
        this.auxMetadata = auxMetadata;
        this.flags = flags;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position returned here is handed to w after the last field, so every field
        // write must stay between these two calls.
        int parcelStartPos = SafeParcelWriter.v(parcel, 20293);
        // Each call writes one field under a fixed number from 1 to 16, with 8 left unused;
        // renumbering or reordering changes the written format.
        SafeParcelWriter.e(parcel, 1, extras);
        SafeParcelWriter.n(parcel, 2, source, i);
        SafeParcelWriter.n(parcel, 3, applicationInfo, i);
        SafeParcelWriter.o(parcel, 4, packageName);
        SafeParcelWriter.q(parcel, 5, items);
        SafeParcelWriter.n(parcel, 6, packageInfo, i);
        SafeParcelWriter.o(parcel, 7, versionName);
        SafeParcelWriter.o(parcel, 9, installerName);
        SafeParcelWriter.n(parcel, 10, signingInfo, i);
        SafeParcelWriter.o(parcel, 11, label);
        // Primitive fields get an explicit header of the field number and a 4-byte size, followed
        // by the raw int; booleans are stored as 1 or 0.
        SafeParcelWriter.t(parcel, 12, 4);
        parcel.writeInt(enabled ? 1 : 0);
        SafeParcelWriter.t(parcel, 13, 4);
        parcel.writeInt(debuggable ? 1 : 0);
        SafeParcelWriter.e(parcel, 14, metadata);
        SafeParcelWriter.e(parcel, 15, auxMetadata);
        SafeParcelWriter.t(parcel, 16, 4);
        int flags = this.flags;
        // Example: flags of 5 is written as the int 5 right after the header for field 16.
        parcel.writeInt(flags);
        SafeParcelWriter.w(parcel, parcelStartPos);
    }
}
