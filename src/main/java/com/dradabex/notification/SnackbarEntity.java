/*
 * Carries a Snackbar's type and text. The constructor rejects nulls, and sanitized fills defaults
 * for objects that Gson built from JSON with missing fields.
 */
package com.dradabex.notification;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Model class for notify app Snackbar calls.
 */
public final class SnackbarEntity implements Serializable, GsonModel<SnackbarEntity> {
    // MARK: Fields

    public static final int $stable = 8;

    @SerializedName(alternate = "a", value = "type")
    private SnackbarType type;

    @SerializedName(alternate = "b", value = "body")
    private String body;

    // MARK: Flows

    public SnackbarEntity(final SnackbarType type, final String body) {
        // Throws NullPointerException immediately instead of storing a null type or body.
        Objects.requireNonNull(type);
        Objects.requireNonNull(body);

        this.type = type;

        // Checking content input.
        this.body = body;
    }

    public final SnackbarType getType() {
        return type;
    }

    public final String getBody() {
        return body;
    }

    /**
     * Sanitizes Snackbar model.
     *
     * @return Sanitized SnackbarEntity.
     */
    @Override
    public final SnackbarEntity sanitized() {
        // Gson can fill this class without running its constructor, so type and body may still be
        // null here. A payload with only a body comes out as INFO, and one with neither comes out
        // as INFO with an empty body.
        if (type == null) {
            type = SnackbarType.INFO;
        }

        if (body == null) {
            body = "";
        }

        return this;
    }
}
