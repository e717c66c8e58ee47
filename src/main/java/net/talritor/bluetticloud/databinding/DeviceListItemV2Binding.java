/*
 * Binds the device_list_item_v2 layout, a ConstraintLayout root with four image views and five
 * text views. The inflate methods create the view tree and hand its root to bind, which can also
 * wrap a root inflated elsewhere. bind resolves the nine children by ID one by one and constructs
 * a binding only when all are found, so each public field of an instance is non-null. When a child
 * is missing, the lookups stop at it and bind throws a NullPointerException naming that child's
 * resource.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceListItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAcStatus;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final ImageView ivDcStatus;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final TextView tvConnStatus;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final TextView tvLastConnTime;

  @NonNull
  public final AppCompatTextView tvParallelNum;

  @NonNull
  public final AppCompatTextView tvSoc;

  private DeviceListItemV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAcStatus,
      @NonNull AppCompatImageView ivAction, @NonNull ImageView ivDcStatus,
      @NonNull ShapeableImageView ivDevice, @NonNull TextView tvConnStatus,
      @NonNull AppCompatTextView tvDeviceName, @NonNull TextView tvLastConnTime,
      @NonNull AppCompatTextView tvParallelNum, @NonNull AppCompatTextView tvSoc) {
    this.rootView = rootView;
    this.ivAcStatus = ivAcStatus;
    this.ivAction = ivAction;
    this.ivDcStatus = ivDcStatus;
    this.ivDevice = ivDevice;
    this.tvConnStatus = tvConnStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvLastConnTime = tvLastConnTime;
    this.tvParallelNum = tvParallelNum;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root. Attaching is done separately
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.device_list_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemV2Binding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The nine checks follow the field declaration order. If tv_device_name and tv_soc are both
    // missing, the block ends at tv_device_name and only that name is reported.
    missingId: {
      id = R.id.iv_ac_status;
      ImageView ivAcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAcStatus == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_dc_status;
      ImageView ivDcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDcStatus == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the declared type. So iv_device must be a
      // ShapeableImageView, and tv_device_name, tv_parallel_num and tv_soc must be
      // AppCompatTextView, or the assignment throws a ClassCastException.
      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_conn_status;
      TextView tvConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_last_conn_time;
      TextView tvLastConnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastConnTime == null) {
        break missingId;
      }

      id = R.id.tv_parallel_num;
      AppCompatTextView tvParallelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelNum == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      AppCompatTextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast, which is reached only after all
      // nine children are found.
      return new DeviceListItemV2Binding((ConstraintLayout) rootView, ivAcStatus, ivAction,
          ivDcStatus, ivDevice, tvConnStatus, tvDeviceName, tvLastConnTime, tvParallelNum, tvSoc);
    }
    // getResourceName gives the package-qualified name, such as
    // net.talritor.bluetticloud:id/tv_soc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
