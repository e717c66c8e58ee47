/*
 * Binds the views of the device_list_item_view layout into typed fields. The inflate overloads
 * inflate that layout and pass the root to bind. bind looks up each required child by ID in a
 * fixed order and builds an instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first ID it could not find. All references are final and set
 * once, so a maintainer adding a view to the layout must also add its field, its lookup and its
 * constructor argument.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DeviceListItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as the public parent
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerStatus;

  @NonNull
  public final AppCompatImageView ivAcStatus;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivDcStatus;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivShareFlag;

  /**
   * Not found by ID: bind fills it by casting the root view, so it refers to the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvConnStatus;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final TextView tvLastConnTime;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final AppCompatTextView tvSoc;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each child for
   * null.
   */
  private DeviceListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerStatus, @NonNull AppCompatImageView ivAcStatus,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivDcStatus,
      @NonNull ShapeableImageView ivDevice, @NonNull AppCompatImageView ivShareFlag,
      @NonNull ConstraintLayout parent, @NonNull TextView tvConnStatus,
      @NonNull AppCompatTextView tvDeviceName, @NonNull TextView tvLastConnTime,
      @NonNull TextView tvShareCount, @NonNull AppCompatTextView tvSoc) {
    this.rootView = rootView;
    this.containerStatus = containerStatus;
    this.ivAcStatus = ivAcStatus;
    this.ivAction = ivAction;
    this.ivDcStatus = ivDcStatus;
    this.ivDevice = ivDevice;
    this.ivShareFlag = ivShareFlag;
    this.parent = parent;
    this.tvConnStatus = tvConnStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvLastConnTime = tvLastConnTime;
    this.tvShareCount = tvShareCount;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so a non-null parent only supplies layout params and the
    // add happens below under the caller's flag. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.device_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, and only a full pass
    // through every lookup reaches the return.
    missingId: {
      id = R.id.container_status;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException instead of taking the missing-view path.
      ConstraintLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.iv_ac_status;
      AppCompatImageView ivAcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAcStatus == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_dc_status;
      AppCompatImageView ivDcStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDcStatus == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_share_flag;
      AppCompatImageView ivShareFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFlag == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // does so before the remaining IDs are checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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

      id = R.id.tv_share_count;
      TextView tvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      AppCompatTextView tvSoc = ViewBindings.findChildViewById(rootView, id);
      if (tvSoc == null) {
        break missingId;
      }

      return new DeviceListItemViewBinding((ConstraintLayout) rootView, containerStatus,
          ivAcStatus, ivAction, ivDcStatus, ivDevice, ivShareFlag, parent, tvConnStatus,
          tvDeviceName, tvLastConnTime, tvShareCount, tvSoc);
    }
    // Reached only through a break. For example, if tv_device_name and tv_soc are both absent, the
    // lookups stop at tv_device_name, so the message ends with that ID's full resource name in
    // package:id/tv_device_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
