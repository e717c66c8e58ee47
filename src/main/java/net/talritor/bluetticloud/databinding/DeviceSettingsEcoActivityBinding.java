/*
 * Holds typed references to the views of the eco settings layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each required child in a fixed order and
 * calls the private constructor only when all of them are present. The first absent id stops
 * binding with an exception naming it, so no instance exposes a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.KeyValueVerticalView;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceSettingsEcoActivityBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so a different top-level
   * element throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingItemView itemAcEcoCtrl;

  @NonNull
  public final SettingItemView itemDcEcoCtrl;

  @NonNull
  public final SettingItemView itemEcoControl;

  @NonNull
  public final KeyValueVerticalView kvvAcEcoPower;

  @NonNull
  public final KeyValueVerticalView kvvAcEcoTime;

  @NonNull
  public final KeyValueVerticalView kvvDcEcoPower;

  @NonNull
  public final KeyValueVerticalView kvvDcEcoTime;

  @NonNull
  public final KeyValueVerticalView kvvEcoAutoOffTime;

  /**
   * Each lookup result takes its type from the variable it is assigned to. The element with this
   * id must therefore be a LinearLayoutCompat or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayoutCompat llAcEco;

  @NonNull
  public final LinearLayoutCompat llDcEco;

  @NonNull
  public final LinearLayoutCompat llEco;

  @NonNull
  public final TextView tvTitleAcEco;

  @NonNull
  public final TextView tvTitleDcEco;

  /**
   * Called only from bind, after each lookup has succeeded.
   */
  private DeviceSettingsEcoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView itemAcEcoCtrl, @NonNull SettingItemView itemDcEcoCtrl,
      @NonNull SettingItemView itemEcoControl, @NonNull KeyValueVerticalView kvvAcEcoPower,
      @NonNull KeyValueVerticalView kvvAcEcoTime, @NonNull KeyValueVerticalView kvvDcEcoPower,
      @NonNull KeyValueVerticalView kvvDcEcoTime,
      @NonNull KeyValueVerticalView kvvEcoAutoOffTime, @NonNull LinearLayoutCompat llAcEco,
      @NonNull LinearLayoutCompat llDcEco, @NonNull LinearLayoutCompat llEco,
      @NonNull TextView tvTitleAcEco, @NonNull TextView tvTitleDcEco) {
    this.rootView = rootView;
    this.itemAcEcoCtrl = itemAcEcoCtrl;
    this.itemDcEcoCtrl = itemDcEcoCtrl;
    this.itemEcoControl = itemEcoControl;
    this.kvvAcEcoPower = kvvAcEcoPower;
    this.kvvAcEcoTime = kvvAcEcoTime;
    this.kvvDcEcoPower = kvvDcEcoPower;
    this.kvvDcEcoTime = kvvDcEcoTime;
    this.kvvEcoAutoOffTime = kvvEcoAutoOffTime;
    this.llAcEco = llAcEco;
    this.llDcEco = llDcEco;
    this.llEco = llEco;
    this.tvTitleAcEco = tvTitleAcEco;
    this.tvTitleDcEco = tvTitleDcEco;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceSettingsEcoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSettingsEcoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView so that bind gets the layout's own root, not the
    // parent LayoutInflater would return when attaching. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.device_settings_eco_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsEcoActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this order and break out of the labeled block at the first null, leaving id
    // on the failed lookup. If item_ac_eco_ctrl and ll_eco are both absent, only item_ac_eco_ctrl
    // is reported. A full pass returns before the throw.
    missingId: {
      id = R.id.item_ac_eco_ctrl;
      SettingItemView itemAcEcoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemAcEcoCtrl == null) {
        break missingId;
      }

      id = R.id.item_dc_eco_ctrl;
      SettingItemView itemDcEcoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (itemDcEcoCtrl == null) {
        break missingId;
      }

      id = R.id.item_eco_control;
      SettingItemView itemEcoControl = ViewBindings.findChildViewById(rootView, id);
      if (itemEcoControl == null) {
        break missingId;
      }

      // A view with this id but of another class fails with ClassCastException at this assignment,
      // not with the missing-view exception.
      id = R.id.kvv_ac_eco_power;
      KeyValueVerticalView kvvAcEcoPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvAcEcoPower == null) {
        break missingId;
      }

      id = R.id.kvv_ac_eco_time;
      KeyValueVerticalView kvvAcEcoTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvAcEcoTime == null) {
        break missingId;
      }

      id = R.id.kvv_dc_eco_power;
      KeyValueVerticalView kvvDcEcoPower = ViewBindings.findChildViewById(rootView, id);
      if (kvvDcEcoPower == null) {
        break missingId;
      }

      id = R.id.kvv_dc_eco_time;
      KeyValueVerticalView kvvDcEcoTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvDcEcoTime == null) {
        break missingId;
      }

      id = R.id.kvv_eco_auto_off_time;
      KeyValueVerticalView kvvEcoAutoOffTime = ViewBindings.findChildViewById(rootView, id);
      if (kvvEcoAutoOffTime == null) {
        break missingId;
      }

      id = R.id.ll_ac_eco;
      LinearLayoutCompat llAcEco = ViewBindings.findChildViewById(rootView, id);
      if (llAcEco == null) {
        break missingId;
      }

      id = R.id.ll_dc_eco;
      LinearLayoutCompat llDcEco = ViewBindings.findChildViewById(rootView, id);
      if (llDcEco == null) {
        break missingId;
      }

      id = R.id.ll_eco;
      LinearLayoutCompat llEco = ViewBindings.findChildViewById(rootView, id);
      if (llEco == null) {
        break missingId;
      }

      id = R.id.tv_title_ac_eco;
      TextView tvTitleAcEco = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAcEco == null) {
        break missingId;
      }

      id = R.id.tv_title_dc_eco;
      TextView tvTitleDcEco = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDcEco == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so a swap
      // would still compile but bind the wrong views to fields.
      return new DeviceSettingsEcoActivityBinding((LinearLayout) rootView, itemAcEcoCtrl,
          itemDcEcoCtrl, itemEcoControl, kvvAcEcoPower, kvvAcEcoTime, kvvDcEcoPower, kvvDcEcoTime,
          kvvEcoAutoOffTime, llAcEco, llDcEco, llEco, tvTitleAcEco, tvTitleDcEco);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
