/*
 * Binds the device_disaster_warning_dialog layout, with a LinearLayoutCompat root. It exposes two
 * action views, a ConstraintLayout group, a divider, a type image and four text views as typed
 * fields. inflate turns the layout into views and calls bind. bind looks up the nine children in a
 * fixed order and builds the instance only if all are found, otherwise it throws with the name of
 * the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class DeviceDisasterWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnCancel is typed as AppCompatTextView, not a button, and the lookup in bind uses that same
   * type.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final AppCompatTextView divider;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final TextView tvType;

  private DeviceDisasterWarningDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ConstraintLayout clTime, @NonNull AppCompatTextView divider,
      @NonNull ImageView ivType, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvStartTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clTime = clTime;
    this.divider = divider;
    this.ivType = ivType;
    this.tvEndTime = tvEndTime;
    this.tvMsg = tvMsg;
    this.tvStartTime = tvStartTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // This is the same LinearLayoutCompat passed to bind. All the child fields are descendants of
    // it.
    return rootView;
  }

  @NonNull
  public static DeviceDisasterWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to inflate(inflater, null, false): the root is returned unattached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDisasterWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater call itself. When attachToParent is true, addView
    // below attaches the root, and a null parent then throws.
    View root = inflater.inflate(R.layout.device_disaster_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDisasterWarningDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order: btn_cancel, btn_confirm, cl_time, divider, iv_type,
    // tv_end_time, tv_msg, tv_start_time, tv_type. The first null breaks out, so the message names
    // only that id.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // cl_time is bound as a whole ConstraintLayout. Children inside it that are also listed,
      // such as the time texts, are still found because the search starts from the root.
      id = R.id.cl_time;
      ConstraintLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.divider;
      AppCompatTextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The nine views are all non-null here. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayoutCompat.
      return new DeviceDisasterWarningDialogBinding((LinearLayoutCompat) rootView, btnCancel,
          btnConfirm, clTime, divider, ivType, tvEndTime, tvMsg, tvStartTime, tvType);
    }
    // Because id is assigned before each lookup, it holds the failing id here and not the last one
    // declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
