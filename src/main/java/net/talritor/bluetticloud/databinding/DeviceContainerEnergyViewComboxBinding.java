/*
 * Wraps the device_container_energy_view_combox layout, whose root is itself a
 * DeviceRooftopPVEnergyView, so the binding consists of that one view and bind does no child
 * lookups. Both inflate overloads inflate the layout and return bind's result.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceRooftopPVEnergyView;

public final class DeviceContainerEnergyViewComboxBinding implements ViewBinding {
    @NonNull
    private final DeviceRooftopPVEnergyView rootView;

    /**
     * Same object as the private rootView, exposed under the name of the layout's root view.
     */
    @NonNull
    public final DeviceRooftopPVEnergyView energyViewCombox;

    private DeviceContainerEnergyViewComboxBinding(@NonNull DeviceRooftopPVEnergyView rootView,
            @NonNull DeviceRooftopPVEnergyView energyViewCombox) {
        this.rootView = rootView;
        this.energyViewCombox = energyViewCombox;
    }

    @Override
    @NonNull
    public DeviceRooftopPVEnergyView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceContainerEnergyViewComboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; with attachToParent true, addView does, so
     * parent must be non-null in that case.
     */
    @NonNull
    public static DeviceContainerEnergyViewComboxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_container_energy_view_combox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceContainerEnergyViewComboxBinding bind(@NonNull View rootView) {
        // A cast of null would succeed and store null in both fields, so a null root is rejected
        // here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails with ClassCastException; no missing-view message applies,
        // because no ids are looked up.
        DeviceRooftopPVEnergyView energyViewCombox = (DeviceRooftopPVEnergyView) rootView;
        return new DeviceContainerEnergyViewComboxBinding((DeviceRooftopPVEnergyView) rootView, energyViewCombox
        );
    }
}
