/*
 * Binds the views of the shop_refund_apply_dialog layout to final fields: a confirm button, a
 * close icon, three EditText inputs, two text views and a nested ConstraintLayout. Both inflate
 * overloads read the layout and delegate to bind. bind resolves the eight children by id in order
 * and constructs the binding only when none is missing. A missing child ends bind with a
 * NullPointerException naming that id, so a binding never holds a null field.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;

public final class ShopRefundApplyDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view that was passed into bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  /**
   * A ConstraintLayout child distinct from rootView, located by its own id among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout clCompany;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final TextView tvCompany;

  /**
   * Private, so only bind creates instances, after checking each child.
   */
  private ShopRefundApplyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSure, @NonNull ConstraintLayout clCompany,
      @NonNull EditText etCompany, @NonNull EditText etNo, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull TextView logistics, @NonNull TextView tvCompany) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clCompany = clCompany;
    this.etCompany = etCompany;
    this.etNo = etNo;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.logistics = logistics;
    this.tvCompany = tvCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static ShopRefundApplyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopRefundApplyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind searches the right tree. A
    // given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.shop_refund_apply_dialog, parent, false);
    // Attaching requires parent to be non-null; a null parent with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopRefundApplyDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order matters only for errors. If et_company and et_remark are both absent, id is
    // R.id.et_company when the block breaks, so that id alone is reported.
    missingId: {
      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_company;
      ConstraintLayout clCompany = ViewBindings.findChildViewById(rootView, id);
      if (clCompany == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = ViewBindings.findChildViewById(rootView, id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails this cast with ClassCastException
      // instead of the missing-view message.
      return new ShopRefundApplyDialogBinding((ConstraintLayout) rootView, btnSure, clCompany,
          etCompany, etNo, etRemark, ivClose, logistics, tvCompany);
    }
    // The message carries the full resource name, such as net.talritor.bluetticloud:id/et_no,
    // which points to the absent view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
