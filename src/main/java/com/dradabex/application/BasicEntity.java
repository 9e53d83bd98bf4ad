/*
 * Pairs an integer id and an int resource value with a name, and its sanitized step only makes
 * sure the name is non-null.
 */
package com.dradabex.application;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BasicEntity implements Serializable, GsonModel<BasicEntity> {

    public static final int $stable = 8;

    @SerializedName(alternate = "a", value = "id")
    private int id;

    @SerializedName(alternate = "b", value = "name")
    private String name;

    @SerializedName(alternate = "c", value = "res")
    private int res;

    /**
     * Stores all three values as given, including a null name, which stays null until sanitized
     * runs.
     */
    public BasicEntity(int id, String name, int res) {
        super();
        this.id = id;
        this.name = name;
        this.res = res;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getRes() {
        return this.res;
    }

    /**
     * Replaces a null name with "" and returns the same instance, while id and res are primitives
     * and pass through unchanged.
     */
    @Override
    public BasicEntity sanitized() {
        if (this.name == null) {
            this.name = "";
        }

        return this;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRes(int res) {
        this.res = res;
    }
}
