/*
 * Gives typed access to the four views of R.layout.device_ota_batch_pack_version_item: an
 * ImageView and three TextViews inside a ConstraintLayout. The inflate methods create the tree and
 * delegate to bind. bind finds each view by id and builds the object only when all four are
 * present; otherwise it throws naming the first id it could not find. The final fields are set
 * once in the private constructor and are never reassigned afterwards.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceOtaBatchPackVersionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpgradeStatus;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvMcuType;

  @NonNull
  public final TextView tvVersion;

  private DeviceOtaBatchPackVersionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUpgradeStatus, @NonNull TextView tvErrorDesc,
      @NonNull TextView tvMcuType, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivUpgradeStatus = ivUpgradeStatus;
    this.tvErrorDesc = tvErrorDesc;
    this.tvMcuType = tvMcuType;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaBatchPackVersionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root is free to be added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtaBatchPackVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent, when given, only supplies layout params. The
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.device_ota_batch_pack_version_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtaBatchPackVersionItemBinding bind(@NonNull View rootView) {
    // On the first missing required view, breaks out with id naming that view.
    int id;
    // The checks run in the order iv_upgrade_status, tv_error_desc, tv_mcu_type, tv_version. That
    // order decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.iv_upgrade_status;
      ImageView ivUpgradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = R.id.tv_mcu_type;
      TextView tvMcuType = ViewBindings.findChildViewById(rootView, id);
      if (tvMcuType == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other top-level type throws
      // ClassCastException.
      return new DeviceOtaBatchPackVersionItemBinding((ConstraintLayout) rootView, ivUpgradeStatus,
          tvErrorDesc, tvMcuType, tvVersion);
    }
    // For example, if only tv_mcu_type is missing, the first two lookups succeed, id ends as
    // R.id.tv_mcu_type, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
