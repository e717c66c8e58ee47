/*
 * Binds the remote management screen's layout to typed references: a serial number field, a result
 * area, a history list, a parallel-device list and their controls. inflate loads the layout and
 * passes the tree to bind. bind resolves sixteen required children in a fixed order, casts the
 * root to ConstraintLayout and builds the binding through the private constructor. All fields are
 * final, so a binding is tied to one view tree. Callers use the public fields, and the root is
 * reached only through getRoot. One missing child is enough to throw an exception naming the first
 * missing id in lookup order.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class DeviceRemoteMgtActivityBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. Its ConstraintLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final AppCompatEditText edtSn;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility to the views it references.
   * It sits in the tree, so bind finds it like any other child.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDevice;

  @NonNull
  public final AppCompatImageView ivQuery;

  @NonNull
  public final ImageView ivRemoteStatus;

  @NonNull
  public final LinearLayoutCompat llBottomBtn;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvParallelDevices;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDelAll;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvEdtTitle;

  @NonNull
  public final HeadTopView viewTitle;

  /**
   * Only bind calls this, with all sixteen views already checked to be non-null.
   */
  private DeviceRemoteMgtActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clResult,
      @NonNull AppCompatEditText edtSn, @NonNull Group groupHistory,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDevice,
      @NonNull AppCompatImageView ivQuery, @NonNull ImageView ivRemoteStatus,
      @NonNull LinearLayoutCompat llBottomBtn, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvParallelDevices, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDelAll, @NonNull TextView tvDeviceSn, @NonNull TextView tvEdtTitle,
      @NonNull HeadTopView viewTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clResult = clResult;
    this.edtSn = edtSn;
    this.groupHistory = groupHistory;
    this.ivClose = ivClose;
    this.ivDevice = ivDevice;
    this.ivQuery = ivQuery;
    this.ivRemoteStatus = ivRemoteStatus;
    this.llBottomBtn = llBottomBtn;
    this.rvHistory = rvHistory;
    this.rvParallelDevices = rvParallelDevices;
    this.scrollView = scrollView;
    this.tvDelAll = tvDelAll;
    this.tvDeviceSn = tvDeviceSn;
    this.tvEdtTitle = tvEdtTitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRemoteMgtActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceRemoteMgtActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters for the root. Attachment is done by
    // the next step, which calls addView and so requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.device_remote_mgt_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRemoteMgtActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup breaks out at the first null, and every later lookup is skipped. For example, if
    // btn_confirm and cl_result are found but edt_sn is not, id is left as R.id.edt_sn and the
    // message names edt_sn, even if later views are also missing.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_result;
      ConstraintLayout clResult = ViewBindings.findChildViewById(rootView, id);
      if (clResult == null) {
        break missingId;
      }

      id = R.id.edt_sn;
      AppCompatEditText edtSn = ViewBindings.findChildViewById(rootView, id);
      if (edtSn == null) {
        break missingId;
      }

      id = R.id.group_history;
      // findChildViewById searches below rootView but not rootView itself, so each of these ids
      // must belong to a descendant of the root.
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_device;
      AppCompatImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_query;
      AppCompatImageView ivQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivQuery == null) {
        break missingId;
      }

      id = R.id.iv_remote_status;
      ImageView ivRemoteStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayoutCompat llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_parallel_devices;
      RecyclerView rvParallelDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvParallelDevices == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_del_all;
      TextView tvDelAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAll == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_edt_title;
      TextView tvEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtTitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      // This is the last lookup, so getting past it means all sixteen views were found.
      HeadTopView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DeviceRemoteMgtActivityBinding((ConstraintLayout) rootView, btnConfirm, clResult,
          edtSn, groupHistory, ivClose, ivDevice, ivQuery, ivRemoteStatus, llBottomBtn, rvHistory,
          rvParallelDevices, scrollView, tvDelAll, tvDeviceSn, tvEdtTitle, viewTitle);
    }
    // Reached only through a break. The resource name makes the message readable instead of
    // showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
