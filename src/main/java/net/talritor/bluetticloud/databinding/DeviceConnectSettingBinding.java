/*
 * Gives a settings screen typed access to the views of the device_connect_setting layout without
 * repeated lookups. Control runs one way: either inflate overload builds the view tree from that
 * layout, optionally attaches it to a parent, and hands the root to bind. bind finds each required
 * view by id and passes them all to the private constructor. If bind cannot find a view, it stops
 * at that view and throws instead of returning a partly filled object, so a returned instance
 * never holds a null view. Instances keep only final references and are not cached, so each bind
 * call walks the tree again.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.device.view.DeviceInfoView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Each public field is the view whose id matches its name in the layout, so callers set text,
 * listeners and visibility through these fields instead of calling findViewById themselves.
 */
public final class DeviceConnectSettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it with the same object as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SettingItemView advancedSettings;

  @NonNull
  public final Button btnDelDevice;

  @NonNull
  public final DeviceInfoView deviceInfoView;

  @NonNull
  public final SettingItemView factoryReset;

  @NonNull
  public final HeadTopView headTopView;

  /**
   * Spelled with its full package name but the same class as the imported SettingItemView, so this
   * field and the other two fully qualified ones have the same type as advancedSettings and the
   * rest.
   */
  @NonNull
  public final net.talritor.lib_common_ui.layout.SettingItemView itemLedControl;

  @NonNull
  public final net.talritor.lib_common_ui.layout.SettingItemView itemNetStatus;

  @NonNull
  public final net.talritor.lib_common_ui.layout.SettingItemView itemShareMember;

  @NonNull
  public final SettingItemView itemUpgrade;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutWorkingMode;

  @NonNull
  public final SettingItemView lcdScreenTime;

  /**
   * Public handle on the root LinearLayout itself; it is the layout root, not a child found by id,
   * and equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SettingItemView socSetting;

  @NonNull
  public final SettingItemView timeSetting;

  @NonNull
  public final TextView titleWorkingMode;

  @NonNull
  public final SettingItemView tvAbout;

  @NonNull
  public final SettingItemView tvChargeTime;

  @NonNull
  public final SettingItemView tvDischargeTime;

  @NonNull
  public final TextView tvGridSwitch;

  @NonNull
  public final TextView tvTimeControl;

  @NonNull
  public final SettingItemView tvUpsMode;

  @NonNull
  public final TextView workingMode;

  private DeviceConnectSettingBinding(@NonNull LinearLayout rootView_,
      @NonNull SettingItemView advancedSettings, @NonNull Button btnDelDevice,
      @NonNull DeviceInfoView deviceInfoView, @NonNull SettingItemView factoryReset,
      @NonNull HeadTopView headTopView,
      @NonNull net.talritor.lib_common_ui.layout.SettingItemView itemLedControl,
      @NonNull net.talritor.lib_common_ui.layout.SettingItemView itemNetStatus,
      @NonNull net.talritor.lib_common_ui.layout.SettingItemView itemShareMember,
      @NonNull SettingItemView itemUpgrade, @NonNull LinearLayout layoutSetting,
      @NonNull ConstraintLayout layoutWorkingMode, @NonNull SettingItemView lcdScreenTime,
      @NonNull LinearLayout rootView, @NonNull SettingItemView socSetting,
      @NonNull SettingItemView timeSetting, @NonNull TextView titleWorkingMode,
      @NonNull SettingItemView tvAbout, @NonNull SettingItemView tvChargeTime,
      @NonNull SettingItemView tvDischargeTime, @NonNull TextView tvGridSwitch,
      @NonNull TextView tvTimeControl, @NonNull SettingItemView tvUpsMode,
      @NonNull TextView workingMode) {
    this.rootView_ = rootView_;
    this.advancedSettings = advancedSettings;
    this.btnDelDevice = btnDelDevice;
    this.deviceInfoView = deviceInfoView;
    this.factoryReset = factoryReset;
    this.headTopView = headTopView;
    this.itemLedControl = itemLedControl;
    this.itemNetStatus = itemNetStatus;
    this.itemShareMember = itemShareMember;
    this.itemUpgrade = itemUpgrade;
    this.layoutSetting = layoutSetting;
    this.layoutWorkingMode = layoutWorkingMode;
    this.lcdScreenTime = lcdScreenTime;
    this.rootView = rootView;
    this.socSetting = socSetting;
    this.timeSetting = timeSetting;
    this.titleWorkingMode = titleWorkingMode;
    this.tvAbout = tvAbout;
    this.tvChargeTime = tvChargeTime;
    this.tvDischargeTime = tvDischargeTime;
    this.tvGridSwitch = tvGridSwitch;
    this.tvTimeControl = tvTimeControl;
    this.tvUpsMode = tvUpsMode;
    this.workingMode = workingMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Builds the layout with no parent, so the result stands alone and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static DeviceConnectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * a null parent with true ends in a NullPointerException before bind runs.
   */
  @NonNull
  public static DeviceConnectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attaching is
    // left false so the returned view is the layout's own root; inflating with true would return
    // the parent instead, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.device_connect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or was created
   * elsewhere. Lookups run in a fixed order and only the first missing id is reported: if
   * btn_del_device were absent, id would hold R.id.btn_del_device at the break, the already found
   * advancedSettings would be dropped, and the message would name btn_del_device.
   */
  @NonNull
  public static DeviceConnectSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.advancedSettings;
      SettingItemView advancedSettings = rootView.findViewById(id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.btn_del_device;
      Button btnDelDevice = rootView.findViewById(id);
      if (btnDelDevice == null) {
        break missingId;
      }

      id = R.id.device_info_view;
      DeviceInfoView deviceInfoView = rootView.findViewById(id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.factoryReset;
      SettingItemView factoryReset = rootView.findViewById(id);
      if (factoryReset == null) {
        break missingId;
      }

      id = R.id.headTopView;
      HeadTopView headTopView = rootView.findViewById(id);
      if (headTopView == null) {
        break missingId;
      }

      id = R.id.item_led_control;
      net.talritor.lib_common_ui.layout.SettingItemView itemLedControl = rootView.findViewById(id);
      if (itemLedControl == null) {
        break missingId;
      }

      id = R.id.item_net_status;
      net.talritor.lib_common_ui.layout.SettingItemView itemNetStatus = rootView.findViewById(id);
      if (itemNetStatus == null) {
        break missingId;
      }

      id = R.id.item_share_member;
      net.talritor.lib_common_ui.layout.SettingItemView itemShareMember = rootView.findViewById(id);
      if (itemShareMember == null) {
        break missingId;
      }

      id = R.id.item_upgrade;
      SettingItemView itemUpgrade = rootView.findViewById(id);
      if (itemUpgrade == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = rootView.findViewById(id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_working_mode;
      ConstraintLayout layoutWorkingMode = rootView.findViewById(id);
      if (layoutWorkingMode == null) {
        break missingId;
      }

      id = R.id.lcd_screen_time;
      SettingItemView lcdScreenTime = rootView.findViewById(id);
      if (lcdScreenTime == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout fails here with a
      // ClassCastException before soc_setting and the later ids are checked, and no missing-id
      // message is produced.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.soc_setting;
      SettingItemView socSetting = rootView.findViewById(id);
      if (socSetting == null) {
        break missingId;
      }

      id = R.id.time_setting;
      SettingItemView timeSetting = rootView.findViewById(id);
      if (timeSetting == null) {
        break missingId;
      }

      id = R.id.title_working_mode;
      TextView titleWorkingMode = rootView.findViewById(id);
      if (titleWorkingMode == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      SettingItemView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvChargeTime;
      SettingItemView tvChargeTime = rootView.findViewById(id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tvDischargeTime;
      SettingItemView tvDischargeTime = rootView.findViewById(id);
      if (tvDischargeTime == null) {
        break missingId;
      }

      id = R.id.tv_grid_switch;
      TextView tvGridSwitch = rootView.findViewById(id);
      if (tvGridSwitch == null) {
        break missingId;
      }

      id = R.id.tvTimeControl;
      TextView tvTimeControl = rootView.findViewById(id);
      if (tvTimeControl == null) {
        break missingId;
      }

      id = R.id.tv_ups_mode;
      SettingItemView tvUpsMode = rootView.findViewById(id);
      if (tvUpsMode == null) {
        break missingId;
      }

      id = R.id.working_mode;
      TextView workingMode = rootView.findViewById(id);
      if (workingMode == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView_ and as the public rootView, so both fields end
      // up holding the same object.
      return new DeviceConnectSettingBinding((LinearLayout) rootView, advancedSettings, btnDelDevice,
          deviceInfoView, factoryReset, headTopView, itemLedControl, itemNetStatus, itemShareMember,
          itemUpgrade, layoutSetting, layoutWorkingMode, lcdScreenTime, rootView_, socSetting,
          timeSetting, titleWorkingMode, tvAbout, tvChargeTime, tvDischargeTime, tvGridSwitch,
          tvTimeControl, tvUpsMode, workingMode);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate get no compile-time reminder that a
    // layout lacking one of these ids makes them fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
