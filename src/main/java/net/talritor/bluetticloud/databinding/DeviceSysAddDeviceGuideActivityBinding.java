/*
 * Binds the add-device guide screen layout to typed fields: an image, two text views, a
 * confirmation text view, a next control, a bottom container and a title bar. The two inflate
 * methods inflate the layout and hand the root to bind. bind finds each of the seven children by
 * id and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first absent id. getRoot returns the ConstraintLayout that holds them all.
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

public final class DeviceSysAddDeviceGuideActivityBinding implements ViewBinding {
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

  private DeviceSysAddDeviceGuideActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static DeviceSysAddDeviceGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attach; the returned root has no parent until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceSysAddDeviceGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled below with addView, so the binding is built the same
    // way whether or not the root is attached. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_sys_add_device_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSysAddDeviceGuideActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Checks btn_next first and tv_operation_confirm last. If iv_device and tv_notes are both
    // missing, the loop breaks at iv_device and the exception names it.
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

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new DeviceSysAddDeviceGuideActivityBinding((ConstraintLayout) rootView, btnNext,
          ivDevice, llBottomBtn, titleBar, tvDeviceType, tvNotes, tvOperationConfirm);
    }
    // Resolves the failing id to its full resource name for the message; if the id were not a
    // known resource, getResourceName would throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
