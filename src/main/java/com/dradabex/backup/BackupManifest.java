/*
 * Describes one backup for JSON storage with Gson: the app version, flavor and id that made it,
 * creation time, format version, included categories, per-category item counts, total size, data
 * directory and optional encryption settings. After Gson reads a manifest, sanitized() checks and
 * repairs it, and toJson() writes it back. categorySet() turns the stored category names into
 * BackupCategory values. isEncrypted() reports whether an encryption block survived sanitizing.
 */
package com.dradabex.backup;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import unnamed.BackupCategory;
import unnamed.BackupManifestCompanion;
import unnamed.JsonHelper;

public final class BackupManifest implements GsonModel<BackupManifest> {
    public static final int $stable = 8;

    @SerializedName("appVersionName")
    private String appVersionName = "";

    @SerializedName("appVersionCode")
    private int appVersionCode;

    @SerializedName("flavor")
    private String flavor = "";

    @SerializedName("applicationId")
    private String applicationId = "";

    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("formatVersion")
    private int formatVersion;

    @SerializedName("pinsIncluded")
    private boolean pinsIncluded;

    @SerializedName("categories")
    private List<String> categories;

    @SerializedName("itemCounts")
    private Map<String, Integer> itemCounts;

    @SerializedName("encryption")
    private BackupEncryption encryption;

    @SerializedName("totalBytes")
    private long totalBytes;

    @SerializedName("dataDir")
    private String dataDir;

    /**
     * Gson uses this no-argument constructor, so fields missing from the JSON keep these empty
     * defaults instead of null. Only a key present with an explicit null value can leave a null
     * behind, and sanitized() then repairs it.
     */
    public BackupManifest() {
        this.categories = CollectionsKt.emptyList();
        this.itemCounts = MapsKt.emptyMap();
        this.dataDir = "";
    }

    /**
     * FORMAT_VERSION is 1, but sanitized() only rejects values of 0 or below and does not compare
     * against this constant.
     */
    public static final int FORMAT_VERSION = 1;
    public static final BackupManifestCompanion Companion = new BackupManifestCompanion();

    /**
     * Keeps each name for which BackupCategory.fromName returns a value and skips the rest. The
     * final toSet also merges repeats, so one known name listed twice plus one unknown name gives
     * a one-element set.
     */
    public final Set<BackupCategory> categorySet() {
        final Collection found = new ArrayList();
        Iterator<String> it = this.categories.iterator();
        while (it.hasNext()) {
            final String nextValue = it.next();
            BackupCategory.Companion.getClass();
            final BackupCategory category = BackupCategory.fromName(nextValue);
            if (category != null) {
                found.add(category);
            }
        }
        return CollectionsKt.toSet(found);
    }

    public final int getAppVersionCode() {
        return this.appVersionCode;
    }

    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final String getApplicationId() {
        return this.applicationId;
    }

    public final List<String> getCategories() {
        return this.categories;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getDataDir() {
        return this.dataDir;
    }

    public final BackupEncryption getEncryption() {
        return this.encryption;
    }

    public final String getFlavor() {
        return this.flavor;
    }

    public final int getFormatVersion() {
        return this.formatVersion;
    }

    public final Map<String, Integer> getItemCounts() {
        return this.itemCounts;
    }

    public final boolean getPinsIncluded() {
        return this.pinsIncluded;
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    /**
     * True only if encryption is non-null, which after sanitized() also means its four strings
     * were all present.
     */
    public final boolean isEncrypted() {
        return this.encryption != null;
    }

    @Override
    public BackupManifest sanitized() {
        BackupEncryption encryption = null;
        if (this.formatVersion <= 0) {
            return null;
        }
        if (this.appVersionName == null) {
            this.appVersionName = "";
        }
        if (this.flavor == null) {
            this.flavor = "";
        }
        if (this.applicationId == null) {
            this.applicationId = "";
        }
        if (this.dataDir == null) {
            this.dataDir = "";
        }
        List<String> categories = this.categories;
        if (categories == null) {
            categories = CollectionsKt.emptyList();
        }
        // Null entries are removed, e.g. ["x", null] becomes ["x"].
        this.categories = CollectionsKt.filterNotNull(categories);
        Map map = this.itemCounts;
        if (map == null) {
            map = MapsKt.emptyMap();
        }

        // Entries with a null key or value are dropped
        final Collection pairs = new ArrayList();
        final Iterator<Map.Entry> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry next = iterator.next();
            final String key = (String) next.getKey();
            final Integer value = (Integer) next.getValue();
            final Pair pair = (key != null && value != null) ? new Pair(key, value) : null;
            if (pair != null) {
                pairs.add(pair);
            }
        }
        // The rebuilt map replaces the one Gson produced, so the manifest no longer refers to the
        // original map.
        this.itemCounts = MapsKt.toMap(pairs);
        // A nested block that fails its own check becomes null here. The manifest then reads as
        // unencrypted rather than being rejected.
        if (this.encryption != null) {
            encryption = this.encryption.sanitized();
        }
        this.encryption = encryption;
        return this;
    }

    public final void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public final void setAppVersionName(String appVersionName) {
        // The string and collection setters throw NullPointerException on null through getClass().
        // setEncryption accepts null, which makes isEncrypted() false.
        appVersionName.getClass();
        this.appVersionName = appVersionName;
    }

    public final void setApplicationId(String applicationId) {
        applicationId.getClass();
        this.applicationId = applicationId;
    }

    public final void setCategories(List<String> categories) {
        categories.getClass();
        this.categories = categories;
    }

    public final void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDataDir(String dataDir) {
        dataDir.getClass();
        this.dataDir = dataDir;
    }

    public final void setEncryption(BackupEncryption encryption) {
        this.encryption = encryption;
    }

    public final void setFlavor(String flavor) {
        flavor.getClass();
        this.flavor = flavor;
    }

    public final void setFormatVersion(int formatVersion) {
        this.formatVersion = formatVersion;
    }

    public final void setItemCounts(Map<String, Integer> itemCounts) {
        itemCounts.getClass();
        this.itemCounts = itemCounts;
    }

    public final void setPinsIncluded(boolean pinsIncluded) {
        this.pinsIncluded = pinsIncluded;
    }

    public final void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public final String toJson() {
        // Serializes through the shared JsonHelper.gson instance; the getClass() check throws if
        // that returned null.
        final String json = JsonHelper.gson.toJson(this);
        json.getClass();
        return json;
    }
}
