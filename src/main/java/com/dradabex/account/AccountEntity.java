/*
 * Holds one account record that is read from and written to JSON, with every field exposed through
 * a getter and setter. Both constructors assign all nine fields, and the second forwards to the
 * first after replacing the color and photo arguments chosen by mask bits. sanitized runs
 * normalizeNullFields, so after it each reference-typed field is non-null while the numeric fields
 * keep whatever values they had.
 */
package com.dradabex.account;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountEntity implements Serializable, GsonModel<AccountEntity> {

    public static final int $stable = 8;

    /**
     * Each field is read from JSON under either its full key or a one-letter alternate, and is
     * written under the full key. The -1 and OWNER initial values are replaced by every
     * constructor, since each one assigns all fields.
     */
    @SerializedName(alternate = "a", value = "createdOn")
    private long createdOn = -1;

    @SerializedName(alternate = "b", value = "accountId")
    private int accountId = -1;

    @SerializedName(alternate = "c", value = "accountType")
    private AccountType accountType = AccountType.OWNER;

    @SerializedName(alternate = "d", value = "accountFullName")
    private String accountFullName;

    @SerializedName(alternate = "e", value = "accountEmail")
    private String accountEmail;

    @SerializedName(alternate = "f", value = "accountKey")
    private String accountKey;

    @SerializedName(alternate = "i", value = "accountDevice")
    private String accountDevice;

    @SerializedName(alternate = "x", value = "accountColor")
    private int accountColor;

    @SerializedName(alternate = "y", value = "accountPhoto")
    private String accountPhoto;

    public AccountEntity(long createdOn, int accountId, AccountType accountType, String accountFullName,
                         String accountEmail, String accountKey, String accountDevice, int accountColor,
                         String accountPhoto) {
        this.createdOn = createdOn;
        this.accountId = accountId;
        this.accountType = accountType;
        this.accountFullName = accountFullName;
        this.accountEmail = accountEmail;
        this.accountKey = accountKey;
        this.accountDevice = accountDevice;
        this.accountColor = accountColor;
        this.accountPhoto = accountPhoto;
    }

    public final int getAccountColor() {
        return accountColor;
    }

    public final String getAccountDevice() {
        return accountDevice;
    }

    public final String getAccountEmail() {
        return accountEmail;
    }

    public final String getAccountFullName() {
        return accountFullName;
    }

    public final int getAccountId() {
        return accountId;
    }

    public final String getAccountKey() {
        return accountKey;
    }

    public final String getAccountPhoto() {
        return accountPhoto;
    }

    public final AccountType getAccountType() {
        return accountType;
    }

    public final long getCreatedOn() {
        return createdOn;
    }

    /**
     * An empty photo counts as no photo, so once normalizeNullFields turns a null photo into ""
     * this still returns false.
     */
    public final boolean hasPhoto() {
        return this.accountPhoto != null && this.accountPhoto.length() != 0 ? true : false;
    }

    /**
     * A missing type falls back to USER, unlike the OWNER field initializer. The string fields
     * become empty strings, and createdOn, accountId and accountColor are left as they are because
     * they cannot be null.
     */
    public final void normalizeNullFields() {
        if (this.accountType == null) {
            this.accountType = AccountType.USER;
        }

        if (this.accountFullName == null) {
            this.accountFullName = "";
        }

        if (this.accountEmail == null) {
            this.accountEmail = "";
        }

        if (this.accountKey == null) {
            this.accountKey = "";
        }

        if (this.accountDevice == null) {
            this.accountDevice = "";
        }

        if (this.accountPhoto == null) {
            this.accountPhoto = "";
        }
    }

    public final void setAccountColor(int accountColor) {
        this.accountColor = accountColor;
    }

    public final void setAccountDevice(String accountDevice) {
        this.accountDevice = accountDevice;
    }

    public final void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public final void setAccountFullName(String accountFullName) {
        this.accountFullName = accountFullName;
    }

    public final void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public final void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public final void setAccountPhoto(String accountPhoto) {
        this.accountPhoto = accountPhoto;
    }

    public final void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public final void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * Normalizes this same instance in place and returns it, so every holder of the reference sees
     * the filled-in values.
     */
    @Override
    public AccountEntity sanitized() {
        normalizeNullFields();
        return this;
    }

    // Default-argument constructor: mask bits select accountColor = 1 and accountPhoto = ""
    public AccountEntity(long createdOn, int accountId, AccountType accountType, String accountFullName,
                         String accountEmail, String accountKey, String accountDevice, int accountColor,
                         String accountPhoto, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x180 sets both bits and yields color 1 and photo "". Mask 0x80 alone
        // replaces only the color and passes the given photo through, and any other bits leave the
        // arguments untouched.
        this(createdOn, accountId, accountType, accountFullName, accountEmail, accountKey, accountDevice,
                (mask & 0x80) != 0 ? 1 : accountColor, (mask & 0x100) != 0 ? "" : accountPhoto);
    }
}
