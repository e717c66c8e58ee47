/*
 * Binds the views of the device_item_layout resource to typed final fields: two ImageViews, a
 * ShapeableImageView, an AppCompatImageView, five TextViews, two LinearLayouts, a plain View, and
 * the ConstraintLayout root. inflate inflates the layout and hands the root to bind, and callers
 * may also call bind on a root they already hold. bind looks up each child by ID once, so every
 * field of a finished binding refers to a found view. The first child that is missing stops
 * construction with an exception that names its resource.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import net.talritor.bluetticloud.R;

public final class DeviceItemLayoutBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; layoutItem holds the same object, typed the same way.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acStatus;

  @NonNull
  public final TextView bluetoothConnect;

  @NonNull
  public final LinearLayout btnBluetooth;

  @NonNull
  public final LinearLayout btnRemote;

  @NonNull
  public final ImageView dcStatus;

  @NonNull
  public final ShapeableImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivShareFlag;

  /**
   * Not found by ID: bind assigns the root itself here, so this field can never be the one
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final View line;

  @NonNull
  public final TextView remoteMode;

  @NonNull
  public final TextView tvDeviceTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSoc;

  private DeviceItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView acStatus,
      @NonNull TextView bluetoothConnect, @NonNull LinearLayout btnBluetooth,
      @NonNull LinearLayout btnRemote, @NonNull ImageView dcStatus,
      @NonNull ShapeableImageView ivDevice, @NonNull AppCompatImageView ivShareFlag,
      @NonNull ConstraintLayout layoutItem, @NonNull View line, @NonNull TextView remoteMode,
      @NonNull TextView tvDeviceTag, @NonNull TextView tvName, @NonNull TextView tvSoc) {
    this.rootView = rootView;
    this.acStatus = acStatus;
    this.bluetoothConnect = bluetoothConnect;
    this.btnBluetooth = btnBluetooth;
    this.btnRemote = btnRemote;
    this.dcStatus = dcStatus;
    this.ivDevice = ivDevice;
    this.ivShareFlag = ivShareFlag;
    this.layoutItem = layoutItem;
    this.line = line;
    this.remoteMode = remoteMode;
    this.tvDeviceTag = tvDeviceTag;
    this.tvName = tvName;
    this.tvSoc = tvSoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout; a caller attaches this view, not
    // any of the child fields.
    return rootView;
  }

  @NonNull
  public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to derive layout params from, so the root
    // comes back detached and without parent-based params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for the root;
    // attachToRoot stays false, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.device_item_layout, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on the root, which checks the root and then its descendants and
   * returns the first match, so duplicate IDs resolve to whichever view is found first. A root
   * that is not a ConstraintLayout fails the cast at construction with a ClassCastException, even
   * when all IDs are found.
   */
  @NonNull
  public static DeviceItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ac_status;
      ImageView acStatus = rootView.findViewById(id);
      if (acStatus == null) {
        break missingId;
      }

      id = R.id.bluetooth_connect;
      TextView bluetoothConnect = rootView.findViewById(id);
      if (bluetoothConnect == null) {
        break missingId;
      }

      id = R.id.btn_bluetooth;
      LinearLayout btnBluetooth = rootView.findViewById(id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_remote;
      LinearLayout btnRemote = rootView.findViewById(id);
      if (btnRemote == null) {
        break missingId;
      }

      id = R.id.dc_status;
      ImageView dcStatus = rootView.findViewById(id);
      if (dcStatus == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ShapeableImageView ivDevice = rootView.findViewById(id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_share_flag;
      AppCompatImageView ivShareFlag = rootView.findViewById(id);
      if (ivShareFlag == null) {
        break missingId;
      }

      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.remote_mode;
      TextView remoteMode = rootView.findViewById(id);
      if (remoteMode == null) {
        break missingId;
      }

      id = R.id.tv_device_tag;
      TextView tvDeviceTag = rootView.findViewById(id);
      if (tvDeviceTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = rootView.findViewById(id);
      if (tvSoc == null) {
        break missingId;
      }

      // Reached only after all twelve ID lookups succeeded.
      return new DeviceItemLayoutBinding((ConstraintLayout) rootView, acStatus, bluetoothConnect,
          btnBluetooth, btnRemote, dcStatus, ivDevice, ivShareFlag, layoutItem, line, remoteMode,
          tvDeviceTag, tvName, tvSoc);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // ac_status and bluetooth_connect are found but btn_bluetooth is not, id is R.id.btn_bluetooth
    // and the message ends with that resource's full name, in the form package:id/btn_bluetooth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
