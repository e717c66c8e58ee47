/*
 * Wraps the device_balcony_pv_add_device_guide_activity layout, exposing its root and seven child
 * views as non-null typed fields. Inflation and binding are split. The inflate overloads only
 * build the tree and optionally attach it. bind does all lookups in a fixed order and builds the
 * instance once every one succeeds. A layout missing any bound id fails at bind time with the
 * resource name in the error, not later when a field is used.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

/**
 * Fields are public and final. Because the constructor is private, an instance can only come from
 * inflate or bind.
 */
public final class DeviceBalconyPvAddDeviceGuideActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final AppCompatTextView tvOperationConfirm;

  private DeviceBalconyPvAddDeviceGuideActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnNext, @NonNull AppCompatImageView ivDevice,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull HeadTopView titleBar,
      @NonNull TextView tvDeviceType, @NonNull TextView tvNotes,
      @NonNull AppCompatTextView tvOperationConfirm) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivDevice = ivDevice;
    this.llBottomBtn = llBottomBtn;
    this.titleBar = titleBar;
    this.tvDeviceType = tvDeviceType;
    this.tvNotes = tvNotes;
    this.tvOperationConfirm = tvOperationConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceBalconyPvAddDeviceGuideActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceBalconyPvAddDeviceGuideActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_balcony_pv_add_device_guide_activity, parent, false);
    // Attaching here rather than through the inflater means the returned root is always the
    // inflated layout, never the parent. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceBalconyPvAddDeviceGuideActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      // Binding needs only that this container exists with this id; its children are not checked.
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_operation_confirm;
      AppCompatTextView tvOperationConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast requires the layout's root
      // element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new DeviceBalconyPvAddDeviceGuideActivityBinding((ConstraintLayout) rootView, btnNext,
          ivDevice, llBottomBtn, titleBar, tvDeviceType, tvNotes, tvOperationConfirm);
    }
    // Example: the first five ids resolve but tv_notes does not. Then id holds R.id.tv_notes, the
    // exception text names that entry, and tv_operation_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
