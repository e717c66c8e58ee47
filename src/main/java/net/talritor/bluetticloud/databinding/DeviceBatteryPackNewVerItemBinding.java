/*
 * Binds the device_battery_pack_new_ver_item layout's upgrade button and two text views to final
 * fields. inflate creates the root without letting the inflater attach it, optionally adds it to
 * parent, then hands it to bind. bind checks each ID in turn and throws NullPointerException with
 * the resource name of the first missing ID.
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

import com.google.android.material.button.MaterialButton;

import net.talritor.bluetticloud.R;

public final class DeviceBatteryPackNewVerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialButton, so the view under btn_upgrade must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnUpgrade;

  @NonNull
  public final TextView tvMcuType;

  @NonNull
  public final TextView tvVerDesc;

  private DeviceBatteryPackNewVerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUpgrade, @NonNull TextView tvMcuType, @NonNull TextView tvVerDesc) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.tvMcuType = tvMcuType;
    this.tvVerDesc = tvVerDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryPackNewVerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryPackNewVerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.device_battery_pack_new_ver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryPackNewVerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_upgrade;
      MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_mcu_type;
      TextView tvMcuType = ViewBindings.findChildViewById(rootView, id);
      if (tvMcuType == null) {
        break missingId;
      }

      id = R.id.tv_ver_desc;
      TextView tvVerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVerDesc == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all three lookups have passed.
      return new DeviceBatteryPackNewVerItemBinding((ConstraintLayout) rootView, btnUpgrade,
          tvMcuType, tvVerDesc);
    }
    // If btn_upgrade and tv_mcu_type are found but tv_ver_desc is not, id is still
    // R.id.tv_ver_desc here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
