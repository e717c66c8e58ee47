/*
 * Wraps the device_container_energy_view_ats layout, whose root is itself a DeviceEnergyViewATS,
 * so the binding holds that single custom view and does no child lookups. inflate builds the view
 * and hands it to bind, which only casts the root.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewATS;

public final class DeviceContainerEnergyViewAtsBinding implements ViewBinding {
    @NonNull
    private final DeviceEnergyViewATS rootView;

    /**
     * Same object as rootView, exposed publicly under the layout's view name.
     */
    @NonNull
    public final DeviceEnergyViewATS energyViewAts;

    private DeviceContainerEnergyViewAtsBinding(@NonNull DeviceEnergyViewATS rootView,
            @NonNull DeviceEnergyViewATS energyViewAts) {
        this.rootView = rootView;
        this.energyViewAts = energyViewAts;
    }

    @Override
    @NonNull
    public DeviceEnergyViewATS getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceContainerEnergyViewAtsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null for addView; the inflater is always
     * told not to attach.
     */
    @NonNull
    public static DeviceContainerEnergyViewAtsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_container_energy_view_ats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceContainerEnergyViewAtsBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would produce a binding
        // with null fields instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or supplied root is not a DeviceEnergyViewATS.
        DeviceEnergyViewATS energyViewAts = (DeviceEnergyViewATS) rootView;
        return new DeviceContainerEnergyViewAtsBinding((DeviceEnergyViewATS) rootView, energyViewAts
        );
    }
}
