/*
 * Wraps the device_container_energy_view_pv_converter layout, whose root is a
 * DeviceEnergyViewDCDC, so the binding is just that root view under two names. inflate builds the
 * view and hands it to bind, which validates only that the root is non-null and of the expected
 * type.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewDCDC;

public final class DeviceContainerEnergyViewPvConverterBinding implements ViewBinding {
    @NonNull
    private final DeviceEnergyViewDCDC rootView;

    /**
     * Refers to the same view as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final DeviceEnergyViewDCDC energyViewPvConverter;

    private DeviceContainerEnergyViewPvConverterBinding(@NonNull DeviceEnergyViewDCDC rootView,
            @NonNull DeviceEnergyViewDCDC energyViewPvConverter) {
        this.rootView = rootView;
        this.energyViewPvConverter = energyViewPvConverter;
    }

    @Override
    @NonNull
    public DeviceEnergyViewDCDC getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_* attributes on the root are ignored and the view is returned
     * unattached.
     */
    @NonNull
    public static DeviceContainerEnergyViewPvConverterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation; attaching is done by addView,
     * which requires a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DeviceContainerEnergyViewPvConverterBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_container_energy_view_pv_converter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceContainerEnergyViewPvConverterBinding bind(@NonNull View rootView) {
        // Rejects null before the cast, because casting null would not fail and would leave both
        // fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        DeviceEnergyViewDCDC energyViewPvConverter = (DeviceEnergyViewDCDC) rootView;
        return new DeviceContainerEnergyViewPvConverterBinding((DeviceEnergyViewDCDC) rootView, energyViewPvConverter
        );
    }
}
