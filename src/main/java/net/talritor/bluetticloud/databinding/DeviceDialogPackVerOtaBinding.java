/*
 * Binds the device_dialog_pack_ver_ota layout. A ConstraintLayout root holds an ImageView
 * (iv_close), a RecyclerView (rv_software_version) and a TextView (tv_tips). inflate builds the
 * tree, and bind resolves the three ids in that order. bind returns a binding only if all are
 * present; otherwise it throws NullPointerException naming the first absent id. The ids and view
 * classes in the layout must match those used here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDialogPackVerOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSoftwareVersion;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this private constructor, so an instance never holds an unresolved view.
   */
  private DeviceDialogPackVerOtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSoftwareVersion,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvSoftwareVersion = rvSoftwareVersion;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogPackVerOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogPackVerOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root; attaching, if
    // requested, is done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.device_dialog_pack_ver_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogPackVerOtaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if iv_close is present but rv_software_version and tv_tips are both missing, the
      // block is left here with id equal to R.id.rv_software_version. tv_tips is never looked up.
      id = R.id.rv_software_version;
      RecyclerView rvSoftwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (rvSoftwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new DeviceDialogPackVerOtaBinding((ConstraintLayout) rootView, ivClose,
          rvSoftwareVersion, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
