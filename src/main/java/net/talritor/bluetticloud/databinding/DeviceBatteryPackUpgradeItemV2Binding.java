/*
 * Binds six views of the device_battery_pack_upgrade_item_v2 layout to final fields: an upgrade
 * button, a divider, two state images, a RecyclerView and a text view. Both inflate overloads
 * inflate without letting the inflater attach, optionally add the root to parent, and then call
 * bind. bind checks the six IDs in order and constructs the binding only if all are present.
 * Otherwise it throws NullPointerException naming the first ID not found.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceBatteryPackUpgradeItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatButton here, so the view under btn_upgrade must be of that class or a subclass.
   * Otherwise bind fails with ClassCastException at this lookup.
   */
  @NonNull
  public final AppCompatButton btnUpgrade;

  /**
   * Kept as a plain View, so any view class under divider_line passes the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivOnlineState;

  @NonNull
  public final ImageView ivParallelState;

  /**
   * Only exposed; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSoftwareVersion;

  @NonNull
  public final TextView tvPackId;

  private DeviceBatteryPackUpgradeItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpgrade, @NonNull View dividerLine,
      @NonNull ImageView ivOnlineState, @NonNull ImageView ivParallelState,
      @NonNull RecyclerView rvSoftwareVersion, @NonNull TextView tvPackId) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.dividerLine = dividerLine;
    this.ivOnlineState = ivOnlineState;
    this.ivParallelState = ivParallelState;
    this.rvSoftwareVersion = rvSoftwareVersion;
    this.tvPackId = tvPackId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBatteryPackUpgradeItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBatteryPackUpgradeItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent. It
    // still returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.device_battery_pack_upgrade_item_v2, parent, false);
    // A true attachToParent with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceBatteryPackUpgradeItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_online_state;
      ImageView ivOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineState == null) {
        break missingId;
      }

      id = R.id.iv_parallel_state;
      ImageView ivParallelState = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelState == null) {
        break missingId;
      }

      id = R.id.rv_software_version;
      RecyclerView rvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_pack_id;
      TextView tvPackId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackId == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all six lookups. A root of another type fails here
      // with ClassCastException.
      return new DeviceBatteryPackUpgradeItemV2Binding((ConstraintLayout) rootView, btnUpgrade,
          dividerLine, ivOnlineState, ivParallelState, rvSoftwareVersion, tvPackId);
    }
    // id holds the ID of the failed lookup. For example, with iv_online_state absent, the first
    // two IDs pass, id is R.id.iv_online_state, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
