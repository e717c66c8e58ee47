/*
 * Turns the shop_apply_refund_activity layout into one object whose sixteen child views are public
 * final fields and whose root is returned by getRoot. Control always runs from inflate(inflater)
 * through inflate(inflater, parent, attach) into bind, which performs the lookups and then calls
 * the private constructor. The view_empty child is not stored as a plain View. It is wrapped in
 * its own LayoutPlaceHolderViewBinding, so callers reach it through that nested binding. If any id
 * is not found under the root, no binding is built and a NullPointerException naming that id is
 * thrown.
 */
package net.talritor.bluetticloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.talritor.bluetticloud.R;
import net.talritor.bluetticloud.widget.HeadTopView;

public final class ShopApplyRefundActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextView checkAll;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final LinearLayout clStepSecond;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final Group groupSelectAll;

  @NonNull
  public final AppCompatImageView ivCheckAll;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvRefund;

  @NonNull
  public final HeadTopView titleBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  /**
   * Holds a nested binding rather than a View. The view found under view_empty is its root and is
   * reachable through the ViewBinding getRoot method.
   */
  @NonNull
  public final LayoutPlaceHolderViewBinding viewEmpty;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null. The
   * parameter order must match the call at the end of bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private ShopApplyRefundActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull TextView checkAll,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clReason,
      @NonNull LinearLayout clStepSecond, @NonNull EditText edtDesc, @NonNull Group groupSelectAll,
      @NonNull AppCompatImageView ivCheckAll, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvImg, @NonNull RecyclerView rvRefund, @NonNull HeadTopView titleBar,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvReason,
      @NonNull LayoutPlaceHolderViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.checkAll = checkAll;
    this.clBottom = clBottom;
    this.clReason = clReason;
    this.clStepSecond = clStepSecond;
    this.edtDesc = edtDesc;
    this.groupSelectAll = groupSelectAll;
    this.ivCheckAll = ivCheckAll;
    this.nestedScrollView = nestedScrollView;
    this.rvImg = rvImg;
    this.rvRefund = rvRefund;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopApplyRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from one and is returned detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopApplyRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params only. Adding the
    // view is done just below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shop_apply_refund_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopApplyRefundActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the view that
    // failed. For example, with the first fifteen views present and view_empty absent, the
    // exception message names view_empty.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns whatever View subtype the assignment asks for. A view of another
      // class under btn_next therefore fails here with ClassCastException, not with the
      // missing-view message.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.check_all;
      TextView checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_reason;
      ConstraintLayout clReason = ViewBindings.findChildViewById(rootView, id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.cl_step_second;
      LinearLayout clStepSecond = ViewBindings.findChildViewById(rootView, id);
      if (clStepSecond == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.group_select_all;
      Group groupSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      AppCompatImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Fetched as a plain View because it is only handed to LayoutPlaceHolderViewBinding.bind as
      // that binding's root.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutPlaceHolderViewBinding binding_viewEmpty = LayoutPlaceHolderViewBinding.bind(viewEmpty);

      // The cast requires the inflated or supplied root to be a ConstraintLayout. Any other class
      // throws ClassCastException only after all sixteen lookups have passed.
      return new ShopApplyRefundActivityBinding((ConstraintLayout) rootView, btnNext, checkAll,
          clBottom, clReason, clStepSecond, edtDesc, groupSelectAll, ivCheckAll, nestedScrollView,
          rvImg, rvRefund, titleBar, tvCount, tvName, tvReason, binding_viewEmpty);
    }
    // Reached only by a break. The id still set at that point is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
