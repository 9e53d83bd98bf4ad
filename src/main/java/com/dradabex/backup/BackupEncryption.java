/*
 * Holds the encryption settings of a backup as Gson reads or writes them in JSON: chunk size,
 * key-derivation iteration count, and the kdf, salt, cipher and nonce-prefix strings. The setters
 * reject null strings. When the JSON holds an explicit null, Gson writes it straight into the
 * field, and sanitized() catches those nulls.
 */
package com.dradabex.backup;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

public final class BackupEncryption implements GsonModel<BackupEncryption> {
    public static final int $stable = 8;

    @SerializedName("chunkSize")
    private int chunkSize;

    @SerializedName("iterations")
    private int iterations;

    @SerializedName("kdf")
    private String kdf = "";

    @SerializedName("salt")
    private String salt = "";

    @SerializedName("cipher")
    private String cipher = "";

    @SerializedName("noncePrefix")
    private String noncePrefix = "";

    public final int getChunkSize() {
        return this.chunkSize;
    }

    public final String getCipher() {
        return this.cipher;
    }

    public final int getIterations() {
        return this.iterations;
    }

    public final String getKdf() {
        return this.kdf;
    }

    public final String getNoncePrefix() {
        return this.noncePrefix;
    }

    public final String getSalt() {
        return this.salt;
    }

    @Override
    public BackupEncryption sanitized() {
        if (this.kdf == null || this.salt == null || this.cipher == null || this.noncePrefix == null) {
            return null;
        }
        return this;
    }

    public final void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public final void setCipher(String cipher) {
        // getClass() throws NullPointerException on null, so a null cipher fails here. The other
        // string setters work the same way.
        cipher.getClass();
        this.cipher = cipher;
    }

    public final void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public final void setKdf(String kdf) {
        kdf.getClass();
        this.kdf = kdf;
    }

    public final void setNoncePrefix(String noncePrefix) {
        noncePrefix.getClass();
        this.noncePrefix = noncePrefix;
    }

    public final void setSalt(String salt) {
        salt.getClass();
        this.salt = salt;
    }
}
