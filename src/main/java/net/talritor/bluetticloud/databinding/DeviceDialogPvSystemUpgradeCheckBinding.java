/*
 * Binds the device_dialog_pv_system_upgrade_check layout to a ConstraintLayout root and four typed
 * child views. Either inflate overload builds the tree and delegates to bind. bind resolves the
 * children in order and creates the binding only when all four are found. Otherwise it throws with
 * the resource name of the first absent id.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.lib_common_ui.layout.SettingItemView;

public final class DeviceDialogPvSystemUpgradeCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * item_pv_system and item_smart_plug are both bound as SettingItemView, so the layout must
   * declare each with that class or a subclass.
   */
  @NonNull
  public final SettingItemView itemPvSystem;

  @NonNull
  public final SettingItemView itemSmartPlug;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvMsg;

  private DeviceDialogPvSystemUpgradeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView itemPvSystem, @NonNull SettingItemView itemSmartPlug,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.itemPvSystem = itemPvSystem;
    this.itemSmartPlug = itemSmartPlug;
    this.ivIcon = ivIcon;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogPvSystemUpgradeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogPvSystemUpgradeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.device_dialog_pv_system_upgrade_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogPvSystemUpgradeCheckBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_pv_system;
      SettingItemView itemPvSystem = ViewBindings.findChildViewById(rootView, id);
      if (itemPvSystem == null) {
        break missingId;
      }

      id = R.id.item_smart_plug;
      SettingItemView itemSmartPlug = ViewBindings.findChildViewById(rootView, id);
      if (itemSmartPlug == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast needs a ConstraintLayout root
      // element.
      return new DeviceDialogPvSystemUpgradeCheckBinding((ConstraintLayout) rootView, itemPvSystem,
          itemSmartPlug, ivIcon, tvMsg);
    }
    // Example: item_pv_system and item_smart_plug resolve but iv_icon does not. Then id holds
    // R.id.iv_icon, the message ends with id/iv_icon, and tv_msg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
