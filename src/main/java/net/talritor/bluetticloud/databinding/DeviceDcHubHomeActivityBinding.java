/*
 * Binds the views of the device_dc_hub_home_activity layout to typed, non-null fields so callers
 * reach them without repeated id lookups. A caller gets an instance from inflate, which inflates
 * the layout and hands its root to bind, or from bind directly on a view already inflated from
 * that layout. bind looks up all 27 child views by id in a fixed order. The private constructor
 * runs only after every lookup has succeeded, so each public field is set. If any id is absent, no
 * binding is returned and bind throws, naming the first missing id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.ui.connect.view.DeviceRssiView;
import net.talritor.bluetticloud.ui.connectv2.view.DeviceDCHubEnergyView;
import net.talritor.bluetticloud.widget.HeadTopView;
import net.talritor.lib_common_ui.layout.SettingItemView;

/**
 * Instances never change after construction: every field is final and is assigned once in the
 * private constructor.
 */
public final class DeviceDcHubHomeActivityBinding implements ViewBinding {
  /**
   * The layout root is kept private and is exposed through getRoot; bind fills it by casting the
   * view it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMainView;

  @NonNull
  public final DeviceDCHubEnergyView energyView;

  /**
   * itemAnderson, itemCigaretteLighter1 and 2, itemTypeC1 and 2, and itemUsbA each pair with an
   * ivStatus image and a tv...Power text field of the same suffix, making six matching groups of
   * row, image and text.
   */
  @NonNull
  public final ConstraintLayout itemAnderson;

  @NonNull
  public final ConstraintLayout itemCigaretteLighter1;

  @NonNull
  public final ConstraintLayout itemCigaretteLighter2;

  @NonNull
  public final SettingItemView itemDevice;

  @NonNull
  public final ConstraintLayout itemTypeC1;

  @NonNull
  public final ConstraintLayout itemTypeC2;

  @NonNull
  public final ConstraintLayout itemUsbA;

  /**
   * ivConnStatus is typed as a plain ImageView while the six status images are AppCompatImageView;
   * in either case, a view of an unrelated class inflated under that id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ImageView ivConnStatus;

  @NonNull
  public final DeviceRssiView ivRssi;

  @NonNull
  public final AppCompatImageView ivStatusAndersonInterface;

  @NonNull
  public final AppCompatImageView ivStatusCigaretteLighter1;

  @NonNull
  public final AppCompatImageView ivStatusCigaretteLighter2;

  @NonNull
  public final AppCompatImageView ivStatusTypeC1;

  @NonNull
  public final AppCompatImageView ivStatusTypeC2;

  @NonNull
  public final AppCompatImageView ivStatusUsbA;

  /**
   * Declared as a plain View, so bind accepts a view of any class under R.id.line1.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingItemView stvCtrlDc;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvAndersonPower;

  @NonNull
  public final AppCompatTextView tvCigaretteLighter1Power;

  @NonNull
  public final AppCompatTextView tvCigaretteLighter2Power;

  @NonNull
  public final AppCompatTextView tvTypeC1Power;

  @NonNull
  public final AppCompatTextView tvTypeC2Power;

  @NonNull
  public final AppCompatTextView tvUsbAPower;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private DeviceDcHubHomeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainView, @NonNull DeviceDCHubEnergyView energyView,
      @NonNull ConstraintLayout itemAnderson, @NonNull ConstraintLayout itemCigaretteLighter1,
      @NonNull ConstraintLayout itemCigaretteLighter2, @NonNull SettingItemView itemDevice,
      @NonNull ConstraintLayout itemTypeC1, @NonNull ConstraintLayout itemTypeC2,
      @NonNull ConstraintLayout itemUsbA, @NonNull ImageView ivConnStatus,
      @NonNull DeviceRssiView ivRssi, @NonNull AppCompatImageView ivStatusAndersonInterface,
      @NonNull AppCompatImageView ivStatusCigaretteLighter1,
      @NonNull AppCompatImageView ivStatusCigaretteLighter2,
      @NonNull AppCompatImageView ivStatusTypeC1, @NonNull AppCompatImageView ivStatusTypeC2,
      @NonNull AppCompatImageView ivStatusUsbA, @NonNull View line1,
      @NonNull NestedScrollView scrollView, @NonNull SettingItemView stvCtrlDc,
      @NonNull HeadTopView titleBar, @NonNull AppCompatTextView tvAndersonPower,
      @NonNull AppCompatTextView tvCigaretteLighter1Power,
      @NonNull AppCompatTextView tvCigaretteLighter2Power,
      @NonNull AppCompatTextView tvTypeC1Power, @NonNull AppCompatTextView tvTypeC2Power,
      @NonNull AppCompatTextView tvUsbAPower) {
    this.rootView = rootView;
    this.clMainView = clMainView;
    this.energyView = energyView;
    this.itemAnderson = itemAnderson;
    this.itemCigaretteLighter1 = itemCigaretteLighter1;
    this.itemCigaretteLighter2 = itemCigaretteLighter2;
    this.itemDevice = itemDevice;
    this.itemTypeC1 = itemTypeC1;
    this.itemTypeC2 = itemTypeC2;
    this.itemUsbA = itemUsbA;
    this.ivConnStatus = ivConnStatus;
    this.ivRssi = ivRssi;
    this.ivStatusAndersonInterface = ivStatusAndersonInterface;
    this.ivStatusCigaretteLighter1 = ivStatusCigaretteLighter1;
    this.ivStatusCigaretteLighter2 = ivStatusCigaretteLighter2;
    this.ivStatusTypeC1 = ivStatusTypeC1;
    this.ivStatusTypeC2 = ivStatusTypeC2;
    this.ivStatusUsbA = ivStatusUsbA;
    this.line1 = line1;
    this.scrollView = scrollView;
    this.stvCtrlDc = stvCtrlDc;
    this.titleBar = titleBar;
    this.tvAndersonPower = tvAndersonPower;
    this.tvCigaretteLighter1Power = tvCigaretteLighter1Power;
    this.tvCigaretteLighter2Power = tvCigaretteLighter2Power;
    this.tvTypeC1Power = tvTypeC1Power;
    this.tvTypeC2Power = tvTypeC2Power;
    this.tvUsbAPower = tvUsbAPower;
  }

  /**
   * Returns the same root instance that was passed to bind, which is the object a caller must show
   * or attach for the bound fields to be on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not resolved against any container, and the
   * view is left unattached.
   */
  @NonNull
  public static DeviceDcHubHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params used while inflating; attaching is decided separately by
   * attachToParent.
   */
  @NonNull
  public static DeviceDcHubHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; with true it would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.device_dc_hub_home_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so the reported id is the first missing one in this
   * sequence; for example, if iv_rssi and title_bar are both absent, the message names iv_rssi.
   */
  @NonNull
  public static DeviceDcHubHomeActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.cl_main_view;
      // findChildViewById searches below rootView, and its generic result is cast to the type of
      // the local it is assigned to.
      ConstraintLayout clMainView = ViewBindings.findChildViewById(rootView, id);
      if (clMainView == null) {
        break missingId;
      }

      id = R.id.energy_view;
      DeviceDCHubEnergyView energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      id = R.id.item_anderson;
      ConstraintLayout itemAnderson = ViewBindings.findChildViewById(rootView, id);
      if (itemAnderson == null) {
        break missingId;
      }

      id = R.id.item_cigarette_lighter1;
      ConstraintLayout itemCigaretteLighter1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCigaretteLighter1 == null) {
        break missingId;
      }

      id = R.id.item_cigarette_lighter2;
      ConstraintLayout itemCigaretteLighter2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCigaretteLighter2 == null) {
        break missingId;
      }

      id = R.id.item_device;
      SettingItemView itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      id = R.id.item_type_c_1;
      ConstraintLayout itemTypeC1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeC1 == null) {
        break missingId;
      }

      id = R.id.item_type_c_2;
      ConstraintLayout itemTypeC2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeC2 == null) {
        break missingId;
      }

      id = R.id.item_usb_a;
      ConstraintLayout itemUsbA = ViewBindings.findChildViewById(rootView, id);
      if (itemUsbA == null) {
        break missingId;
      }

      id = R.id.iv_conn_status;
      ImageView ivConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnStatus == null) {
        break missingId;
      }

      id = R.id.iv_rssi;
      DeviceRssiView ivRssi = ViewBindings.findChildViewById(rootView, id);
      if (ivRssi == null) {
        break missingId;
      }

      id = R.id.iv_status_anderson_interface;
      AppCompatImageView ivStatusAndersonInterface = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAndersonInterface == null) {
        break missingId;
      }

      id = R.id.iv_status_cigarette_lighter1;
      AppCompatImageView ivStatusCigaretteLighter1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusCigaretteLighter1 == null) {
        break missingId;
      }

      id = R.id.iv_status_cigarette_lighter2;
      AppCompatImageView ivStatusCigaretteLighter2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusCigaretteLighter2 == null) {
        break missingId;
      }

      id = R.id.iv_status_type_c_1;
      AppCompatImageView ivStatusTypeC1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTypeC1 == null) {
        break missingId;
      }

      id = R.id.iv_status_type_c_2;
      AppCompatImageView ivStatusTypeC2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusTypeC2 == null) {
        break missingId;
      }

      id = R.id.iv_status_usb_a;
      AppCompatImageView ivStatusUsbA = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusUsbA == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stv_ctrl_dc;
      SettingItemView stvCtrlDc = ViewBindings.findChildViewById(rootView, id);
      if (stvCtrlDc == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_anderson_power;
      AppCompatTextView tvAndersonPower = ViewBindings.findChildViewById(rootView, id);
      if (tvAndersonPower == null) {
        break missingId;
      }

      id = R.id.tv_cigarette_lighter1_power;
      AppCompatTextView tvCigaretteLighter1Power = ViewBindings.findChildViewById(rootView, id);
      if (tvCigaretteLighter1Power == null) {
        break missingId;
      }

      id = R.id.tv_cigarette_lighter2_power;
      AppCompatTextView tvCigaretteLighter2Power = ViewBindings.findChildViewById(rootView, id);
      if (tvCigaretteLighter2Power == null) {
        break missingId;
      }

      id = R.id.tv_type_c_1_power;
      AppCompatTextView tvTypeC1Power = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeC1Power == null) {
        break missingId;
      }

      id = R.id.tv_type_c_2_power;
      AppCompatTextView tvTypeC2Power = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeC2Power == null) {
        break missingId;
      }

      id = R.id.tv_usb_a_power;
      AppCompatTextView tvUsbAPower = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbAPower == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DeviceDcHubHomeActivityBinding((ConstraintLayout) rootView, clMainView, energyView,
          itemAnderson, itemCigaretteLighter1, itemCigaretteLighter2, itemDevice, itemTypeC1,
          itemTypeC2, itemUsbA, ivConnStatus, ivRssi, ivStatusAndersonInterface,
          ivStatusCigaretteLighter1, ivStatusCigaretteLighter2, ivStatusTypeC1, ivStatusTypeC2,
          ivStatusUsbA, line1, scrollView, stvCtrlDc, titleBar, tvAndersonPower,
          tvCigaretteLighter1Power, tvCigaretteLighter2Power, tvTypeC1Power, tvTypeC2Power,
          tvUsbAPower);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to catch a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
