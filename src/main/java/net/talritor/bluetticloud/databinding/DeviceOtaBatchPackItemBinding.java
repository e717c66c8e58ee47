/*
 * Gives typed access to the views of R.layout.device_ota_batch_pack_item: two image views, a
 * TextView and a nested RecyclerView under a ConstraintLayout. inflate builds the tree and passes
 * it to bind. bind resolves each id and builds the object only when all four views are present;
 * otherwise it throws with the first missing id. Each inflated tree has its own RecyclerView, so
 * each instance's rvSoftwareVersion is separate from every other instance's and needs its own
 * adapter setup.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceOtaBatchPackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPack;

  @NonNull
  public final AppCompatImageView ivWarn;

  @NonNull
  public final RecyclerView rvSoftwareVersion;

  @NonNull
  public final TextView tvPackId;

  private DeviceOtaBatchPackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPack, @NonNull AppCompatImageView ivWarn,
      @NonNull RecyclerView rvSoftwareVersion, @NonNull TextView tvPackId) {
    this.rootView = rootView;
    this.ivPack = ivPack;
    this.ivWarn = ivWarn;
    this.rvSoftwareVersion = rvSoftwareVersion;
    this.tvPackId = tvPackId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOtaBatchPackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOtaBatchPackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A caller that must not attach the view itself, such as a list adapter, passes its parent
    // with attachToParent false. The row then gets the parent's layout params but is not added to
    // it.
    View root = inflater.inflate(R.layout.device_ota_batch_pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOtaBatchPackItemBinding bind(@NonNull View rootView) {
    // On the first missing required view, breaks out with id naming that view.
    int id;
    // The checks run in the order iv_pack, iv_warn, rv_software_version, tv_pack_id, and the first
    // null ends the block.
    missingId: {
      id = R.id.iv_pack;
      ImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      AppCompatImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
        break missingId;
      }

      // Other layouts use this same id too. The lookup is limited to rootView's tree, so it finds
      // only the list in this row.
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

      // The top element must be a ConstraintLayout for this cast to succeed.
      return new DeviceOtaBatchPackItemBinding((ConstraintLayout) rootView, ivPack, ivWarn,
          rvSoftwareVersion, tvPackId);
    }
    // Example: if iv_warn is absent, id holds R.id.iv_warn, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
