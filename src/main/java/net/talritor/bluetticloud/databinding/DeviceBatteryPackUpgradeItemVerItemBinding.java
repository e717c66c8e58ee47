/*
 * Binds the two text views of the device_battery_pack_upgrade_item_ver_item layout to final
 * fields. inflate creates the root without letting the inflater attach it and adds it to parent
 * only on request. bind then looks up tv_mcu_type and tv_new_version in that order and throws
 * NullPointerException naming the first one absent.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceBatteryPackUpgradeItemVerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMcuType;

  @NonNull
  public final TextView tvNewVersion;

  private DeviceBatteryPackUpgradeItemVerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMcuType, @NonNull TextView tvNewVersion) {
    this.rootView = rootView;
    this.tvMcuType = tvMcuType;
    this.tvNewVersion = tvNewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryPackUpgradeItemVerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryPackUpgradeItemVerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns this layout's root. With attachToParent true
    // and parent null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.device_battery_pack_upgrade_item_ver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryPackUpgradeItemVerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_mcu_type;
      TextView tvMcuType = ViewBindings.findChildViewById(rootView, id);
      if (tvMcuType == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast runs only after both lookups pass.
      return new DeviceBatteryPackUpgradeItemVerItemBinding((ConstraintLayout) rootView, tvMcuType,
          tvNewVersion);
    }
    // If tv_mcu_type is found and tv_new_version is not, id is R.id.tv_new_version and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
