/*
 * Binds the patner_apply_refund_activity layout: the root ConstraintLayout plus twelve child
 * views, among them a submit button, an edit text, two recycler views and two nested constraint
 * layouts. inflate loads the layout and hands its root to bind. bind looks up each child in a
 * fixed order and calls the private constructor only once all twelve are found. Callers therefore
 * get either a binding with every field set or a NullPointerException that names the first absent
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class PatnerApplyRefundActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView certificate;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatEditText edtDesc;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRefund;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNum;

  /**
   * This constructor is private, so bind is its only caller, and each argument is a view bind has
   * already found non-null.
   */
  private PatnerApplyRefundActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView certificate,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clList, @NonNull TextView desc,
      @NonNull AppCompatEditText edtDesc, @NonNull ImageView ivAll,
      @NonNull RecyclerView rvImages, @NonNull RecyclerView rvRefund,
      @NonNull HeadTopView titleBar, @NonNull TextView tvAll, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.certificate = certificate;
    this.clAll = clAll;
    this.clList = clList;
    this.desc = desc;
    this.edtDesc = edtDesc;
    this.ivAll = ivAll;
    this.rvImages = rvImages;
    this.rvRefund = rvRefund;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already typed as ConstraintLayout by the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static PatnerApplyRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatnerApplyRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's top view rather than the
    // parent. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.patner_apply_refund_activity, parent, false);
    // When attachment is requested, the parent must be non-null. The view is added after bind's
    // input is fixed, so bind always sees the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatnerApplyRefundActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first miss ends the search. For example, if
    // rv_images and tv_num are both absent, the break at rv_images leaves id = R.id.rv_images, so
    // only that name is reported.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches beneath rootView, not rootView itself. Its result is cast to
      // the declared type at this assignment, so a view of another type under this id raises
      // ClassCastException rather than the NullPointerException below.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.certificate;
      TextView certificate = ViewBindings.findChildViewById(rootView, id);
      if (certificate == null) {
        break missingId;
      }

      id = R.id.cl_all;
      ConstraintLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      AppCompatEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_refund;
      RecyclerView rvRefund = ViewBindings.findChildViewById(rootView, id);
      if (rvRefund == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeadTopView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new PatnerApplyRefundActivityBinding((ConstraintLayout) rootView, btnSubmit,
          certificate, clAll, clList, desc, edtDesc, ivAll, rvImages, rvRefund, titleBar, tvAll,
          tvNum);
    }
    // getResourceName returns the id's full package:type/entry name. For example, a miss at the
    // first lookup yields a message ending in id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
