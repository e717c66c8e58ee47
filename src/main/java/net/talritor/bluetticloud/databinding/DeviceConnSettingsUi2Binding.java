/*
 * Binds the views of the device_conn_settings_ui2 layout to typed final fields, so callers reach
 * each child without their own findViewById calls. Callers either use inflate, which inflates the
 * layout, optionally attaches it to a parent and then hands its root to bind, or call bind
 * directly on a view inflated elsewhere. bind looks up 55 required children by id in a fixed order
 * and builds an instance only when every one of them is found. The first missing child stops the
 * search, and a NullPointerException names that child's resource. A built instance holds only view
 * references; nothing in it changes after construction.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Implements ViewBinding, so generic code can get the layout root through getRoot(). Every field
 * is final and set once by the private constructor. As a result, bind is the only way to get an
 * instance, and the inflate overloads reach it too.
 */
public final class DeviceConnSettingsUi2Binding implements ViewBinding {
    /**
     * Bound to R.id.btn_del_device. It is the first lookup in bind, so when it is missing the
     * reported id is the initial value of the local id rather than one set in an else branch.
     */
    public final AppCompatButton btnDelDevice;
    /**
     * The four part containers are looked up as consecutive ConstraintLayout children
     * (container_items_part_1 to _4). Because all four share a type, their constructor arguments
     * can be swapped without a compile error.
     */
    public final ConstraintLayout containerItemsPart1;
    public final ConstraintLayout containerItemsPart2;
    public final ConstraintLayout containerItemsPart3;
    public final ConstraintLayout containerItemsPart4;
    /**
     * The only LinearLayoutCompat in the binding. If the layout changes this view's class, the
     * cast in bind throws ClassCastException instead of the missing-view NullPointerException.
     */
    public final LinearLayoutCompat containerItemsTask;
    /**
     * Bound to R.id.device_info_view, the last container looked up before the run of
     * SettingItemView children begins.
     */
    public final ConstraintLayout deviceInfoView;
    /**
     * Starts the 25 SettingItemView fields, from itemAboutDevice through itemUpgrade. Each field
     * maps to a snake_case id (itemAboutDevice to R.id.item_about_device). The one exception is
     * itemAdvancedSettings, whose id is item_advanced_Settings with a capital S, so a rename in
     * the layout must keep that exact spelling.
     */
    public final SettingItemView itemAboutDevice;
    public final SettingItemView itemAdvancedSettings;
    public final SettingItemView itemAlarmSound;
    public final SettingItemView itemBatteryThreshold;
    public final SettingItemView itemBluetoothPassword;
    public final SettingItemView itemCtrlAc;
    public final SettingItemView itemDelaySwitch;
    public final SettingItemView itemEco;
    public final SettingItemView itemEcoControl;
    public final SettingItemView itemFactoryReset;
    public final SettingItemView itemFeedIntoGrid;
    public final SettingItemView itemGridChgDsgParams;
    public final SettingItemView itemGridPlus;
    public final SettingItemView itemGuestMode;
    public final SettingItemView itemInverterCtrl;
    public final SettingItemView itemLedControl;
    public final SettingItemView itemManual;
    public final SettingItemView itemNetSetup;
    public final SettingItemView itemPowerLifting;
    public final SettingItemView itemRestoreDefault;
    public final SettingItemView itemSettingsExpertMode;
    public final SettingItemView itemShowInHome;
    public final SettingItemView itemSilentMode;
    public final SettingItemView itemTimerSwitch;
    public final SettingItemView itemUpgrade;
    /**
     * Bound to R.id.iv_device and cast to ShapeableImageView. The layout must declare that class
     * (or a subclass) for this id, or the cast in bind fails.
     */
    public final ShapeableImageView ivDevice;
    /**
     * Bound to R.id.iv_device_name_edit. It is the last lookup before the KeyValueVerticalView run
     * starts.
     */
    public final AppCompatImageView ivDeviceNameEdit;
    /**
     * Starts the 18 KeyValueVerticalView fields, kvvChargingMode through kvvSocRetention and
     * kvvWorkingMode, all looked up in alphabetical order of their ids. They are the last children
     * checked before the root cast.
     */
    public final KeyValueVerticalView kvvChargingMode;
    public final KeyValueVerticalView kvvChildLock;
    public final KeyValueVerticalView kvvConnMode;
    public final KeyValueVerticalView kvvDcInputSource;
    public final KeyValueVerticalView kvvDisasterWarning;
    public final KeyValueVerticalView kvvEcoAutoOffTime;
    public final KeyValueVerticalView kvvEmissionRate;
    public final KeyValueVerticalView kvvIndicatorBrightness;
    public final KeyValueVerticalView kvvLocation;
    public final KeyValueVerticalView kvvMaintenance;
    public final KeyValueVerticalView kvvPrePower;
    public final KeyValueVerticalView kvvRateAcPower;
    public final KeyValueVerticalView kvvRecharged;
    public final KeyValueVerticalView kvvScreenTime;
    public final KeyValueVerticalView kvvShareMember;
    public final KeyValueVerticalView kvvSmartSwitch;
    public final KeyValueVerticalView kvvSocRetention;
    public final KeyValueVerticalView kvvWorkingMode;
    /**
     * Private and returned by getRoot. bind passes the same cast root view for both this and the
     * public rootView field, so the two always refer to one object.
     */
    private final ConstraintLayout root;
    /**
     * Public alias of the root. It comes from the rootView2 constructor parameter, not from the
     * parameter named rootView, which feeds the private root field instead.
     */
    public final ConstraintLayout rootView;
    /**
     * Bound to R.id.title_bar. It is looked up only after the root has been cast to
     * ConstraintLayout, so a missing title bar is reported with a root already known to be the
     * right type.
     */
    public final HeadTopView titleBar;
    /**
     * tvDeviceName and tvDeviceSn are the last two lookups. tv_device_sn is the innermost check,
     * and only when it passes does bind build an instance.
     */
    public final TextView tvDeviceName;
    public final TextView tvDeviceSn;

    /**
     * Stores each argument in the field of the same position. bind must pass arguments in exactly
     * this order: 25 parameters share the SettingItemView type and 18 share KeyValueVerticalView,
     * so a swapped pair still compiles but binds the wrong views. Being private, it cannot be
     * called with views that were never checked for null.
     */
    private DeviceConnSettingsUi2Binding(ConstraintLayout rootView, AppCompatButton btnDelDevice, ConstraintLayout containerItemsPart1, ConstraintLayout containerItemsPart2, ConstraintLayout containerItemsPart3, ConstraintLayout containerItemsPart4, LinearLayoutCompat containerItemsTask, ConstraintLayout deviceInfoView, SettingItemView itemAboutDevice, SettingItemView itemAdvancedSettings, SettingItemView itemAlarmSound, SettingItemView itemBatteryThreshold, SettingItemView itemBluetoothPassword, SettingItemView itemCtrlAc, SettingItemView itemDelaySwitch, SettingItemView itemEco, SettingItemView itemEcoControl, SettingItemView itemFactoryReset, SettingItemView itemFeedIntoGrid, SettingItemView itemGridChgDsgParams, SettingItemView itemGridPlus, SettingItemView itemGuestMode, SettingItemView itemInverterCtrl, SettingItemView itemLedControl, SettingItemView itemManual, SettingItemView itemNetSetup, SettingItemView itemPowerLifting, SettingItemView itemRestoreDefault, SettingItemView itemSettingsExpertMode, SettingItemView itemShowInHome, SettingItemView itemSilentMode, SettingItemView itemTimerSwitch, SettingItemView itemUpgrade, ShapeableImageView ivDevice, AppCompatImageView ivDeviceNameEdit, KeyValueVerticalView kvvChargingMode, KeyValueVerticalView kvvChildLock, KeyValueVerticalView kvvConnMode, KeyValueVerticalView kvvDcInputSource, KeyValueVerticalView kvvDisasterWarning, KeyValueVerticalView kvvEcoAutoOffTime, KeyValueVerticalView kvvEmissionRate, KeyValueVerticalView kvvIndicatorBrightness, KeyValueVerticalView kvvLocation, KeyValueVerticalView kvvMaintenance, KeyValueVerticalView kvvPrePower, KeyValueVerticalView kvvRateAcPower, KeyValueVerticalView kvvRecharged, KeyValueVerticalView kvvScreenTime, KeyValueVerticalView kvvShareMember, KeyValueVerticalView kvvSmartSwitch, KeyValueVerticalView kvvSocRetention, KeyValueVerticalView kvvWorkingMode, ConstraintLayout rootView2, HeadTopView titleBar, TextView tvDeviceName, TextView tvDeviceSn) {
        // The first parameter, named rootView, goes into the private root field that getRoot
        // returns. The public rootView field is filled from the last ConstraintLayout parameter,
        // rootView2.
        this.root = rootView;
        this.btnDelDevice = btnDelDevice;
        this.containerItemsPart1 = containerItemsPart1;
        this.containerItemsPart2 = containerItemsPart2;
        this.containerItemsPart3 = containerItemsPart3;
        this.containerItemsPart4 = containerItemsPart4;
        this.containerItemsTask = containerItemsTask;
        this.deviceInfoView = deviceInfoView;
        this.itemAboutDevice = itemAboutDevice;
        this.itemAdvancedSettings = itemAdvancedSettings;
        this.itemAlarmSound = itemAlarmSound;
        this.itemBatteryThreshold = itemBatteryThreshold;
        this.itemBluetoothPassword = itemBluetoothPassword;
        this.itemCtrlAc = itemCtrlAc;
        this.itemDelaySwitch = itemDelaySwitch;
        this.itemEco = itemEco;
        this.itemEcoControl = itemEcoControl;
        this.itemFactoryReset = itemFactoryReset;
        this.itemFeedIntoGrid = itemFeedIntoGrid;
        this.itemGridChgDsgParams = itemGridChgDsgParams;
        this.itemGridPlus = itemGridPlus;
        this.itemGuestMode = itemGuestMode;
        this.itemInverterCtrl = itemInverterCtrl;
        this.itemLedControl = itemLedControl;
        this.itemManual = itemManual;
        this.itemNetSetup = itemNetSetup;
        this.itemPowerLifting = itemPowerLifting;
        this.itemRestoreDefault = itemRestoreDefault;
        this.itemSettingsExpertMode = itemSettingsExpertMode;
        this.itemShowInHome = itemShowInHome;
        this.itemSilentMode = itemSilentMode;
        this.itemTimerSwitch = itemTimerSwitch;
        this.itemUpgrade = itemUpgrade;
        this.ivDevice = ivDevice;
        this.ivDeviceNameEdit = ivDeviceNameEdit;
        this.kvvChargingMode = kvvChargingMode;
        this.kvvChildLock = kvvChildLock;
        this.kvvConnMode = kvvConnMode;
        this.kvvDcInputSource = kvvDcInputSource;
        this.kvvDisasterWarning = kvvDisasterWarning;
        this.kvvEcoAutoOffTime = kvvEcoAutoOffTime;
        this.kvvEmissionRate = kvvEmissionRate;
        this.kvvIndicatorBrightness = kvvIndicatorBrightness;
        this.kvvLocation = kvvLocation;
        this.kvvMaintenance = kvvMaintenance;
        this.kvvPrePower = kvvPrePower;
        this.kvvRateAcPower = kvvRateAcPower;
        this.kvvRecharged = kvvRecharged;
        this.kvvScreenTime = kvvScreenTime;
        this.kvvShareMember = kvvShareMember;
        this.kvvSmartSwitch = kvvSmartSwitch;
        this.kvvSocRetention = kvvSocRetention;
        this.kvvWorkingMode = kvvWorkingMode;
        // rootView2 is the same object as the first argument when called from bind, so rootView
        // and root stay aliases. A different caller passing two views would break getRoot() ==
        // rootView.
        this.rootView = rootView2;
        this.titleBar = titleBar;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceSn = tvDeviceSn;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root without
     * a cast. The value is whatever bind cast rootView to.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Delegates with a null parent and attachToParent false. The layout root is inflated without a
     * parent, so LayoutInflater creates no layout params from the root's layout_ attributes.
     */
    public static DeviceConnSettingsUi2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
     * because it is dereferenced directly. When parent is non-null but attachToParent is false,
     * parent only supplies layout params and the view stays detached.
     */
    public static DeviceConnSettingsUi2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag, so LayoutInflater returns the layout root itself
        // rather than parent. bind needs the layout root, since it casts that view to
        // ConstraintLayout and searches its children.
        View root = inflater.inflate(R.layout.device_conn_settings_ui2, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the layout params that parent generated. It
            // also means the view is already in parent if the following bind call throws.
            parent.addView(root);
        }
        // Any missing child makes bind throw, so this overload either returns a fully populated
        // binding or propagates the NullPointerException; it never returns null.
        return bind(root);
    }

    /**
     * Checks each required child in a fixed order, each check nested inside the previous one's
     * success. It returns a binding only when all 55 lookups return non-null. rootView must also
     * be a ConstraintLayout, but that cast happens only after the first 52 lookups pass, so an
     * earlier missing child is reported before a wrong root type is.
     */
    public static DeviceConnSettingsUi2Binding bind(View rootView) {
        // Starts id at the first child's id. If btn_del_device is missing, the outer if has no
        // else, and this value is what gets reported at the end.
        int id = R.id.btn_del_device;
        // findChildViewById returns null when no child has the id; the null check below handles
        // that. If a child has the id but a different class, this cast throws ClassCastException,
        // and the error never reaches the missing-view message.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btn_del_device);
        if (appCompatButton != null) {
            // Each idN local captures its resource id before its lookup, so the matching else
            // branch can copy it into id. Thus id always names the first lookup that failed.
            int id2 = R.id.container_items_part_1;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_items_part_1);
            if (constraintLayout != null) {
                int id3 = R.id.container_items_part_2;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_items_part_2);
                if (constraintLayout2 != null) {
                    int id4 = R.id.container_items_part_3;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_items_part_3);
                    if (constraintLayout3 != null) {
                        int id5 = R.id.container_items_part_4;
                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_items_part_4);
                        if (constraintLayout4 != null) {
                            int id6 = R.id.container_items_task;
                            // The cast requires a LinearLayoutCompat (or subclass) for
                            // container_items_task; a plain LinearLayout there would fail with
                            // ClassCastException.
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.container_items_task);
                            if (linearLayoutCompat != null) {
                                int id7 = R.id.device_info_view;
                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.device_info_view);
                                if (constraintLayout5 != null) {
                                    int id8 = R.id.item_about_device;
                                    // First of 25 consecutive SettingItemView lookups (id8 to
                                    // id32). They run in the same order as the SettingItemView
                                    // constructor parameters, which the constructor call at the
                                    // end depends on.
                                    SettingItemView settingItemView = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_about_device);
                                    if (settingItemView != null) {
                                        int id9 = R.id.item_advanced_Settings;
                                        // Uses the mixed-case id item_advanced_Settings. An id
                                        // declared as item_advanced_settings in the layout would
                                        // not resolve to this constant.
                                        SettingItemView settingItemView2 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_advanced_Settings);
                                        if (settingItemView2 != null) {
                                            int id10 = R.id.item_alarm_sound;
                                            SettingItemView settingItemView3 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_alarm_sound);
                                            if (settingItemView3 != null) {
                                                int id11 = R.id.item_battery_threshold;
                                                SettingItemView settingItemView4 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_battery_threshold);
                                                if (settingItemView4 != null) {
                                                    int id12 = R.id.item_bluetooth_password;
                                                    SettingItemView settingItemView5 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_bluetooth_password);
                                                    if (settingItemView5 != null) {
                                                        int id13 = R.id.item_ctrl_ac;
                                                        SettingItemView settingItemView6 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_ctrl_ac);
                                                        if (settingItemView6 != null) {
                                                            int id14 = R.id.item_delay_switch;
                                                            SettingItemView settingItemView7 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_delay_switch);
                                                            if (settingItemView7 != null) {
                                                                int id15 = R.id.item_eco;
                                                                SettingItemView settingItemView8 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_eco);
                                                                if (settingItemView8 != null) {
                                                                    int id16 = R.id.item_eco_control;
                                                                    SettingItemView settingItemView9 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_eco_control);
                                                                    if (settingItemView9 != null) {
                                                                        int id17 = R.id.item_factory_reset;
                                                                        SettingItemView settingItemView10 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_factory_reset);
                                                                        if (settingItemView10 != null) {
                                                                            int id18 = R.id.item_feed_into_grid;
                                                                            SettingItemView settingItemView11 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_feed_into_grid);
                                                                            if (settingItemView11 != null) {
                                                                                int id19 = R.id.item_grid_chg_dsg_params;
                                                                                SettingItemView settingItemView12 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_grid_chg_dsg_params);
                                                                                if (settingItemView12 != null) {
                                                                                    int id20 = R.id.item_grid_plus;
                                                                                    SettingItemView settingItemView13 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_grid_plus);
                                                                                    if (settingItemView13 != null) {
                                                                                        int id21 = R.id.item_guest_mode;
                                                                                        SettingItemView settingItemView14 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_guest_mode);
                                                                                        if (settingItemView14 != null) {
                                                                                            int id22 = R.id.item_inverter_ctrl;
                                                                                            SettingItemView settingItemView15 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_inverter_ctrl);
                                                                                            if (settingItemView15 != null) {
                                                                                                int id23 = R.id.item_led_control;
                                                                                                SettingItemView settingItemView16 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_led_control);
                                                                                                if (settingItemView16 != null) {
                                                                                                    int id24 = R.id.item_manual;
                                                                                                    SettingItemView settingItemView17 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_manual);
                                                                                                    if (settingItemView17 != null) {
                                                                                                        int id25 = R.id.item_net_setup;
                                                                                                        SettingItemView settingItemView18 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_net_setup);
                                                                                                        if (settingItemView18 != null) {
                                                                                                            int id26 = R.id.item_power_lifting;
                                                                                                            SettingItemView settingItemView19 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_power_lifting);
                                                                                                            if (settingItemView19 != null) {
                                                                                                                int id27 = R.id.item_restore_default;
                                                                                                                SettingItemView settingItemView20 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_restore_default);
                                                                                                                if (settingItemView20 != null) {
                                                                                                                    int id28 = R.id.item_settings_expert_mode;
                                                                                                                    SettingItemView settingItemView21 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_settings_expert_mode);
                                                                                                                    if (settingItemView21 != null) {
                                                                                                                        int id29 = R.id.item_show_in_home;
                                                                                                                        SettingItemView settingItemView22 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_show_in_home);
                                                                                                                        if (settingItemView22 != null) {
                                                                                                                            int id30 = R.id.item_silent_mode;
                                                                                                                            SettingItemView settingItemView23 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_silent_mode);
                                                                                                                            if (settingItemView23 != null) {
                                                                                                                                int id31 = R.id.item_timer_switch;
                                                                                                                                SettingItemView settingItemView24 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_timer_switch);
                                                                                                                                if (settingItemView24 != null) {
                                                                                                                                    int id32 = R.id.item_upgrade;
                                                                                                                                    // Last SettingItemView lookup. Reaching the next
                                                                                                                                    // step means all 25 setting items and the seven
                                                                                                                                    // children before them were found.
                                                                                                                                    SettingItemView settingItemView25 = (SettingItemView) ViewBindings.findChildViewById(rootView, R.id.item_upgrade);
                                                                                                                                    if (settingItemView25 != null) {
                                                                                                                                        int id33 = R.id.iv_device;
                                                                                                                                        // First non-container image lookup.
                                                                                                                                        // ShapeableImageView must be the declared class,
                                                                                                                                        // since the cast happens before the null check.
                                                                                                                                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.iv_device);
                                                                                                                                        if (shapeableImageView != null) {
                                                                                                                                            int id34 = R.id.iv_device_name_edit;
                                                                                                                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_device_name_edit);
                                                                                                                                            if (appCompatImageView != null) {
                                                                                                                                                int id35 = R.id.kvv_charging_mode;
                                                                                                                                                // Begins 18 consecutive KeyValueVerticalView lookups
                                                                                                                                                // (id35 to id52). They run in the same order as the
                                                                                                                                                // KeyValueVerticalView constructor parameters.
                                                                                                                                                KeyValueVerticalView keyValueVerticalView = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_charging_mode);
                                                                                                                                                if (keyValueVerticalView != null) {
                                                                                                                                                    int id36 = R.id.kvv_child_lock;
                                                                                                                                                    KeyValueVerticalView keyValueVerticalView2 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_child_lock);
                                                                                                                                                    if (keyValueVerticalView2 != null) {
                                                                                                                                                        int id37 = R.id.kvv_conn_mode;
                                                                                                                                                        KeyValueVerticalView keyValueVerticalView3 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_conn_mode);
                                                                                                                                                        if (keyValueVerticalView3 != null) {
                                                                                                                                                            int id38 = R.id.kvv_dc_input_source;
                                                                                                                                                            KeyValueVerticalView keyValueVerticalView4 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_dc_input_source);
                                                                                                                                                            if (keyValueVerticalView4 != null) {
                                                                                                                                                                int id39 = R.id.kvv_disaster_warning;
                                                                                                                                                                KeyValueVerticalView keyValueVerticalView5 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_disaster_warning);
                                                                                                                                                                if (keyValueVerticalView5 != null) {
                                                                                                                                                                    int id40 = R.id.kvv_eco_auto_off_time;
                                                                                                                                                                    KeyValueVerticalView keyValueVerticalView6 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_eco_auto_off_time);
                                                                                                                                                                    if (keyValueVerticalView6 != null) {
                                                                                                                                                                        int id41 = R.id.kvv_emission_rate;
                                                                                                                                                                        KeyValueVerticalView keyValueVerticalView7 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_emission_rate);
                                                                                                                                                                        if (keyValueVerticalView7 != null) {
                                                                                                                                                                            int id42 = R.id.kvv_indicator_brightness;
                                                                                                                                                                            KeyValueVerticalView keyValueVerticalView8 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_indicator_brightness);
                                                                                                                                                                            if (keyValueVerticalView8 != null) {
                                                                                                                                                                                int id43 = R.id.kvv_location;
                                                                                                                                                                                KeyValueVerticalView keyValueVerticalView9 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_location);
                                                                                                                                                                                if (keyValueVerticalView9 != null) {
                                                                                                                                                                                    int id44 = R.id.kvv_maintenance;
                                                                                                                                                                                    KeyValueVerticalView keyValueVerticalView10 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_maintenance);
                                                                                                                                                                                    if (keyValueVerticalView10 != null) {
                                                                                                                                                                                        int id45 = R.id.kvv_pre_power;
                                                                                                                                                                                        KeyValueVerticalView keyValueVerticalView11 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_pre_power);
                                                                                                                                                                                        if (keyValueVerticalView11 != null) {
                                                                                                                                                                                            int id46 = R.id.kvv_rate_ac_power;
                                                                                                                                                                                            KeyValueVerticalView keyValueVerticalView12 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_rate_ac_power);
                                                                                                                                                                                            if (keyValueVerticalView12 != null) {
                                                                                                                                                                                                int id47 = R.id.kvv_recharged;
                                                                                                                                                                                                KeyValueVerticalView keyValueVerticalView13 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_recharged);
                                                                                                                                                                                                if (keyValueVerticalView13 != null) {
                                                                                                                                                                                                    int id48 = R.id.kvv_screen_time;
                                                                                                                                                                                                    KeyValueVerticalView keyValueVerticalView14 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_screen_time);
                                                                                                                                                                                                    if (keyValueVerticalView14 != null) {
                                                                                                                                                                                                        int id49 = R.id.kvv_share_member;
                                                                                                                                                                                                        KeyValueVerticalView keyValueVerticalView15 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_share_member);
                                                                                                                                                                                                        if (keyValueVerticalView15 != null) {
                                                                                                                                                                                                            int id50 = R.id.kvv_smart_switch;
                                                                                                                                                                                                            KeyValueVerticalView keyValueVerticalView16 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_smart_switch);
                                                                                                                                                                                                            if (keyValueVerticalView16 != null) {
                                                                                                                                                                                                                int id51 = R.id.kvv_soc_retention;
                                                                                                                                                                                                                KeyValueVerticalView keyValueVerticalView17 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_soc_retention);
                                                                                                                                                                                                                if (keyValueVerticalView17 != null) {
                                                                                                                                                                                                                    int id52 = R.id.kvv_working_mode;
                                                                                                                                                                                                                    // kv_working_mode is the last child checked before
                                                                                                                                                                                                                    // the root cast. If it is missing, the root's class
                                                                                                                                                                                                                    // is never checked.
                                                                                                                                                                                                                    KeyValueVerticalView keyValueVerticalView18 = (KeyValueVerticalView) ViewBindings.findChildViewById(rootView, R.id.kvv_working_mode);
                                                                                                                                                                                                                    if (keyValueVerticalView18 != null) {
                                                                                                                                                                                                                        // Casts the root itself rather than looking it up by
                                                                                                                                                                                                                        // id, so it has no idN and no else branch. A
                                                                                                                                                                                                                        // non-ConstraintLayout root throws
                                                                                                                                                                                                                        // ClassCastException here, outside the missing-view
                                                                                                                                                                                                                        // reporting.
                                                                                                                                                                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) rootView;
                                                                                                                                                                                                                        int id53 = R.id.title_bar;
                                                                                                                                                                                                                        // Looked up after the root cast. From here on, a
                                                                                                                                                                                                                        // failure means the root is a ConstraintLayout but
                                                                                                                                                                                                                        // title_bar, tv_device_name or tv_device_sn is
                                                                                                                                                                                                                        // absent.
                                                                                                                                                                                                                        HeadTopView headTopView = (HeadTopView) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                                                                                                                                                                                                                        if (headTopView != null) {
                                                                                                                                                                                                                            int id54 = R.id.tv_device_name;
                                                                                                                                                                                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_device_name);
                                                                                                                                                                                                                            if (textView != null) {
                                                                                                                                                                                                                                int id55 = R.id.tv_device_sn;
                                                                                                                                                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_device_sn);
                                                                                                                                                                                                                                if (textView2 != null) {
                                                                                                                                                                                                                                    // Passes constraintLayout6 twice: first as the
                                                                                                                                                                                                                                    // constructor's rootView (stored in root) and again
                                                                                                                                                                                                                                    // as rootView2 (stored in the public rootView). This
                                                                                                                                                                                                                                    // makes getRoot() and rootView the same object.
                                                                                                                                                                                                                                    return new DeviceConnSettingsUi2Binding(constraintLayout6, appCompatButton, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, linearLayoutCompat, constraintLayout5, settingItemView, settingItemView2, settingItemView3, settingItemView4, settingItemView5, settingItemView6, settingItemView7, settingItemView8, settingItemView9, settingItemView10, settingItemView11, settingItemView12, settingItemView13, settingItemView14, settingItemView15, settingItemView16, settingItemView17, settingItemView18, settingItemView19, settingItemView20, settingItemView21, settingItemView22, settingItemView23, settingItemView24, settingItemView25, shapeableImageView, appCompatImageView, keyValueVerticalView, keyValueVerticalView2, keyValueVerticalView3, keyValueVerticalView4, keyValueVerticalView5, keyValueVerticalView6, keyValueVerticalView7, keyValueVerticalView8, keyValueVerticalView9, keyValueVerticalView10, keyValueVerticalView11, keyValueVerticalView12, keyValueVerticalView13, keyValueVerticalView14, keyValueVerticalView15, keyValueVerticalView16, keyValueVerticalView17, keyValueVerticalView18, constraintLayout6, headTopView, textView, textView2);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                // Reached only when tv_device_sn is missing: all 54
                                                                                                                                                                                                                                // earlier lookups and the root cast succeeded.
                                                                                                                                                                                                                                // Control then skips every outer else and reaches
                                                                                                                                                                                                                                // the resource-name lookup with id set to
                                                                                                                                                                                                                                // R.id.tv_device_sn.
                                                                                                                                                                                                                                id = id55;
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                // tv_device_name was missing, so the tv_device_sn
                                                                                                                                                                                                                                // lookup never ran. Only the first absent child is
                                                                                                                                                                                                                                // ever reported, even if several are absent.
                                                                                                                                                                                                                                id = id54;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // title_bar missing. Because the root cast already
                                                                                                                                                                                                                            // ran, the root is known to be a ConstraintLayout in
                                                                                                                                                                                                                            // this case.
                                                                                                                                                                                                                            id = id53;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // kvv_working_mode missing. The root cast has not
                                                                                                                                                                                                                        // run yet, so a root of the wrong class is masked by
                                                                                                                                                                                                                        // this NullPointerException.
                                                                                                                                                                                                                        id = id52;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // kvv_soc_retention missing; kvv_working_mode and
                                                                                                                                                                                                                    // everything after it were never looked up.
                                                                                                                                                                                                                    id = id51;
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // kvv_smart_switch missing. Each else sets id from
                                                                                                                                                                                                                // its own captured idN, so the branch nesting, not
                                                                                                                                                                                                                // the order of these assignments, decides what is
                                                                                                                                                                                                                // reported.
                                                                                                                                                                                                                id = id50;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // kvv_share_member missing: id becomes
                                                                                                                                                                                                            // R.id.kvv_share_member, and the message ends with
                                                                                                                                                                                                            // that id's resource name.
                                                                                                                                                                                                            id = id49;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // kvv_screen_time missing; 47 lookups had already
                                                                                                                                                                                                        // succeeded.
                                                                                                                                                                                                        id = id48;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // kvv_recharged missing.
                                                                                                                                                                                                    id = id47;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // kvv_rate_ac_power missing.
                                                                                                                                                                                                id = id46;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // kvv_pre_power missing.
                                                                                                                                                                                            id = id45;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // kvv_maintenance missing.
                                                                                                                                                                                        id = id44;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    // kvv_location missing.
                                                                                                                                                                                    id = id43;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                // kvv_indicator_brightness missing.
                                                                                                                                                                                id = id42;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // kvv_emission_rate missing.
                                                                                                                                                                            id = id41;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        // kvv_eco_auto_off_time missing.
                                                                                                                                                                        id = id40;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // kvv_disaster_warning missing.
                                                                                                                                                                    id = id39;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // kvv_dc_input_source missing.
                                                                                                                                                                id = id38;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // kvv_conn_mode missing.
                                                                                                                                                            id = id37;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // kvv_child_lock missing; only kvv_charging_mode
                                                                                                                                                        // among the 18 KeyValueVerticalView lookups had been
                                                                                                                                                        // found.
                                                                                                                                                        id = id36;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // kvv_charging_mode missing, the first
                                                                                                                                                    // KeyValueVerticalView lookup. All 34 earlier
                                                                                                                                                    // children were found.
                                                                                                                                                    id = id35;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // iv_device_name_edit missing; every setting item
                                                                                                                                                // and iv_device were found.
                                                                                                                                                id = id34;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // iv_device missing, or present but null after
                                                                                                                                            // lookup. A view with this id but the wrong class
                                                                                                                                            // would have thrown ClassCastException at the cast
                                                                                                                                            // instead.
                                                                                                                                            id = id33;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // item_upgrade missing, the last SettingItemView
                                                                                                                                        // lookup.
                                                                                                                                        id = id32;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // item_timer_switch missing.
                                                                                                                                    id = id31;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // item_silent_mode missing.
                                                                                                                                id = id30;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // item_show_in_home missing.
                                                                                                                            id = id29;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // item_settings_expert_mode missing.
                                                                                                                        id = id28;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // item_restore_default missing.
                                                                                                                    id = id27;
                                                                                                                }
                                                                                                            } else {
                                                                                                                // item_power_lifting missing.
                                                                                                                id = id26;
                                                                                                            }
                                                                                                        } else {
                                                                                                            // item_net_setup missing.
                                                                                                            id = id25;
                                                                                                        }
                                                                                                    } else {
                                                                                                        // item_manual missing.
                                                                                                        id = id24;
                                                                                                    }
                                                                                                } else {
                                                                                                    // item_led_control missing.
                                                                                                    id = id23;
                                                                                                }
                                                                                            } else {
                                                                                                // item_inverter_ctrl missing.
                                                                                                id = id22;
                                                                                            }
                                                                                        } else {
                                                                                            // item_guest_mode missing.
                                                                                            id = id21;
                                                                                        }
                                                                                    } else {
                                                                                        // item_grid_plus missing.
                                                                                        id = id20;
                                                                                    }
                                                                                } else {
                                                                                    // item_grid_chg_dsg_params missing.
                                                                                    id = id19;
                                                                                }
                                                                            } else {
                                                                                // item_feed_into_grid missing.
                                                                                id = id18;
                                                                            }
                                                                        } else {
                                                                            // item_factory_reset missing.
                                                                            id = id17;
                                                                        }
                                                                    } else {
                                                                        // item_eco_control missing; item_eco, checked just
                                                                        // before, was found.
                                                                        id = id16;
                                                                    }
                                                                } else {
                                                                    // Example: if item_eco is absent, its lookup returns
                                                                    // null, id becomes id15 (R.id.item_eco), and
                                                                    // item_eco_control and all later lookups are
                                                                    // skipped. The exception then names item_eco.
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                // item_delay_switch missing.
                                                                id = id14;
                                                            }
                                                        } else {
                                                            // item_ctrl_ac missing.
                                                            id = id13;
                                                        }
                                                    } else {
                                                        // item_bluetooth_password missing.
                                                        id = id12;
                                                    }
                                                } else {
                                                    // item_battery_threshold missing.
                                                    id = id11;
                                                }
                                            } else {
                                                // item_alarm_sound missing.
                                                id = id10;
                                            }
                                        } else {
                                            // item_advanced_Settings missing; the reported
                                            // resource name keeps its mixed case.
                                            id = id9;
                                        }
                                    } else {
                                        // item_about_device missing, the first SettingItemView
                                        // lookup.
                                        id = id8;
                                    }
                                } else {
                                    // device_info_view missing.
                                    id = id7;
                                }
                            } else {
                                // container_items_task missing.
                                id = id6;
                            }
                        } else {
                            // container_items_part_4 missing.
                            id = id5;
                        }
                    } else {
                        // container_items_part_3 missing.
                        id = id4;
                    }
                } else {
                    // container_items_part_2 missing.
                    id = id3;
                }
            } else {
                // container_items_part_1 missing; only btn_del_device had been found. The
                // btn_del_device case has no else, because id already holds its value.
                id = id2;
            }
        }
        // Every path that reaches this point has failed a lookup, since a full match returns
        // earlier. getResourceName turns the numeric id into a readable name of the form
        // package:type/entry, so the message shows the id's name rather than a number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Ends bind with an unchecked exception, for example "Missing required view with ID: "
        // followed by the package, ":id/" and "item_eco" when item_eco is absent. Callers of bind
        // or inflate get this exception, never a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
