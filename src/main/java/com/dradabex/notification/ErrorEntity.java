package com.dradabex.notification;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model class for notify app errors.
 */
public final class ErrorEntity implements Serializable, GsonModel<ErrorEntity> {
    // MARK: Fields

    public static final int $stable = 8;

    /**
     * A missing id parses as 0, the int default.
     */
    @SerializedName(alternate = "a", value = "id")
    private int id;

    @SerializedName(alternate = "b", value = "body")
    private String body;

    // MARK: Flows

    /**
     * Constructs new error entity.
     *
     * @param id   Error id.
     * @param body Error body message.
     */
    public ErrorEntity(final int id, final String body) {
        this.id = id;
        // Body is not checked for null here, and sanitized does not fix it either.
        this.body = body;
    }

    public final int getErrorId() {
        return id;
    }

    public final String getErrorBody() {
        return body;
    }

    /**
     * Sanitizes error model.
     *
     * @return Sanitized ErrorEntity
     */
    @Override
    public final ErrorEntity sanitized() {
        // Nothing is defaulted, so a body missing from JSON stays null for callers.
        return this;
    }
}
