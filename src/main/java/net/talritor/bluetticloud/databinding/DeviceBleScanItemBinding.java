/*
 * Maps the four required views of the device_ble_scan_item layout to public fields. inflate
 * creates the view tree from that layout and passes its root to bind, which resolves device_mac,
 * device_name, iv_device and iv_is_bond in that order under the root and builds the instance only
 * when all four exist; otherwise it throws with the first missing id's resource name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceBleScanItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceMac;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final ShapeableImageView ivDevice;

    /**
     * Declared as a plain ImageView, so any ImageView subclass the layout places under iv_is_bond
     * is accepted.
     */
    @NonNull
    public final ImageView ivIsBond;

    private DeviceBleScanItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deviceMac, @NonNull TextView deviceName,
            @NonNull ShapeableImageView ivDevice, @NonNull ImageView ivIsBond) {
        this.rootView = rootView;
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
        this.ivDevice = ivDevice;
        this.ivIsBond = ivIsBond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBleScanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false; the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBleScanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects, not the
        // parent.
        View root = inflater.inflate(R.layout.device_ble_scan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBleScanItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.device_mac;
            TextView deviceMac = ViewBindings.findChildViewById(rootView, id);
            if (deviceMac == null) {
                break missingId;
            }

            id = R.id.device_name;
            TextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.iv_device;
            ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.iv_is_bond;
            // The type is fixed only by this assignment, so a view of another type under
            // iv_is_bond would throw ClassCastException here instead of yielding null.
            ImageView ivIsBond = ViewBindings.findChildViewById(rootView, id);
            if (ivIsBond == null) {
                break missingId;
            }

            return new DeviceBleScanItemBinding((ConstraintLayout) rootView, deviceMac, deviceName,
                    ivDevice, ivIsBond);
        }
        // For example, a layout lacking device_name fails after device_mac is found, and the
        // message ends in id/device_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
