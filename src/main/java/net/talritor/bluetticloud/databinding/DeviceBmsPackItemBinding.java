/*
 * Binds one BMS pack item layout: ten SettingItemView rows, an upgrade button and an index text
 * view, under a LinearLayout root. Each inflate overload builds the view tree and delegates to
 * bind, which can also wrap a view inflated elsewhere. bind resolves the twelve children in a
 * fixed order and returns a binding only when every one is present. It throws NullPointerException
 * naming the first missing id, so users of the binding can treat all fields as non-null.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceBmsPackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Ten of the twelve fields share the SettingItemView type; each id must map to that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SettingItemView bmsParallelStatus;

  @NonNull
  public final SettingItemView bmsSoc;

  @NonNull
  public final SettingItemView bmsStatus;

  @NonNull
  public final SettingItemView bmsVoltage;

  /**
   * The one button in the item. Its id must carry an AppCompatButton or a subclass of it.
   */
  @NonNull
  public final AppCompatButton btnUpgrade;

  @NonNull
  public final SettingItemView packAdvInfo;

  @NonNull
  public final SettingItemView packFault;

  @NonNull
  public final SettingItemView packModel;

  @NonNull
  public final SettingItemView packNewVersion;

  @NonNull
  public final SettingItemView packSn;

  @NonNull
  public final SettingItemView packVersion;

  /**
   * Plain TextView, unlike the SettingItemView rows around it.
   */
  @NonNull
  public final TextView tvPackIndex;

  private DeviceBmsPackItemBinding(@NonNull LinearLayout rootView,
      @NonNull SettingItemView bmsParallelStatus, @NonNull SettingItemView bmsSoc,
      @NonNull SettingItemView bmsStatus, @NonNull SettingItemView bmsVoltage,
      @NonNull AppCompatButton btnUpgrade, @NonNull SettingItemView packAdvInfo,
      @NonNull SettingItemView packFault, @NonNull SettingItemView packModel,
      @NonNull SettingItemView packNewVersion, @NonNull SettingItemView packSn,
      @NonNull SettingItemView packVersion, @NonNull TextView tvPackIndex) {
    this.rootView = rootView;
    this.bmsParallelStatus = bmsParallelStatus;
    this.bmsSoc = bmsSoc;
    this.bmsStatus = bmsStatus;
    this.bmsVoltage = bmsVoltage;
    this.btnUpgrade = btnUpgrade;
    this.packAdvInfo = packAdvInfo;
    this.packFault = packFault;
    this.packModel = packModel;
    this.packNewVersion = packNewVersion;
    this.packSn = packSn;
    this.packVersion = packVersion;
    this.tvPackIndex = tvPackIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBmsPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and its layout_* attributes get
    // no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBmsPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's LinearLayout
    // root, which bind casts. Attaching is a separate, explicit step that needs a non-null parent.
    View root = inflater.inflate(R.layout.device_bms_pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBmsPackItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If pack_sn and tv_pack_index are both absent,
      // pack_sn is named because it is checked first.
      id = R.id.bms_parallel_status;
      SettingItemView bmsParallelStatus = ViewBindings.findChildViewById(rootView, id);
      if (bmsParallelStatus == null) {
        break missingId;
      }

      id = R.id.bms_soc;
      SettingItemView bmsSoc = ViewBindings.findChildViewById(rootView, id);
      if (bmsSoc == null) {
        break missingId;
      }

      id = R.id.bms_status;
      SettingItemView bmsStatus = ViewBindings.findChildViewById(rootView, id);
      if (bmsStatus == null) {
        break missingId;
      }

      id = R.id.bms_voltage;
      SettingItemView bmsVoltage = ViewBindings.findChildViewById(rootView, id);
      if (bmsVoltage == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.pack_adv_info;
      SettingItemView packAdvInfo = ViewBindings.findChildViewById(rootView, id);
      if (packAdvInfo == null) {
        break missingId;
      }

      id = R.id.pack_fault;
      SettingItemView packFault = ViewBindings.findChildViewById(rootView, id);
      if (packFault == null) {
        break missingId;
      }

      id = R.id.pack_model;
      SettingItemView packModel = ViewBindings.findChildViewById(rootView, id);
      if (packModel == null) {
        break missingId;
      }

      id = R.id.pack_new_version;
      SettingItemView packNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (packNewVersion == null) {
        break missingId;
      }

      id = R.id.pack_sn;
      SettingItemView packSn = ViewBindings.findChildViewById(rootView, id);
      if (packSn == null) {
        break missingId;
      }

      id = R.id.pack_version;
      SettingItemView packVersion = ViewBindings.findChildViewById(rootView, id);
      if (packVersion == null) {
        break missingId;
      }

      id = R.id.tv_pack_index;
      TextView tvPackIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPackIndex == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The cast assumes a LinearLayout root
      // and throws ClassCastException otherwise.
      return new DeviceBmsPackItemBinding((LinearLayout) rootView, bmsParallelStatus, bmsSoc,
          bmsStatus, bmsVoltage, btnUpgrade, packAdvInfo, packFault, packModel, packNewVersion,
          packSn, packVersion, tvPackIndex);
    }
    // id still holds the failed lookup here, and getResourceName renders it as a qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
