/*
 * Describes an app entry by its name, package name, icon image and an optional list of widget
 * entries. sanitized fills in a missing name and gives the entity a list of its own, leaving the
 * package name and image as they are.
 */
package com.dradabex.application;

import android.graphics.drawable.Drawable;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class AppEntity implements Serializable, GsonModel<AppEntity> {

    public static final int $stable = 8;

    @SerializedName(alternate = "a", value = "name")
    private String name;

    @SerializedName(alternate = "b", value = "packageName")
    private String packageName;

    @SerializedName(alternate = "c", value = "image")
    private Drawable image;

    @SerializedName(alternate = "d", value = "extras")
    private ArrayList<WidgetEntity> extras;

    public AppEntity(String name, String packageName, Drawable image, ArrayList<WidgetEntity> extras) {
        super();
        this.name = name;
        this.packageName = packageName;
        this.image = image;
        this.extras = extras;
    }

    /**
     * Returns the same field as getName.
     */
    public final String getGetName() {
        return this.name;
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final ArrayList<WidgetEntity> getExtras() {
        return this.extras;
    }

    // Default-argument constructor: mask bit 8 leaves extras null
    public AppEntity(String name, String packageName, Drawable image, ArrayList extras, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8 passes null for extras whatever list was supplied, while a mask
        // without bit 8 keeps the supplied list.
        this(name, packageName, image, (mask & 8) != 0 ? null : extras);
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * A null name becomes "". Non-null extras are copied into a new ArrayList, so later changes to
     * the caller's list no longer reach this entity, although the WidgetEntity elements themselves
     * are shared and are not sanitized here. Null extras stays null.
     */
    @Override
    public AppEntity sanitized() {
        if (this.name == null) {
            this.name = "";
        }

        ArrayList<WidgetEntity> extras = this.extras;
        this.extras = extras != null ? new ArrayList<>(CollectionsKt.toList(extras)) : null;
        return this;
    }

    public final void setExtras(ArrayList<WidgetEntity> extras) {
        this.extras = extras;
    }

    public final void setImage(Drawable image) {
        this.image = image;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
