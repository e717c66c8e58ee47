/*
 * Binds the device_list_item_parallel_sub layout, a ConstraintLayout root with three image views,
 * a progress bar and four text views. The inflate methods produce the view tree and hand its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind resolves the eight
 * children one after another by ID and returns a binding only if all are found, so every public
 * field of a built instance is non-null. The first child not found ends the lookups and causes a
 * NullPointerException carrying that child's resource name.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceListItemParallelSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBluetoothMode;

  @NonNull
  public final AppCompatImageView ivCloudMode;

  @NonNull
  public final AppCompatImageView ivParallelStatus;

  @NonNull
  public final ProgressBar pbSoc;

  @NonNull
  public final TextView tvConnStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvType;

  private DeviceListItemParallelSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBluetoothMode, @NonNull AppCompatImageView ivCloudMode,
      @NonNull AppCompatImageView ivParallelStatus, @NonNull ProgressBar pbSoc,
      @NonNull TextView tvConnStatus, @NonNull TextView tvName, @NonNull TextView tvSoc,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBluetoothMode = ivBluetoothMode;
    this.ivCloudMode = ivCloudMode;
    this.ivParallelStatus = ivParallelStatus;
    this.pbSoc = pbSoc;
    this.tvConnStatus = tvConnStatus;
    this.tvName = tvName;
    this.tvSoc = tvSoc;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemParallelSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemParallelSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView so that the
    // returned binding wraps the inflated root. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.device_list_item_parallel_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemParallelSubBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared. If pb_soc and tv_soc are both missing, the
    // block exits at pb_soc and the message names it.
    missingId: {
      id = R.id.iv_bluetooth_mode;
      AppCompatImageView ivBluetoothMode = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothMode == null) {
        break missingId;
      }

      id = R.id.iv_cloud_mode;
      AppCompatImageView ivCloudMode = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudMode == null) {
        break missingId;
      }

      id = R.id.iv_parallel_status;
      AppCompatImageView ivParallelStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivParallelStatus == null) {
        break missingId;
      }

      id = R.id.pb_soc;
      ProgressBar pbSoc = ViewBindings.findChildViewById(rootView, id);
      if (pbSoc == null) {
        break missingId;
      }

      id = R.id.tv_conn_status;
      TextView tvConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DeviceListItemParallelSubBinding((ConstraintLayout) rootView, ivBluetoothMode,
          ivCloudMode, ivParallelStatus, pbSoc, tvConnStatus, tvName, tvSoc, tvType);
    }
    // The message carries the package-qualified name, for example
    // net.talritor.bluetticloud:id/tv_soc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
