/*
 * Gives typed access to the views of the device_battery_settings_activity layout. Both inflate
 * overloads inflate that layout and pass its root to bind, which looks up four required
 * descendants by id, one after another, and hands them with the root to the private constructor;
 * bind may also be called directly on a root inflated elsewhere. A missing view makes bind throw
 * rather than return a partly filled object, so each field of a returned instance refers to a real
 * view.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceBatterySettingsActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SettingItemView itemSocHeatEnable;

    @NonNull
    public final KeyValueVerticalView kvvPackNum;

    @NonNull
    public final LinearLayoutCompat llSettings;

    @NonNull
    public final HeadTopView titleBar;

    /**
     * Private so that the only way to get an instance is through bind, after all four lookups have
     * succeeded.
     */
    private DeviceBatterySettingsActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull SettingItemView itemSocHeatEnable, @NonNull KeyValueVerticalView kvvPackNum,
            @NonNull LinearLayoutCompat llSettings, @NonNull HeadTopView titleBar) {
        this.rootView = rootView;
        this.itemSocHeatEnable = itemSocHeatEnable;
        this.kvvPackNum = kvvPackNum;
        this.llSettings = llSettings;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceBatterySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceBatterySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's own root, not the parent; a
        // non-null parent still supplies layout params, and attaching is done by hand just below.
        View root = inflater.inflate(R.layout.device_battery_settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceBatterySettingsActivityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's id.
        int id;
        missingId: {
            id = R.id.item_soc_heat_enable;
            SettingItemView itemSocHeatEnable = ViewBindings.findChildViewById(rootView, id);
            if (itemSocHeatEnable == null) {
                break missingId;
            }

            id = R.id.kvv_pack_num;
            KeyValueVerticalView kvvPackNum = ViewBindings.findChildViewById(rootView, id);
            if (kvvPackNum == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            LinearLayoutCompat llSettings = ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.title_bar;
            HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new DeviceBatterySettingsActivityBinding((ConstraintLayout) rootView, itemSocHeatEnable,
                    kvvPackNum, llSettings, titleBar);
        }
        // Turns the failing id into a name of the form package:id/entry; for example, if
        // item_soc_heat_enable is found but kvv_pack_num is not, the message ends in
        // id/kvv_pack_num and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
