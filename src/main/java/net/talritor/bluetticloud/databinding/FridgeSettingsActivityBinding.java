/*
 * Gives typed access to the views of the fridge settings screen, so screen code reads fields
 * instead of searching the view tree each time. Callers use inflate, which builds the layout and
 * hands it to bind, or call bind on a view that was inflated elsewhere. bind is the only caller of
 * the private constructor and returns an object only after all seventeen child lookups succeed, so
 * every public view field of a returned instance is non-null. The layout root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Instances never change after construction: every view reference is final and set once by the
 * private constructor.
 */
public final class FridgeSettingsActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDelDevice;

  /**
   * A nested ConstraintLayout inside the root, found by its own id, so it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout deviceInfoView;

  @NonNull
  public final SettingItemView itemAbout;

  @NonNull
  public final SettingItemView itemChildLock;

  @NonNull
  public final SettingItemView itemManual;

  @NonNull
  public final SettingItemView itemShowInHome;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivDeviceNameEdit;

  @NonNull
  public final KeyValueVerticalView kvvBatteryProtect;

  @NonNull
  public final KeyValueVerticalView kvvScreenTime;

  @NonNull
  public final KeyValueVerticalView kvvShareMember;

  @NonNull
  public final KeyValueVerticalView kvvSystemMode;

  @NonNull
  public final KeyValueVerticalView kvvTempUnit;

  @NonNull
  public final LinearLayoutCompat llBound;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  /**
   * Only stores the references and checks nothing; the non-null guarantee comes from bind, which
   * checks each lookup before calling this.
   */
  private FridgeSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDelDevice, @NonNull ConstraintLayout deviceInfoView,
      @NonNull SettingItemView itemAbout, @NonNull SettingItemView itemChildLock,
      @NonNull SettingItemView itemManual, @NonNull SettingItemView itemShowInHome,
      @NonNull ShapeableImageView ivDevice, @NonNull AppCompatImageView ivDeviceNameEdit,
      @NonNull KeyValueVerticalView kvvBatteryProtect, @NonNull KeyValueVerticalView kvvScreenTime,
      @NonNull KeyValueVerticalView kvvShareMember, @NonNull KeyValueVerticalView kvvSystemMode,
      @NonNull KeyValueVerticalView kvvTempUnit, @NonNull LinearLayoutCompat llBound,
      @NonNull HeadTopView titleBar, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn) {
    this.rootView = rootView;
    this.btnDelDevice = btnDelDevice;
    this.deviceInfoView = deviceInfoView;
    this.itemAbout = itemAbout;
    this.itemChildLock = itemChildLock;
    this.itemManual = itemManual;
    this.itemShowInHome = itemShowInHome;
    this.ivDevice = ivDevice;
    this.ivDeviceNameEdit = ivDeviceNameEdit;
    this.kvvBatteryProtect = kvvBatteryProtect;
    this.kvvScreenTime = kvvScreenTime;
    this.kvvShareMember = kvvShareMember;
    this.kvvSystemMode = kvvSystemMode;
    this.kvvTempUnit = kvvTempUnit;
    this.llBound = llBound;
    this.titleBar = titleBar;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FridgeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FridgeSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so the call returns the layout's own root, not the
    // parent; passing parent still lets the root's layout parameters be built for that parent.
    View root = inflater.inflate(R.layout.fridge_settings_activity, parent, false);
    // Attachment happens by hand after inflation, so attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so view lookup and checking happen in one place.
    return bind(root);
  }

  @NonNull
  public static FridgeSettingsActivityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view, so only that one is reported:
      // with both item_about and tv_device_sn absent, the message names item_about.
      id = R.id.btn_del_device;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; a matching view of a different class fails with ClassCastException at this
      // assignment instead.
      AppCompatButton btnDelDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDelDevice == null) {
        break missingId;
      }

      id = R.id.device_info_view;
      ConstraintLayout deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }

      id = R.id.item_about;
      SettingItemView itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_child_lock;
      SettingItemView itemChildLock = ViewBindings.findChildViewById(rootView, id);
      if (itemChildLock == null) {
        break missingId;
      }

      id = R.id.item_manual;
      SettingItemView itemManual = ViewBindings.findChildViewById(rootView, id);
      if (itemManual == null) {
        break missingId;
      }

      id = R.id.item_show_in_home;
      SettingItemView itemShowInHome = ViewBindings.findChildViewById(rootView, id);
      if (itemShowInHome == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_device_name_edit;
      AppCompatImageView ivDeviceNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceNameEdit == null) {
        break missingId;
      }

      id = R.id.kvv_battery_protect;
      KeyValueVerticalView kvvBatteryProtect = ViewBindings.findChildViewById(rootView, id);
      if (kvvBatteryProtect == null) {
        break missingId;
      }

      id = R.id.kvv_screen_time;
      KeyValueVerticalView kvvScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvScreenTime == null) {
        break missingId;
      }

      id = R.id.kvv_share_member;
      KeyValueVerticalView kvvShareMember = ViewBindings.findChildViewById(rootView, id);
      if (kvvShareMember == null) {
        break missingId;
      }

      id = R.id.kvv_system_mode;
      KeyValueVerticalView kvvSystemMode = ViewBindings.findChildViewById(rootView, id);
      if (kvvSystemMode == null) {
        break missingId;
      }

      id = R.id.kvv_temp_unit;
      KeyValueVerticalView kvvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (kvvTempUnit == null) {
        break missingId;
      }

      id = R.id.ll_bound;
      LinearLayoutCompat llBound = ViewBindings.findChildViewById(rootView, id);
      if (llBound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found their views. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      return new FridgeSettingsActivityBinding((ConstraintLayout) rootView, btnDelDevice,
          deviceInfoView, itemAbout, itemChildLock, itemManual, itemShowInHome, ivDevice,
          ivDeviceNameEdit, kvvBatteryProtect, kvvScreenTime, kvvShareMember, kvvSystemMode,
          kvvTempUnit, llBound, titleBar, tvDeviceName, tvDeviceSn);
    }
    // getResourceName turns the numeric id held in id into its package:type/entry form, so the
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
