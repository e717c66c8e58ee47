/*
 * Binds the views of the device_connect_success_activity layout into typed final fields. Either
 * inflate overload creates the tree from that layout and forwards its root to bind. bind looks up
 * each child by id and builds the object through the private constructor only when all are found;
 * otherwise it throws, naming the missing id. The root must be a ConstraintLayout, since bind
 * casts to it.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceConnectSuccessActivityBinding implements ViewBinding {
  /**
   * Root of the layout; it is not looked up by id but taken from the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView icConnectMode;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvConnectResult;

  @NonNull
  public final TextView tvDeviceModel;

  private DeviceConnectSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView icConnectMode, @NonNull ImageView ivDeviceImg,
      @NonNull ImageView ivLogo, @NonNull HeadTopView titleBar, @NonNull TextView tvConnectResult,
      @NonNull TextView tvDeviceModel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.icConnectMode = icConnectMode;
    this.ivDeviceImg = ivDeviceImg;
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvConnectResult = tvConnectResult;
    this.tvDeviceModel = tvDeviceModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params from the
    // parent while still returning the layout's own root, which bind needs. The explicit addView
    // then attaches it only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.device_connect_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and the first id that returns null ends the search, so a layout
   * missing both iv_logo and titleBar reports only iv_logo.
   */
  @NonNull
  public static DeviceConnectSuccessActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ic_connect_mode;
      ImageView icConnectMode = rootView.findViewById(id);
      if (icConnectMode == null) {
        break missingId;
      }

      id = R.id.iv_device_img;
      ImageView ivDeviceImg = rootView.findViewById(id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeadTopView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_connect_result;
      TextView tvConnectResult = rootView.findViewById(id);
      if (tvConnectResult == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = rootView.findViewById(id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      // The cast comes last, after all lookups, so a root of another type passes every check and
      // only then fails with a ClassCastException.
      return new DeviceConnectSuccessActivityBinding((ConstraintLayout) rootView, btnConfirm,
          icConnectMode, ivDeviceImg, ivLogo, titleBar, tvConnectResult, tvDeviceModel);
    }
    // id still holds the value from the failed lookup, which getResourceName expands into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
