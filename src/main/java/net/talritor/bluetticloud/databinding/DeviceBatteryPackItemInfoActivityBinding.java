/*
 * Binds the views of the device_battery_pack_item_info_activity layout to typed fields, so callers
 * can reach them without their own lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up twenty-three child views by ID in a fixed order. It builds the instance only when
 * every one is found; the first absent ID stops the search and is reported in a
 * NullPointerException. The root and all fields are final and set once in the private constructor.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceBatteryPackItemInfoActivityBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout. It is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under the matching ID in bind. None is null once the
   * constructor has run, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clBmu;

  @NonNull
  public final LinearLayout llPackInfo;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * The SettingItemView and KeyValueVerticalView fields get their types from the local assignments
   * in bind. If the view under an ID has another class, that assignment throws ClassCastException.
   */
  @NonNull
  public final SettingItemView packAdvancedInfo;

  @NonNull
  public final SettingItemView packAlarm;

  @NonNull
  public final KeyValueVerticalView packCurrent;

  @NonNull
  public final SettingItemView packFault;

  @NonNull
  public final KeyValueVerticalView packModel;

  @NonNull
  public final SettingItemView packParallelStatus;

  @NonNull
  public final KeyValueVerticalView packPower;

  @NonNull
  public final SettingItemView packProtectStatus;

  @NonNull
  public final KeyValueVerticalView packSn;

  @NonNull
  public final KeyValueVerticalView packSoc;

  @NonNull
  public final TextView packSoftwareVer;

  @NonNull
  public final KeyValueVerticalView packSoh;

  @NonNull
  public final KeyValueVerticalView packStatus;

  @NonNull
  public final KeyValueVerticalView packTemp;

  @NonNull
  public final KeyValueVerticalView packVolt;

  /**
   * Two separate RecyclerViews. This class only exposes them and sets no adapter or layout manager
   * on either.
   */
  @NonNull
  public final RecyclerView rvSoftwareVersion;

  @NonNull
  public final RecyclerView rvSubPack;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView titleBmu;

  @NonNull
  public final TextView tvBmuNumber;

  /**
   * Private, so instances come only from bind. It stores its arguments without checks and relies
   * on bind to have found each view.
   */
  private DeviceBatteryPackItemInfoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBmu, @NonNull LinearLayout llPackInfo,
      @NonNull LinearLayout llVersion, @NonNull SettingItemView packAdvancedInfo,
      @NonNull SettingItemView packAlarm, @NonNull KeyValueVerticalView packCurrent,
      @NonNull SettingItemView packFault, @NonNull KeyValueVerticalView packModel,
      @NonNull SettingItemView packParallelStatus, @NonNull KeyValueVerticalView packPower,
      @NonNull SettingItemView packProtectStatus, @NonNull KeyValueVerticalView packSn,
      @NonNull KeyValueVerticalView packSoc, @NonNull TextView packSoftwareVer,
      @NonNull KeyValueVerticalView packSoh, @NonNull KeyValueVerticalView packStatus,
      @NonNull KeyValueVerticalView packTemp, @NonNull KeyValueVerticalView packVolt,
      @NonNull RecyclerView rvSoftwareVersion, @NonNull RecyclerView rvSubPack,
      @NonNull HeadTopView titleBar, @NonNull TextView titleBmu, @NonNull TextView tvBmuNumber) {
    this.rootView = rootView;
    this.clBmu = clBmu;
    this.llPackInfo = llPackInfo;
    this.llVersion = llVersion;
    this.packAdvancedInfo = packAdvancedInfo;
    this.packAlarm = packAlarm;
    this.packCurrent = packCurrent;
    this.packFault = packFault;
    this.packModel = packModel;
    this.packParallelStatus = packParallelStatus;
    this.packPower = packPower;
    this.packProtectStatus = packProtectStatus;
    this.packSn = packSn;
    this.packSoc = packSoc;
    this.packSoftwareVer = packSoftwareVer;
    this.packSoh = packSoh;
    this.packStatus = packStatus;
    this.packTemp = packTemp;
    this.packVolt = packVolt;
    this.rvSoftwareVersion = rvSoftwareVersion;
    this.rvSubPack = rvSubPack;
    this.titleBar = titleBar;
    this.titleBmu = titleBmu;
    this.tvBmuNumber = tvBmuNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build layout params for the root. The root's own width
   * and height attributes are therefore not applied until it is added to a parent.
   */
  @NonNull
  public static DeviceBatteryPackItemInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. Attaching is done by hand afterwards, so the
   * layout's root View is known before bind runs.
   */
  @NonNull
  public static DeviceBatteryPackItemInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than parent. bind needs
    // that root so it can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.device_battery_pack_item_info_activity, parent, false);
    // attachToParent true requires a non-null parent; with parent null, this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, not only one made by inflate. rootView must be a
   * ConstraintLayout whose descendants carry all twenty-three IDs.
   */
  @NonNull
  public static DeviceBatteryPackItemInfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. Control reaches the
    // return only when all twenty-three views are found.
    missingId: {
      id = R.id.cl_bmu;
      // findChildViewById searches the children of rootView, so the root itself never matches an
      // ID.
      ConstraintLayout clBmu = ViewBindings.findChildViewById(rootView, id);
      if (clBmu == null) {
        break missingId;
      }

      id = R.id.ll_pack_info;
      LinearLayout llPackInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPackInfo == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.pack_advanced_info;
      SettingItemView packAdvancedInfo = ViewBindings.findChildViewById(rootView, id);
      if (packAdvancedInfo == null) {
        break missingId;
      }

      id = R.id.pack_alarm;
      SettingItemView packAlarm = ViewBindings.findChildViewById(rootView, id);
      if (packAlarm == null) {
        break missingId;
      }

      id = R.id.pack_current;
      KeyValueVerticalView packCurrent = ViewBindings.findChildViewById(rootView, id);
      if (packCurrent == null) {
        break missingId;
      }

      id = R.id.pack_fault;
      SettingItemView packFault = ViewBindings.findChildViewById(rootView, id);
      if (packFault == null) {
        break missingId;
      }

      id = R.id.pack_model;
      KeyValueVerticalView packModel = ViewBindings.findChildViewById(rootView, id);
      if (packModel == null) {
        break missingId;
      }

      id = R.id.pack_parallel_status;
      SettingItemView packParallelStatus = ViewBindings.findChildViewById(rootView, id);
      if (packParallelStatus == null) {
        break missingId;
      }

      id = R.id.pack_power;
      KeyValueVerticalView packPower = ViewBindings.findChildViewById(rootView, id);
      if (packPower == null) {
        break missingId;
      }

      id = R.id.pack_protect_status;
      SettingItemView packProtectStatus = ViewBindings.findChildViewById(rootView, id);
      if (packProtectStatus == null) {
        break missingId;
      }

      id = R.id.pack_sn;
      KeyValueVerticalView packSn = ViewBindings.findChildViewById(rootView, id);
      if (packSn == null) {
        break missingId;
      }

      id = R.id.pack_soc;
      KeyValueVerticalView packSoc = ViewBindings.findChildViewById(rootView, id);
      if (packSoc == null) {
        break missingId;
      }

      id = R.id.pack_software_ver;
      TextView packSoftwareVer = ViewBindings.findChildViewById(rootView, id);
      if (packSoftwareVer == null) {
        break missingId;
      }

      id = R.id.pack_soh;
      KeyValueVerticalView packSoh = ViewBindings.findChildViewById(rootView, id);
      if (packSoh == null) {
        break missingId;
      }

      id = R.id.pack_status;
      KeyValueVerticalView packStatus = ViewBindings.findChildViewById(rootView, id);
      if (packStatus == null) {
        break missingId;
      }

      id = R.id.pack_temp;
      KeyValueVerticalView packTemp = ViewBindings.findChildViewById(rootView, id);
      if (packTemp == null) {
        break missingId;
      }

      id = R.id.pack_volt;
      KeyValueVerticalView packVolt = ViewBindings.findChildViewById(rootView, id);
      if (packVolt == null) {
        break missingId;
      }

      id = R.id.rv_software_version;
      RecyclerView rvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.rv_sub_pack;
      RecyclerView rvSubPack = ViewBindings.findChildViewById(rootView, id);
      if (rvSubPack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bmu;
      TextView titleBmu = ViewBindings.findChildViewById(rootView, id);
      if (titleBmu == null) {
        break missingId;
      }

      id = R.id.tv_bmu_number;
      TextView tvBmuNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBmuNumber == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A wrong root type therefore
      // surfaces as ClassCastException, not as a missing-view error.
      return new DeviceBatteryPackItemInfoActivityBinding((ConstraintLayout) rootView, clBmu,
          llPackInfo, llVersion, packAdvancedInfo, packAlarm, packCurrent, packFault, packModel,
          packParallelStatus, packPower, packProtectStatus, packSn, packSoc, packSoftwareVer,
          packSoh, packStatus, packTemp, packVolt, rvSoftwareVersion, rvSubPack, titleBar, titleBmu,
          tvBmuNumber);
    }
    // id still holds the ID of the lookup that returned null. For example, if cl_bmu is found but
    // ll_pack_info is not, the message ends with the resource name of ll_pack_info, in the form
    // package:id/ll_pack_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
