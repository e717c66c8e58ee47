/*
 * Binds the device_disaster_warning_activity layout, whose root is a LinearLayoutCompat. It
 * exposes buttons, an image, two nested LinearLayoutCompat groups, a HeadTopView and several text
 * views as typed fields. The flow is inflate, then bind, then the private constructor. bind
 * requires every one of the eleven child ids and throws on the first one absent. No field can be
 * null once an instance exists, and no state is kept beyond these view references.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceDisasterWarningActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final AppCompatButton btnSwitch;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final LinearLayoutCompat llEnableStatus;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final AppCompatTextView tvAlertMsg;

  @NonNull
  public final TextView tvAlertStatus;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final TextView tvSwitchStatus;

  @NonNull
  public final TextView tvType;

  private DeviceDisasterWarningActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnDetails, @NonNull AppCompatButton btnSwitch,
      @NonNull ImageView ivType, @NonNull LinearLayoutCompat llDetails,
      @NonNull LinearLayoutCompat llEnableStatus, @NonNull HeadTopView titleBar,
      @NonNull AppCompatTextView tvAlertMsg, @NonNull TextView tvAlertStatus,
      @NonNull AppCompatTextView tvMsg, @NonNull TextView tvSwitchStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnSwitch = btnSwitch;
    this.ivType = ivType;
    this.llDetails = llDetails;
    this.llEnableStatus = llEnableStatus;
    this.titleBar = titleBar;
    this.tvAlertMsg = tvAlertMsg;
    this.tvAlertStatus = tvAlertStatus;
    this.tvMsg = tvMsg;
    this.tvSwitchStatus = tvSwitchStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root. Its type matches the cast in bind, so callers get the
    // concrete layout class without casting.
    return rootView;
  }

  @NonNull
  public static DeviceDisasterWarningActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attachment, so the root's own layout attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDisasterWarningActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent argument serves only to resolve
    // layout params. The explicit addView attaches when requested, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.device_disaster_warning_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDisasterWarningActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the eleven lookups sets id before searching, and a null result breaks out of this
    // block. After the break, id names the first child that was not found, in the order the
    // lookups are written.
    missingId: {
      id = R.id.btn_details;
      AppCompatButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      AppCompatButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // ll_details and ll_enable_status are looked up under the root like any other child. Their
      // own children are not bound here.
      id = R.id.ll_details;
      LinearLayoutCompat llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_enable_status;
      LinearLayoutCompat llEnableStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEnableStatus == null) {
        break missingId;
      }

      // The titleBar id is camel-case, and the lookup uses R.id.titleBar as declared. Renaming it
      // in the layout without changing it here makes this lookup fail.
      id = R.id.titleBar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_alert_msg;
      AppCompatTextView tvAlertMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMsg == null) {
        break missingId;
      }

      id = R.id.tv_alert_status;
      TextView tvAlertStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertStatus == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_switch_status;
      TextView tvSwitchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups succeed. The root is cast to
      // LinearLayoutCompat, so a layout with a different top element throws ClassCastException
      // here.
      return new DeviceDisasterWarningActivityBinding((LinearLayoutCompat) rootView, btnDetails,
          btnSwitch, ivType, llDetails, llEnableStatus, titleBar, tvAlertMsg, tvAlertStatus, tvMsg,
          tvSwitchStatus, tvType);
    }
    // The resource name of the failing id, resolved through the root's resources, becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
