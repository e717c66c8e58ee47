/*
 * Wraps the device_container_energy_view_rv_battery layout, whose root is a
 * DeviceEnergyViewRVBattery, so the binding holds that single view and bind performs no id
 * lookups. inflate creates the view and returns the result of bind on it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewRVBattery;

public final class DeviceContainerEnergyViewRvBatteryBinding implements ViewBinding {
    @NonNull
    private final DeviceEnergyViewRVBattery rootView;

    /**
     * The same object as rootView, published under the layout's view name.
     */
    @NonNull
    public final DeviceEnergyViewRVBattery energyViewRv;

    private DeviceContainerEnergyViewRvBatteryBinding(@NonNull DeviceEnergyViewRVBattery rootView,
            @NonNull DeviceEnergyViewRVBattery energyViewRv) {
        this.rootView = rootView;
        this.energyViewRv = energyViewRv;
    }

    @Override
    @NonNull
    public DeviceEnergyViewRVBattery getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_* attributes are not turned into layout params and
     * the view stays detached.
     */
    @NonNull
    public static DeviceContainerEnergyViewRvBatteryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true makes addView run on parent, so parent must be non-null in that case;
     * the inflater itself never attaches.
     */
    @NonNull
    public static DeviceContainerEnergyViewRvBatteryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_container_energy_view_rv_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceContainerEnergyViewRvBatteryBinding bind(@NonNull View rootView) {
        // Needed because a cast of null succeeds and would otherwise yield a binding whose fields
        // are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a DeviceEnergyViewRVBattery.
        DeviceEnergyViewRVBattery energyViewRv = (DeviceEnergyViewRVBattery) rootView;
        return new DeviceContainerEnergyViewRvBatteryBinding((DeviceEnergyViewRVBattery) rootView, energyViewRv
        );
    }
}
