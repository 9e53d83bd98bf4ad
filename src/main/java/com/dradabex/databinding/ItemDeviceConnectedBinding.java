package com.dradabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the {@code R.layout.item_device_connected} XML layout.
 * This class provides type-safe, direct references to the views in the layout file.
 */
public final class ItemDeviceConnectedBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton buttonDisconnect;

    @NonNull
    public final MaterialButton buttonForget;

    @NonNull
    public final MaterialButton buttonTransferMaps;

    @NonNull
    public final ImageView iconDevice;

    @NonNull
    public final TextView textConnectionStatus;

    @NonNull
    public final TextView textDeviceInfo;

    @NonNull
    public final TextView textDeviceName;

    /**
     * Stores the references as given; null checks happen in bind before this private constructor
     * is reached.
     */
    private ItemDeviceConnectedBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonDisconnect,
            @NonNull MaterialButton buttonForget, @NonNull MaterialButton buttonTransferMaps,
            @NonNull ImageView iconDevice, @NonNull TextView textConnectionStatus,
            @NonNull TextView textDeviceInfo, @NonNull TextView textDeviceName) {
        this.rootView = rootView;
        this.buttonDisconnect = buttonDisconnect;
        this.buttonForget = buttonForget;
        this.buttonTransferMaps = buttonTransferMaps;
        this.iconDevice = iconDevice;
        this.textConnectionStatus = textConnectionStatus;
        this.textDeviceInfo = textDeviceInfo;
        this.textDeviceName = textDeviceName;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates the {@code R.layout.item_device_connected} layout and binds it to this class.
     * The new view is not attached to any parent.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return A new {@link ItemDeviceConnectedBinding} instance.
     */
    @NonNull
    @CheckResult
    public static ItemDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the {@code R.layout.item_device_connected} layout and binds it to this class.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent   The container view that the root view will be attached to. This is optional.
     * @param attachToParent If <code>true</code>, the root view will be attached to the parent view.
     * @return A new {@link ItemDeviceConnectedBinding} instance.
     */
    @NonNull
    @CheckResult
    public static ItemDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params suited to
        // that parent. This is what an adapter needs, because the list adds item views on its own.
        View root = inflater.inflate(R.layout.item_device_connected, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws a NullPointerException,
            // despite the Nullable annotation on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants hold all seven ids; the root's own id is not searched.
     * The root must be a CardView or the final cast fails.
     */
    @NonNull
    @CheckResult
    public static ItemDeviceConnectedBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.button_disconnect;
        MaterialButton buttonDisconnect = ViewBindings.findChildViewById(rootView, id);
        if (buttonDisconnect == null) {
            // The first missing view stops binding and names its resource; the remaining lookups
            // are not attempted, so only one absent id is reported at a time.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button_forget;
        MaterialButton buttonForget = ViewBindings.findChildViewById(rootView, id);
        if (buttonForget == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button_transfer_maps;
        MaterialButton buttonTransferMaps = ViewBindings.findChildViewById(rootView, id);
        if (buttonTransferMaps == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.icon_device;
        ImageView iconDevice = ViewBindings.findChildViewById(rootView, id);
        if (iconDevice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_connection_status;
        TextView textConnectionStatus = ViewBindings.findChildViewById(rootView, id);
        if (textConnectionStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_device_info;
        TextView textDeviceInfo = ViewBindings.findChildViewById(rootView, id);
        if (textDeviceInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_device_name;
        TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
        if (textDeviceName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast comes last, so a root of the wrong type is caught only after all seven lookups
        // have passed.
        return new ItemDeviceConnectedBinding((CardView) rootView, buttonDisconnect, buttonForget, buttonTransferMaps,
                iconDevice, textConnectionStatus, textDeviceInfo, textDeviceName);
    }
}
