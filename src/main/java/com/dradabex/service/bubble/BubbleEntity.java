/*
 * Holds one notification bubble as a type, title, body and ref, with getters and no setters. Gson
 * can read and write it, and BubbleService builds one for each pick and stores it through
 * BubblePrefs.
 */
package com.dradabex.service.bubble;

import com.dradabex.extension.json.GsonModel;
import com.dradabex.notification.NotifyType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BubbleEntity implements Serializable, GsonModel<BubbleEntity> {
    public static final int $stable = 8;
    /**
     * Gson writes the long key names and also accepts the one-letter alternates when reading, so
     * JSON saved under either key set fills the same fields.
     */
    @SerializedName(alternate = {"a"}, value = "type")
    private NotifyType type;
    @SerializedName(alternate = {"b"}, value = "title")
    private String title;
    @SerializedName(alternate = {"c"}, value = "body")
    private String body;
    @SerializedName(alternate = {"d"}, value = "ref")
    private String ref;

    public BubbleEntity(NotifyType type, String title, String body, String ref) {
        this.type = type;
        this.title = title;
        this.body = body;
        this.ref = ref;
    }

    public final NotifyType getGetType() {
        return this.type;
    }

    public final String getGetTitle() {
        return this.title;
    }

    public final String getGetBody() {
        return this.body;
    }

    public final String getGetRef() {
        return this.ref;
    }

    @Override
    public BubbleEntity sanitized() {
        return this;
    }
}
