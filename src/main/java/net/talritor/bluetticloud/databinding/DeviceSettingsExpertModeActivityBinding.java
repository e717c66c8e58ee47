/*
 * Gives typed access to the views of the device_settings_expert_mode_activity layout. The inflate
 * overloads expand that layout and hand its root to bind, and bind finds each required child by
 * resource ID and passes them all to the private constructor, which stores them in public final
 * fields. Callers then read the fields instead of searching the tree themselves. If any required
 * child is absent, bind stops at the first one and throws a NullPointerException that names its
 * resource, so no half-filled binding is ever returned.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Each instance belongs to one inflated view tree and never changes after construction. It holds a
 * direct reference to every bound view, so keeping the binding keeps that whole tree reachable.
 * Calling bind again on the same root builds a new, independent instance over the same views.
 */
public final class DeviceSettingsExpertModeActivityBinding implements ViewBinding {
    /**
     * The top of the inflated tree, returned by getRoot. bind casts the view it receives to
     * LinearLayout, so a layout whose root is another class fails with ClassCastException before
     * any field is set.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as AppCompatTextView, so the matching element in the layout must be that class or a
     * subclass. Otherwise the typed assignment in bind throws ClassCastException rather than
     * reporting a missing view.
     */
    @NonNull
    public final AppCompatTextView btnFactoryReset;

    /**
     * The SettingItemView fields come from the shared UI library. Like every field here, each is
     * non-null once the constructor runs, because bind reaches the constructor only after all 39
     * lookups have succeeded.
     */
    @NonNull
    public final SettingItemView itemAts;

    @NonNull
    public final SettingItemView itemAuxiliaryWifi;

    @NonNull
    public final SettingItemView itemBatteryInfo;

    @NonNull
    public final SettingItemView itemCertSettings;

    /**
     * The item prefix does not fix the type: this field, itemCtRatioOfGridPort and itemInvAddr are
     * KeyValueVerticalView, while the other item fields are SettingItemView. Code that casts by
     * name pattern would pick the wrong class.
     */
    @NonNull
    public final KeyValueVerticalView itemCtRatioOfAcPv;

    @NonNull
    public final KeyValueVerticalView itemCtRatioOfGridPort;

    @NonNull
    public final SettingItemView itemCtSelfTest;

    @NonNull
    public final SettingItemView itemDrmsEnable;

    @NonNull
    public final SettingItemView itemGridConnection;

    @NonNull
    public final SettingItemView itemGridMeterCtrl;

    @NonNull
    public final SettingItemView itemGridParallel;

    @NonNull
    public final SettingItemView itemHostTemperature;

    @NonNull
    public final KeyValueVerticalView itemInvAddr;

    @NonNull
    public final SettingItemView itemMicroInvEnable;

    @NonNull
    public final SettingItemView itemParallelGridOffCtrl;

    @NonNull
    public final SettingItemView itemPornSettings;

    @NonNull
    public final SettingItemView itemPowerOptimizer;

    @NonNull
    public final SettingItemView itemPvMeterCtrl;

    @NonNull
    public final SettingItemView itemWorkingModeCustom;

    /**
     * The kvv fields are all KeyValueVerticalView, the same type as outputFrequency and
     * outputVoltage further down.
     */
    @NonNull
    public final KeyValueVerticalView kvvAcSupplyPhaseNum;

    @NonNull
    public final KeyValueVerticalView kvvCtrlMode;

    @NonNull
    public final KeyValueVerticalView kvvGridMeterType;

    @NonNull
    public final KeyValueVerticalView kvvGridOffAcPvPower;

    @NonNull
    public final KeyValueVerticalView kvvPvMeterType;

    @NonNull
    public final KeyValueVerticalView kvvSpec;

    /**
     * The ll fields are group containers. Five are LinearLayoutCompat, and llParallelParams is a
     * plain LinearLayout.
     */
    @NonNull
    public final LinearLayoutCompat llAt1Settings;

    @NonNull
    public final LinearLayoutCompat llMetreParams;

    @NonNull
    public final LinearLayoutCompat llMicroInvEnable;

    @NonNull
    public final LinearLayoutCompat llOther;

    /**
     * Unlike the other ll containers this is a framework LinearLayout, so LinearLayoutCompat-only
     * methods are not available on it without a layout change.
     */
    @NonNull
    public final LinearLayout llParallelParams;

    @NonNull
    public final LinearLayoutCompat llSystemParams;

    @NonNull
    public final KeyValueVerticalView outputFrequency;

    @NonNull
    public final KeyValueVerticalView outputVoltage;

    /**
     * The three title fields are typed as plain TextView, so any TextView subclass in the layout
     * satisfies them.
     */
    @NonNull
    public final TextView titleMetre;

    @NonNull
    public final TextView titleParallelParams;

    @NonNull
    public final TextView titleSystemParams;

    @NonNull
    public final AppCompatTextView tvMetreParamsTips;

    @NonNull
    public final TextView tvOther;

    /**
     * Only bind calls this, after every lookup has succeeded. Parameters are positional, and many
     * share a type, so swapping two SettingItemView arguments here or in bind's call would still
     * compile but would wire each field to the wrong view. Keep both argument lists in the same
     * order.
     */
    private DeviceSettingsExpertModeActivityBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnFactoryReset, @NonNull SettingItemView itemAts,
            @NonNull SettingItemView itemAuxiliaryWifi, @NonNull SettingItemView itemBatteryInfo,
            @NonNull SettingItemView itemCertSettings,
            @NonNull KeyValueVerticalView itemCtRatioOfAcPv,
            @NonNull KeyValueVerticalView itemCtRatioOfGridPort,
            @NonNull SettingItemView itemCtSelfTest, @NonNull SettingItemView itemDrmsEnable,
            @NonNull SettingItemView itemGridConnection, @NonNull SettingItemView itemGridMeterCtrl,
            @NonNull SettingItemView itemGridParallel,
            @NonNull SettingItemView itemHostTemperature, @NonNull KeyValueVerticalView itemInvAddr,
            @NonNull SettingItemView itemMicroInvEnable,
            @NonNull SettingItemView itemParallelGridOffCtrl,
            @NonNull SettingItemView itemPornSettings, @NonNull SettingItemView itemPowerOptimizer,
            @NonNull SettingItemView itemPvMeterCtrl,
            @NonNull SettingItemView itemWorkingModeCustom,
            @NonNull KeyValueVerticalView kvvAcSupplyPhaseNum,
            @NonNull KeyValueVerticalView kvvCtrlMode,
            @NonNull KeyValueVerticalView kvvGridMeterType,
            @NonNull KeyValueVerticalView kvvGridOffAcPvPower,
            @NonNull KeyValueVerticalView kvvPvMeterType, @NonNull KeyValueVerticalView kvvSpec,
            @NonNull LinearLayoutCompat llAt1Settings, @NonNull LinearLayoutCompat llMetreParams,
            @NonNull LinearLayoutCompat llMicroInvEnable, @NonNull LinearLayoutCompat llOther,
            @NonNull LinearLayout llParallelParams, @NonNull LinearLayoutCompat llSystemParams,
            @NonNull KeyValueVerticalView outputFrequency,
            @NonNull KeyValueVerticalView outputVoltage, @NonNull TextView titleMetre,
            @NonNull TextView titleParallelParams, @NonNull TextView titleSystemParams,
            @NonNull AppCompatTextView tvMetreParamsTips, @NonNull TextView tvOther) {
        // Plain field stores with no checks. The non-null guarantee comes entirely from bind
        // having rejected every null beforehand.
        this.rootView = rootView;
        this.btnFactoryReset = btnFactoryReset;
        this.itemAts = itemAts;
        this.itemAuxiliaryWifi = itemAuxiliaryWifi;
        this.itemBatteryInfo = itemBatteryInfo;
        this.itemCertSettings = itemCertSettings;
        this.itemCtRatioOfAcPv = itemCtRatioOfAcPv;
        this.itemCtRatioOfGridPort = itemCtRatioOfGridPort;
        this.itemCtSelfTest = itemCtSelfTest;
        this.itemDrmsEnable = itemDrmsEnable;
        this.itemGridConnection = itemGridConnection;
        this.itemGridMeterCtrl = itemGridMeterCtrl;
        this.itemGridParallel = itemGridParallel;
        this.itemHostTemperature = itemHostTemperature;
        this.itemInvAddr = itemInvAddr;
        this.itemMicroInvEnable = itemMicroInvEnable;
        this.itemParallelGridOffCtrl = itemParallelGridOffCtrl;
        this.itemPornSettings = itemPornSettings;
        this.itemPowerOptimizer = itemPowerOptimizer;
        this.itemPvMeterCtrl = itemPvMeterCtrl;
        this.itemWorkingModeCustom = itemWorkingModeCustom;
        this.kvvAcSupplyPhaseNum = kvvAcSupplyPhaseNum;
        this.kvvCtrlMode = kvvCtrlMode;
        this.kvvGridMeterType = kvvGridMeterType;
        this.kvvGridOffAcPvPower = kvvGridOffAcPvPower;
        this.kvvPvMeterType = kvvPvMeterType;
        this.kvvSpec = kvvSpec;
        this.llAt1Settings = llAt1Settings;
        this.llMetreParams = llMetreParams;
        this.llMicroInvEnable = llMicroInvEnable;
        this.llOther = llOther;
        this.llParallelParams = llParallelParams;
        this.llSystemParams = llSystemParams;
        this.outputFrequency = outputFrequency;
        this.outputVoltage = outputVoltage;
        this.titleMetre = titleMetre;
        this.titleParallelParams = titleParallelParams;
        this.titleSystemParams = titleSystemParams;
        this.tvMetreParamsTips = tvMetreParamsTips;
        this.tvOther = tvOther;
    }

    /**
     * Returns the same object that bind received. When inflate was called with attachToParent
     * true, this is the view that was added to the parent, not the parent itself.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Suited to an activity that passes the result's root to setContentView, since no parent is
     * involved.
     */
    @NonNull
    public static DeviceSettingsExpertModeActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot build layout params for the root, so layout_
        // attributes on the layout's top element are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout params for the root even if attachToParent is false.
     * If attachToParent is true, parent must be non-null or the addView call throws
     * NullPointerException.
     */
    @NonNull
    public static DeviceSettingsExpertModeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches manually below. With true,
        // LayoutInflater would return the parent rather than the layout's own root, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.device_settings_expert_mode_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so the views are already in the parent's hierarchy when
        // a missing one causes the throw.
        return bind(root);
    }

    /**
     * Takes a root that may come from inflate or from a view already created elsewhere, such as
     * one set through setContentView. Lookups run in the fixed order below, and the first null
     * ends the search. For example, if both item_ats and tv_other are missing, only item_ats is
     * reported, because it is checked second and tv_other last.
     */
    @NonNull
    public static DeviceSettingsExpertModeActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it stays in scope for the throw. It always holds
        // the ID of the lookup that failed, because each step assigns it before searching.
        int id;
        // A labeled block rather than a loop: every break jumps past the return to the error path
        // at the end, and falling through the whole block means every view was found.
        missingId: {
            id = R.id.btn_factory_reset;
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none has the ID. Its generic return is cast to the declared local type, which
            // is where a class mismatch would surface.
            AppCompatTextView btnFactoryReset = ViewBindings.findChildViewById(rootView, id);
            if (btnFactoryReset == null) {
                // Stops at the first absent view without trying the remaining IDs.
                break missingId;
            }

            id = R.id.item_ats;
            SettingItemView itemAts = ViewBindings.findChildViewById(rootView, id);
            if (itemAts == null) {
                break missingId;
            }

            id = R.id.item_auxiliary_wifi;
            SettingItemView itemAuxiliaryWifi = ViewBindings.findChildViewById(rootView, id);
            if (itemAuxiliaryWifi == null) {
                break missingId;
            }

            id = R.id.item_battery_info;
            SettingItemView itemBatteryInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemBatteryInfo == null) {
                break missingId;
            }

            id = R.id.item_cert_settings;
            SettingItemView itemCertSettings = ViewBindings.findChildViewById(rootView, id);
            if (itemCertSettings == null) {
                break missingId;
            }

            id = R.id.item_ct_ratio_of_ac_pv;
            KeyValueVerticalView itemCtRatioOfAcPv = ViewBindings.findChildViewById(rootView, id);
            if (itemCtRatioOfAcPv == null) {
                break missingId;
            }

            id = R.id.item_ct_ratio_of_grid_port;
            KeyValueVerticalView itemCtRatioOfGridPort = ViewBindings.findChildViewById(rootView, id);
            if (itemCtRatioOfGridPort == null) {
                break missingId;
            }

            id = R.id.item_ct_self_test;
            SettingItemView itemCtSelfTest = ViewBindings.findChildViewById(rootView, id);
            if (itemCtSelfTest == null) {
                break missingId;
            }

            id = R.id.item_drms_enable;
            SettingItemView itemDrmsEnable = ViewBindings.findChildViewById(rootView, id);
            if (itemDrmsEnable == null) {
                break missingId;
            }

            id = R.id.item_grid_connection;
            SettingItemView itemGridConnection = ViewBindings.findChildViewById(rootView, id);
            if (itemGridConnection == null) {
                break missingId;
            }

            id = R.id.item_grid_meter_ctrl;
            SettingItemView itemGridMeterCtrl = ViewBindings.findChildViewById(rootView, id);
            if (itemGridMeterCtrl == null) {
                break missingId;
            }

            id = R.id.item_grid_parallel;
            SettingItemView itemGridParallel = ViewBindings.findChildViewById(rootView, id);
            if (itemGridParallel == null) {
                break missingId;
            }

            id = R.id.item_host_temperature;
            SettingItemView itemHostTemperature = ViewBindings.findChildViewById(rootView, id);
            if (itemHostTemperature == null) {
                break missingId;
            }

            id = R.id.item_inv_addr;
            KeyValueVerticalView itemInvAddr = ViewBindings.findChildViewById(rootView, id);
            if (itemInvAddr == null) {
                break missingId;
            }

            id = R.id.item_micro_inv_enable;
            SettingItemView itemMicroInvEnable = ViewBindings.findChildViewById(rootView, id);
            if (itemMicroInvEnable == null) {
                break missingId;
            }

            id = R.id.item_parallel_grid_off_ctrl;
            SettingItemView itemParallelGridOffCtrl = ViewBindings.findChildViewById(rootView, id);
            if (itemParallelGridOffCtrl == null) {
                break missingId;
            }

            id = R.id.item_porn_settings;
            SettingItemView itemPornSettings = ViewBindings.findChildViewById(rootView, id);
            if (itemPornSettings == null) {
                break missingId;
            }

            id = R.id.item_power_optimizer;
            SettingItemView itemPowerOptimizer = ViewBindings.findChildViewById(rootView, id);
            if (itemPowerOptimizer == null) {
                break missingId;
            }

            id = R.id.item_pv_meter_ctrl;
            SettingItemView itemPvMeterCtrl = ViewBindings.findChildViewById(rootView, id);
            if (itemPvMeterCtrl == null) {
                break missingId;
            }

            id = R.id.item_working_mode_custom;
            SettingItemView itemWorkingModeCustom = ViewBindings.findChildViewById(rootView, id);
            if (itemWorkingModeCustom == null) {
                break missingId;
            }

            id = R.id.kvv_ac_supply_phase_num;
            KeyValueVerticalView kvvAcSupplyPhaseNum = ViewBindings.findChildViewById(rootView, id);
            if (kvvAcSupplyPhaseNum == null) {
                break missingId;
            }

            id = R.id.kvv_ctrl_mode;
            KeyValueVerticalView kvvCtrlMode = ViewBindings.findChildViewById(rootView, id);
            if (kvvCtrlMode == null) {
                break missingId;
            }

            id = R.id.kvv_grid_meter_type;
            KeyValueVerticalView kvvGridMeterType = ViewBindings.findChildViewById(rootView, id);
            if (kvvGridMeterType == null) {
                break missingId;
            }

            id = R.id.kvv_grid_off_ac_pv_power;
            KeyValueVerticalView kvvGridOffAcPvPower = ViewBindings.findChildViewById(rootView, id);
            if (kvvGridOffAcPvPower == null) {
                break missingId;
            }

            id = R.id.kvv_pv_meter_type;
            KeyValueVerticalView kvvPvMeterType = ViewBindings.findChildViewById(rootView, id);
            if (kvvPvMeterType == null) {
                break missingId;
            }

            id = R.id.kvv_spec;
            KeyValueVerticalView kvvSpec = ViewBindings.findChildViewById(rootView, id);
            if (kvvSpec == null) {
                break missingId;
            }

            id = R.id.ll_at1_settings;
            LinearLayoutCompat llAt1Settings = ViewBindings.findChildViewById(rootView, id);
            if (llAt1Settings == null) {
                break missingId;
            }

            id = R.id.ll_metre_params;
            LinearLayoutCompat llMetreParams = ViewBindings.findChildViewById(rootView, id);
            if (llMetreParams == null) {
                break missingId;
            }

            id = R.id.ll_micro_inv_enable;
            LinearLayoutCompat llMicroInvEnable = ViewBindings.findChildViewById(rootView, id);
            if (llMicroInvEnable == null) {
                break missingId;
            }

            id = R.id.ll_other;
            LinearLayoutCompat llOther = ViewBindings.findChildViewById(rootView, id);
            if (llOther == null) {
                break missingId;
            }

            id = R.id.ll_parallel_params;
            // Typed as LinearLayout to match its field. Declaring it LinearLayoutCompat would fail
            // the cast unless the layout element changes too.
            LinearLayout llParallelParams = ViewBindings.findChildViewById(rootView, id);
            if (llParallelParams == null) {
                break missingId;
            }

            id = R.id.ll_system_params;
            LinearLayoutCompat llSystemParams = ViewBindings.findChildViewById(rootView, id);
            if (llSystemParams == null) {
                break missingId;
            }

            id = R.id.output_frequency;
            KeyValueVerticalView outputFrequency = ViewBindings.findChildViewById(rootView, id);
            if (outputFrequency == null) {
                break missingId;
            }

            id = R.id.output_voltage;
            KeyValueVerticalView outputVoltage = ViewBindings.findChildViewById(rootView, id);
            if (outputVoltage == null) {
                break missingId;
            }

            id = R.id.title_metre;
            TextView titleMetre = ViewBindings.findChildViewById(rootView, id);
            if (titleMetre == null) {
                break missingId;
            }

            id = R.id.title_parallel_params;
            TextView titleParallelParams = ViewBindings.findChildViewById(rootView, id);
            if (titleParallelParams == null) {
                break missingId;
            }

            id = R.id.title_system_params;
            TextView titleSystemParams = ViewBindings.findChildViewById(rootView, id);
            if (titleSystemParams == null) {
                break missingId;
            }

            id = R.id.tv_metre_params_tips;
            AppCompatTextView tvMetreParamsTips = ViewBindings.findChildViewById(rootView, id);
            if (tvMetreParamsTips == null) {
                break missingId;
            }

            id = R.id.tv_other;
            // The last of the 39 lookups. If it succeeds, control leaves the block through the
            // return below, so the throw is unreachable.
            TextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            // The cast to LinearLayout is not guarded the way the child lookups are. A root of
            // another class throws ClassCastException here instead of the descriptive missing-view
            // error.
            return new DeviceSettingsExpertModeActivityBinding((LinearLayout) rootView,
                    btnFactoryReset, itemAts, itemAuxiliaryWifi, itemBatteryInfo, itemCertSettings,
                    itemCtRatioOfAcPv, itemCtRatioOfGridPort, itemCtSelfTest, itemDrmsEnable,
                    itemGridConnection, itemGridMeterCtrl, itemGridParallel, itemHostTemperature,
                    itemInvAddr, itemMicroInvEnable, itemParallelGridOffCtrl, itemPornSettings,
                    itemPowerOptimizer, itemPvMeterCtrl, itemWorkingModeCustom,
                    kvvAcSupplyPhaseNum, kvvCtrlMode, kvvGridMeterType, kvvGridOffAcPvPower,
                    kvvPvMeterType, kvvSpec, llAt1Settings, llMetreParams, llMicroInvEnable,
                    llOther, llParallelParams, llSystemParams, outputFrequency, outputVoltage,
                    titleMetre, titleParallelParams, titleSystemParams, tvMetreParamsTips, tvOther);
        }
        // Turns the numeric ID into its full resource name in "package:type/entry" form. For
        // example, a missing kvv_spec yields "net.talritor.bluetticloud:id/kvv_spec".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never need a null check on the result and
        // never hold a binding with unset fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
