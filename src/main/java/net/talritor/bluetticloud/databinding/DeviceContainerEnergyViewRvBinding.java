/*
 * Wraps the device_container_energy_view_rv layout, whose root is a DeviceEnergyViewRV, so the
 * whole binding is that one view exposed as both getRoot and energyViewRv. inflate builds the view
 * and returns bind on it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewRV;

public final class DeviceContainerEnergyViewRvBinding implements ViewBinding {
    @NonNull
    private final DeviceEnergyViewRV rootView;

    /**
     * Same instance as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final DeviceEnergyViewRV energyViewRv;

    private DeviceContainerEnergyViewRvBinding(@NonNull DeviceEnergyViewRV rootView,
            @NonNull DeviceEnergyViewRV energyViewRv) {
        this.rootView = rootView;
        this.energyViewRv = energyViewRv;
    }

    @Override
    @NonNull
    public DeviceEnergyViewRV getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceContainerEnergyViewRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given parent only for layout params and never attaches; addView does so when
     * attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static DeviceContainerEnergyViewRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_container_energy_view_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceContainerEnergyViewRvBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so without this check a null root would silently produce
        // null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type fails here with ClassCastException.
        DeviceEnergyViewRV energyViewRv = (DeviceEnergyViewRV) rootView;
        return new DeviceContainerEnergyViewRvBinding((DeviceEnergyViewRV) rootView, energyViewRv
        );
    }
}
