/*
 * Describes a widget or shortcut entry by package, class, info, label, icon and preview images,
 * plus an id and a shortcut URI that are filled in later through setters. The constructor starts
 * every instance with id -1 and guarantees non-null info and label, while package and class stay
 * as passed until sanitized replaces nulls with empty strings. The isShortCut flag is fixed at
 * construction because there is no setter for it, and the default-argument constructor can force
 * it to false.
 */
package com.dradabex.application;

import android.graphics.drawable.Drawable;

import com.dradabex.extension.json.GsonModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WidgetEntity implements Serializable, GsonModel<WidgetEntity> {

    public static final int $stable = 8;

    /**
     * Set to -1 by the constructor and changed only through setId, so -1 means setId has not been
     * called, unless -1 was passed to it.
     */
    @SerializedName(alternate = "a", value = "widgetId")
    private int widgetId;

    @SerializedName(alternate = "b", value = "widgetPackage")
    private String widgetPackage;

    @SerializedName(alternate = "c", value = "widgetClass")
    private String widgetClass;

    @SerializedName(alternate = "d", value = "widgetInfo")
    private String widgetInfo;

    @SerializedName(alternate = "e", value = "widgetLabel")
    private String widgetLabel;

    @SerializedName(alternate = "f", value = "widgetIcon")
    private Drawable widgetIcon;

    @SerializedName(alternate = "i", value = "widgetPreview")
    private Drawable widgetPreview;

    /**
     * Never set by the constructor, so it stays null until setShortcutUri is called, and sanitized
     * does not touch it.
     */
    @SerializedName(alternate = "y", value = "shortcutUri")
    private String shortcutUri;

    @SerializedName(alternate = "x", value = "isShortCut")
    private boolean isShortCut;

    public WidgetEntity(
            String widgetPackage, String widgetClass,
            String widgetInfo, String widgetLabel, Drawable widgetIcon,
            Drawable widgetPreview, boolean isShortCut) {
        super();
        // Info and label get "" first and are overwritten only by non-null arguments; for example,
        // a null widgetLabel leaves the label as "".
        this.widgetId = -1;
        this.widgetInfo = "";
        this.widgetLabel = "";
        this.widgetPackage = widgetPackage;
        this.widgetClass = widgetClass;
        if (widgetInfo != null) {
            this.widgetInfo = widgetInfo;
        }
        if (widgetLabel != null) {
            this.widgetLabel = widgetLabel;
        }
        this.widgetIcon = widgetIcon;
        this.widgetPreview = widgetPreview;
        this.isShortCut = isShortCut;
    }

    public final String getGetClass() {
        return this.widgetClass;
    }

    public final Drawable getGetIcon() {
        return this.widgetIcon;
    }

    public final int getGetId() {
        return this.widgetId;
    }

    public final String getGetInfo() {
        return this.widgetInfo;
    }

    public final boolean getGetIsShortcut() {
        return this.isShortCut;
    }

    public final String getGetLabel() {
        return this.widgetLabel;
    }

    public final String getGetPackage() {
        return this.widgetPackage;
    }

    public final Drawable getGetPreview() {
        return this.widgetPreview;
    }

    public final String getGetShortcutUri() {
        return this.shortcutUri;
    }

    /**
     * Only the four string fields are normalized. The drawables, id, flag and shortcut URI are
     * left as they are, so getGetShortcutUri and the icon getters can still return null.
     */
    @Override
    public WidgetEntity sanitized() {
        if (this.widgetPackage == null) {
            this.widgetPackage = "";
        }

        if (this.widgetClass == null) {
            this.widgetClass = "";
        }

        if (this.widgetInfo == null) {
            this.widgetInfo = "";
        }

        if (this.widgetLabel == null) {
            this.widgetLabel = "";
        }

        return this;
    }


    public final void setId(int widgetId) {
        this.widgetId = widgetId;
    }

    public final void setIcon(Drawable widgetIcon) {
        this.widgetIcon = widgetIcon;
    }

    public final void setLabel(String widgetLabel) {
        this.widgetLabel = widgetLabel;
    }

    public final void setPreview(Drawable widgetPreview) {
        this.widgetPreview = widgetPreview;
    }

    public final void setShortcutUri(String shortcutUri) {
        this.shortcutUri = shortcutUri;
    }

    // Default-argument constructor: mask bit 0x40 sets isShortCut to false
    public WidgetEntity(String widgetPackage,
                        String widgetClass,
                        String widgetInfo,
                        String widgetLabel,
                        Drawable widgetIcon,
                        Drawable widgetPreview,
                        boolean isShortCut,
                        int mask,
                        DefaultConstructorMarker marker) {
        // For example, mask 64 builds an entry with isShortCut false even when true was passed,
        // and other mask bits have no effect here.
        this(widgetPackage, widgetClass, widgetInfo, widgetLabel, widgetIcon, widgetPreview,
                (mask & 64) != 0 ? false : isShortCut);
    }
}
