/*
 * Binds the device_ota_batch_version_item layout to typed fields: one image view and four text
 * views under a ConstraintLayout root. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated view straight to bind. bind resolves every child by id in a fixed order
 * and calls the private constructor only when all five are found, so a returned binding never
 * holds a null view. Otherwise it throws, naming the first id it could not find.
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

public final class DeviceOtaBatchVersionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUpgradeStatus;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpgradeProgress;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only caller, and bind passes only views that have passed their null
   * checks.
   */
  private DeviceOtaBatchVersionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUpgradeStatus, @NonNull TextView tvErrorDesc,
      @NonNull TextView tvName, @NonNull TextView tvUpgradeProgress, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivUpgradeStatus = ivUpgradeStatus;
    this.tvErrorDesc = tvErrorDesc;
    this.tvName = tvName;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaBatchVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtaBatchVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; parent is passed only so the inflater can give the root
    // layout params that fit it, and attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_ota_batch_version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtaBatchVersionItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
      // Example: if tv_name is absent but the two views before it are found, id is left at
      // R.id.tv_name and the break skips the constructor.
      id = R.id.iv_upgrade_status;
      AppCompatImageView ivUpgradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress;
      TextView tvUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new DeviceOtaBatchVersionItemBinding((ConstraintLayout) rootView, ivUpgradeStatus,
          tvErrorDesc, tvName, tvUpgradeProgress, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
