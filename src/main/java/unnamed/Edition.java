/*
 * Fixed set of app editions, each carrying a package name, a display name and two flags. toString
 * returns the display name, and the static current field holds whichever edition is assigned at
 * run time.
 */
package unnamed;

public enum Edition {
    MARKETPLACE("com.example.app", "Marketplace", false, false),
    ENTERPRISE("com.example.app.enterprise", "Enterprise", true, false),
    PROFESSIONAL("com.example.app.professional", "Professional", true, false),
    OEM("com.android.launcher99", "", true, true);

    public static Edition current;
    public final String displayName;
    public final boolean isManaged;
    public final boolean isOemBuild;
    public final String packageName;

    Edition(String str, String str2, boolean z, boolean z2) {
        this.packageName = str;
        this.displayName = str2;
        this.isManaged = z;
        this.isOemBuild = z2;
    }

    @Override
    public final String toString() {
        return this.displayName;
    }
}
