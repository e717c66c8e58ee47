/*
 * Binds the device_ota_status_item layout: an image view and three text views under a
 * ConstraintLayout root. It uses the same iv_upgrade_status, tv_error_desc and tv_version ids as
 * the batch version item binding, with tv_sn where that one has tv_name, and with no progress
 * view. inflate always delegates to bind, which checks the four children in field order and builds
 * the binding only when none is null.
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

public final class DeviceOtaStatusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUpgradeStatus;

  @NonNull
  public final TextView tvErrorDesc;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after every argument has passed a null check.
   */
  private DeviceOtaStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUpgradeStatus, @NonNull TextView tvErrorDesc,
      @NonNull TextView tvSn, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivUpgradeStatus = ivUpgradeStatus;
    this.tvErrorDesc = tvErrorDesc;
    this.tvSn = tvSn;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtaStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; attaching happens via addView, so true with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.device_ota_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtaStatusItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves its id in "id".
    int id;
    missingId: {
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

      // If both tv_sn and tv_version are missing, the error names tv_sn, because the lookups stop
      // at the first gap.
      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new DeviceOtaStatusItemBinding((ConstraintLayout) rootView, ivUpgradeStatus,
          tvErrorDesc, tvSn, tvVersion);
    }
    // getResourceName needs a real resource id; here id is always one of the four R.id constants
    // assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
